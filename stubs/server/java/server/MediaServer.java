package server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's two servers, in one program. media.example: /Video_Json/json.php gives a
 * category's videos, or counts a view (view_id), like (id) or share (sid) of one video; other
 * paths under /Video_Json/ serve the files in data/. push.example: /gcm/customegcmusers1.php keeps
 * each registration form it is sent. Run: main([port]); the app's URLs carry no port, so 80.
 */
public class MediaServer {
    public static final File DATA = new File(System.getProperty("server.data", "stubs/server/data"));
    public static MediaServer running;

    public final Map<String, List<Map<String, String>>> categories;
    public final List<Map<String, String>> registrations = Collections.synchronizedList(new ArrayList<>());
    public final HttpServer http;

    public MediaServer(int port) throws IOException {
        try (Reader in = Files.newBufferedReader(new File(DATA, "videos.json").toPath())) {
            categories = new Gson().fromJson(in, new TypeToken<LinkedHashMap<String, List<Map<String, String>>>>() {}.getType());
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/Video_Json/", this::media);
        http.createContext("/gcm/customegcmusers1.php", this::register);
        http.start();
    }

    /** Starts the server on port 80 once for this JVM. */
    public static synchronized MediaServer start() throws IOException {
        if (running == null) {
            running = new MediaServer(80);
        }
        return running;
    }

    public static void main(String[] args) throws IOException {
        new MediaServer(args.length > 0 ? Integer.parseInt(args[0]) : 80);
        System.out.println("serving media.example and push.example");
    }

    public synchronized Map<String, String> video(String id) {
        for (List<Map<String, String>> videos : categories.values()) {
            for (Map<String, String> video : videos) {
                if (video.get("id").equals(id)) {
                    return video;
                }
            }
        }
        return null;
    }

    static Map<String, String> form(String text) {
        Map<String, String> values = new LinkedHashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                values.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    void media(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/Video_Json/".length());
        if (!path.equals("json.php")) {
            File file = new File(DATA, path);
            if (path.contains("..") || !file.isFile()) {
                send(exchange, 404, new byte[0]);
            } else {
                send(exchange, 200, Files.readAllBytes(file.toPath()));
            }
            return;
        }
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        List<Map<String, String>> videos;
        synchronized (this) {
            String[][] counters = {{"view_id", "views"}, {"id", "vlikes"}, {"sid", "vshare"}};
            videos = categories.getOrDefault(query.get("categoryName"), new ArrayList<>());
            for (String[] counter : counters) {
                if (query.containsKey(counter[0])) {
                    Map<String, String> video = video(query.get(counter[0]));
                    if (video == null) {
                        send(exchange, 404, new byte[0]);
                        return;
                    }
                    video.put(counter[1], String.valueOf(Integer.parseInt(video.get(counter[1])) + 1));
                    videos = List.of(video);
                }
            }
        }
        send(exchange, 200, new Gson().toJson(Map.of("frontlink", videos)).getBytes(StandardCharsets.UTF_8));
    }

    void register(HttpExchange exchange) throws IOException {
        Map<String, String> values = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        registrations.add(values);
        System.out.println("registered: " + values);
        send(exchange, 200, "success".getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
