package standin.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

/**
 * The stand-in server's whole state: tables of Recs keyed by id, the SMS codes it sent, the
 * passwords, plus the seed rows a fresh start begins with. Callers hold the Db's lock.
 */
public class Db {
    static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    static final long DAY = 24L * 3600 * 1000;

    final Map<String, LinkedHashMap<String, Rec>> tables = new HashMap<>();
    final Map<String, String> passwords = new HashMap<>();
    /** phone → the last code sent; a code is used up by the call that checks it. */
    final Map<String, String> codes = new HashMap<>();
    final Random random = new Random();
    private long nextId = 1000;
    private int nextNo = 1;

    Db() {
        seed();
    }

    // ---- rows --------------------------------------------------------------------------------

    Rec add(String table, Rec r) {
        if (r.get("id") == null) {
            r.put("id", String.valueOf(nextId++));
        }
        r.putIfAbsent("createTime", now());
        r.put("updateTime", now());
        rows(table).put(r.s("id"), r);
        return r;
    }

    LinkedHashMap<String, Rec> rows(String table) {
        return tables.computeIfAbsent(table, k -> new LinkedHashMap<>());
    }

    Rec get(String table, String id) {
        return id == null ? null : rows(table).get(id);
    }

    Rec must(String table, String id) {
        Rec r = get(table, id);
        if (r == null) {
            throw new Req.Fail(1, "记录不存在: " + table + " " + id);
        }
        return r;
    }

    List<Rec> list(String table, Predicate<Rec> filter) {
        List<Rec> out = new ArrayList<>();
        for (Rec r : rows(table).values()) {
            if (filter.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    Rec one(String table, Predicate<Rec> filter) {
        List<Rec> found = list(table, filter);
        return found.isEmpty() ? null : found.get(0);
    }

    Rec remove(String table, String id) {
        return rows(table).remove(id);
    }

    // ---- values ------------------------------------------------------------------------------

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long ms) {
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date(ms));
    }

    static long millis(String time) {
        try {
            return new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /** An order / payment number: time to the second plus a sequence. */
    String no() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + String.format("%04d", nextNo++);
    }

    String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        return code;
    }

    void checkCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) {
            throw new Req.Fail(1, "验证码错误");
        }
        codes.remove(phone);
    }

    // ---- views: copies with the related objects the app reads embedded -----------------------

    Rec user(String id) {
        Rec u = get("user", id);
        return u == null ? null : u.copy();
    }

    Rec shop(String id) {
        Rec s = get("shop", id);
        return s == null ? null : s.copy().with("user", user(s.s("userId")));
    }

    Rec shopOfUser(String userId) {
        return one("shop", s -> s.is("userId", userId));
    }

    Rec product(Rec p) {
        return p.copy().with("category", get("category", p.s("categoryId")))
                .with("shop", get("shop", p.s("shopId")))
                .with("brand", get("brand", p.s("brandId")))
                .with("stockAddress", get("stockAddress", p.s("stockAddressId")))
                .with("reductions", reductions(p.s("shopId"), true));
    }

    List<Rec> products(Predicate<Rec> filter) {
        List<Rec> out = new ArrayList<>();
        for (Rec p : list("product", filter)) {
            out.add(product(p));
        }
        return out;
    }

    static boolean onSale(Rec p) {
        return p.i("status") != 2;
    }

    /** A flash sale is sold out once its sell-out time has passed or its product has no stock left. */
    static boolean soldOut(Rec flashSale, Rec product) {
        return System.currentTimeMillis() > millis(flashSale.s("automaticSellOutTime")) || product.i("stock") <= 0;
    }

    /** What the product costs now: its flash-sale price while a sale of it runs (started, not ended or sold out). */
    double price(Rec p) {
        long now = System.currentTimeMillis();
        for (Rec f : list("flashSale", f -> f.is("productId", p.s("id")) && !soldOut(f, p))) {
            Rec window = (Rec) f.get("flashSaleByTime");
            if (now >= millis(window.s("startTime")) && now < millis(window.s("endTime"))) {
                return f.d("flashSalePrice");
            }
        }
        return p.d("price");
    }

    List<Rec> reductions(String shopId, boolean enabledOnly) {
        return list("reduction", r -> r.is("shopId", shopId) && (!enabledOnly || r.i("enableType") == 1));
    }

    /** The largest enabled full reduction the shop grants on this amount. */
    double reductionFor(String shopId, double amount) {
        double best = 0;
        for (Rec r : reductions(shopId, true)) {
            if (amount >= r.d("orderMoneyReductionValue")) {
                best = Math.max(best, r.d("reductionMoney"));
            }
        }
        return best;
    }

    Rec defaultAddress(String userId) {
        List<Rec> all = list("address", a -> a.is("userId", userId));
        for (Rec a : all) {
            if (a.i("isDefault") == 1) {
                return a;
            }
        }
        return all.isEmpty() ? null : all.get(0);
    }

    /** A system message (PushMessage) for one user, read by chatApp/get_all_mzzkd_sys_push_msg_app. */
    Rec push(String toUserId, int pushMsgType, String title, String msg) {
        return add("push", Rec.of("toUserId", toUserId, "pushTitle", title, "msg", msg, "pushTime", now(),
                "pushType", pushMsgType, "pushMsgType", pushMsgType, "handleType", pushMsgType == 2 || pushMsgType == 3 ? 2 : 1, "read", false));
    }

    Rec account() {
        return one("account", a -> a.i("isNowAccount") == 1);
    }

    // ---- seed --------------------------------------------------------------------------------

    private Rec seedUser(String name, String phone, int role, String invitationCode, String inviter) {
        Rec u = add("user", Rec.of("username", phone, "nickName", name, "phone", phone, "role", role,
                "redpocketMoney", "0.00", "commission", 0, "invitationCode", invitationCode,
                "invitationPeopleCode", inviter, "isRegRedpocket", 0, "jumpLbsPraise", 0));
        passwords.put(u.s("id"), "123456");
        return u;
    }

    private Rec seedProduct(Rec shop, Rec category, Rec spef, int tailType, int tailValue, String price, int stock) {
        String name = category.s("name") + "\\" + spef.s("name") + (tailType == 0 ? "\\" + tailValue + "片" : "");
        return add("product", Rec.of("categoryId", category.s("id"), "spefId", spef.s("id"), "spef", spef.s("name"),
                "shopId", shop.s("id"), "brandId", rows("brand").keySet().iterator().next(),
                "stockAddressId", one("stockAddress", a -> a.is("shopId", shop.s("id"))).s("id"),
                "name", name, "subtitle", spef.s("name") + " 原装正品", "productLables", "现货,质保",
                "price", price, "unitPrice", price, "noTaxPrice", money(Double.parseDouble(price) / 1.13),
                "stock", String.valueOf(stock), "svolume", String.valueOf(stock), "warranty", "1年", "quality", "全新",
                "fittings", "含线材", "mainImg", "upload/seed-" + spef.s("name") + ".jpg", "status", 1, "groupStatus", 0,
                "tailType", tailType, "tailValue", String.valueOf(tailValue), "agentCommission", 3,
                "businessPeopleCommission", 2, "area", shop.s("shopRegion")));
    }

    private void seed() {
        long t = System.currentTimeMillis();
        Rec u1 = seedUser("光彩显示", "13800000001", 2, "A1001", null);
        Rec u2 = seedUser("晶鼎LED", "13800000002", 2, "A1002", null);
        seedUser("业务员小王", "13800000003", 1, "S1001", null);
        Rec s1 = add("shop", Rec.of("userId", u1.s("id"), "shopName", "光彩显示旗舰店", "companyName", "深圳光彩显示有限公司",
                "shopPhone", u1.s("phone"), "shopRegion", "广东省深圳市", "shopAddress", "宝安区西乡街道1号",
                "mainBusiness", "室内全彩显示屏", "shopMoney", "0.00", "checkStatus", 2, "recommend", 1, "withdrawCashYear", "2026"));
        Rec s2 = add("shop", Rec.of("userId", u2.s("id"), "shopName", "晶鼎LED", "companyName", "深圳晶鼎光电有限公司",
                "shopPhone", u2.s("phone"), "shopRegion", "广东省深圳市", "shopAddress", "龙岗区坂田街道8号",
                "mainBusiness", "户外显示屏及配件", "shopMoney", "0.00", "checkStatus", 2, "recommend", 1, "withdrawCashYear", "2026"));
        u1.with("shopId", s1.s("id"));
        u2.with("shopId", s2.s("id"));
        for (Rec s : Arrays.asList(s1, s2)) {
            add("stockAddress", Rec.of("shopId", s.s("id"), "addressName", s.s("shopName") + "仓库", "province", "广东省",
                    "city", "深圳市", "district", "宝安区", "stockAddress", s.s("shopAddress"),
                    "longitude", "113.88", "latitude", "22.55"));
        }
        add("brand", Rec.of("brandName", "诺瓦", "logUrl", "upload/brand-nova.png", "brandDescribe", "控制系统", "sortOrder", "1"));
        add("brand", Rec.of("brandName", "卡莱特", "logUrl", "upload/brand-colorlight.png", "brandDescribe", "控制系统", "sortOrder", "2"));
        String[][] tree = {{"室内屏", "P2.5", "P3", "P4"}, {"户外屏", "P5", "P8"}, {"配件", "电源", "接收卡"}};
        List<Rec> tops = new ArrayList<>();
        Map<String, Rec> spefs = new HashMap<>();
        for (int i = 0; i < tree.length; i++) {
            Rec top = add("category", Rec.of("parentId", "0", "name", tree[i][0], "icon", "upload/cat-" + i + ".png",
                    "categoryDescribe", tree[i][0], "isShow", 1, "sortOrder", i + 1));
            tops.add(top);
            for (int j = 1; j < tree[i].length; j++) {
                spefs.put(tree[i][j], add("category", Rec.of("parentId", top.s("id"), "name", tree[i][j],
                        "icon", "upload/cat-" + i + "-" + j + ".png", "isShow", 0, "sortOrder", j)));
            }
        }
        Rec p1 = seedProduct(s1, tops.get(0), spefs.get("P2.5"), 1, 0, "320.00", 100);
        seedProduct(s1, tops.get(0), spefs.get("P3"), 0, 20, "210.00", 1);
        seedProduct(s1, tops.get(0), spefs.get("P4"), 3, 0, "180.00", 40);
        Rec p4 = seedProduct(s2, tops.get(1), spefs.get("P5"), 1, 0, "260.00", 50);
        seedProduct(s2, tops.get(1), spefs.get("P8"), 2, 0, "90.00", 10);
        seedProduct(s2, tops.get(2), spefs.get("电源"), 1, 0, "45.00", 500);
        add("reduction", Rec.of("shopId", s1.s("id"), "enableType", 1, "orderMoneyReductionValue", "1000.00", "reductionMoney", "50.00"));
        for (int i = 1; i <= 3; i++) {
            add("banner", Rec.of("imgUrl", "upload/banner-" + i + ".jpg", "imgPosition", i,
                    "productIds", Arrays.asList(i == 2 ? p4.s("id") : p1.s("id"))));
        }
        add("sternCategory", Rec.of("tailName", "10片以下", "greaterThen", 0, "lessThen", 10));
        add("sternCategory", Rec.of("tailName", "10-50片", "greaterThen", 10, "lessThen", 50));
        add("sternCategory", Rec.of("tailName", "50片以上", "greaterThen", 50, "lessThen", 100000));
        add("statisCategory", Rec.of("statisCategoryName", "P2.5模组价格", "startValue", "200", "isShow", 1));
        add("statisCategory", Rec.of("statisCategoryName", "P5模组价格", "startValue", "150", "isShow", 1));
        for (String p : new String[]{"5:9", "5:9", "10:13", "1:1"}) {
            add("designSketch", Rec.of("effectPhotoUrl", "upload/sketch-" + nextId + ".jpg", "proportion", p));
        }
        String[][] quotation = {{"室内全彩", "P2.5 320×160:220", "P3 192×192:180"}, {"户外全彩", "P5 320×160:160", "P8 256×128:150"}};
        for (String[] q : quotation) {
            Rec top = add("quotationCategory", Rec.of("parentId", "0", "name", q[0], "isShow", 1));
            for (int j = 1; j < q.length; j++) {
                String[] nameAndPrice = q[j].split(":");
                add("quotationCategory", Rec.of("parentId", top.s("id"), "name", nameAndPrice[0],
                        "unitPrice", nameAndPrice[1], "isShow", 1));
            }
        }
        Rec cs = add("controlSystem", Rec.of("controlSystemName", "诺瓦"));
        cs.with("modelList", Arrays.asList(Rec.of("id", cs.s("id") + "1", "controleSystemName", "诺瓦", "model", "MRV336", "price", "60.00"),
                Rec.of("id", cs.s("id") + "2", "controleSystemName", "诺瓦", "model", "MSD300", "price", "600.00")));
        Rec ps = add("powerSupply", Rec.of("powerSupplyName", "创联"));
        ps.with("modelList", Arrays.asList(Rec.of("id", ps.s("id") + "1", "powerSupplyName", "创联", "model", "A-200JQ", "price", "45.00")));
        add("account", Rec.of("accountNumber", "6222020000000000000", "openingBank", "工商银行深圳分行", "payee", "深圳折扣屏科技有限公司", "isNowAccount", 1));
        add("shareInfo", Rec.of("title", "邀请好友注册领红包", "propagandaDescribe", "注册即送50元红包，买屏更划算"));
        Rec window = Rec.of("id", "1", "startTime", time(t - 3600_000), "endTime", time(t + 5 * 3600_000));
        add("flashSale", Rec.of("flashSaleId", "1", "productId", p1.s("id"), "flashSalePrice", "299.00",
                "automaticSellOutTime", time(t + 5 * 3600_000), "flashSaleByTime", window));
        add("flashSale", Rec.of("flashSaleId", "1", "productId", p4.s("id"), "flashSalePrice", "239.00",
                "automaticSellOutTime", time(t + 5 * 3600_000), "flashSaleByTime", window));
        add("crowdFunding", Rec.of("enableType", 1, "crowdFundingTimeId", "1", "singleSlicePrice", 200.0,
                "productId", p4.s("id"), "productSliceNumber", 100, "surplusSliceNumber", 100, "speedOfProgress", 0.0,
                "depositPercentage", 0.2, "activityStatu", 1,
                "crowdFundingTime", Rec.of("id", "1", "startTime", time(t - DAY), "endTime", time(t + 7 * DAY), "days", 8)));
        add("lbs", Rec.of("userId", u1.s("id"), "companyName", s1.s("companyName"), "mainBusiness", "室内全彩显示屏",
                "contacts", "陈经理", "contactPhone", u1.s("phone"), "province", "广东省", "city", "深圳市",
                "address", s1.s("shopAddress"), "longitude", 113.88, "latitude", 22.57, "praiseNumber", 3, "showStatus", 1, "checkStatus", 2));
        add("lbs", Rec.of("userId", u2.s("id"), "companyName", s2.s("companyName"), "mainBusiness", "户外显示屏",
                "contacts", "李经理", "contactPhone", u2.s("phone"), "province", "广东省", "city", "深圳市",
                "address", s2.s("shopAddress"), "longitude", 114.06, "latitude", 22.66, "praiseNumber", 1, "showStatus", 1, "checkStatus", 2));
        add("lbs", Rec.of("companyName", "广州明视电子有限公司", "mainBusiness", "租赁屏", "contacts", "张先生",
                "contactPhone", "13900000009", "province", "广东省", "city", "广州市", "address", "天河区中山大道100号",
                "longitude", 113.36, "latitude", 23.13, "praiseNumber", 0, "showStatus", 1, "checkStatus", 2));
        add("redEnvelope", Rec.of("identification", "RE2026001", "money", "8.88", "isEffective", 1));
        add("redEnvelope", Rec.of("identification", "RE2026002", "money", "20.00", "isEffective", 1));
        add("advert", Rec.of("userId", u1.s("id"), "advertContent", "新到一批P2.5整档，欢迎询价", "advertImg", null, "praiseNumber", 0));
    }
}
