// Stands in for the sign-in server (OAuth2 token.oauth2, password and refresh_token grants) and
// the roles service at Security.wssURL, serving the users of a users file.
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SignInStandIn {

    public static final String TOKEN_PATH = "/as/token.oauth2";
    /**
     * Path of the roles service; the settings' Security.wssURL must have this path.
     */
    public static final String ROLES_PATH = "/wss/roles";

    private final Map<String, String[]> users = new HashMap<>();
    // token -> user id
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();

    /**
     * Users file: one user a line, "user password tag,tag,..."; blank lines and # comments are
     * skipped.
     */
    public static void register(HttpServer server, File usersFile) throws IOException {
        SignInStandIn standIn = new SignInStandIn();
        for (String line : Files.readAllLines(usersFile.toPath())) {
            String[] fields = line.trim().split("\\s+");
            if (fields.length >= 2 && !fields[0].startsWith("#")) {
                standIn.users.put(fields[0], new String[]{fields[1], fields.length > 2 ? fields[2] : ""});
            }
        }
        server.createContext(TOKEN_PATH, standIn::token);
        server.createContext(ROLES_PATH, standIn::roles);
    }

    /**
     * Any HTTP method is accepted here, while an OAuth2 token endpoint takes only POST.
     */
    private void token(HttpExchange exchange) throws IOException {
        // Parameters come in a form body (as the app sends them) or the query string.
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = StandInServer.query(exchange.getRequestURI().getRawQuery());
        params.putAll(StandInServer.query(body));
        String grantType = params.get("grant_type");
        String userId;
        if ("password".equals(grantType)) {
            String[] user = users.get(params.get("username"));
            userId = user != null && user[0].equals(params.get("password")) ? params.get("username") : null;
        } else if ("refresh_token".equals(grantType)) {
            userId = params.get("refresh_token") == null ? null : refreshTokens.remove(params.get("refresh_token"));
        } else {
            send(exchange, 400, Map.of("error", "unsupported_grant_type", "error_description", "Unsupported grant type"));
            return;
        }
        if (userId == null) {
            send(exchange, 400, Map.of("error", "invalid_grant", "error_description", "password".equals(grantType)
                    ? "Invalid username or password" : "Invalid refresh token"));
            return;
        }
        // Tokens live only in this process's memory, and access tokens never expire even though
        // the answer says expires_in 7200; a refresh token is removed when used, so each one works
        // once.
        String accessToken = UUID.randomUUID().toString();
        String refreshToken = UUID.randomUUID().toString();
        accessTokens.put(accessToken, userId);
        refreshTokens.put(refreshToken, userId);
        send(exchange, 200, Map.of("access_token", accessToken, "refresh_token", refreshToken,
                "token_type", "Bearer", "expires_in", 7200));
    }

    private void roles(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String userId = authorization == null ? null : accessTokens.get(authorization.replaceFirst("^Bearer ", ""));
        if (userId == null) {
            send(exchange, 401, Map.of("error", "invalid_token"));
            return;
        }
        String tags = users.get(userId)[1];
        List<String> roles = tags.isEmpty() ? List.of() : Arrays.asList(tags.split(","));
        send(exchange, 200, Map.of("user", userId, "roles", roles));
    }

    private static void send(HttpExchange exchange, int status, Object json) throws IOException {
        StandInServer.send(exchange, status, "application/json", new Gson().toJson(json).getBytes(StandardCharsets.UTF_8));
    }
}
