// Stand-in for the PayU SDK's verification library (com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface): told the answer of a request of a type.
package com.payu.socketverification.interfaces;

public interface PayuNetworkAsyncTaskInterface {
    void onPayuNetworkAsyncTaskResponse(String response, String type);
}
