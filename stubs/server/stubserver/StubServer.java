package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend, which can't be had: a JDK HttpServer on 127.0.0.1 with Gson, state in
 * memory ({@link Store}, seeded from stubs/server/seed.json). It serves the app's paths under /app/ in the
 * envelope {"code","msg","data"} that the app's RequestCallBack reads, and the files under /app/files/.
 */
public class StubServer {
    public static final int SUCCESS = 8008, REJECT = 4004, ERROR = 5001, LOGIN_INVALID = 9009;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One endpoint: computes the data of a successful answer, or throws {@link Reject}. */
    public interface Route {
        Object answer(Call call);
    }

    /** An outside service's endpoint (FaceID, geocoder): its own JSON without the envelope; a Reject answers HTTP 400. */
    public interface Plain extends Route {
    }

    public final Store store;
    /** The payment channel's stand-in: unpaid unless a test switches it. */
    public Billing billing = new Billing();
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();

    private StubServer(Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                StubServer.this.handle(ex);
            }
        });
        http.setExecutor(Executors.newCachedThreadPool());
        HomeRoutes.register(this);
        AccountRoutes.register(this);
        BindRoutes.register(this);
        ActivityRoutes.register(this);
        OrganiseRoutes.register(this);
        ParentRoutes.register(this);
        TeacherRoutes.register(this);
        TeacherStatsRoutes.register(this);
        ManageRoutes.register(this);
        ManageStatsRoutes.register(this);
    }

    /** Starts a server with the seed data on an ephemeral port. */
    public static StubServer start() throws IOException {
        StubServer server = new StubServer(Store.seed(new File(dir(), "seed.json")));
        server.http.start();
        return server;
    }

    static File dir() {
        return new File(System.getProperty("basedir", "."), "stubs/server");
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/app/";
    }

    public void stop() {
        http.stop(0);
    }

    void on(String path, Route route) {
        routes.put(path, route);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
        path = path.startsWith("/app/") ? path.substring(5) : path;
        byte[] body = readAll(ex.getRequestBody());
        if (path.startsWith("files/")) {
            byte[] file = store.file(path.substring(6));
            ex.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            if (file != null) ex.getResponseBody().write(file);
            ex.close();
            return;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        Call call = new Call(this, ex, body);
        Route route = routes.get(path);
        if (route instanceof Plain) {
            plain(ex, (Plain) route, call);
            return;
        }
        try {
            if (route == null) throw new Reject(ERROR, "接口不存在: " + path);
            Object data;
            synchronized (store) {
                data = route.answer(call);
            }
            out.put("code", SUCCESS);
            out.put("msg", call.msg);
            out.put("data", data == null ? new LinkedHashMap<>() : data);
        } catch (Reject r) {
            out.put("code", r.code);
            out.put("msg", r.getMessage());
            out.put("data", null);
        }
        byte[] json = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, json.length);
        OutputStream os = ex.getResponseBody();
        os.write(json);
        ex.close();
    }

    private void plain(HttpExchange ex, Plain route, Call call) throws IOException {
        int status = 200;
        Object data;
        try {
            synchronized (store) {
                data = route.answer(call);
            }
        } catch (Reject r) {
            status = 400;
            data = HomeRoutes.map("error_message", r.getMessage());
        }
        byte[] json = GSON.toJson(data).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, json.length);
        ex.getResponseBody().write(json);
        ex.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        return bytes.toByteArray();
    }

    static byte[] readFile(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return null;
        }
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** A refused request: the app receives this code and message. */
    public static class Reject extends RuntimeException {
        final int code;

        public Reject(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its parameters (query and form), the caller's login token and the answer's message. */
    public static class Call {
        final StubServer server;
        final Map<String, String> params = new HashMap<>();
        /** The files of a multipart request, by their file names, in the order sent. */
        final Map<String, byte[]> uploads = new LinkedHashMap<>();
        final String token;
        String msg = "操作成功";

        Call(StubServer server, HttpExchange ex, byte[] body) {
            this.server = server;
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            } else if (type != null && type.startsWith("multipart/")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
            }
            token = ex.getRequestHeaders().getFirst("token");
        }

        private void parseMultipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = part.substring(0, head);
                byte[] content = part.substring(head + 4, Math.max(head + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (file.find()) uploads.put(file.group(1), content);
                else if (name.find()) params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }

        String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        /** The logged-in user; an unknown, missing or expired token answers LOGIN_INVALID. */
        Store.User user() {
            Store.User user = token == null ? null : server.store.userByToken(token);
            if (user == null) throw new Reject(LOGIN_INVALID, "登录已失效，请重新登录");
            return user;
        }

        /** A date parameter as the app sends them: yyyy-MM-dd or yyyy-M-d, a time after it ignored; any other form, or a day the month lacks, is refused. */
        java.time.LocalDate date(String key) {
            return day(p(key));
        }

        /** A date as the app writes one (see {@link #date}). */
        static java.time.LocalDate day(String v) {
            v = v.trim();
            if (v.length() > 10) v = v.substring(0, 10).trim();
            String[] ymd = v.split("-");
            try {
                return java.time.LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
            } catch (RuntimeException e) {
                throw new Reject(REJECT, "日期有误：" + v);
            }
        }

        /** The school role behind the request's accessToken, of the given type; else refused (not a logout). */
        Store.RoleToken role(int type) {
            Store.RoleToken t = server.store.roleTokens.get(p("accessToken"));
            if (t == null || t.type != type) throw new Reject(REJECT, "授权已失效，请重新进入");
            return t;
        }

        String url(String file) {
            return file == null || file.isEmpty() || file.startsWith("http") ? file : server.baseUrl() + file;
        }
    }
}
