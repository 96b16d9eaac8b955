// Stands in for the app's content server (http://content.service.example/api/...), for the SMS gateway that sends
// verification codes and for the order step of the payment providers (WeChat Pay, Alipay). It runs inside the test JVM
// on the loopback address; start() points the JVM's HTTP proxy at it. Seed data: stubs/server/seed.json; every change
// (users, logins, codes, favourites, visits, comments, purchases, sign-ins, feedback, orders) stays in memory. A test may
// make the requests to a path fail for a while (fail), as a server or network failure would.
package com.example.chinaconsultation.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.*;
import java.math.BigDecimal;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * One live instance per JVM, kept in the system properties, so that copies of this class loaded by other class
 * loaders (Robolectric sandboxes) reach the same state through java.util.function.Function.
 */
public class ContentServer implements HttpHandler, Function<String[], Object> {
    private static final String KEY = "content.server", HOST = "content.service.example", BASE = "http://" + HOST;
    private static final String NEEDS_USER = "|appuser|user/updatenickname|appuser/upphone|collect/appadd|collect/appdel"
            + "|collect/appuser|comment/appadd|article/create_order|article/alreadybuy|article/buyrecord"
            + "|article/rechargerecord|appuser/signin_status|appuser/signin|appuser/appvisit|appuser/feedback|";
    private static final String WX_APP = "YOUR_WECHAT_APP_ID", WX_MCH = "YOUR_WECHAT_MCH_ID", WX_KEY = "YOUR_WECHAT_API_KEY";
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final byte[] png;
    private KeyPair alipayKey;
    private Seed seed;
    private Map<String, User> users, tokens;
    private Map<String, String> codes, sent;
    private List<Map<String, Object>> orders, feedback;
    private Map<String, Integer> failing;
    private int requests;

    /** Starts the stand-in once per JVM, points http.proxyHost/http.proxyPort at it and returns its port. */
    public static int start() {
        Properties sp = System.getProperties();
        synchronized (sp) {
            if (!sp.containsKey(KEY)) {
                try {
                    ContentServer s = new ContentServer();
                    HttpServer h = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                    h.createContext("/", s);
                    Thread t = new Thread(h::start); // the dispatcher thread inherits daemon, so it never holds the JVM
                    t.setDaemon(true);
                    t.start();
                    t.join();
                    sp.put(KEY, s);
                    sp.setProperty(KEY + ".port", String.valueOf(h.getAddress().getPort()));
                    System.out.println("content server stand-in on " + h.getAddress());
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
            String port = sp.getProperty(KEY + ".port");
            sp.setProperty("http.proxyHost", InetAddress.getLoopbackAddress().getHostAddress());
            sp.setProperty("http.proxyPort", port);
            return Integer.parseInt(port);
        }
    }

    /** Reloads the seed: fresh users, logins, codes, favourites, comments, purchases and records. */
    public static void reset() {
        live().apply(new String[]{"reset"});
    }

    /** The last code the SMS gateway stand-in sent to this phone for this purpose (register, login, reset, resetphone). */
    public static String code(String phone, String type) {
        return (String) live().apply(new String[]{"code", phone, type});
    }

    /**
     * A test's own call: until fail(path, 0) or reset, every request to /api/{path} fails, with HTTP status {@code http},
     * or with HTTP 200 and a reply whose status is 500 when {@code http} is 200.
     */
    public static void fail(String path, int http) {
        live().apply(new String[]{"fail", path, String.valueOf(http)});
    }

    /** Number of requests served so far (API, pages and images). */
    public static int requests() {
        return (Integer) live().apply(new String[]{"requests"});
    }

    @SuppressWarnings("unchecked")
    private static Function<String[], Object> live() {
        start();
        return (Function<String[], Object>) System.getProperties().get(KEY);
    }

    private ContentServer() throws IOException {
        BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        int[] px = new int[160 * 90];
        Arrays.fill(px, 0x90A4AE);
        img.setRGB(0, 0, 160, 90, px, 0, 160);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(img, "png", o);
        png = o.toByteArray();
        load();
    }

    @Override
    public synchronized Object apply(String[] a) {
        switch (a[0]) {
            case "reset": load(); return null;
            case "code": return sent.get(a[1] + "|" + a[2]);
            case "fail": return a[2].equals("0") ? failing.remove(a[1]) : failing.put(a[1], Integer.parseInt(a[2]));
            default: return requests;
        }
    }

    private void load() {
        try {
            seed = gson.fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8), Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        seed.articles.sort(Comparator.comparing((Art a) -> a.add_time).thenComparingInt(a -> a.id).reversed());
        users = new LinkedHashMap<>();
        for (User u : seed.users) users.put(u.phone, u);
        for (Comment c : seed.comments) c.user = users.get(c.phone);
        for (Map<String, JsonElement> r : seed.recharges) users.get(r.remove("phone").getAsString()).recharge.add(new LinkedHashMap<String, Object>(r));
        seed.comments.sort(Comparator.comparing((Comment c) -> c.add_time).reversed());
        tokens = new HashMap<>();
        codes = new HashMap<>();
        sent = new HashMap<>();
        orders = new ArrayList<>();
        feedback = new ArrayList<>();
        failing = new HashMap<>();
    }

    @Override
    public synchronized void handle(HttpExchange x) throws IOException {
        requests++;
        URI u = x.getRequestURI();
        String host = u.getHost() != null ? u.getHost() : String.valueOf(x.getRequestHeaders().getFirst("Host")).replaceFirst(":.*", "");
        String path = u.getPath(), type = "application/json; charset=utf-8";
        Object r = null;
        int status = 200;
        if (HOST.equals(host)) {
            if (path.startsWith("/img/")) {
                r = png;
                type = "image/png";
            } else if (path.startsWith("/page/") && art(num(path.substring(6))) != null) {
                r = page(art(num(path.substring(6))));
                type = "text/html; charset=utf-8";
            } else if (path.startsWith("/api/")) {
                path = path.substring(5);
                Map<String, String> p = form(x);
                User me = tokens.get(x.getRequestHeaders().getFirst("token"));
                Integer f = failing.get(path);
                if (f != null) {
                    status = f;
                    r = f == 200 ? fail(500, "服务器繁忙") : "服务器繁忙";
                } else {
                    r = !NEEDS_USER.contains("|" + path + "|") ? api(path, p, me) : me == null ? fail(401, "请先登录") : mine(path, p, me);
                }
            }
        }
        byte[] b = r == null ? "Not Found".getBytes(StandardCharsets.UTF_8) : r instanceof byte[] ? (byte[]) r : r.toString().getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", r == null ? "text/plain" : type);
        x.sendResponseHeaders(r == null ? 404 : status, b.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(b);
        }
    }

    /** Requests open to anyone (the token, when valid, only adds the user's own flags). */
    private String api(String path, Map<String, String> p, User me) {
        switch (path) {
            case "register/send": return send(p.get("phone"), p.get("type"));
            case "appregister": {
                String ph = p.get("account");
                if (empty(p.get("password"))) return fail(400, "请输入密码");
                if (users.containsKey(ph)) return fail(400, "该手机号已注册");
                if (!check(ph, "register", p.get("captcha"))) return fail(400, "验证码错误");
                User n = new User();
                n.phone = ph;
                n.password = p.get("password");
                n.nickname = "用户" + ph.substring(ph.length() - 4);
                n.avatar = BASE + "/img/avatar.png";
                users.put(ph, n);
                return ok("注册成功", null);
            }
            case "register/reset": {
                User a = users.get(p.get("account"));
                if (a == null) return fail(400, "该手机号未注册");
                if (empty(p.get("password"))) return fail(400, "请输入密码");
                if (!check(a.phone, "reset", p.get("captcha"))) return fail(400, "验证码错误");
                a.password = p.get("password");
                return ok("密码修改成功", null);
            }
            case "login": {
                User a = users.get(p.get("account"));
                if (a == null) return fail(400, "账号不存在");
                if (!a.password.equals(p.get("password"))) return fail(400, "密码错误");
                a.device = p.get("unique_phone");
                String t = UUID.randomUUID().toString().replace("-", "");
                tokens.put(t, a);
                return ok("登录成功", map("token", t));
            }
            case "logout": return tokens.remove(String.valueOf(p.get("account"))) == null ? fail(401, "未登录") : ok("已退出登录", null);
            case "index": return ok(map("banner", seed.banner, "notice", seed.notice));
            case "index/startpage": return ok(seed.startpages);
            case "article/category/list": return ok(seed.categories);
            case "article/category/classifylist": return ok(seed.classifies);
            case "article/category/recomlist": {
                List<Cat> l = new ArrayList<>();
                for (Cat c : seed.categories) if (seed.recommend.contains(c.id)) l.add(c);
                return ok(l);
            }
            case "article/applist": {
                String c = p.get("cid");
                boolean all = empty(c) || c.equals("0");
                return ok(rows(page(select(a -> all || a.cid == num(c)), p), me));
            }
            case "article/applistclassify": {
                String c = p.get("classify_id");
                boolean all = empty(c) || c.equals("0");
                return ok(rows(page(select(a -> all || a.classify_id == num(c)), p), me));
            }
            case "article/appsearchlist": {
                String k = p.containsKey("keyword") ? p.get("keyword").trim() : "";
                return ok(rows(page(select(a -> a.title.contains(k)), p), me));
            }
            case "article/apprecommendlist": {
                int t = num(p.get("type")), id = num(p.get("id"));
                List<Object> l = new ArrayList<>();
                for (Art a : select(a -> a.type == t && a.id != id)) l.add(map("id", a.id, "title", a.title, "image_input", a.image_input.get(0)));
                return ok(page(l, p));
            }
            case "article/appdetails": {
                Art a = art(num(p.get("id")));
                if (a == null) return fail(404, "内容不存在");
                if (locked(a, me)) return fail(403, me == null ? "付费内容，请先登录" : "付费内容，请购买后查看");
                a.visit++;
                if (me != null) {
                    me.visits.remove((Integer) a.id);
                    me.visits.add(0, a.id);
                }
                return ok(map("id", a.id, "title", a.title, "type", a.type, "is_comment", a.is_comment,
                        "is_collect_status", me != null && me.favs.contains(a.id) ? 1 : 0, "add_time", a.add_time, "content", a.content,
                        "url", BASE + "/page/" + a.id, "v_url", a.v_url == null ? "" : a.v_url, "share_url", BASE + "/page/" + a.id,
                        "cart_name", cate(a), "image_input", a.image_input));
            }
            case "comment/list": {
                List<Object> l = new ArrayList<>();
                int id = num(p.get("content_id"));
                for (Comment c : seed.comments)
                    if (c.content_id == id) l.add(map("avatar", c.user.avatar, "nickname", c.user.nickname, "content", c.content, "add_time", c.add_time));
                return ok(page(l, p));
            }
            default: return null;
        }
    }

    /** Requests that need a logged-in user (token header). */
    private String mine(String path, Map<String, String> p, User me) {
        switch (path) {
            case "appuser":
                if (!String.valueOf(me.device).equals(p.get("unique_phone"))) return fail(403, "账号已在其他设备登录，请重新登录");
                return ok(map("nickname", me.nickname, "phone", me.phone, "avatar", me.avatar, "study_point", me.study_point));
            case "user/updatenickname": {
                String n = p.containsKey("nickname") ? p.get("nickname").trim() : "";
                if (n.isEmpty()) return fail(400, "昵称不能为空");
                me.nickname = n;
                return ok("修改成功", null);
            }
            case "appuser/upphone": {
                String ph = p.get("phone");
                if (users.containsKey(ph)) return fail(400, "该手机号已被绑定");
                if (!check(ph, "resetphone", p.get("captcha"))) return fail(400, "验证码错误");
                users.remove(me.phone);
                me.phone = ph;
                users.put(ph, me);
                return ok("绑定成功", null);
            }
            case "collect/appadd":
            case "collect/appdel": {
                Art a = art(num(p.get("id")));
                if (a == null) return fail(404, "内容不存在");
                boolean add = path.endsWith("add");
                if (me.favs.contains(a.id) == add) return fail(400, add ? "已收藏" : "未收藏");
                if (add) me.favs.add(0, a.id);
                else me.favs.remove((Integer) a.id);
                return ok(add ? "收藏成功" : "已取消收藏", null);
            }
            case "collect/appuser": {
                String t = p.get("type");
                List<Object> l = new ArrayList<>();
                for (int id : me.favs) {
                    Art a = art(id);
                    if (empty(t) || a.type == num(t)) l.add(map("id", a.id, "title", a.title, "add_time", a.add_time, "image_input", a.image_input));
                }
                return ok(l);
            }
            case "comment/appadd": {
                Art a = art(num(p.get("content_id")));
                String c = p.containsKey("content") ? p.get("content").trim() : "";
                if (a == null) return fail(404, "内容不存在");
                if (a.is_comment != 1) return fail(403, "该内容未开放评论");
                if (c.isEmpty()) return fail(400, "评论内容不能为空");
                Comment n = new Comment();
                n.content_id = a.id;
                n.content = c;
                n.add_time = now();
                n.user = me;
                seed.comments.add(0, n);
                return ok("评论成功", null);
            }
            case "article/create_order": return order(p, me);
            case "article/alreadybuy": {
                List<Art> l = new ArrayList<>();
                for (int id : me.bought) l.add(art(id));
                return ok(rows(page(l, p), me));
            }
            case "article/buyrecord": return ok(page(me.expense, p));
            case "article/rechargerecord": return ok(page(me.recharge, p));
            case "appuser/signin_status": return ok(map("now_status", me.signs.contains(LocalDate.now().toString()) ? 1 : 0, "list", new ArrayList<>(me.signs)));
            case "appuser/signin":
                if (!me.signs.add(LocalDate.now().toString())) return fail(400, "今日已签到");
                me.study_point++;
                me.recharge.add(0, map("price", "0.00", "pay_type", 4, "create_time", now(), "study_point", 1));
                return ok("签到成功，奖励1学点", null);
            case "appuser/appvisit": {
                List<Object> l = new ArrayList<>();
                for (int id : me.visits) {
                    Art a = art(id);
                    l.add(map("id", a.id, "title", a.title, "image_input", a.image_input.get(0), "cate_name", cate(a), "synopsis", a.synopsis));
                }
                return ok(l);
            }
            default: { // appuser/feedback
                String c = p.containsKey("content") ? p.get("content").trim() : "";
                if (c.isEmpty()) return fail(400, "请输入反馈内容");
                feedback.add(map("phone", me.phone, "content", c, "create_time", now()));
                return ok("感谢您的反馈", null);
            }
        }
    }

    /** pay_type 3 buys an article with study points; 1 (WeChat) and 2 (Alipay) only create a recharge order. */
    private String order(Map<String, String> p, User me) {
        String pt = String.valueOf(p.get("pay_type"));
        if (pt.equals("3")) {
            Art a = art(num(p.get("content_id")));
            if (a == null || a.pay_money <= 0) return fail(400, "该内容无需购买");
            if (me.bought.contains(a.id)) return fail(400, "已购买该内容");
            if (me.study_point < a.pay_money) return fail(400, "学点不足，请充值");
            me.study_point -= a.pay_money;
            me.bought.add(0, a.id);
            me.expense.add(0, map("detail", "购买《" + a.title + "》", "create_time", now(), "study_point", "-" + a.pay_money));
            orders.add(map("order_no", orderNo(), "phone", me.phone, "pay_type", 3, "content_id", a.id, "study_point", a.pay_money, "status", "paid", "create_time", now()));
            return ok("购买成功", null);
        }
        if (!pt.equals("1") && !pt.equals("2")) return fail(400, "请选择支付方式");
        BigDecimal price;
        try {
            price = new BigDecimal(p.get("price").trim()).setScale(2);
        } catch (Exception e) {
            price = BigDecimal.ZERO;
        }
        if (price.signum() <= 0) return fail(400, "充值金额不正确");
        String no = orderNo();
        orders.add(map("order_no", no, "phone", me.phone, "pay_type", num(pt), "price", price.toPlainString(),
                "study_point", p.get("study_point"), "status", "unpaid", "create_time", now()));
        if (pt.equals("1")) {
            String nonce = UUID.randomUUID().toString().replace("-", ""), prepay = "wx" + no;
            int ts = (int) Instant.now().getEpochSecond();
            // WeChat Pay signs app payment fields the same way: MD5 over the sorted fields with
            // &key= appended, as upper-case hex. Real WeChat Pay issues the prepay id from its
            // unified order call, but here it is built from the local order number.
            String sign = md5("appid=" + WX_APP + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + WX_MCH
                    + "&prepayid=" + prepay + "&timestamp=" + ts + "&key=" + WX_KEY);
            return ok(map("app_response", map("appid", WX_APP, "partnerid", WX_MCH, "prepayid", prepay, "noncestr", nonce,
                    "timestamp", ts, "packagestr", "Sign=WXPay", "sign", sign)));
        }
        Map<String, String> q = new TreeMap<>();
        q.put("app_id", "YOUR_ALIPAY_APP_ID");
        q.put("biz_content", gson.toJson(map("out_trade_no", no, "total_amount", price.toPlainString(), "subject", "学点充值", "product_code", "QUICK_MSECURITY_PAY")));
        q.put("charset", "utf-8");
        q.put("method", "alipay.trade.app.pay");
        q.put("sign_type", "RSA2");
        q.put("timestamp", now());
        q.put("version", "1.0");
        StringBuilder plain = new StringBuilder(), enc = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : q.entrySet()) {
                plain.append(plain.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
                enc.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
            }
            // Real Alipay checks an app payment request against the public key the merchant
            // registered with it. This key pair is made in memory by this instance, so only the
            // form of the signed string is as Alipay expects.
            if (alipayKey == null) {
                KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
                g.initialize(2048);
                alipayKey = g.generateKeyPair();
            }
            Signature s = Signature.getInstance("SHA256withRSA");
            s.initSign(alipayKey.getPrivate());
            s.update(plain.toString().getBytes(StandardCharsets.UTF_8));
            enc.append("sign=").append(URLEncoder.encode(Base64.getEncoder().encodeToString(s.sign()), "UTF-8"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return ok(map("response", enc.toString()));
    }

    private String send(String phone, String type) {
        if (phone == null || !phone.matches("1\\d{10}")) return fail(400, "手机号格式不正确");
        boolean has = users.containsKey(phone);
        if ("register".equals(type) || "resetphone".equals(type)) {
            if (has) return fail(400, "register".equals(type) ? "该手机号已注册" : "该手机号已被绑定");
        } else if ("login".equals(type) || "reset".equals(type)) {
            if (!has) return fail(400, "该手机号未注册");
        } else {
            return fail(400, "验证码类型错误");
        }
        String c = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "|" + type, c);
        sent.put(phone + "|" + type, c);
        // Unlike an SMS gateway, no message leaves the JVM. The code is only printed here and kept
        // in sent, where code() reads it back.
        System.out.println("code for " + phone + " (" + type + "): " + c);
        return ok("验证码已发送", null);
    }

    /** A code is good for one use, for the phone and purpose it was sent for. */
    private boolean check(String phone, String type, String code) {
        if (code == null || !code.equals(codes.get(phone + "|" + type))) return false;
        codes.remove(phone + "|" + type);
        return true;
    }

    private List<Art> select(Predicate<Art> f) {
        List<Art> l = new ArrayList<>();
        for (Art a : seed.articles) if (f.test(a)) l.add(a);
        return l;
    }

    private Art art(int id) {
        for (Art a : seed.articles) if (a.id == id) return a;
        return null;
    }

    private String cate(Art a) {
        for (Cat c : seed.categories) if (c.id == a.cid) return c.title;
        return "";
    }

    private static boolean locked(Art a, User me) {
        return a.pay_money > 0 && (me == null || !me.bought.contains(a.id));
    }

    private List<Object> rows(List<Art> l, User me) {
        List<Object> r = new ArrayList<>();
        for (Art a : l) {
            int comments = 0;
            for (Comment c : seed.comments) if (c.content_id == a.id) comments++;
            r.add(map("id", a.id, "title", a.title, "type", a.type, "is_pay", locked(a, me) ? 1 : 0, "pay_money", a.pay_money,
                    "show_tyshow_typepe", a.show_tyshow_typepe, "image_input", a.image_input, "cate_name", cate(a), "add_time", a.add_time,
                    "visit", a.visit, "comment_num", comments, "iscollectstatus", me != null && me.favs.contains(a.id) ? 1 : 0,
                    "share_url", BASE + "/page/" + a.id));
        }
        return r;
    }

    /** One page (page from 1, limit) when the request gives a limit; the whole list otherwise. */
    private static <T> List<T> page(List<T> l, Map<String, String> p) {
        if (!p.containsKey("limit")) return l;
        int limit = num(p.get("limit")), from = (Math.max(num(p.get("page")), 1) - 1) * (limit > 0 ? limit : 10);
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + (limit > 0 ? limit : 10))));
    }

    private String page(Art a) {
        return "<html><head><meta charset=\"utf-8\"><style>img{width:100%;height:auto}</style></head><body><h3>" + a.title + "</h3>"
                + a.content + "<img src=\"" + a.image_input.get(0) + "\" onclick=\"android.toastMessage(this.src)\"></body></html>";
    }

    private String ok(Object data) {
        return ok("success", data);
    }

    private String ok(String msg, Object data) {
        return gson.toJson(map("status", 200, "msg", msg, "data", data));
    }

    private String fail(int status, String msg) {
        return gson.toJson(map("status", status, "msg", msg));
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, String> form(HttpExchange x) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        InputStream in = x.getRequestBody();
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        String q = x.getRequestURI().getRawQuery();
        Map<String, String> m = new HashMap<>();
        for (String kv : (b.toString("UTF-8") + "&" + (q == null ? "" : q)).split("&")) {
            int i = kv.indexOf('=');
            if (!kv.isEmpty()) m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private String orderNo() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%06d", random.nextInt(1000000));
    }

    private static String md5(String s) {
        try {
            StringBuilder h = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) h.append(String.format("%02X", b));
            return h.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static class Seed {
        List<Cat> categories, classifies;
        List<Integer> recommend;
        JsonArray banner, notice, startpages;
        List<User> users;
        List<Comment> comments;
        List<Map<String, JsonElement>> recharges;
        List<Art> articles;
    }

    private static class Cat {
        int id;
        String title;
    }

    private static class Art {
        int id, cid, classify_id, type, pay_money, show_tyshow_typepe, is_comment, visit;
        String title, add_time, synopsis, content, v_url;
        List<String> image_input;
    }

    private static class Comment {
        int content_id;
        String phone, content, add_time;
        transient User user;
    }

    private static class User {
        String phone, password, nickname, avatar;
        int study_point;
        transient String device;
        transient List<Integer> favs = new ArrayList<>(), visits = new ArrayList<>(), bought = new ArrayList<>();
        transient List<Map<String, Object>> expense = new ArrayList<>(), recharge = new ArrayList<>();
        transient TreeSet<String> signs = new TreeSet<>();
    }
}
