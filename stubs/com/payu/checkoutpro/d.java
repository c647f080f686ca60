// Stand-in for the PayU SDK (com.payu.checkoutpro.d): only the members the bundled fragments call.
package com.payu.checkoutpro;

public class d {
}
