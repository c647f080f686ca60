// Stand-in for the PayU SDK's OTP assist module (com.payu.otpassist.network.PayUNetworkHandler): sends one request on the calling thread and reports its answer.
package com.payu.otpassist.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class PayUNetworkHandler {

    public void executeApi(PayUNetworkData data, PayUNetworkCallback callback) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(data.getUrl()).openConnection();
            connection.setRequestMethod(data.getRequestType());
            connection.setConnectTimeout((int) data.getTimeOut() * 1000);
            connection.setReadTimeout((int) data.getTimeOut() * 1000);
            connection.setRequestProperty("Content-Type", data.getContentType());
            if (data.getHeaders() != null) {
                for (Map.Entry<String, String> header : data.getHeaders().entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (data.getRequest() != null && !"GET".equals(data.getRequestType())) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(data.getRequest().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    stream.transferTo(body);
                }
            }
            String text = body.toString(StandardCharsets.UTF_8.name());
            if (code < 400) {
                callback.onSuccess(text);
            } else {
                callback.onError(code, text);
            }
        } catch (IOException e) {
            callback.onError(-1, String.valueOf(e.getMessage()));
        }
    }
}
