// Stands in for the app's outside services on one loopback port: the sign-in server and the roles
// service (SignInStandIn), and the S3 and Cognito services (S3StandIn). Point the app at it with the
// Java system property mobox.standin=http://127.0.0.1:<port>.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StandInServer {

    /**
     * Arguments: port (default 8099), users file (default stubs/users.txt), bucket folder
     * (default stubs/bucket).
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        File users = new File(args.length > 1 ? args[1] : "stubs/users.txt");
        File bucket = new File(args.length > 2 ? args[2] : "stubs/bucket");
        HttpServer server = start(port, users, bucket);
        System.out.println("Stand-in server on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /**
     * Starts the server on loopback; port 0 takes a free port (read it from getAddress()).
     * Stop it with stop(0).
     */
    public static HttpServer start(int port, File users, File bucket) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        SignInStandIn.register(server, users);
        S3StandIn.register(server, bucket);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    /**
     * The parameters of a query string or form body; a name without "=" has the value "".
     */
    static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
