// Stand-in for the app's channel server, on the JDK's HTTP server, answering the paths under the app's apiUrl
// from the data file beside it (version of update.txt, the login PlayerActivity sends, the channels).
// Start: java stubs/server/ChannelServer.java   (from the project root; serves http://localhost:8099/api/)
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public class ChannelServer {
    public static final int PORT = 8099;
    /** The latest versionCode, the first line of update.txt. */
    public String latestVersion;
    private String login;
    /** Each: "channel", id, name, logo file, stream path. */
    public final List<String[]> channels = new ArrayList<>();
    private HttpServer http;

    public ChannelServer(Path data) throws IOException {
        for (String line : Files.readAllLines(data)) {
            String[] fields = line.split("\\|");
            if (fields[0].equals("version")) {
                latestVersion = fields[1];
            } else if (fields[0].equals("login")) {
                login = fields[1];
            } else if (fields[0].equals("channel")) {
                channels.add(fields);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        new ChannelServer(Path.of("stubs/server/channels.txt")).start(PORT);
        System.out.println("Serving http://localhost:" + PORT + "/api/");
    }

    public ChannelServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/api/", this::handle);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        String query = String.valueOf(exchange.getRequestURI().getQuery());
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/api/";
        if (path.equals("app.php") && query.equals("per=true")) {
            StringBuilder json = new StringBuilder("[");
            for (String[] channel : channels) {
                json.append(json.length() > 1 ? "," : "").append("{\"ch_id\":").append(quote(channel[1]))
                        .append(",\"ch_name\":").append(quote(channel[2]))
                        .append(",\"img_url\":").append(quote(base + "logos/" + channel[3]))
                        .append(",\"ch_url\":").append(quote(base + "streams/")).append('}');
            }
            send(exchange, 200, json.append(']').toString());
        } else if (path.equals("app.php") && query.startsWith("ch_name=")) {
            String expected = "Basic " + Base64.getEncoder().encodeToString(login.getBytes(StandardCharsets.UTF_8));
            if (!expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                send(exchange, 401, "Unauthorized");
                return;
            }
            for (String[] channel : channels) {
                if (channel[2].replace(" ", "").equals(query.substring("ch_name=".length()))) {
                    send(exchange, 200, channel[4]);
                    return;
                }
            }
            send(exchange, 404, "No such channel");
        } else if (path.equals("update.txt")) {
            send(exchange, 200, latestVersion + "\n");
        } else if (path.equals("problem.mp4") || channels.stream().anyMatch(c -> path.equals("streams/" + c[4]))) {
            // Stream paths and problem.mp4 get only a short text body here, not video data as a
            // real stream source would send, so a player fed these URLs receives bytes it cannot
            // decode as media.
            send(exchange, 200, "placeholder clip " + path);
        } else {
            send(exchange, 404, "Not found");
        }
    }

    private static String quote(String value) {
        return '"' + value.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
