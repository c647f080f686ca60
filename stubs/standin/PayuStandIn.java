/*
 * Stand-in for the payments backend of the bundled payment SDK (a billing service, not served):
 * the transaction status api of the gateway hosts (https://{secure,info,test}.gateway.example/
 * sdk/transaction) and the verify url the merchant gives the Google Pay module
 * (https://secure.gateway.example/gpay/verify). Every transaction answers unpaid. A status
 * request without the signed authorization and date headers is refused with 401.
 */
package standin;

public final class PayuStandIn {
    public static final String VERIFY_URL = "https://secure.gateway.example/gpay/verify";

    private PayuStandIn() {
    }

    /** Starts the stand-in network and registers the gateway hosts on it. */
    public static StandInNetwork start() {
        StandInNetwork network = StandInNetwork.start();
        for (String host : new String[] {"secure.gateway.example", "info.gateway.example", "test.gateway.example"}) {
            network.handle(host, PayuStandIn::answer);
        }
        return network;
    }

    private static StandInNetwork.Response answer(StandInNetwork.Request request) {
        if (!"POST".equals(request.method)) {
            return StandInNetwork.Response.json(405, "{\"status\":\"error\",\"message\":\"POST only\"}");
        }
        if ("/sdk/transaction".equals(request.path())) {
            String authorization = request.headers.get("authorization");
            // Only the presence of a signature=" part and a non-empty date header is checked; the
            // signature value itself is never verified.
            if (authorization == null || !authorization.contains("signature=\"") || request.headers.get("date") == null
                    || request.headers.get("date").isEmpty()) {
                return StandInNetwork.Response.json(401, "{\"status\":\"error\",\"message\":\"unsigned request\"}");
            }
            return StandInNetwork.Response.json(200, "{\"status\":\"failure\",\"message\":\"transaction is not paid\"}");
        }
        if ("/gpay/verify".equals(request.path())) {
            return StandInNetwork.Response.json(200, "{\"result\":{\"status\":\"failure\",\"field9\":\"transaction is not paid\"}}");
        }
        return StandInNetwork.Response.json(404, "{\"status\":\"error\",\"message\":\"unknown api\"}");
    }
}
