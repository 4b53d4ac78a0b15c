// Stands in for the novel API server (OkHttpApi's four endpoints), on loopback, serving books.json.
package novelserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class NovelServer {

    static class BookData {
        int id;
        String name, author, description, cover, gender;
        boolean hot;
        List<ChapterData> chapters;
    }

    static class ChapterData {
        int id;
        String name, content;
    }

    static class Library {
        List<BookData> books;
    }

    /** A request that can't be answered: sent as HTTP 200 with this code and msg, data null. */
    static class Failure extends Exception {
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Endpoint {
        Object answer(Map<String, String> form) throws Failure;
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final List<BookData> books;

    private NovelServer(HttpServer server, List<BookData> books) {
        this.server = server;
        this.books = books;
    }

    public static NovelServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        NovelServer ns = new NovelServer(http, loadBooks());
        http.createContext("/api/novel/book/top", ns.handler("GET", form -> ns.top()));
        http.createContext("/api/novel/book/list", ns.handler("POST", ns::list));
        http.createContext("/api/novel/book/chapters", ns.handler("POST", ns::chapters));
        http.createContext("/api/novel/book/chapter", ns.handler("POST", ns::chapter));
        http.start();
        return ns;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        System.out.println(start(port).baseUrl());
    }

    private static List<BookData> loadBooks() throws IOException {
        InputStream in = NovelServer.class.getResourceAsStream("/novelserver/books.json");
        if (in == null) {
            Path file = Paths.get("stubs/novelserver/books.json");
            if (!Files.exists(file)) {
                throw new IOException("books.json not found on the class path nor at " + file.toAbsolutePath());
            }
            in = Files.newInputStream(file);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, Library.class).books;
        }
    }

    // ---- endpoints ----

    private Object top() {
        List<Object> top = new ArrayList<>();
        for (BookData b : books) {
            if (b.hot) top.add(bookJson(b));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("top", top);
        return data;
    }

    private Object list(Map<String, String> form) throws Failure {
        int page = positiveInt(form, "page");
        int pageSize = positiveInt(form, "pagesize");
        String keyword = form.getOrDefault("keyword", "").trim().toLowerCase(Locale.ROOT);
        String gender = form.get("gender");
        if (gender != null && !gender.equals("male") && !gender.equals("female")) {
            throw new Failure(400, "gender must be male or female, got: " + gender);
        }
        List<Object> found = new ArrayList<>();
        for (BookData b : books) {
            if (gender != null && !gender.equals(b.gender)) continue;
            if (!keyword.isEmpty() && !(contains(b.name, keyword) || contains(b.author, keyword)
                    || contains(b.description, keyword))) continue;
            found.add(bookJson(b));
        }
        return pageOf(found, page, pageSize);
    }

    private Object chapters(Map<String, String> form) throws Failure {
        int bookId = positiveInt(form, "book_id");
        int page = positiveInt(form, "page");
        int pageSize = positiveInt(form, "pagesize");
        for (BookData b : books) {
            if (b.id != bookId) continue;
            List<Object> list = new ArrayList<>();
            for (ChapterData c : b.chapters) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c.id);
                m.put("name", c.name);
                list.add(m);
            }
            return pageOf(list, page, pageSize);
        }
        throw new Failure(404, "book " + bookId + " not found");
    }

    private Object chapter(Map<String, String> form) throws Failure {
        int chapterId = positiveInt(form, "chapter_id");
        for (BookData b : books) {
            for (ChapterData c : b.chapters) {
                if (c.id != chapterId) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c.id);
                m.put("name", c.name);
                m.put("content", c.content);
                return m;
            }
        }
        throw new Failure(404, "chapter " + chapterId + " not found");
    }

    // ---- helpers ----

    private static Map<String, Object> bookJson(BookData b) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", b.id);
        m.put("name", b.name);
        m.put("author", b.author);
        m.put("description", b.description);
        m.put("cover", b.cover);
        m.put("chapter_count", b.chapters.size());
        m.put("gender", b.gender);
        return m;
    }

    private static Map<String, Object> pageOf(List<Object> all, int page, int pageSize) {
        int total = all.size();
        long from = Math.min((long) (page - 1) * pageSize, total);
        long to = Math.min(from + pageSize, total);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("current_page", page);
        m.put("per_page", pageSize);
        m.put("total", total);
        m.put("last_page", Math.max(1, (total + pageSize - 1) / pageSize));
        m.put("data", new ArrayList<>(all.subList((int) from, (int) to)));
        return m;
    }

    private static boolean contains(String text, String lowerKeyword) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(lowerKeyword);
    }

    private static int positiveInt(Map<String, String> form, String name) throws Failure {
        String value = form.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new Failure(400, "missing parameter: " + name);
        }
        try {
            int n = Integer.parseInt(value.trim());
            if (n >= 1) return n;
        } catch (NumberFormatException ignored) {
        }
        throw new Failure(400, "invalid parameter " + name + ": " + value);
    }

    private static Map<String, String> parseForm(String body) throws Failure {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                throw new Failure(400, "malformed form field: " + pair);
            }
        }
        return form;
    }

    private HttpHandler handler(String method, Endpoint endpoint) {
        return exchange -> {
            try (HttpExchange ex = exchange) {
                if (!ex.getRequestURI().getPath().equals(ex.getHttpContext().getPath())) {
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
                Map<String, Object> reply = new LinkedHashMap<>();
                try {
                    if (!method.equals(ex.getRequestMethod())) {
                        throw new Failure(405, ex.getRequestMethod() + " not allowed, use " + method);
                    }
                    String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                    Object data = endpoint.answer(parseForm(body));
                    reply.put("code", 200);
                    reply.put("msg", "ok");
                    reply.put("data", data);
                } catch (Failure f) {
                    reply.put("code", f.code);
                    reply.put("msg", f.getMessage());
                    reply.put("data", null);
                }
                byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                ex.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
            }
        };
    }
}
