/*
 * Stand-in for the app's server, which cannot be had here. It answers the form posts and query
 * gets that HttpWrapper sends to Constants.Http.URL_BASE (set with -Dlemon.server=address()),
 * and the pages the app opens in a WebView, from state kept in memory (Store, Api).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {

    private final HttpServer http;
    private final Api api;

    private StandInServer(HttpServer http) {
        this.http = http;
        this.api = new Api(new Store(), address());
    }

    /**
     * Starts on 127.0.0.1 at port args[0], or 8380.
     */
    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8380);
        System.out.println("Stand-in server at " + server.address());
        System.out.println("Demo login: user name " + Store.DEMO_USER + ", password " + Store.DEMO_PASSWORD
                + " (pay password " + Store.DEMO_PAY_PASSWORD + ")");
    }

    /**
     * Starts a server with freshly seeded state; port 0 takes a free port.
     */
    public static StandInServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StandInServer server = new StandInServer(http);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    /**
     * The value for the system property lemon.server, e.g. "http://127.0.0.1:8380".
     */
    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // The first value of a repeated key is kept: the caller's pageSize comes before
        // HttpWrapper's pageSize=10.
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(read(exchange.getRequestBody()), params);
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        Api.Answer answer = api.answer(path, params, sessionId(exchange.getRequestHeaders().get("Cookie")));
        if (answer.newSession != null) {
            exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + answer.newSession + "; Path=/");
        }
        byte[] body = answer.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", answer.type);
        exchange.sendResponseHeaders(answer.status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String sessionId(List<String> cookieHeaders) {
        if (cookieHeaders != null) {
            for (String header : cookieHeaders) {
                for (String cookie : header.split(";")) {
                    if (cookie.trim().startsWith("JSESSIONID=")) {
                        return cookie.trim().substring("JSESSIONID=".length());
                    }
                }
            }
        }
        return null;
    }

    private static void parse(String encoded, Map<String, String> params) throws UnsupportedEncodingException {
        if (encoded == null) {
            return;
        }
        for (String pair : encoded.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                if (!params.containsKey(key)) {
                    params.put(key, value);
                }
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
