// Stand-in for the XBoard/V2Board panel server: its in-memory state and seed data.
package panel;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** State of the stand-in panel. Callers hold the lock of this object while they read or change it. */
public final class Store {
    /**
     * Keeps the panel's records in plain maps and lists in memory, with one counter per record
     * kind handing out ids from 1. seed() fills it with three plans, six coupons, two payment
     * methods, four nodes, two notices, a demo user with six days of traffic logs and an invite
     * code, and an admin user. Passwords are kept as SHA-256 of a random 8-byte hex salt joined to
     * the password. Sessions, e-mail codes and quick-login tokens live in package-private maps
     * keyed by random strings. Nothing here writes to disk.
     */
    static final SecureRandom RANDOM = new SecureRandom();
    public static final long GB = 1L << 30;

    /** Price keys of a plan with their length in months: 0 one-time, -1 traffic reset. */
    public static final Map<String, Integer> PERIODS = new LinkedHashMap<>();

    static {
        PERIODS.put("month_price", 1);
        PERIODS.put("quarter_price", 3);
        PERIODS.put("half_year_price", 6);
        PERIODS.put("year_price", 12);
        PERIODS.put("two_year_price", 24);
        PERIODS.put("three_year_price", 36);
        PERIODS.put("onetime_price", 0);
        PERIODS.put("reset_price", -1);
    }

    public static final class User {
        public int id;
        public String email;
        String salt;
        String hash;
        public String uuid;
        public String token;
        public int balance;
        public int commissionBalance;
        public int commissionRate = 10;
        public Integer planId;
        public Long expiredAt;
        public long u;
        public long d;
        public long transferEnable;
        public Integer inviteUserId;
        public boolean admin;
        public boolean banned;
        public int remindExpire = 1;
        public int remindTraffic = 1;
        public long createdAt;
        public Long lastLoginAt;

        public void setPassword(String password) {
            salt = randomHex(8);
            hash = sha256(salt + password);
        }

        public boolean checkPassword(String password) {
            return password != null && hash.equals(sha256(salt + password));
        }

        /** The panel's rule: not banned, a plan with traffic, not expired (null expiry never ends). */
        public boolean available(long now) {
            return !banned && planId != null && transferEnable > 0 && (expiredAt == null || expiredAt > now);
        }
    }

    public static final class Plan {
        public int id;
        public String name;
        public String content;
        /** Traffic in GB. */
        public long transferEnable;
        /** Prices in cents by period key; a missing key is not for sale. */
        public final Map<String, Integer> prices = new HashMap<>();
        public boolean show = true;
        public boolean sell = true;
        public boolean renew = true;
        public long createdAt;

        /**
         * Several plan fields come out fixed in this stub: group_id is always 1, sort equals the
         * id, updated_at equals created_at, and the device, speed and capacity limits and the
         * reset method are null. The real panel keeps its own value for each of these on every
         * plan.
         */
        Map<String, Object> json() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("group_id", 1);
            m.put("transfer_enable", transferEnable);
            m.put("device_limit", null);
            m.put("speed_limit", null);
            m.put("name", name);
            m.put("show", show ? 1 : 0);
            m.put("sort", id);
            m.put("renew", renew ? 1 : 0);
            m.put("content", content);
            for (String key : PERIODS.keySet()) m.put(key, prices.get(key));
            m.put("reset_traffic_method", null);
            m.put("capacity_limit", null);
            m.put("created_at", createdAt);
            m.put("updated_at", createdAt);
            return m;
        }
    }

    public static final class Order {
        public int id;
        public int userId;
        public int planId;
        public String tradeNo;
        public String period;
        /** 0 pending, 1 processing, 2 cancelled, 3 done. */
        public int status;
        /** 1 new, 2 renew, 3 upgrade, 4 traffic reset. */
        public int type;
        public int totalAmount;
        public Integer discountAmount;
        public Integer surplusAmount;
        public Integer balanceAmount;
        public Integer refundAmount;
        public Integer couponId;
        public Integer paymentId;
        public Integer commissionBalance;
        public long createdAt;
        public long updatedAt;
        public Long paidAt;
    }

    public static final class Coupon {
        public int id;
        public String code;
        public String name;
        /** 1 amount in cents, 2 percent. */
        public int type;
        public int value;
        public Integer limitUse;
        public Integer limitUseWithUser;
        public List<String> limitPlanIds;
        public List<String> limitPeriod;
        public long startedAt;
        public long endedAt;
        public boolean show = true;
        public long createdAt;

        /**
         * updated_at is always the creation time here, because the stub never records when a
         * coupon was changed.
         */
        Map<String, Object> json() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("show", show ? 1 : 0);
            m.put("code", code);
            m.put("name", name);
            m.put("type", type);
            m.put("value", value);
            m.put("limit_use", limitUse);
            m.put("limit_use_with_user", limitUseWithUser);
            m.put("limit_plan_ids", limitPlanIds);
            m.put("limit_period", limitPeriod);
            m.put("started_at", startedAt);
            m.put("ended_at", endedAt);
            m.put("created_at", createdAt);
            m.put("updated_at", createdAt);
            return m;
        }
    }

    public static final class Ticket {
        public int id;
        public int userId;
        public String subject;
        public int level;
        /** 0 open, 1 closed. */
        public int status;
        /** 0 waiting for staff, 1 staff replied. */
        public int replyStatus;
        public long createdAt;
        public long updatedAt;
        public final List<Message> messages = new ArrayList<>();
    }

    public static final class Message {
        public int id;
        /** Author id; 0 is staff. */
        public int userId;
        public String message;
        public long createdAt;
    }

    public static final class InviteCode {
        public int id;
        public int userId;
        public String code;
        /** 0 unused, 1 used. */
        public int status;
        public int pv;
        public long createdAt;
    }

    public static final class CommissionLog {
        public int id;
        public int inviteUserId;
        public int userId;
        public String tradeNo;
        public int orderAmount;
        public int getAmount;
        public long createdAt;
    }

    public static final class Notice {
        public int id;
        public String title;
        public String content;
        public boolean show = true;
        public String imgUrl;
        public List<String> tags;
        public long createdAt;
    }

    public static final class TrafficLog {
        public int userId;
        public long u;
        public long d;
        public long recordAt;
    }

    public static final class Payment {
        public int id;
        public String name;
        public String payment;
        public String icon;
        public boolean enable = true;
    }

    public static final class Node {
        public String name;
        /** Clash proxy type: ss, vmess or trojan. */
        public String type;
        public int port;
        public String rate = "1.00";
        public boolean show = true;
    }

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<Integer, Plan> plans = new LinkedHashMap<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Coupon> coupons = new ArrayList<>();
    public final List<Ticket> tickets = new ArrayList<>();
    public final List<InviteCode> inviteCodes = new ArrayList<>();
    public final List<CommissionLog> commissionLogs = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    public final List<TrafficLog> trafficLogs = new ArrayList<>();
    public final List<Payment> payments = new ArrayList<>();
    public final List<Node> nodes = new ArrayList<>();

    /** Session key (the part after "Bearer ") to user id. */
    final Map<String, Integer> sessions = new HashMap<>();
    /** Last e-mail code per address, and when it was sent. */
    final Map<String, String> emailCodes = new HashMap<>();
    final Map<String, Long> emailSentAt = new HashMap<>();
    /** One-time quick-login tokens to user id. */
    final Map<String, Integer> quickLogins = new HashMap<>();

    // Guest config
    public boolean emailVerify = true;
    public boolean inviteForce = false;
    public List<String> emailWhitelist = new ArrayList<>();
    public int emailCooldownSeconds = 60;
    // User config
    public String currency = "CNY";
    public String currencySymbol = "¥";
    public List<String> withdrawMethods = new ArrayList<>(Arrays.asList("Alipay", "USDT"));
    public boolean withdrawClose = false;
    /** Smallest commission, in cents, that may be withdrawn. */
    public int withdrawLimit = 10000;
    public int inviteGenLimit = 5;
    // App version
    public String androidVersion = "1.3.4";
    public String androidDownloadUrl = "";

    private final Map<String, Integer> ids = new HashMap<>();

    /** Next id of a kind of record (users, plans, orders, ...), counting from 1. */
    int nextId(String kind) {
        return ids.merge(kind, 1, Integer::sum);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String sha256(String s) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : h) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static long plusMonths(long seconds, int months) {
        return Instant.ofEpochSecond(seconds).atOffset(ZoneOffset.UTC).plusMonths(months).toEpochSecond();
    }

    public User user(String email) {
        if (email == null) return null;
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    public User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users.values()) if (u.token.equals(token)) return u;
        return null;
    }

    public Order order(String tradeNo) {
        for (Order o : orders) if (o.tradeNo.equals(tradeNo)) return o;
        return null;
    }

    public Ticket ticket(int id) {
        for (Ticket t : tickets) if (t.id == id) return t;
        return null;
    }

    public User addUser(String email, String password) {
        User u = new User();
        u.id = nextId("user");
        u.email = email.trim().toLowerCase();
        u.setPassword(password);
        u.uuid = java.util.UUID.randomUUID().toString();
        u.token = randomHex(16);
        u.createdAt = now();
        users.put(u.id, u);
        return u;
    }

    String newSession(User u) {
        String key = randomHex(20);
        sessions.put(key, u.id);
        return "Bearer " + key;
    }

    InviteCode newInviteCode(User u) {
        InviteCode c = new InviteCode();
        c.id = nextId("invite");
        c.userId = u.id;
        StringBuilder sb = new StringBuilder();
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
        for (int i = 0; i < 8; i++) sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        c.code = sb.toString();
        c.createdAt = now();
        inviteCodes.add(c);
        return c;
    }

    /** Seeds plans, coupons, payment methods, nodes, notices and two users. */
    void seed() {
        long now = now();
        String features = "[{\"feature\":\"%d GB traffic per month\",\"support\":true},"
            + "{\"feature\":\"All nodes\",\"support\":true},{\"feature\":\"Streaming unlock\",\"support\":%s}]";
        Plan basic = plan("Basic", 100, String.format(features, 100, "false"), now);
        basic.prices.put("month_price", 1000);
        basic.prices.put("quarter_price", 2700);
        basic.prices.put("year_price", 9600);
        basic.prices.put("reset_price", 500);
        Plan pro = plan("Pro", 300, String.format(features, 300, "true"), now);
        pro.prices.put("month_price", 2500);
        pro.prices.put("half_year_price", 13500);
        pro.prices.put("year_price", 24000);
        pro.prices.put("two_year_price", 45000);
        pro.prices.put("three_year_price", 60000);
        pro.prices.put("reset_price", 1000);
        Plan life = plan("Lifetime", 1000, "", now);
        life.prices.put("onetime_price", 19900);

        coupon("SAVE10", "10% off", 2, 10, null, null, null, now);
        coupon("MINUS5", "5.00 off", 1, 500, null, null, null, now);
        coupon("PRO20", "20% off Pro", 2, 20, null, Arrays.asList(String.valueOf(pro.id)), null, now);
        coupon("YEAR15", "15% off a year", 2, 15, null, null, Arrays.asList("year_price"), now);
        coupon("USEDUP", "Used up", 2, 50, 0, null, null, now);
        Coupon expired = coupon("EXPIRED", "Expired", 1, 100, null, null, null, now - 90 * 86400L);
        expired.endedAt = now - 86400L;

        payment("Alipay", "AlipayF2F");
        payment("Card", "StripeCheckout");

        node("Hong Kong 01", "ss", 18801);
        node("Japan 01", "vmess", 18802);
        node("Singapore 01", "trojan", 18803);
        node("United States 01", "ss", 18804);

        notice("Welcome", "Thanks for choosing us. Plans renew from the Shop tab.", now - 3 * 86400L);
        notice("Maintenance", "Japan 01 restarts at 03:00 UTC for about ten minutes.", now - 86400L);

        User demo = addUser("demo@example.com", "demo12345");
        demo.planId = basic.id;
        demo.transferEnable = basic.transferEnable * GB;
        demo.expiredAt = plusMonths(now, 1);
        demo.balance = 1500;
        demo.commissionBalance = 2000;
        for (int i = 6; i >= 1; i--) {
            TrafficLog t = new TrafficLog();
            t.userId = demo.id;
            t.u = (40L + i * 7) << 20;
            t.d = (600L + i * 95) << 20;
            t.recordAt = now - i * 86400L;
            trafficLogs.add(t);
            demo.u += t.u;
            demo.d += t.d;
        }
        newInviteCode(demo);
        User admin = addUser("admin@example.com", "admin12345");
        admin.admin = true;
    }

    private Plan plan(String name, long gb, String content, long now) {
        Plan p = new Plan();
        p.id = nextId("plan");
        p.name = name;
        p.transferEnable = gb;
        p.content = content;
        p.createdAt = now;
        plans.put(p.id, p);
        return p;
    }

    private Coupon coupon(String code, String name, int type, int value, Integer limitUse,
                          List<String> planIds, List<String> periods, long start) {
        Coupon c = new Coupon();
        c.id = nextId("coupon");
        c.code = code;
        c.name = name;
        c.type = type;
        c.value = value;
        c.limitUse = limitUse;
        c.limitPlanIds = planIds;
        c.limitPeriod = periods;
        c.startedAt = start - 86400L;
        c.endedAt = start + 365 * 86400L;
        c.createdAt = c.startedAt;
        coupons.add(c);
        return c;
    }

    private void payment(String name, String payment) {
        Payment p = new Payment();
        p.id = nextId("payment");
        p.name = name;
        p.payment = payment;
        payments.add(p);
    }

    private void node(String name, String type, int port) {
        Node n = new Node();
        n.name = name;
        n.type = type;
        n.port = port;
        nodes.add(n);
    }

    private void notice(String title, String content, long at) {
        Notice n = new Notice();
        n.id = nextId("notice");
        n.title = title;
        n.content = content;
        n.tags = new ArrayList<>();
        n.createdAt = at;
        notices.add(n);
    }
}
