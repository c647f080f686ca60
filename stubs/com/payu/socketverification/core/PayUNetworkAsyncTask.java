// Stand-in for the PayU SDK's verification library (com.payu.socketverification.core.PayUNetworkAsyncTask): sends a form request and hands the answer (null on failure) to the listener on the main thread.
package com.payu.socketverification.core;

import android.os.AsyncTask;

import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class PayUNetworkAsyncTask extends AsyncTask<PayUNetworkAsyncTaskData, Void, String> {
    private final PayuNetworkAsyncTaskInterface listener;
    private final String type;

    public PayUNetworkAsyncTask(PayuNetworkAsyncTaskInterface listener, String type) {
        this.listener = listener;
        this.type = type;
    }

    @Override
    protected String doInBackground(PayUNetworkAsyncTaskData... data) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(data[0].getUrl()).openConnection();
            connection.setRequestMethod(data[0].getHttpMethod());
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (data[0].getPostData() != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(data[0].getPostData().getBytes(StandardCharsets.UTF_8));
                }
            }
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    stream.transferTo(body);
                }
            }
            return body.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String response) {
        listener.onPayuNetworkAsyncTaskResponse(response, type);
    }
}
