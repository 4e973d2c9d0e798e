/*
 * Stand-in for the lender app's backend (see /work/shared/api.md): a small HTTP server on the
 * loopback address that keeps all state in memory (State) and computes every answer from it.
 *
 * Usage:
 *   StubServer server = new StubServer();
 *   server.start(0);                    // 0 = any free port, bound to 127.0.0.1
 *   String base = server.getBaseUrl();  // "http://127.0.0.1:PORT/", give it to URLChooser
 *   State st = server.state();          // read codes, balances, messages; st.markPaid(transId)
 *   server.stop();
 *
 * Seeded demo user: phone 13800138000 (login name "demo", aid 1001), password "demo1234",
 * trade key "123456", Weibo uid "2000000001". A second user without real name, card or trade key:
 * phone 13900139000, password "newbie123". SMS codes and captchas are random; they are printed on
 * stdout and readable through State.smsCode(target) and State.lastCaptcha().
 * Seeded ids: plans 320401 (open, coupons 40001/40002 usable), 194801 (full, waiting list 19481),
 * 194802, 194803 and 300100..302100; loans 5000001..5000040 (market loans from 5000013); demo's
 * holdings 8000001..8000004, notes 7000001/06/11/16/21/30, trades 600001 (demo's) .. 600025.
 *
 * Endpoint handlers: AccountApi (A, B, G), PlanApi (C, D, W), LoanApi (L), FundApi (F, K);
 * non-API pages and images: Pages.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public class StubServer {
    static final String COOKIE = "SLSESSIONID";

    /** An endpoint: returns the envelope's content, or throws ApiError. */
    interface Handler {
        JSONObject handle(Req r) throws Exception;
    }

    /** A business error, sent as HTTP 200 with the envelope's result/code/errors. */
    static final class ApiError extends RuntimeException {
        final String result, code;

        ApiError(String result, String code, String message) {
            super(message);
            this.result = result;
            this.code = code;
        }
    }

    static ApiError err(String message) {
        return new ApiError("error", "", message);
    }

    static ApiError err(String code, String message) {
        return new ApiError("error", code, message);
    }

    private static final class Route {
        final String[] segs;
        final boolean auth;
        final Handler handler;

        Route(String pattern, boolean auth, Handler handler) {
            this.segs = pattern.split("/");
            this.auth = auth;
            this.handler = handler;
        }

        Map<String, String> match(String[] path) {
            if (path.length != segs.length) return null;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < segs.length; i++) {
                if (segs[i].startsWith("{")) vars.put(segs[i].substring(1, segs[i].length() - 1), path[i]);
                else if (!segs[i].equalsIgnoreCase(path[i])) return null;
            }
            return vars;
        }
    }

    /** One request: merged query/body params, path variables, session and user. */
    static final class Req {
        final State st;
        final String path, base;
        final Map<String, String> p = new HashMap<>();
        Map<String, String> v = new HashMap<>();
        State.Session session;
        State.User user;
        byte[] file;
        String cookieToSet;

        Req(State st, String path, String base) {
            this.st = st;
            this.path = path;
            this.base = base;
        }

        /** First non-blank value among the names, else "". */
        String s(String... names) {
            for (String n : names) {
                String x = p.get(n);
                if (x == null) x = v.get(n);
                if (x != null && !x.trim().isEmpty() && !x.equals("null")) return x.trim();
            }
            return "";
        }

        /** A number (accepts exponents and grouping commas); NaN when missing or unreadable. */
        double d(String... names) {
            try {
                return Double.parseDouble(s(names).replace(",", ""));
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }

        /** The leading digits of a value, or 0. */
        long l(String... names) {
            String x = s(names);
            int i = 0;
            while (i < x.length() && Character.isDigit(x.charAt(i))) i++;
            return i == 0 ? 0 : Long.parseLong(x.substring(0, Math.min(i, 18)));
        }

        boolean b(String name) {
            return s(name).equalsIgnoreCase("true");
        }

        boolean has(String name) {
            return !s(name).isEmpty();
        }

        int page() {
            return (int) l("page");
        }

        int pageSize() {
            long n = l("pageSize");
            return n <= 0 ? Integer.MAX_VALUE : (int) n;
        }

        /** Logs the user into the current session, or into a new one. */
        void login(State.User u) {
            ensureSession().aid = u.aid;
            user = u;
        }

        State.Session ensureSession() {
            if (session == null) {
                session = st.newSession();
                cookieToSet = session.id;
            }
            return session;
        }
    }

    private final State state = new State();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private ExecutorService pool;

    public StubServer() {
        AccountApi.register(this);
        PlanApi.register(this);
        LoanApi.register(this);
        FundApi.register(this);
    }

    void on(String pattern, boolean auth, Handler handler) {
        routes.add(new Route(pattern, auth, handler));
    }

    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        http = null;
    }

    public String getBaseUrl() {
        InetSocketAddress a = http.getAddress();
        return "http://" + a.getAddress().getHostAddress() + ":" + a.getPort() + "/";
    }

    public State state() {
        return state;
    }

    // ---- HTTP plumbing ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host != null ? "http://" + host + "/" : getBaseUrl();
            String query = ex.getRequestURI().getRawQuery();
            String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
            path = URLDecoder.decode(path, "UTF-8");
            Req r = new Req(state, path, base);
            if (query != null) parseForm(query, r.p);
            readBody(ex, r);
            String sid = cookie(ex.getRequestHeaders().getFirst("Cookie"));
            Response out;
            synchronized (state) {
                r.session = sid == null ? null : state.sessions.get(sid);
                if (r.session != null && r.session.aid != 0) r.user = state.users.get(r.session.aid);
                out = Pages.serve(r);
                if (out == null) out = api(r);
            }
            if (r.cookieToSet != null) ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + r.cookieToSet + "; Path=/");
            ex.getResponseHeaders().set("Content-Type", out.type);
            ex.getResponseHeaders().set("Cache-Control", "no-cache");
            ex.sendResponseHeaders(out.status, out.body.length == 0 ? -1 : out.body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out.body);
            }
        } catch (Exception e) {
            byte[] b = envelope("error", "", String.valueOf(e), new JSONObject()).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, b.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(b);
            }
        } finally {
            ex.close();
        }
    }

    /** A reply: status, content type and bytes. */
    static final class Response {
        final int status;
        final String type;
        final byte[] body;

        Response(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Response html(String html) {
            return new Response(200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    private Response api(Req r) {
        String[] segs = r.path.split("/");
        for (Route route : routes) {
            Map<String, String> vars = route.match(segs);
            if (vars == null) continue;
            r.v = vars;
            String json;
            if (route.auth && r.user == null) {
                json = envelope("login", "", "请先登录", new JSONObject());
            } else {
                try {
                    JSONObject content = route.handler.handle(r);
                    json = envelope("success", "", null, content == null ? new JSONObject() : content);
                } catch (ApiError e) {
                    json = envelope(e.result, e.code, e.getMessage(), new JSONObject());
                } catch (Exception e) {
                    json = envelope("error", "", "服务器错误: " + e, new JSONObject());
                }
            }
            return new Response(200, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
        }
        String json = envelope("error", "NOT_FOUND", "未知接口: " + r.path, new JSONObject());
        return new Response(404, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static String envelope(String result, String code, String error, JSONObject content) {
        try {
            JSONObject o = new JSONObject();
            o.put("result", result);
            o.put("code", code);
            JSONArray errors = new JSONArray();
            if (error != null) errors.put(error);
            o.put("errors", errors);
            o.put("messages", new JSONArray());
            o.put("content", content);
            return o.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String cookie(String header) {
        if (header == null) return null;
        for (String part : header.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(COOKIE)) return kv[1];
        }
        return null;
    }

    private static void parseForm(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            try {
                into.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            } catch (Exception e) {
                into.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
    }

    /** Form, JSON and multipart bodies all end up in r.p (a multipart file part in r.file). */
    private static void readBody(HttpExchange ex, Req r) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            in.transferTo(bo);
        }
        byte[] body = bo.toByteArray();
        if (body.length == 0) return;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String value = part.substring(split + 4).replaceAll("\r\n$", "");
                String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=")) r.file = value.getBytes(StandardCharsets.ISO_8859_1);
                else r.p.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.contains("json") || text.startsWith("{")) {
            try {
                JSONObject o = new JSONObject(text);
                for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                    String k = it.next();
                    r.p.put(k, String.valueOf(o.get(k)));
                }
                return;
            } catch (Exception ignored) {
                // not JSON after all: read it as a form
            }
        }
        parseForm(text, r.p);
    }

    // ---- JSON helpers for the handlers ----

    /** A JSON object from key/value pairs; null values are left out. */
    static JSONObject o(Object... kv) {
        return put(new JSONObject(), kv);
    }

    /** Adds key/value pairs to o. */
    static JSONObject put(JSONObject o, Object... kv) {
        try {
            for (int i = 0; i < kv.length; i += 2) {
                if (kv[i + 1] != null) o.put((String) kv[i], kv[i + 1]);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    static <T> JSONArray arr(List<T> rows, Function<T, Object> f) {
        JSONArray a = new JSONArray();
        for (T t : rows) a.put(f.apply(t));
        return a;
    }

    /** One page (page is 0-based) of rows under key, with totalRecords. */
    static <T> JSONObject page(Req r, String key, List<T> rows, Function<T, Object> f) {
        int size = r.pageSize();
        long from = (long) r.page() * size;
        List<T> slice = from >= rows.size() ? new ArrayList<>()
                : rows.subList((int) from, (int) Math.min(rows.size(), from + size));
        return o(key, arr(slice, f), "totalRecords", rows.size());
    }
}
