// Stand-in for the PayU SDK (com.payu.checkoutpro.factory.PaymentFactory): makes the SDK's payment objects.
package com.payu.checkoutpro.factory;

public class PaymentFactory {
}
