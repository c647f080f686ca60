// Stand-in for the PayU SDK (com.payu.checkoutpro.models.h0): only the members the bundled fragments call.
package com.payu.checkoutpro.models;

public class h0 {
}
