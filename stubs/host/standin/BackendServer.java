package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kr.co.evvavel.ianchanlightstick.Global.GlobalApp;

/**
 * Stand-in for the app's backend (the intro profile, the concert list, each concert's picker data
 * and posters, and the three seat look-ups concert_data_return.php, _manual.php and _check.php).
 * An HTTP server on 127.0.0.1 that serves the files of the classpath folder backend/, with
 * "{base}" in them replaced by its own address, and looks seats up in backend/seats.json: by ci
 * and ti (barcodeid), by ci and d1..d10 (data1..data10), by ci and tci (id). No match answers one
 * row whose keys are all null.
 */
public class BackendServer {

    private static final String SEAT_TABLE = "seats.json";
    private static final Pattern CONCERT_ROWS = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\\[(.*?)\\]", Pattern.DOTALL);
    private static final Pattern ROW = Pattern.compile("\\{[^{}]*\\}");
    private static final Pattern FIELD = Pattern.compile("\"([^\"]+)\"\\s*:\\s*(null|\"((?:[^\"\\\\]|\\\\.)*)\")");

    private final HttpServer server;
    private final String base;
    private final Map<String, Map<String, String>> values = new HashMap<>();
    private volatile int failStatus = 0;

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts the server on the given port; 0 picks a free one.
     */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url(String path) {
        return base + path;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * From now on every request answers this HTTP status; 0 answers normally again.
     */
    public void failWith(int status) {
        failStatus = status;
    }

    /**
     * From now on the served file gives this value to every string key of that name, e.g.
     * setValue("intro.json", "app_version_control", "1").
     */
    public void setValue(String file, String key, String value) {
        synchronized (values) {
            values.computeIfAbsent(file, k -> new LinkedHashMap<>()).put(key, value);
        }
    }

    /**
     * Points GlobalApp's server addresses at this server. The seat addresses keep their
     * trailing "?".
     */
    public void pointApp() {
        GlobalApp globalApp = GlobalApp.getInstance();
        globalApp.setUrl_url_app_intro_version(url("/intro.json"));
        globalApp.setUrl_url_app_concert_list(url("/concerts.json"));
        globalApp.setUrl_seatData_dataReturn(url("/concert_data_return.php?"));
        globalApp.setUrl_seatData_dataReturn_manual(url("/concert_data_return_manual.php?"));
        globalApp.setUrl_seatData_dataReturn_check(url("/concert_data_return_check.php?"));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (failStatus != 0) {
                reply(exchange, failStatus, "text/plain", new byte[0]);
                return;
            }
            String name = exchange.getRequestURI().getPath().substring(1);
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            switch (name) {
                case "concert_data_return.php":
                    replySeats(exchange, query.get("ci"), "barcodeid", query.get("ti"));
                    return;
                case "concert_data_return_manual.php":
                    String[] picked = new String[20];
                    for (int i = 1; i <= 10; i++) {
                        picked[2 * i - 2] = "data" + i;
                        picked[2 * i - 1] = query.get("d" + i);
                    }
                    replySeats(exchange, query.get("ci"), picked);
                    return;
                case "concert_data_return_check.php":
                    replySeats(exchange, query.get("ci"), "id", query.get("tci"));
                    return;
            }
            byte[] file = name.equals(SEAT_TABLE) || name.contains("/") ? null : resource(name);
            if (file == null) {
                reply(exchange, 404, "text/plain", new byte[0]);
            } else if (name.endsWith(".json")) {
                replyJson(exchange, withValues(name, new String(file, StandardCharsets.UTF_8).replace("{base}", base)));
            } else {
                reply(exchange, 200, name.endsWith(".png") ? "image/png" : "application/octet-stream", file);
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * Answers the rows of concert ci whose keys hold the given values (pairs of key and value); a
     * missing value matches only an empty one.
     */
    private void replySeats(HttpExchange exchange, String ci, String... keysAndValues) throws IOException {
        List<String> found = new ArrayList<>();
        Matcher concerts = CONCERT_ROWS.matcher(new String(resource(SEAT_TABLE), StandardCharsets.UTF_8));
        while (concerts.find()) {
            if (!concerts.group(1).equals(ci)) {
                continue;
            }
            Matcher rows = ROW.matcher(concerts.group(2));
            while (rows.find()) {
                Map<String, String> row = fields(rows.group());
                boolean match = true;
                for (int i = 0; i < keysAndValues.length; i += 2) {
                    String wanted = keysAndValues[i + 1] == null ? "" : keysAndValues[i + 1];
                    match &= wanted.equals(row.get(keysAndValues[i]));
                }
                if (match) {
                    found.add(rows.group());
                }
            }
        }
        if (found.isEmpty()) {
            found.add(emptyRow());
        }
        replyJson(exchange, "{\"seatdata\":[" + String.join(",", found) + "]}");
    }

    private static Map<String, String> fields(String row) {
        Map<String, String> fields = new HashMap<>();
        Matcher field = FIELD.matcher(row);
        while (field.find()) {
            fields.put(field.group(1), field.group(3));
        }
        return fields;
    }

    /**
     * The row a look-up without a match answers: every key that json_seatdata reads, all null.
     */
    private static String emptyRow() {
        StringBuilder row = new StringBuilder("{\"id\":null,\"concertno\":null");
        for (int i = 1; i <= 59; i++) {
            row.append(",\"a").append(i).append("\":null");
        }
        row.append(",\"barcodeid\":null,\"desc\":null");
        for (int i = 1; i <= 10; i++) {
            row.append(",\"data").append(i).append("\":null");
        }
        return row.append("}").toString();
    }

    private String withValues(String file, String json) {
        synchronized (values) {
            for (Map.Entry<String, String> value : values.getOrDefault(file, new HashMap<>()).entrySet()) {
                json = json.replaceAll("\"" + Pattern.quote(value.getKey()) + "\"\\s*:\\s*\"(?:[^\"\\\\]|\\\\.)*\"",
                        Matcher.quoteReplacement("\"" + value.getKey() + "\":\"" + value.getValue() + "\""));
            }
        }
        return json;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/" + name)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    /**
     * JSON goes out as ASCII, other characters as \\u escapes, so the app reads the same text
     * whatever charset its reader uses.
     */
    private static void replyJson(HttpExchange exchange, String json) throws IOException {
        StringBuilder ascii = new StringBuilder(json.length());
        for (char c : json.toCharArray()) {
            if (c < 0x80) {
                ascii.append(c);
            } else {
                ascii.append(String.format("\\u%04x", (int) c));
            }
        }
        reply(exchange, 200, "application/json; charset=utf-8", ascii.toString().getBytes(StandardCharsets.US_ASCII));
    }

    private static void reply(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
