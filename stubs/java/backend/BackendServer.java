/*
 * Stand-in for the app's backend (www.server.example: m_disp.php, m_disp2.php, update.php,
 * insert.php) and for YouTube's oEmbed, which can't be had here: one small HTTP server on loopback.
 * The app reaches it through the JVM's proxy setting (http.proxyHost, http.proxyPort), so its URLs
 * stay as they are; the host is read from each request. The videos are loaded from a JSON data file
 * and kept in memory.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer implements HttpHandler {

    /** A row of the backend's table. */
    public static class Video {
        public int id;
        public String imageURL;
        public String title;
        public String vid;
        public int clicks;
    }

    /** The data file: the backend's rows, and videos that oEmbed knows but the backend does not list yet. */
    static class Data {
        List<Video> videos = new ArrayList<>();
        List<Video> notListed = new ArrayList<>();
    }

    private final Data data;
    private HttpServer server;

    public BackendServer(String dataFile) throws IOException {
        try (Reader in = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, Data.class);
        }
    }

    /** Listens on 127.0.0.1 at the port (0 for a free one) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The backend's row of that video id, or null. */
    public synchronized Video find(String vid) {
        for (Video video : data.videos) {
            if (video.vid.equals(vid)) {
                return video;
            }
        }
        return null;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
        String body = new String(readAll(exchange), StandardCharsets.UTF_8);
        String answer = null;
        if ("www.server.example".equals(host)) {
            answer = backend(uri.getPath(), body, exchange.getRequestHeaders().getFirst("Content-Type"));
        } else if ("www.youtube.com".equals(host) && "/oembed".equals(uri.getPath())) {
            answer = oembed(uri.getQuery());
        }
        byte[] bytes = (answer == null ? "not found" : answer).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized String backend(String path, String body, String contentType) {
        List<Video> rows = new ArrayList<>(data.videos);
        if ("/m_disp.php".equals(path)) {
            Collections.sort(rows, new Comparator<Video>() {
                @Override
                public int compare(Video a, Video b) {
                    return Integer.compare(b.clicks, a.clicks);
                }
            });
            return join(rows);
        }
        if ("/m_disp2.php".equals(path)) {
            Collections.sort(rows, new Comparator<Video>() {
                @Override
                public int compare(Video a, Video b) {
                    return Integer.compare(b.id, a.id);
                }
            });
            return join(rows);
        }
        Map<String, String> form = form(body, contentType);
        if ("/update.php".equals(path)) {
            Video video = find(form.get("vid"));
            if (video == null) {
                return "no such video";
            }
            video.clicks++;
            return "updated";
        }
        if ("/insert.php".equals(path)) {
            Video video = new Video();
            for (Video row : data.videos) {
                video.id = Math.max(video.id, row.id);
            }
            video.id++;
            video.imageURL = form.get("imagURL");
            video.title = form.get("title");
            video.vid = form.get("vid");
            data.videos.add(video);
            return "inserted";
        }
        return null;
    }

    /** Rows as id@@imageURL@@title@@vid, joined by @,@. */
    private static String join(List<Video> rows) {
        StringBuilder out = new StringBuilder();
        for (Video video : rows) {
            out.append(out.length() == 0 ? "" : "@,@")
                    .append(video.id).append("@@").append(video.imageURL).append("@@")
                    .append(video.title).append("@@").append(video.vid);
        }
        return out.toString();
    }

    private synchronized String oembed(String query) {
        Matcher id = Pattern.compile("[?&]v=([^&]+)").matcher(query == null ? "" : query);
        if (id.find()) {
            List<Video> known = new ArrayList<>(data.videos);
            known.addAll(data.notListed);
            for (Video video : known) {
                if (video.vid.equals(id.group(1))) {
                    JsonObject json = new JsonObject();
                    // Only title is sent here, with no other fields; YouTube's real oEmbed answer
                    // also carries fields such as author_name, thumbnail_url and html.
                    json.addProperty("title", video.title);
                    return json.toString();
                }
            }
        }
        return null;
    }

    /** The fields of a multipart/form-data body. */
    private static Map<String, String> form(String body, String contentType) {
        Map<String, String> fields = new HashMap<>();
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (boundary.find()) {
            for (String part : body.split(Pattern.quote("--" + boundary.group(1)))) {
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                int start = part.indexOf("\r\n\r\n");
                if (name.find() && start >= 0) {
                    fields.put(name.group(1), part.substring(start + 4).replaceAll("\r\n$", ""));
                }
            }
        }
        return fields;
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
