// Stand-in for the PayU SDK (com.payu.assetprovider.a): only the members the bundled fragments call.
package com.payu.assetprovider;

public class a {
    public static Object a(com.payu.assetprovider.model.ImageDetails p0) { return standin.FragmentCalls.note("a.a", p0); }
}
