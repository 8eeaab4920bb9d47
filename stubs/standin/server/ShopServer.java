package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A stand-in for the app's server on 127.0.0.1: every POST path under /mzzkd/ the app calls, the
 * version XML, the agreement pages and (on a second port) the chat WebSocket. All answers are
 * computed from the in-memory {@link Db}: what one call writes, the next reads. Payments stay
 * unpaid until a test calls {@link #markOrderPaid(String)}.
 * Usage: {@code ShopServer s = ShopServer.startForApp();} then the app's repositories reach it.
 */
public class ShopServer {
    /** Answers data (or throws {@link Req.Fail}); the server wraps it in the envelope. */
    public interface Handler {
        Object handle(Req q) throws Exception;
    }

    /** A non-zero status that still carries data (6 = nothing left to pay, 7 = similar entry). */
    static final class Answer {
        final int status;
        final Object data;
        final String msg;

        Answer(int status, Object data, String msg) {
            this.status = status;
            this.data = data;
            this.msg = msg;
        }
    }

    public static final String VERSION_PATH = "/apk/version.xml";

    final Db db = new Db();
    final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private HttpServer http;
    private ExecutorService executor;
    ChatSocket chat;
    private Timer idleTimer;
    private volatile long lastRequest = System.currentTimeMillis();
    private int latestVersion = 213;
    private String latestContent = "";

    public static ShopServer start() throws IOException {
        return start(0);
    }

    /** Starts on free ports; with idleMillis > 0 it stops itself after that long without requests. */
    public static ShopServer start(long idleMillis) throws IOException {
        ShopServer s = new ShopServer();
        s.open(idleMillis);
        return s;
    }

    /** Starts a server and points the app at it through discount.api.url / ws.url / version.url / agreement.url / image.url. */
    public static ShopServer startForApp() throws IOException {
        ShopServer s = start(10 * 60 * 1000L);
        s.pointApp();
        return s;
    }

    /** Points the app's settings discount.api.url / ws.url / version.url / agreement.url / image.url at this server. */
    public void pointApp() {
        System.setProperty("discount.api.url", baseUrl());
        System.setProperty("discount.ws.url", webSocketUrl());
        System.setProperty("discount.version.url", versionUrl());
        System.setProperty("discount.agreement.url", baseUrl());
        System.setProperty("discount.image.url", baseUrl());
    }

    private void open(long idleMillis) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        UserRoutes.register(this);
        CatalogRoutes.register(this);
        OrderRoutes.register(this);
        SocialRoutes.register(this);
        chat = new ChatSocket(this);
        // The dispatcher thread inherits the daemon flag of the thread that starts it.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (idleMillis > 0) {
            idleTimer = new Timer("standin-idle", true);
            idleTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (System.currentTimeMillis() - lastRequest > idleMillis) {
                        stop();
                    }
                }
            }, idleMillis / 4 + 1, idleMillis / 4 + 1);
        }
    }

    public void stop() {
        if (idleTimer != null) {
            idleTimer.cancel();
        }
        chat.close();
        http.stop(0);
        executor.shutdownNow();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public String webSocketUrl() {
        return "ws://127.0.0.1:" + chat.port() + "/ws";
    }

    public String versionUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + VERSION_PATH;
    }

    // ---- hooks for tests: the steps an operator or a payment provider takes ---------------------

    /** The SMS code last sent to this phone (null when none is pending). */
    public String sentCode(String phone) {
        synchronized (db) {
            return db.codes.get(phone);
        }
    }

    /** The payment provider's notification: an order, shop order, deposit, tail or repayment number. */
    public void markOrderPaid(String orderNo) {
        synchronized (db) {
            OrderRoutes.markPaid(db, orderNo, 0);
        }
    }

    /** An operator approves a shop application (checkStatus 2; the owner becomes role 2). */
    public void approveShop(String shopId) {
        synchronized (db) {
            Rec shop = db.must("shop", shopId).with("checkStatus", 2);
            db.must("user", shop.s("userId")).with("role", 2).with("shopId", shopId);
        }
    }

    /** An operator approves a company (LBS) entry so that the public lists show it. */
    public void approveLbs(String lbsId) {
        synchronized (db) {
            db.must("lbs", lbsId).with("checkStatus", 2).with("showStatus", 1);
        }
    }

    /** An operator approves the user's credit application with this quota. */
    public void approveCredit(String userId, double quota) {
        synchronized (db) {
            Rec apply = db.one("creditApply", a -> a.is("userId", userId));
            if (apply == null) {
                throw new IllegalStateException("no credit application for " + userId);
            }
            apply.with("applyStatus", 4);
            Rec info = db.one("creditInfo", c -> c.is("userId", userId));
            if (info == null) {
                info = db.add("creditInfo", Rec.of("userId", userId));
            }
            info.with("creditQuota", quota).with("sumCreditQuota", quota);
        }
    }

    /** Publishes a newer APK version in the version XML. */
    public void setLatestVersion(int version, String content) {
        latestVersion = version;
        latestContent = content;
    }

    // ---- plumbing ---------------------------------------------------------------------------

    void on(String path, Handler handler) {
        routes.put("/mzzkd/" + path, handler);
    }

    /** Keeps an uploaded file and returns the relative path the beans carry (served by GET). */
    String upload(Req q, String part) {
        byte[] data = q.file(part);
        if (data == null) {
            return null;
        }
        String name = q.fileNames.get(part);
        String path = "upload/" + db.no() + (name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg");
        uploads.put("/" + path, data);
        return path;
    }

    /** A small plain PNG standing in for a seeded picture. */
    private static byte[] placeholderPng() throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(32, 32, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    private void exchange(HttpExchange ex) throws IOException {
        lastRequest = System.currentTimeMillis();
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        try {
            if (path.equals(VERSION_PATH)) {
                String url = baseUrl() + "apk/ModuleDiscount-" + latestVersion + ".apk";
                reply(ex, 200, "text/xml;charset=UTF-8", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><version><androidversion>"
                        + latestVersion + "</androidversion><androidcontent>" + latestContent.replace("&", "&amp;").replace("<", "&lt;")
                        + "</androidcontent><androidurl>" + url + "</androidurl></version>").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/demo/")) {
                reply(ex, 200, "text/html;charset=UTF-8", agreement(path.substring(6)).getBytes(StandardCharsets.UTF_8));
            } else if (uploads.containsKey(path)) {
                reply(ex, 200, "application/octet-stream", uploads.get(path));
            } else if (path.startsWith("/upload/")) { // the seed data's pictures (banners, sketches...) have no uploaded bytes
                reply(ex, 200, "image/png", placeholderPng());
            } else {
                Handler h = routes.get(path);
                Object answer;
                int code = 200;
                if (h == null) {
                    code = 404;
                    answer = new Answer(404, null, "no such endpoint: " + path);
                } else {
                    Req q = new Req(path, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody());
                    answer = call(h, q);
                }
                reply(ex, code, "application/json;charset=UTF-8", gson.toJson(envelope(answer)).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            reply(ex, 500, "application/json;charset=UTF-8",
                    gson.toJson(envelope(new Answer(500, null, String.valueOf(e)))).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object call(Handler h, Req q) {
        synchronized (db) {
            try {
                return h.handle(q);
            } catch (Req.Fail f) {
                return new Answer(f.status, null, f.getMessage());
            } catch (Exception e) {
                return new Answer(500, null, String.valueOf(e));
            }
        }
    }

    private static Map<String, Object> envelope(Object answer) {
        Map<String, Object> m = new LinkedHashMap<>();
        Answer a = answer instanceof Answer ? (Answer) answer : new Answer(0, answer, "success");
        m.put("status", a.status);
        m.put("data", a.data);
        m.put("msg", a.msg);
        return m;
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private String agreement(String page) {
        String title;
        synchronized (db) {
            String company = db.one("account", a -> true).s("payee");
            switch (page) {
                case "loginAgreement":
                    title = company + " 用户服务协议";
                    break;
                case "shopAgreement":
                    title = company + " 店铺入驻协议";
                    break;
                case "agreement":
                    title = company + " 消费金服务协议";
                    break;
                default:
                    title = "404";
            }
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>本协议由用户与平台共同订立。用户应提供真实的手机号码，妥善保管账号与密码。</p>"
                + "<p>平台按订单约定提供商品信息、支付与发货服务；商家应如实描述商品并按时发货。</p></body></html>";
    }
}
