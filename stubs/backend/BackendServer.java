// Stand-in for the app's backend, which can't be had here: a small HTTP server that answers each
// location's path with the proxy of that location from its own table (SOCKS ports on this machine)
// and a fresh login and password made for each request. Run it on its own with a port argument,
// or start it from a test on a free port (0).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;

public final class BackendServer {
    static final String PROXY_HOST = "127.0.0.1";
    private static final Map<String, Integer> PROXY_PORTS = Map.of(
            "/free", 1080, "/getcred", 1081, "/chicago", 1082, "/singapore", 1083,
            "/amsterdam", 1084, "/japan", 1085, "/taiwan", 1086);

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Integer proxyPort = PROXY_PORTS.get(exchange.getRequestURI().getPath());
        String body = proxyPort == null ? "not found" : String.format(
                "{\"ip\":\"%s\",\"port\":%d,\"login\":\"user-%s\",\"password\":\"%s\"}",
                PROXY_HOST, proxyPort, fresh(4), fresh(12));
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", proxyPort == null ? "text/plain" : "application/json");
        exchange.sendResponseHeaders(proxyPort == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String fresh(int bytes) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            text.append(String.format("%02x", random.nextInt(256)));
        }
        return text.toString();
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on port " + backend.getPort());
    }
}
