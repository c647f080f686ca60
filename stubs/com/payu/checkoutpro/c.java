// Stand-in for the PayU SDK (com.payu.checkoutpro.c): only the members the bundled fragments call.
package com.payu.checkoutpro;

public class c {
}
