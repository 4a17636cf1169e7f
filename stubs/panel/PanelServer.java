// Stand-in for the XBoard/V2Board panel server the app talks to: JDK HttpServer on loopback, in-memory state.
package panel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * The panel API the app calls (ApiService, ControlApiService). Success answers are {"data": ...} with HTTP 200;
 * failures carry {"message", "errors"} with 400 (rule refused), 403 (no or bad auth), 404, 405 or 422 (validation).
 * Routes under /api/v1/user/ and getQuickLoginUrl take the login's auth_data ("Bearer ...") in Authorization.
 */
public final class PanelServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    static final String APP_NAME = "Pelmelio";

    private final HttpServer server;
    private final ExecutorService pool;
    private final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, JsonObject> lastParams = new HashMap<>();
    private JsonObject control;
    /** Loopback listeners standing for the nodes; the last node's port has none, so its delay test fails. */
    private final List<ServerSocket> nodeListeners = new ArrayList<>();

    /** A refused request: HTTP status, message, and the field it concerns (for 422). */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String field;

        Fail(int status, String message, String field) {
            super(message);
            this.status = status;
            this.field = field;
        }
    }

    /** A whole answer that is not the {"data": ...} envelope. */
    static final class Raw {
        int status = 200;
        String type = "application/json; charset=utf-8";
        String body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Raw(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    record Route(String method, boolean auth, Handler handler) {
    }

    /** One request: query and body parameters merged, the headers, and the signed-in user when the route needs one. */
    static final class Req {
        String method;
        String path;
        final JsonObject params = new JsonObject();
        String authorization;
        Store.User user;

        String str(String name) {
            JsonElement e = params.get(name);
            if (e == null || e.isJsonNull()) return null;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        Integer integer(String name) {
            String s = str(name);
            if (s == null || s.isBlank()) return null;
            try {
                double v = Double.parseDouble(s.trim());
                if (v != Math.rint(v)) return null;
                return (int) v;
            } catch (NumberFormatException e) {
                return null;
            }
        }

        String required(String name, String message) {
            String s = str(name);
            if (s == null || s.isBlank()) throw invalid(name, message);
            return s.trim();
        }
    }

    static Fail invalid(String field, String message) {
        return new Fail(422, message, field);
    }

    static Fail refuse(String message) {
        return new Fail(400, message, null);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private PanelServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "panel-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        routes();
    }

    /** Starts the panel on 127.0.0.1; port 0 takes a free port. */
    public static PanelServer start(int port) {
        try {
            PanelServer p = new PanelServer(port);
            p.store.seed();
            List<Store.Node> nodes = p.store.nodes;
            for (Store.Node n : nodes.subList(0, nodes.size() - 1)) {
                ServerSocket s = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
                p.nodeListeners.add(s);
                n.port = s.getLocalPort();
            }
            p.store.androidDownloadUrl = p.url() + "/page/download";
            p.control = p.defaultControl();
            p.server.start();
            return p;
        } catch (IOException e) {
            throw new IllegalStateException("panel stand-in cannot listen on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        for (ServerSocket s : nodeListeners) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        PanelServer p = start(args.length > 0 ? Integer.parseInt(args[0]) : 8321);
        System.out.println(p.url());
        Thread.currentThread().join();
    }

    // Test-side calls

    /** The state itself, for reading orders, tickets and users; hold its lock while touching it. */
    public Store store() {
        return store;
    }

    /** The last code "sent" to this address by sendEmailVerify, or null. */
    public String lastEmailCode(String email) {
        synchronized (store) {
            return email == null ? null : store.emailCodes.get(email.trim().toLowerCase());
        }
    }

    /** Guest config: e-mail code required, invite code required, allowed e-mail suffixes (none = any). */
    public void setGuestConfig(boolean emailVerify, boolean inviteForce, String... whitelistSuffixes) {
        synchronized (store) {
            store.emailVerify = emailVerify;
            store.inviteForce = inviteForce;
            store.emailWhitelist = new ArrayList<>(Arrays.asList(whitelistSuffixes));
        }
    }

    /** Adds a user without a plan; returns it for further seeding (balance, commissionBalance, ...). */
    public Store.User addUser(String email, String password) {
        synchronized (store) {
            if (store.user(email) != null) throw new IllegalArgumentException("user exists: " + email);
            return store.addUser(email, password);
        }
    }

    /** Gives a user a plan as a paid order would: plan id, expiry (unix seconds, null never), the plan's traffic, used u/d. */
    public void givePlan(String email, int planId, Long expiredAt, long u, long d) {
        synchronized (store) {
            Store.User user = store.user(email);
            Store.Plan plan = store.plans.get(planId);
            if (user == null || plan == null) throw new IllegalArgumentException("no user or plan");
            user.planId = planId;
            user.expiredAt = expiredAt;
            user.transferEnable = plan.transferEnable * Store.GB;
            user.u = u;
            user.d = d;
        }
    }

    /** Opens a session for the user as login does and returns its auth_data ("Bearer ..."). */
    public String authFor(String email) {
        synchronized (store) {
            Store.User user = store.user(email);
            if (user == null) throw new IllegalArgumentException("no user " + email);
            return store.newSession(user);
        }
    }

    /** Test-side: opens a session for the user under the given string, as if login had handed it out. */
    public void openSession(String email, String session) {
        synchronized (store) {
            Store.User user = store.user(email);
            if (user == null) throw new IllegalArgumentException("no user " + email);
            store.sessions.put(session, user.id);
        }
    }

    /** The live control config (ControlBean) served at /api/v1/pelmelio/config; change it to flip its options. */
    public JsonObject controlConfig() {
        return control;
    }

    /** Staff answer on a ticket, which the user may then reply to. */
    public void staffReply(int ticketId, String message) {
        synchronized (store) {
            Store.Ticket t = store.ticket(ticketId);
            if (t == null) throw new IllegalArgumentException("no ticket " + ticketId);
            addMessage(t, 0, message);
            t.replyStatus = 1;
        }
    }

    /** Test-side: places an order for the user as the website would (same rules as order/save); returns its trade number. */
    public String placeOrder(String email, int planId, String period, String couponCode) {
        synchronized (store) {
            return saveOrder(store.user(email), planId, period, couponCode);
        }
    }

    /** Test-side: the payment gateway reports the pending order paid. */
    public void markPaid(String tradeNo) {
        synchronized (store) {
            Store.Order o = store.order(tradeNo);
            if (o == null || o.status != 0) throw new IllegalArgumentException("no pending order " + tradeNo);
            paid(o, null);
        }
    }

    /** Test-side: the parameters of the last request to this path, or null. */
    public JsonObject lastParams(String path) {
        synchronized (store) {
            return lastParams.get(path);
        }
    }

    /** Records traffic used now by the user (bytes), as a node report would. */
    public void addTraffic(String email, long u, long d) {
        synchronized (store) {
            Store.User user = store.user(email);
            Store.TrafficLog log = new Store.TrafficLog();
            log.userId = user.id;
            log.u = u;
            log.d = d;
            log.recordAt = Store.now();
            store.trafficLogs.add(log);
            user.u += u;
            user.d += d;
        }
    }

    // Serving

    private void route(String method, String path, boolean auth, Handler h) {
        routes.put(path, new Route(method, auth, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        Object result;
        try {
            Req r = read(ex);
            Route route = routes.get(r.path);
            if (route == null && r.path.startsWith("/pay/")) route = routes.get("/pay/");
            if (route == null && r.path.startsWith("/page/")) route = routes.get("/page/");
            if (route == null) throw new Fail(404, "Not found", null);
            if (!route.method.equals(r.method) && !("HEAD".equals(r.method) && "GET".equals(route.method))) {
                throw new Fail(405, "The " + r.method + " method is not supported for this route", null);
            }
            synchronized (store) {
                lastParams.put(r.path, r.params);
                if (route.auth) r.user = signedIn(r);
                result = route.handler.handle(r);
                if (!(result instanceof Raw)) {
                    result = new Raw(200, "application/json; charset=utf-8",
                        GSON.toJson(map("status", "success", "data", result)));
                }
            }
        } catch (Fail f) {
            Map<String, Object> body = map("status", "fail", "message", f.getMessage(), "data", null);
            if (f.field != null) body.put("errors", map(f.field, List.of(f.getMessage())));
            result = new Raw(f.status, "application/json; charset=utf-8", GSON.toJson(body));
        } catch (RuntimeException e) {
            result = new Raw(500, "application/json; charset=utf-8", GSON.toJson(map("message", String.valueOf(e))));
        }
        Raw raw = (Raw) result;
        byte[] bytes = raw.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", raw.type);
        raw.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        boolean empty = raw.status == 204 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(raw.status, empty ? -1 : bytes.length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        r.path = ex.getRequestURI().getPath();
        if (r.path.length() > 1 && r.path.endsWith("/") && !r.path.equals("/control/")) {
            r.path = r.path.substring(0, r.path.length() - 1);
        }
        r.authorization = ex.getRequestHeaders().getFirst("Authorization");
        form(ex.getRequestURI().getRawQuery(), r.params);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            try {
                JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> r.params.add(e.getKey(), e.getValue()));
            } catch (RuntimeException e) {
                throw refuse("Malformed JSON body");
            }
        } else if (!body.isEmpty()) {
            form(body, r.params);
        }
        return r;
    }

    private static void form(String raw, JsonObject into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            if (!k.isEmpty()) into.addProperty(k, v);
        }
    }

    private Store.User signedIn(Req r) {
        String auth = r.authorization == null ? "" : r.authorization.trim();
        if (auth.regionMatches(true, 0, "Bearer ", 0, 7)) auth = auth.substring(7).trim();
        Integer id = store.sessions.get(auth);
        Store.User user = id == null ? null : store.users.get(id);
        if (user == null) throw new Fail(403, "Not logged in or login has expired", null);
        if (user.banned) throw new Fail(403, "Your account has been suspended", null);
        return user;
    }

    private void routes() {
        route("GET", "/", false, r -> guestConfig());
        Handler controlList = r -> new Raw(200, "application/json; charset=utf-8", GSON.toJson(map("api", List.of(url()))));
        route("GET", "/control/", false, controlList);
        route("GET", "/control", false, controlList);
        route("GET", "/generate_204", false, r -> new Raw(204, "text/plain", ""));
        route("GET", "/page/", false, this::page);
        route("GET", "/pay/", false, this::pay);
        route("GET", "/api/v1/guest/comm/config", false, r -> guestConfig());
        route("GET", "/api/v1/pelmelio/config", false, r -> control);
        route("POST", "/api/v1/passport/comm/sendEmailVerify", false, this::sendEmailVerify);
        route("POST", "/api/v1/passport/auth/register", false, this::register);
        route("POST", "/api/v1/passport/auth/login", false, this::login);
        route("POST", "/api/v1/passport/auth/forget", false, this::forget);
        route("POST", "/api/v1/passport/auth/getQuickLoginUrl", true, this::quickLoginUrl);
        route("GET", "/api/v1/passport/auth/token2Login", false, this::token2Login);
        route("GET", "/api/v1/client/app/getVersion", false, this::version);
        route("GET", "/api/v1/client/subscribe", false, this::subscribe);
        route("GET", "/api/v1/user/checkLogin", true, r -> map("is_login", true, "is_admin", r.user.admin));
        route("GET", "/api/v1/user/info", true, r -> info(r.user));
        route("GET", "/api/v1/user/getSubscribe", true, r -> subscription(r.user));
        route("GET", "/api/v1/user/getStat", true, this::stat);
        route("POST", "/api/v1/user/update", true, this::userUpdate);
        route("POST", "/api/v1/user/changePassword", true, this::changePassword);
        route("GET", "/api/v1/user/comm/config", true, r -> userConfig());
        route("GET", "/api/v1/user/notice/fetch", true, this::notices);
        route("GET", "/api/v1/user/stat/getTrafficLog", true, this::trafficLog);
        route("GET", "/api/v1/user/plan/fetch", true, this::plans);
        route("POST", "/api/v1/user/coupon/check", true, this::couponCheck);
        route("POST", "/api/v1/user/order/save", true, this::orderSave);
        route("GET", "/api/v1/user/order/fetch", true, this::orderFetch);
        route("GET", "/api/v1/user/order/detail", true, r -> orderJson(ownOrder(r)));
        route("GET", "/api/v1/user/order/check", true, r -> ownOrder(r).status);
        route("GET", "/api/v1/user/order/getPaymentMethod", true, this::paymentMethods);
        route("POST", "/api/v1/user/order/checkout", true, this::checkout);
        route("POST", "/api/v1/user/order/cancel", true, this::cancel);
        route("GET", "/api/v1/user/ticket/fetch", true, this::ticketFetch);
        route("POST", "/api/v1/user/ticket/save", true, this::ticketSave);
        route("POST", "/api/v1/user/ticket/reply", true, this::ticketReply);
        route("POST", "/api/v1/user/ticket/close", true, this::ticketClose);
        route("POST", "/api/v1/user/ticket/withdraw", true, this::withdraw);
        route("GET", "/api/v1/user/invite/fetch", true, this::inviteFetch);
        route("GET", "/api/v1/user/invite/save", true, this::inviteSave);
        route("GET", "/api/v1/user/invite/details", true, this::inviteDetails);
        route("POST", "/api/v1/user/transfer", true, this::transfer);
    }

    // Config

    private Map<String, Object> guestConfig() {
        // Recaptcha is always off and the logo is always null here, whatever the panel's settings
        // would be; only the e-mail verification, invite and whitelist flags can be changed,
        // through setGuestConfig.
        return map("tos_url", url() + "/page/terms",
            "is_email_verify", store.emailVerify ? 1 : 0,
            "is_invite_force", store.inviteForce ? 1 : 0,
            "email_whitelist_suffix", store.emailWhitelist.isEmpty() ? 0 : new ArrayList<>(store.emailWhitelist),
            "is_recaptcha", 0,
            "recaptcha_site_key", null,
            "app_description", "Fast and stable network access",
            "app_url", url(),
            "logo", null);
    }

    private Map<String, Object> userConfig() {
        // Telegram, Stripe and commission distribution are fixed off or null in this stub; a real
        // panel reads them from its settings.
        return map("is_telegram", 0, "telegram_discuss_link", null, "stripe_pk", null,
            "withdraw_methods", new ArrayList<>(store.withdrawMethods),
            "withdraw_close", store.withdrawClose ? 1 : 0,
            "currency", store.currency, "currency_symbol", store.currencySymbol,
            "commission_distribution_enable", 0);
    }

    private JsonObject defaultControl() {
        String u = url();
        Map<String, Object> c = map(
            "license", "",
            "crispId", "panel-stand-in",
            "inviteUrl", "",
            "subUrlSource", 1,
            "nodeDelayShow", map("type", 0, "discount", 100, "colorBest", 1000, "colorGood", 2000),
            "trafficUnlimited", map("value", 0, "text", "Unlimited"),
            "trafficLogShow", true,
            "shop", map("shopExcludeIds", List.of(), "description", List.of()),
            "noticeList", List.of(map("show", false, "title", "Notice",
                "content", "Node list updated; refresh the subscription to get the new nodes.",
                "negative", "Close", "position", "Details", "positionLink", u + "/page/notice")),
            "agreements", map("show", true, "title", "Terms and privacy",
                "content", "Please read and accept the terms of service and the privacy policy before use.",
                "serviceLink", u + "/page/terms", "privacyLink", u + "/page/privacy"),
            "versionUpdateForce", false,
            "versionUpdateJump", false,
            "buyTip", map("show", false, "title", "Before you buy",
                "content", "A new plan replaces the current one and resets its traffic."),
            "payTip", map("show", false, "title", "Payment",
                "content", "Come back to the app after paying; the order updates by itself."),
            "homeNav", map("show", true, "title", "Links", "list", List.of(
                map("text", "Help", "icon", "", "link", u + "/page/help", "needConnected", false),
                map("text", "Status", "icon", "", "link", u + "/page/status", "needConnected", false))));
        return GSON.toJsonTree(c).getAsJsonObject();
    }

    private Object page(Req r) {
        String name = r.path.substring("/page/".length()).replaceAll("[^A-Za-z0-9_-]", "");
        return new Raw(200, "text/html; charset=utf-8",
            "<!doctype html><html><head><title>" + name + "</title></head><body><h1>" + name + "</h1></body></html>");
    }

    // Passport

    private Object sendEmailVerify(Req r) {
        String email = r.required("email", "Email can not be empty").toLowerCase();
        if (!EMAIL.matcher(email).matches()) throw invalid("email", "Email format is incorrect");
        long now = Store.now();
        Long last = store.emailSentAt.get(email);
        if (last != null && now - last < store.emailCooldownSeconds) {
            throw refuse("Email verification code has been sent, please request again later");
        }
        // Unlike a real panel, which e-mails the verification code, this stub only keeps the
        // six-digit code in memory; tests read it with lastEmailCode, and a later request for the
        // same address replaces it.
        store.emailCodes.put(email, String.format("%06d", Store.RANDOM.nextInt(1_000_000)));
        store.emailSentAt.put(email, now);
        return true;
    }

    private void checkEmailCode(String email, Req r) {
        String code = r.str("email_code");
        if (code == null || code.isBlank()) throw refuse("Email verification code cannot be empty");
        if (!code.trim().equals(store.emailCodes.get(email))) throw refuse("Incorrect email verification code");
    }

    private static void checkPassword(String field, String password) {
        if (password.length() < 8) throw invalid(field, "Password must be greater than 8 digits");
    }

    private Object register(Req r) {
        String email = r.required("email", "Email can not be empty").toLowerCase();
        if (!EMAIL.matcher(email).matches()) throw invalid("email", "Email format is incorrect");
        String password = r.required("password", "Password can not be empty");
        checkPassword("password", password);
        if (!store.emailWhitelist.isEmpty()) {
            String suffix = email.substring(email.indexOf('@') + 1);
            if (store.emailWhitelist.stream().noneMatch(s -> s.equalsIgnoreCase(suffix))) {
                throw refuse("Email suffix is not in the Whitelist");
            }
        }
        String invite = r.str("invite_code");
        invite = invite == null ? "" : invite.trim();
        if (store.inviteForce && invite.isEmpty()) throw refuse("You must use the invitation code to register");
        if (store.emailVerify) checkEmailCode(email, r);
        if (store.user(email) != null) throw refuse("Email already exists");
        Store.InviteCode code = null;
        if (!invite.isEmpty()) {
            for (Store.InviteCode c : store.inviteCodes) if (c.status == 0 && c.code.equals(invite)) code = c;
            if (code == null && store.inviteForce) throw refuse("Invalid invitation code");
        }
        Store.User user = store.addUser(email, password);
        if (code != null) {
            user.inviteUserId = code.userId;
            code.status = 1;
        }
        store.emailCodes.remove(email);
        user.lastLoginAt = Store.now();
        return loginData(user);
    }

    private Map<String, Object> loginData(Store.User user) {
        return map("token", user.token, "auth_data", store.newSession(user), "is_admin", user.admin ? 1 : 0);
    }

    private Object login(Req r) {
        String email = r.required("email", "Email can not be empty");
        if (!EMAIL.matcher(email).matches()) throw invalid("email", "Email format is incorrect");
        String password = r.required("password", "Password can not be empty");
        Store.User user = store.user(email);
        if (user == null || !user.checkPassword(password)) throw refuse("Incorrect email or password");
        if (user.banned) throw refuse("Your account has been suspended");
        user.lastLoginAt = Store.now();
        return loginData(user);
    }

    private Object forget(Req r) {
        String email = r.required("email", "Email can not be empty").toLowerCase();
        String password = r.required("password", "Password can not be empty");
        checkPassword("password", password);
        checkEmailCode(email, r);
        Store.User user = store.user(email);
        if (user == null) throw refuse("This email is not registered in the system");
        user.setPassword(password);
        store.emailCodes.remove(email);
        store.sessions.values().removeIf(id -> id == user.id);
        return true;
    }

    private Object quickLoginUrl(Req r) {
        String verify = Store.randomHex(16);
        store.quickLogins.put(verify, r.user.id);
        String redirect = r.str("redirect");
        redirect = redirect == null || redirect.isBlank() ? "dashboard" : redirect;
        return url() + "/api/v1/passport/auth/token2Login?verify=" + verify
            + "&redirect=" + URLEncoder.encode(redirect, StandardCharsets.UTF_8);
    }

    private Object token2Login(Req r) {
        Integer id = store.quickLogins.remove(r.required("verify", "Token cannot be empty"));
        Store.User user = id == null ? null : store.users.get(id);
        if (user == null) throw refuse("Token error");
        return loginData(user);
    }

    // Client

    private Object version(Req r) {
        if (store.userByToken(r.str("token")) == null) throw new Fail(403, "Token is error", null);
        return map("android_version", store.androidVersion, "android_download_url", store.androidDownloadUrl);
    }

    private Object subscribe(Req r) {
        Store.User user = store.userByToken(r.str("token"));
        if (user == null) throw new Fail(403, "Token is error", null);
        if (!user.available(Store.now())) throw new Fail(403, "Subscription has expired or is not available", null);
        // The same Clash-style YAML is produced for every client; any client flag or User-Agent is
        // ignored here.
        StringBuilder y = new StringBuilder();
        y.append("mixed-port: 7890\nallow-lan: false\nmode: rule\nlog-level: info\n");
        y.append("external-controller: 127.0.0.1:9090\nproxies:\n");
        List<String> names = new ArrayList<>();
        for (Store.Node n : store.nodes) {
            if (!n.show) continue;
            names.add(n.name);
            y.append("  - {name: ").append(q(n.name)).append(", type: ").append(n.type)
                .append(", server: 127.0.0.1, port: ").append(n.port);
            switch (n.type) {
                case "ss" -> y.append(", cipher: aes-128-gcm, password: ").append(q(user.uuid));
                case "vmess" -> y.append(", uuid: ").append(user.uuid).append(", alterId: 0, cipher: auto");
                default -> y.append(", password: ").append(q(user.uuid)).append(", sni: localhost, skip-cert-verify: true");
            }
            y.append(", udp: true}\n");
        }
        List<String> choices = new ArrayList<>();
        choices.add("Auto");
        choices.addAll(names);
        y.append("proxy-groups:\n");
        y.append("  - {name: ").append(q(APP_NAME)).append(", type: select, proxies: ").append(list(choices)).append("}\n");
        y.append("  - {name: \"Auto\", type: url-test, proxies: ").append(list(names))
            .append(", url: ").append(q(url() + "/generate_204")).append(", interval: 300}\n");
        y.append("rules:\n  - IP-CIDR,127.0.0.0/8,DIRECT\n  - DOMAIN-SUFFIX,local,DIRECT\n");
        y.append("  - MATCH,").append(APP_NAME).append("\n");
        Raw raw = new Raw(200, "text/yaml; charset=utf-8", y.toString());
        raw.headers.put("subscription-userinfo", "upload=" + user.u + "; download=" + user.d + "; total="
            + user.transferEnable + "; expire=" + (user.expiredAt == null ? 0 : user.expiredAt));
        raw.headers.put("profile-update-interval", "24");
        raw.headers.put("content-disposition", "attachment;filename*=UTF-8''" + APP_NAME);
        return raw;
    }

    private static String q(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static String list(List<String> items) {
        List<String> quoted = new ArrayList<>();
        for (String s : items) quoted.add(q(s));
        return "[" + String.join(", ", quoted) + "]";
    }

    // User

    private Map<String, Object> info(Store.User u) {
        // The device limit, discount, Telegram id and avatar are always null here, and
        // auto_renewal is always 0.
        return map("email", u.email, "transfer_enable", u.transferEnable, "device_limit", null,
            "last_login_at", u.lastLoginAt, "created_at", u.createdAt, "banned", u.banned ? 1 : 0,
            "auto_renewal", 0, "remind_expire", u.remindExpire, "remind_traffic", u.remindTraffic,
            "expired_at", u.expiredAt, "balance", u.balance, "commission_balance", u.commissionBalance,
            "plan_id", u.planId, "discount", null, "commission_rate", u.commissionRate, "telegram_id", null,
            "uuid", u.uuid, "avatar_url", null);
    }

    private Map<String, Object> subscription(Store.User u) {
        Store.Plan plan = u.planId == null ? null : store.plans.get(u.planId);
        // The speed limit, next reset time and reset day are always null in this stub, so no
        // traffic-reset schedule is ever reported.
        return map("plan_id", u.planId, "token", u.token, "expired_at", u.expiredAt, "u", u.u, "d", u.d,
            "transfer_enable", u.transferEnable, "device_limit", null, "email", u.email, "uuid", u.uuid,
            "plan", plan == null ? null : plan.json(), "speed_limit", null, "next_reset_at", null,
            "subscribe_url", url() + "/api/v1/client/subscribe?token=" + u.token, "reset_day", null);
    }

    private Object stat(Req r) {
        int pending = 0;
        int open = 0;
        int invited = 0;
        for (Store.Order o : store.orders) if (o.userId == r.user.id && o.status == 0) pending++;
        for (Store.Ticket t : store.tickets) if (t.userId == r.user.id && t.status == 0) open++;
        for (Store.User u : store.users.values()) if (Integer.valueOf(r.user.id).equals(u.inviteUserId)) invited++;
        return List.of(pending, open, invited);
    }

    private Object userUpdate(Req r) {
        Integer expire = flag(r, "remind_expire");
        Integer traffic = flag(r, "remind_traffic");
        if (expire != null) r.user.remindExpire = expire;
        if (traffic != null) r.user.remindTraffic = traffic;
        return true;
    }

    private static Integer flag(Req r, String name) {
        String s = r.str(name);
        if (s == null) return null;
        switch (s.trim()) {
            case "1", "true" -> { return 1; }
            case "0", "false" -> { return 0; }
            default -> throw invalid(name, "Incorrect format of " + name);
        }
    }

    private Object changePassword(Req r) {
        String old = r.required("old_password", "Old password cannot be empty");
        String neu = r.required("new_password", "New password cannot be empty");
        checkPassword("new_password", neu);
        if (!r.user.checkPassword(old)) throw refuse("The old password is wrong");
        r.user.setPassword(neu);
        return true;
    }

    private Object notices(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Notice n : store.notices) {
            if (!n.show) continue;
            // Any paging parameter is ignored here: every shown notice comes back in one answer,
            // newest first, with total equal to that count.
            list.add(0, map("id", n.id, "title", n.title, "content", n.content, "show", 1, "img_url", n.imgUrl,
                "tags", n.tags, "created_at", n.createdAt, "updated_at", n.createdAt));
        }
        Raw raw = new Raw(200, "application/json; charset=utf-8",
            GSON.toJson(map("status", "success", "data", list, "total", list.size())));
        return raw;
    }

    private Object trafficLog(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.TrafficLog t : store.trafficLogs) {
            if (t.userId != r.user.id) continue;
            list.add(0, map("user_id", t.userId, "u", t.u, "d", t.d, "record_at", t.recordAt, "server_rate", "1.00"));
        }
        return list;
    }

    private Object plans(Req r) {
        if (r.str("id") != null) {
            Integer id = r.integer("id");
            Store.Plan p = id == null ? null : store.plans.get(id);
            if (p == null) throw refuse("Subscription plan does not exist");
            return p.json();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Plan p : store.plans.values()) if (p.show) list.add(p.json());
        return list;
    }

    // Orders

    private Store.Coupon coupon(String code, Integer planId, String period, Store.User user) {
        Store.Coupon c = null;
        for (Store.Coupon x : store.coupons) if (x.code.equals(code)) c = x;
        if (c == null || !c.show) throw refuse("Invalid coupon");
        if (c.limitUse != null && c.limitUse <= 0) throw refuse("This coupon is no longer available");
        long now = Store.now();
        if (now < c.startedAt) throw refuse("This coupon has not yet started");
        if (now > c.endedAt) throw refuse("This coupon has expired");
        if (c.limitPlanIds != null && planId != null && !c.limitPlanIds.contains(String.valueOf(planId))) {
            throw refuse("The coupon code cannot be used for this subscription");
        }
        if (c.limitPeriod != null && period != null && !c.limitPeriod.contains(period)) {
            throw refuse("The coupon code cannot be used for this period");
        }
        if (c.limitUseWithUser != null) {
            int used = 0;
            for (Store.Order o : store.orders) {
                if (o.userId == user.id && Integer.valueOf(c.id).equals(o.couponId) && o.status != 2) used++;
            }
            if (used >= c.limitUseWithUser) {
                throw refuse("The coupon can only be used " + c.limitUseWithUser + " per person");
            }
        }
        return c;
    }

    private Object couponCheck(Req r) {
        String code = r.required("code", "Coupon cannot be empty");
        return coupon(code, r.integer("plan_id"), r.str("period"), r.user).json();
    }

    private Object orderSave(Req r) {
        Integer planId = r.integer("plan_id");
        if (planId == null) throw invalid("plan_id", "Plan ID cannot be empty");
        return saveOrder(r.user, planId, r.required("period", "Plan period cannot be empty"), r.str("coupon_code"));
    }

    private String saveOrder(Store.User user, Integer planId, String period, String code) {
        if (!Store.PERIODS.containsKey(period)) throw invalid("period", "Wrong plan period");
        for (Store.Order o : store.orders) {
            if (o.userId == user.id && (o.status == 0 || o.status == 1)) {
                throw refuse("You have an unpaid or pending order, please try again later or cancel it");
            }
        }
        Store.Plan plan = store.plans.get(planId);
        if (plan == null) throw refuse("Subscription plan does not exist");
        long now = Store.now();
        boolean current = planId.equals(user.planId) && user.available(now);
        if ("reset_price".equals(period)) {
            if (!current) throw refuse("Subscription has expired or no active subscription, unable to purchase Data Reset Package");
        } else if (!plan.sell && !(current && plan.renew)) {
            throw refuse("This subscription has been sold out, please choose another subscription");
        } else if (current && !plan.renew) {
            throw refuse("This subscription cannot be renewed, please change to another subscription");
        }
        Integer price = plan.prices.get(period);
        if (price == null) throw refuse("This payment period cannot be purchased, please choose another period");
        Store.Order o = new Store.Order();
        o.id = store.nextId("order");
        o.userId = user.id;
        o.planId = plan.id;
        o.period = period;
        o.totalAmount = price;
        o.type = "reset_price".equals(period) ? 4 : current ? 2 : user.available(now) ? 3 : 1;
        if (code != null && !code.isBlank()) {
            Store.Coupon c = coupon(code.trim(), planId, period, user);
            int discount = c.type == 1 ? c.value : price * c.value / 100;
            discount = Math.min(discount, price);
            o.discountAmount = discount;
            o.totalAmount -= discount;
            o.couponId = c.id;
            if (c.limitUse != null) c.limitUse--;
        }
        if (user.balance > 0 && o.totalAmount > 0) {
            int use = Math.min(user.balance, o.totalAmount);
            user.balance -= use;
            o.balanceAmount = use;
            o.totalAmount -= use;
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        o.tradeNo = f.format(new Date()) + String.format("%06d", Store.RANDOM.nextInt(1_000_000));
        o.createdAt = now;
        o.updatedAt = now;
        store.orders.add(o);
        return o.tradeNo;
    }

    private Store.Order ownOrder(Req r) {
        Store.Order o = store.order(r.required("trade_no", "Trade number cannot be empty"));
        if (o == null || o.userId != r.user.id) throw refuse("Order does not exist or has been paid");
        return o;
    }

    private Map<String, Object> orderJson(Store.Order o) {
        Store.Plan plan = store.plans.get(o.planId);
        return map("id", o.id, "user_id", o.userId, "plan_id", o.planId, "coupon_id", o.couponId,
            "payment_id", o.paymentId, "type", o.type, "period", o.period, "trade_no", o.tradeNo,
            "total_amount", o.totalAmount, "discount_amount", o.discountAmount, "surplus_amount", o.surplusAmount,
            "refund_amount", o.refundAmount, "balance_amount", o.balanceAmount, "status", o.status,
            "commission_status", 0, "commission_balance", o.commissionBalance == null ? 0 : o.commissionBalance,
            "paid_at", o.paidAt, "created_at", o.createdAt, "updated_at", o.updatedAt,
            "plan", plan == null ? null : plan.json());
    }

    private Object orderFetch(Req r) {
        Integer status = r.integer("status");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Order o : store.orders) {
            if (o.userId == r.user.id && (status == null || o.status == status)) list.add(orderJson(o));
        }
        Collections.reverse(list);
        return list;
    }

    private Object paymentMethods(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Payment p : store.payments) {
            if (p.enable) {
                // Handling fees are always null here, so checkout never adds a fee to the order
                // total.
                list.add(map("id", p.id, "name", p.name, "payment", p.payment, "icon", p.icon,
                    "handling_fee_fixed", null, "handling_fee_percent", null));
            }
        }
        return list;
    }

    private Object checkout(Req r) {
        Store.Order o = ownOrder(r);
        if (o.status != 0) throw refuse("Order does not exist or has been paid");
        if (o.totalAmount <= 0) {
            paid(o, null);
            return new Raw(200, "application/json; charset=utf-8",
                GSON.toJson(map("status", "success", "type", -1, "data", true)));
        }
        Integer method = r.integer("method");
        Store.Payment payment = null;
        for (Store.Payment p : store.payments) if (p.enable && Integer.valueOf(p.id).equals(method)) payment = p;
        if (payment == null) throw refuse("Payment method is not available");
        o.paymentId = payment.id;
        o.updatedAt = Store.now();
        return new Raw(200, "application/json; charset=utf-8", GSON.toJson(map("status", "success", "type", 1,
            "data", url() + "/pay/" + o.tradeNo + "?method=" + payment.id)));
    }

    /** The payment page a checkout URL opens; the gateway is a billing service, so the order stays unpaid here. */
    private Object pay(Req r) {
        Store.Order o = store.order(r.path.substring("/pay/".length()));
        String text;
        if (o == null) {
            text = "Unknown order";
        } else if (o.status == 0) {
            text = "Order " + o.tradeNo + " is awaiting payment";
        } else {
            text = "Order " + o.tradeNo + " is not awaiting payment";
        }
        return new Raw(o == null ? 404 : 200, "text/html; charset=utf-8",
            "<!doctype html><html><body><h1>" + text + "</h1></body></html>");
    }

    /** Marks an order paid and applies it to the user, and pays the inviter's commission. */
    private void paid(Store.Order o, Integer method) {
        Store.User user = store.users.get(o.userId);
        Store.Plan plan = store.plans.get(o.planId);
        long now = Store.now();
        int months = Store.PERIODS.get(o.period);
        if (months < 0) {
            user.u = 0;
            user.d = 0;
        } else {
            boolean extend = plan.id == (user.planId == null ? -1 : user.planId) && user.available(now);
            if (!extend) {
                user.u = 0;
                user.d = 0;
            }
            if (months == 0) {
                user.expiredAt = null;
            } else {
                long base = extend && user.expiredAt != null ? user.expiredAt : now;
                user.expiredAt = Store.plusMonths(base, months);
            }
            user.planId = plan.id;
            user.transferEnable = plan.transferEnable * Store.GB;
        }
        if (method != null) o.paymentId = method;
        o.status = 3;
        o.paidAt = now;
        o.updatedAt = now;
        Store.User inviter = user.inviteUserId == null ? null : store.users.get(user.inviteUserId);
        if (inviter != null && o.totalAmount > 0) {
            int get = o.totalAmount * inviter.commissionRate / 100;
            if (get > 0) {
                inviter.commissionBalance += get;
                o.commissionBalance = get;
                Store.CommissionLog log = new Store.CommissionLog();
                log.id = store.nextId("commission");
                log.inviteUserId = inviter.id;
                log.userId = user.id;
                log.tradeNo = o.tradeNo;
                log.orderAmount = o.totalAmount;
                log.getAmount = get;
                log.createdAt = now;
                store.commissionLogs.add(log);
            }
        }
    }

    private Object cancel(Req r) {
        Store.Order o = ownOrder(r);
        if (o.status != 0) throw refuse("You can only cancel pending orders");
        o.status = 2;
        o.updatedAt = Store.now();
        if (o.balanceAmount != null && o.balanceAmount > 0) {
            store.users.get(o.userId).balance += o.balanceAmount;
        }
        return true;
    }

    // Tickets

    private void addMessage(Store.Ticket t, int userId, String text) {
        Store.Message m = new Store.Message();
        m.id = store.nextId("message");
        m.userId = userId;
        m.message = text;
        m.createdAt = Store.now();
        t.messages.add(m);
        t.updatedAt = m.createdAt;
    }

    private Store.Ticket ownTicket(Req r) {
        Integer id = r.integer("id");
        if (id == null) throw invalid("id", "Ticket ID cannot be empty");
        Store.Ticket t = store.ticket(id);
        if (t == null || t.userId != r.user.id) throw refuse("Ticket does not exist");
        return t;
    }

    private Map<String, Object> ticketJson(Store.Ticket t) {
        return map("id", t.id, "user_id", t.userId, "subject", t.subject, "level", t.level, "status", t.status,
            "reply_status", t.replyStatus, "created_at", t.createdAt, "updated_at", t.updatedAt);
    }

    private Object ticketFetch(Req r) {
        if (r.str("id") != null) {
            Store.Ticket t = ownTicket(r);
            Map<String, Object> m = ticketJson(t);
            List<Map<String, Object>> messages = new ArrayList<>();
            for (Store.Message msg : t.messages) {
                messages.add(map("id", msg.id, "ticket_id", t.id, "is_me", msg.userId == t.userId,
                    "message", msg.message, "created_at", msg.createdAt, "updated_at", msg.createdAt));
            }
            m.put("message", messages);
            return m;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Ticket t : store.tickets) if (t.userId == r.user.id) list.add(0, ticketJson(t));
        return list;
    }

    private Store.Ticket openTicket(Store.User user, String subject, int level, String message) {
        for (Store.Ticket t : store.tickets) {
            if (t.userId == user.id && t.status == 0) throw refuse("There are other unresolved tickets");
        }
        Store.Ticket t = new Store.Ticket();
        t.id = store.nextId("ticket");
        t.userId = user.id;
        t.subject = subject;
        t.level = level;
        t.createdAt = Store.now();
        store.tickets.add(t);
        addMessage(t, user.id, message);
        return t;
    }

    private Object ticketSave(Req r) {
        String subject = r.required("subject", "Ticket subject cannot be empty");
        String message = r.required("message", "Message cannot be empty");
        Integer level = r.integer("level");
        openTicket(r.user, subject, level == null ? 0 : level, message);
        return true;
    }

    private Object ticketReply(Req r) {
        Store.Ticket t = ownTicket(r);
        String message = r.required("message", "Message cannot be empty");
        if (t.status == 1) throw refuse("The ticket is closed and cannot be replied");
        if (t.messages.get(t.messages.size() - 1).userId == r.user.id) {
            throw refuse("Please wait for the technical engineer to reply");
        }
        addMessage(t, r.user.id, message);
        t.replyStatus = 0;
        return true;
    }

    private Object ticketClose(Req r) {
        Store.Ticket t = ownTicket(r);
        t.status = 1;
        t.updatedAt = Store.now();
        return true;
    }

    private Object withdraw(Req r) {
        if (store.withdrawClose) throw refuse("Unsupported withdrawal");
        String method = r.required("withdraw_method", "The withdrawal method cannot be empty");
        String account = r.required("withdraw_account", "The withdrawal account cannot be empty");
        if (!store.withdrawMethods.contains(method)) throw refuse("Unsupported withdrawal method");
        if (r.user.commissionBalance < store.withdrawLimit) {
            throw refuse("The current required minimum withdrawal commission is " + (store.withdrawLimit / 100));
        }
        // A withdrawal only opens a system ticket with the method, account and amount; it does not
        // touch the user's commission balance.
        openTicket(r.user, "[Commission Withdrawal Request] This ticket is opened by the system", 2,
            "Withdrawal method: " + method + "\r\nWithdrawal account: " + account
                + "\r\nAmount: " + r.user.commissionBalance / 100.0);
        return true;
    }

    // Invites

    private Object inviteFetch(Req r) {
        List<Map<String, Object>> codes = new ArrayList<>();
        for (Store.InviteCode c : store.inviteCodes) {
            if (c.userId == r.user.id && c.status == 0) {
                codes.add(map("id", c.id, "user_id", c.userId, "code", c.code, "status", c.status, "pv", c.pv,
                    "created_at", c.createdAt, "updated_at", c.createdAt));
            }
        }
        int invited = 0;
        int earned = 0;
        for (Store.User u : store.users.values()) if (Integer.valueOf(r.user.id).equals(u.inviteUserId)) invited++;
        for (Store.CommissionLog l : store.commissionLogs) if (l.inviteUserId == r.user.id) earned += l.getAmount;
        return map("codes", codes,
            "stat", List.of(invited, earned, 0, r.user.commissionRate, r.user.commissionBalance));
    }

    private Object inviteSave(Req r) {
        int unused = 0;
        for (Store.InviteCode c : store.inviteCodes) if (c.userId == r.user.id && c.status == 0) unused++;
        if (unused >= store.inviteGenLimit) throw refuse("The maximum number of creations has been reached");
        store.newInviteCode(r.user);
        return true;
    }

    private Object inviteDetails(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.CommissionLog l : store.commissionLogs) {
            if (l.inviteUserId == r.user.id) {
                list.add(0, map("id", l.id, "order_amount", l.orderAmount, "get_amount", l.getAmount,
                    "trade_no", l.tradeNo, "created_at", l.createdAt));
            }
        }
        return list;
    }

    private Object transfer(Req r) {
        String raw = r.required("transfer_amount", "The transfer amount parameter is wrong");
        Integer amount = r.integer("transfer_amount");
        if (amount == null || amount < 1) throw invalid("transfer_amount", "The transfer amount parameter is wrong: " + raw);
        if (amount > r.user.commissionBalance) throw refuse("Insufficient commission balance");
        r.user.commissionBalance -= amount;
        r.user.balance += amount;
        return true;
    }
}
