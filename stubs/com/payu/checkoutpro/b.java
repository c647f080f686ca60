// Stand-in for the PayU SDK (com.payu.checkoutpro.b): only the members the bundled fragments call.
package com.payu.checkoutpro;

public class b {
}
