// Stand-in for the app's backend server, in memory. Facebook and Google are not rebuilt: the access token given at
// sign-up is the OAuth identity.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.*;
import java.util.*;
import java.util.regex.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
    private static final List<Map<String, String>> users = new ArrayList<>();
    public static final Map<String, String> mail = new HashMap<>();

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", BackendServer::handle);
        server.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
        Map<String, String> p = new HashMap<>();
        Matcher part = Pattern.compile("name=\"([^\"]*)\"\r\n\r\n(.*?)\r\n--", Pattern.DOTALL).matcher(body);
        while (part.find()) p.put(part.group(1), part.group(2));
        for (String pair : p.isEmpty() ? body.split("&") : new String[0]) {
            p.put(URLDecoder.decode(pair.split("=")[0], UTF_8), URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), UTF_8));
        }
        byte[] answer = answer(exchange.getRequestURI().getPath(), p).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        exchange.getResponseBody().write(answer);
        exchange.close();
    }

    private static String answer(String path, Map<String, String> p) {
        String email = p.get("email"), password = p.get("password"), type = p.getOrDefault("type", "e_mail");
        Map<String, String> user = find("email", email), session = find("token", p.get("session_token"));
        boolean oauth = type.startsWith("oauth_") || path.equals("/signin") && email.startsWith("oauth_");
        switch (path) {
            case "/guest":
                return json(Map.of("token", UUID.nameUUIDFromBytes(p.get("device_id").getBytes(UTF_8)).toString()));
            case "/signin":
                if (oauth) user = find("access_token", password);
                if (user == null || oauth && !email.equals(user.get("type"))) return error("USER_NOT_REGISTERED");
                return oauth || user.get("password").equals(password) ? session(user) : error("INVALID_FIELDS");
            case "/signup":
                for (String required : List.of("email", "password", "name", "city", "province", oauth ? "access_token" : "password2")) {
                    if (p.getOrDefault(required, "").isEmpty()) return error("INVALID_FIELDS");
                }
                if (!oauth && !password.equals(p.get("password2"))) return error("INVALID_FIELDS");
                if (user != null) return error(user.get("type").startsWith("oauth_") ? "USER_ALREADY_REGISTERED_BY_OAUTH" : "USER_ALREADY_REGISTERED");
                users.add(user = new HashMap<>(p));
                user.put("type", type);
                user.put("id", UUID.randomUUID().toString());
                user.putIfAbsent("tesserino", user.get("id").substring(0, 8));
                return session(user);
            case "/recover_password":
                user = find("tesserino", p.get("tesserino"));
                if (user == null || password == null || !(user.get("password").equals(p.get("old_password")) || p.getOrDefault("code", "").equals(mail.get(user.get("email"))))) {
                    return error("INVALID_FIELDS");
                }
                user.put("password", password);
                mail.remove(user.get("email"));
                return json(user);
            case "/delete":
                if (session == null || !session.get("id").equals(p.get("user_id")) || !session.get("password").equals(password)) return error("INVALID_FIELDS");
                users.remove(session);
                return json(session);
            case "/user":
                return session == null ? error("USER_NOT_REGISTERED") : json(session);
        }
        if (user == null) return error("USER_NOT_REGISTERED");
        if (path.endsWith("start")) {
            mail.put(email, UUID.randomUUID().toString().substring(0, 6));
            System.out.println("mail to " + email + ": " + mail.get(email));
        }
        return json(Map.of("type", user.get("type")));
    }

    private static Map<String, String> find(String key, String value) {
        for (Map<String, String> user : users) if (value != null && value.equals(user.get(key))) return user;
        return null;
    }

    private static String session(Map<String, String> user) {
        user.put("token", UUID.randomUUID().toString());
        return json(user);
    }

    private static String error(String code) {
        return json(Map.of("error", code));
    }

    private static String json(Map<String, String> fields) {
        StringJoiner json = new StringJoiner(",", "{", "}");
        fields.forEach((key, value) -> {
            if (!key.startsWith("password") && !key.equals("access_token")) json.add('"' + key + "\":\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + '"');
        });
        return json.toString();
    }
}
