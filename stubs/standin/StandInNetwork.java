/*
 * Stand-in for the internet that the code's placeholder hosts (*.example) live on: one loopback
 * proxy on this machine that answers each host with the stand-in server registered for it.
 * start() points the JVM's proxy settings (http[s].proxyHost/Port) and trust store at it, so
 * OkHttp and HttpURLConnection reach it unchanged; CONNECT tunnels are answered over TLS with a
 * certificate for those hosts (see make-certs.sh). Requests are kept so a run can show them.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

public final class StandInNetwork {

    /** A stand-in server: answers one request to its host. */
    public interface Handler {
        Response handle(Request request) throws IOException;
    }

    public static final class Request {
        public final String method;
        public final String host;
        /** Path and query, as sent. */
        public final String target;
        /** Header names in lower case. */
        public final Map<String, String> headers;
        public final byte[] body;

        Request(String method, String host, String target, Map<String, String> headers, byte[] body) {
            this.method = method;
            this.host = host;
            this.target = target;
            this.headers = headers;
            this.body = body;
        }

        public String path() {
            int q = target.indexOf('?');
            return q < 0 ? target : target.substring(0, q);
        }

        /** A query parameter, decoded, or null. */
        public String query(String name) {
            int q = target.indexOf('?');
            if (q < 0) return null;
            for (String pair : target.substring(q + 1).split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                if (key.equals(name)) {
                    return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
            return null;
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        @Override
        public String toString() {
            return method + " https://" + host + target + (body.length > 0 ? " " + bodyText() : "");
        }
    }

    public static final class Response {
        public final int code;
        public final String contentType;
        public final byte[] body;
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Response(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response json(int code, String json) {
            return new Response(code, "application/json", json.getBytes(StandardCharsets.UTF_8));
        }

        public static Response text(int code, String text) {
            return new Response(code, "text/plain", text.getBytes(StandardCharsets.UTF_8));
        }

        public Response header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    private static StandInNetwork instance;

    private final ServerSocket serverSocket;
    private final SSLContext serverContext;
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final List<Request> received = new CopyOnWriteArrayList<>();

    private StandInNetwork() throws Exception {
        char[] password = "standin".toCharArray();
        KeyStore serverKeys = KeyStore.getInstance("PKCS12");
        try (InputStream in = StandInNetwork.class.getResourceAsStream("server.p12")) {
            serverKeys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(serverKeys, password);
        serverContext = SSLContext.getInstance("TLS");
        serverContext.init(kmf.getKeyManagers(), null, null);
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::acceptLoop, "stand-in network");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /**
     * Starts the stand-in network once per JVM and points this JVM's proxy and trust settings at
     * it. Later calls return the same network.
     */
    public static synchronized StandInNetwork start() {
        if (instance == null) {
            try {
                instance = new StandInNetwork();
                instance.pointJvmAtIt();
            } catch (Exception e) {
                throw new IllegalStateException("stand-in network did not start", e);
            }
        }
        return instance;
    }

    private void pointJvmAtIt() throws Exception {
        String port = String.valueOf(serverSocket.getLocalPort());
        String loopback = InetAddress.getLoopbackAddress().getHostAddress();
        for (String scheme : new String[] {"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", loopback);
            System.setProperty(scheme + ".proxyPort", port);
        }
        File trust = new File(StandInNetwork.class.getResource("trust.p12").toURI());
        // The JVM's default trust store becomes trust.p12 alone, in place of the platform's own,
        // so the one certificate this proxy serves from server.p12 passes while real hosts'
        // certificates no longer do.
        System.setProperty("javax.net.ssl.trustStore", trust.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        KeyStore trustStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = StandInNetwork.class.getResourceAsStream("trust.p12")) {
            trustStore.load(in, "standin".toCharArray());
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trustStore);
        SSLContext clientContext = SSLContext.getInstance("TLS");
        clientContext.init(null, tmf.getTrustManagers(), null);
        SSLContext.setDefault(clientContext);
        HttpsURLConnection.setDefaultSSLSocketFactory(clientContext.getSocketFactory());
    }

    /**
     * Registers the stand-in server of a host: an exact name, or "*.suffix" for every host that
     * ends in ".suffix". A later registration for the same name replaces the earlier one.
     */
    public StandInNetwork handle(String host, Handler handler) {
        handlers.put(host.toLowerCase(Locale.ROOT), handler);
        return this;
    }

    /** What the network received so far for a host, oldest first. */
    public List<Request> received(String host) {
        List<Request> out = new ArrayList<>();
        for (Request r : received) {
            if (r.host.equalsIgnoreCase(host)) out.add(r);
        }
        return Collections.unmodifiableList(out);
    }

    public void clearReceived() {
        received.clear();
    }

    private Handler handlerFor(String host) {
        host = host.toLowerCase(Locale.ROOT);
        Handler exact = handlers.get(host);
        if (exact != null) return exact;
        for (Map.Entry<String, Handler> e : handlers.entrySet()) {
            String key = e.getKey();
            if (key.startsWith("*.") && host.endsWith(key.substring(1))) return e.getValue();
        }
        return null;
    }

    private void acceptLoop() {
        while (true) {
            try {
                Socket socket = serverSocket.accept();
                Thread t = new Thread(() -> serveProxyConnection(socket), "stand-in connection");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serveProxyConnection(Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            String requestLine = readLine(in);
            if (requestLine == null) return;
            String[] parts = requestLine.split(" ");
            if ("CONNECT".equals(parts[0])) {
                String host = parts[1].substring(0, parts[1].lastIndexOf(':'));
                readHeaders(in);
                OutputStream out = s.getOutputStream();
                out.write("HTTP/1.1 200 Connection Established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                SSLSocket tls = (SSLSocket) serverContext.getSocketFactory()
                        .createSocket(s, host, s.getPort(), true);
                tls.setUseClientMode(false);
                tls.startHandshake();
                serveHttp(tls.getInputStream(), tls.getOutputStream(), host, null);
            } else {
                // Plain HTTP through the proxy: the target is an absolute URI.
                serveHttp(in, s.getOutputStream(), null, requestLine);
            }
        } catch (IOException ignored) {
            // the client went away
        }
    }

    private void serveHttp(InputStream in, OutputStream out, String tunnelHost, String firstLine) throws IOException {
        String line = firstLine;
        while (true) {
            if (line == null) line = readLine(in);
            if (line == null || line.isEmpty()) return;
            String[] parts = line.split(" ");
            String method = parts[0];
            String target = parts[1];
            Map<String, String> headers = readHeaders(in);
            String host = tunnelHost;
            if (target.startsWith("http://") || target.startsWith("https://")) {
                String rest = target.substring(target.indexOf("//") + 2);
                int slash = rest.indexOf('/');
                host = slash < 0 ? rest : rest.substring(0, slash);
                target = slash < 0 ? "/" : rest.substring(slash);
            }
            if (host == null) host = headers.getOrDefault("host", "");
            if (host.indexOf(':') >= 0) host = host.substring(0, host.indexOf(':'));
            byte[] body = readBody(in, headers);
            Request request = new Request(method, host, target, headers, body);
            received.add(request);
            Response response;
            Handler handler = handlerFor(host);
            try {
                response = handler == null
                        ? Response.text(502, "no stand-in server for " + host)
                        : handler.handle(request);
            } catch (RuntimeException e) {
                response = Response.text(500, String.valueOf(e));
            }
            writeResponse(out, response, "HEAD".equals(method));
            // The connection stays open for the next request unless the client sends Connection:
            // close, even for an HTTP/1.0 request, which HTTP would close by default.
            if ("close".equalsIgnoreCase(headers.get("connection"))) return;
            line = null;
        }
    }

    private static void writeResponse(OutputStream out, Response response, boolean head) throws IOException {
        StringBuilder sb = new StringBuilder();
        sb.append("HTTP/1.1 ").append(response.code).append(' ').append(reason(response.code)).append("\r\n");
        if (response.contentType != null) sb.append("Content-Type: ").append(response.contentType).append("\r\n");
        for (Map.Entry<String, String> h : response.headers.entrySet()) {
            sb.append(h.getKey()).append(": ").append(h.getValue()).append("\r\n");
        }
        byte[] body = response.body == null ? new byte[0] : response.body;
        sb.append("Content-Length: ").append(body.length).append("\r\n\r\n");
        out.write(sb.toString().getBytes(StandardCharsets.ISO_8859_1));
        if (!head) out.write(body);
        out.flush();
    }

    /**
     * The reason phrases are coarse, unlike the standard HTTP ones: 301 and 304 both give
     * "Redirect", and 401 and 403 both give "Client Error".
     */
    private static String reason(int code) {
        if (code < 300) return "OK";
        if (code < 400) return "Redirect";
        if (code == 404) return "Not Found";
        if (code < 500) return "Client Error";
        return "Server Error";
    }

    private static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
        }
        return headers;
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // No interim 100 Continue is ever sent, so a request with Expect: 100-continue gets only
        // the final response.
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            while (true) {
                String sizeLine = readLine(in);
                if (sizeLine == null) break;
                int size = Integer.parseInt(sizeLine.split(";")[0].trim(), 16);
                if (size == 0) {
                    readHeaders(in);
                    break;
                }
                body.write(in.readNBytes(size));
                readLine(in);
            }
        } else if (headers.containsKey("content-length")) {
            body.write(in.readNBytes(Integer.parseInt(headers.get("content-length"))));
        }
        return body.toByteArray();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') break;
            if (c != '\r') line.write(c);
        }
        if (c == -1 && line.size() == 0) return null;
        return line.toString(StandardCharsets.ISO_8859_1);
    }
}
