/*
 * Registers request handlers on the ShopServer by path, and each handler reads request fields and
 * reads or changes records in the shared Db. Registration, code login, phone binding, card add or
 * edit and withdrawal all call db.checkCode on a code that db.issueCode gave out earlier for the
 * same phone. pick lets one handler accept either the argument names its callers use or the plain
 * field names. A salesman's invited users are those whose invitationPeopleCode equals his
 * invitationCode, and his figures come from their shop orders. His commission is 2% of completed
 * (status 4) orders, rounded to cents, minus his withdrawals and never below zero.
 */
package standin.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Users (alderio.UserApi paths and field names), red envelopes, bank cards and salesmen.
 * Codes are sent per phone and used up by the call that checks them.
 */
final class UserRoutes {
    /** Salesman commission on the completed orders of the users he invited. */
    static final double COMMISSION_RATE = 0.02;

    private UserRoutes() {
    }

    static void register(ShopServer s) {
        Db db = s.db;
        // ---- alderio.UserApi: its field names, and the arguments its callers put into them --------
        for (String path : new String[]{"userApp/send_phone_code_app.do", "salesmanApp/send_phone_code_by_salesman_app.do",
                "sellersWithdrawApp/send_phone_code_by_shop_withdraw_app.do",
                "shopBankCardInfoApp/send_phone_code_by_shop_add_bank_card_info_app.do"}) {
            s.on(path, q -> sendCode(db, pick(q, "phone", "mobile")));
        }
        s.on("userApp/send_phone_code_by_user_add_bank_card_info_app.do", q -> {
            // getUserToken(userId): the user's id, or a phone number typed into the form.
            String key = pick(q, "userId", "phone");
            Rec u = db.get("user", key);
            return sendCode(db, u == null ? key : u.s("phone"));
        });
        s.on("userApp/user_register_app.do", q -> {
            String phone = pick(q, "mobile", "phone");
            String code = q.need("code");
            String password = q.need("password");
            db.checkCode(phone, code);
            if (db.one("user", u -> u.is("phone", phone)) != null) {
                throw new Req.Fail(1, "该手机号已注册");
            }
            String inviter = q.s("invitationPeopleCode");
            if (inviter != null && db.one("user", u -> u.is("invitationCode", inviter)) == null) {
                throw new Req.Fail(1, "邀请码不存在");
            }
            Rec u = newUser(db, phone, inviter);
            db.passwords.put(u.s("id"), password);
            return u.copy();
        });
        s.on("userApp/user_login_by_code_app.do", q -> {
            String phone = pick(q, "mobile", "phone");
            db.checkCode(phone, pick(q, "vCode", "code"));
            Rec u = db.one("user", x -> x.is("phone", phone));
            return (u == null ? newUser(db, phone, null) : u).copy();
        });
        s.on("userApp/user_login_by_password_app.do", q -> {
            String phone = pick(q, "mobile", "phone");
            Rec u = db.one("user", x -> x.is("phone", phone));
            if (u == null || !q.need("password").equals(db.passwords.get(u.s("id")))) {
                throw new Req.Fail(1, "手机号或密码错误");
            }
            return u.copy();
        });
        s.on("userApp/user_login_by_wechat_app.do", q -> {
            // The stand-in has no WeChat exchange: the auth code stands for the account.
            String unionid = "wxu_" + q.need("code");
            Rec u = db.one("user", x -> x.is("wxUnionid", unionid));
            if (u == null) {
                u = newUser(db, null, null).with("wxUnionid", unionid).with("nickName", "微信用户" + Math.abs(unionid.hashCode() % 10000));
            }
            Rec jump = db.one("lbsJump", j -> j.is("wxUnionid", q.s("code")) || j.is("wxUnionid", unionid));
            u.with("jumpLbsPraise", jump == null ? 0 : 1).with("lbsDistributorId", jump == null ? null : jump.s("lbsId"));
            if (jump != null) {
                db.remove("lbsJump", jump.s("id"));
            }
            return u.copy();
        });
        s.on("userApp/user_bind_phone_app.do", q -> {
            // changePassword(token, password, code) carries (wxUnionid, phone, sms code).
            String unionid = pick(q, "token", "wxUnionid");
            String phone = pick(q, "password", "phone");
            db.checkCode(phone, q.need("code"));
            Rec wx = db.one("user", x -> x.is("wxUnionid", unionid));
            if (wx == null) {
                throw new Req.Fail(1, "微信用户不存在");
            }
            Rec owner = db.one("user", x -> x.is("phone", phone));
            if (owner != null && owner != wx) {
                // The phone already has an account: it takes over the WeChat identity.
                owner.with("wxUnionid", unionid);
                db.remove("user", wx.s("id"));
            } else {
                wx.with("phone", phone).with("username", phone);
            }
            return null;
        });
        s.on("userApp/user_update_password_app.do", q -> {
            // getSessionKey(appId, secret, code) carries (userId, old password, new password).
            Rec u = db.must("user", pick(q, "appId", "userId"));
            if (!pick(q, "secret", "oldPassword").equals(db.passwords.get(u.s("id")))) {
                throw new Req.Fail(1, "原密码错误");
            }
            db.passwords.put(u.s("id"), pick(q, "code", "newPassword"));
            return "密码修改成功";
        });
        ShopServer.Handler getUser = q -> db.must("user", q.need("userId")).copy();
        s.on("userApp/get_user_by_id_app.do", getUser);
        s.on("userApp/get_user_info_app.do", getUser);
        s.on("userApp/get_share_info_app.do", q -> db.one("shareInfo", x -> true));
        s.on("userApp/user_bank_card_info_list_app.do", q -> db.list("bankCard", c -> c.is("userId", q.need("userId"))));
        // updateUserInfo(userId, phone, name, addr, city, area) carries (userId, openingBank,
        // bankCardNumber, accountName, phoneCode, phone); named fields are taken as well.
        s.on("userApp/user_add_bank_card_info_app.do", q -> {
            boolean named = q.s("bankCardNumber") != null;
            return addCard(db, "userId", db.must("user", q.need("userId")).s("id"), q.need(named ? "accountName" : "addr"),
                    q.need(named ? "bankCardNumber" : "name"), q.need(named ? "openingBank" : "phone"),
                    q.need(named ? "phone" : "area"), q.need(named ? "phoneCode" : "city"));
        });
        // updateUserDetailInfo(userId, name, addr, phone, city, area, stockName) carries (userId,
        // card id, openingBank, bankCardNumber, accountName, phoneCode, phone).
        s.on("userApp/user_edit_bank_card_info_app.do", q -> {
            boolean named = q.s("bankCardNumber") != null;
            Rec card = db.must("bankCard", q.need(named ? "id" : "name"));
            if (!card.is("userId", q.need("userId"))) {
                throw new Req.Fail(1, "银行卡不属于该用户");
            }
            Rec changed = cardFields(db, q.need(named ? "accountName" : "city"), q.need(named ? "bankCardNumber" : "phone"),
                    q.need(named ? "openingBank" : "addr"), q.need(named ? "phone" : "stockName"), q.need(named ? "phoneCode" : "area"));
            card.putAll(changed);
            return null;
        });

        // ---- red envelopes -----------------------------------------------------------------
        s.on("userApp/user_add_redpocket_money_app.do", q -> {
            Rec u = db.must("user", q.need("userId"));
            // isRegRedpocket 1: the new account's red envelope, which the app shows after a WeChat login; paid once.
            if (u.i("isRegRedpocket") != 1) {
                throw new Req.Fail(1, "注册红包已领取");
            }
            u.with("isRegRedpocket", 0).with("redpocketMoney", Db.money(u.d("redpocketMoney") + 50));
            return null;
        });
        s.on("userApp/get_QR_code_by_identification_app.do", q -> {
            Rec r = db.one("redEnvelope", e -> e.is("identification", q.need("identification")));
            if (r == null) {
                throw new Req.Fail(1, "红包不存在");
            }
            return r;
        });
        s.on("userApp/user_redpocket_QR_code_app.do", q -> {
            Rec u = db.must("user", q.need("userId"));
            Rec r = db.one("redEnvelope", e -> e.is("identification", q.need("identification")));
            if (r == null || r.i("isEffective") != 1) {
                throw new Req.Fail(1, "红包已失效");
            }
            r.with("isEffective", 0).with("userId", u.s("id"));
            u.with("redpocketMoney", Db.money(u.d("redpocketMoney") + r.d("money")));
            return null;
        });

        // ---- salesman ----------------------------------------------------------------------
        s.on("salesmanApp/salesman_extension_users_app.do", q -> invited(db, q.need("salesmanUserId")));
        s.on("salesmanApp/get_two_salesman_extension_users_app.do", q -> invited(db, q.need("twoSalesmanUserId")));
        s.on("salesmanApp/get_two_salesman_extension_user_order_money_app.do", q -> {
            Map<String, Double> months = new TreeMap<>();
            for (Rec so : db.list("shopOrder", o -> o.is("userId", q.need("twoExtensionUserId")) && paid(o))) {
                months.merge(so.s("paymentTime").substring(0, 7), so.d("orderMoney"), Double::sum);
            }
            List<Rec> out = new ArrayList<>();
            months.forEach((m, sum) -> out.add(Rec.of("month", m, "monthSumPayment", Db.money(sum))));
            return out;
        });
        s.on("salesmanApp/get_salesman_achievement_app.do", q -> Db.money(extensionSum(db, q.need("salesmanUserId"), false)));
        s.on("salesmanApp/see_salesman_money_app.do", q -> Db.money(commission(db, q.need("salesmanUserId"))));
        s.on("salesmanApp/get_salesman_withdraw_list_app.do", q -> db.list("withdraw", w -> w.is("salesmanUserId", q.need("salesmanUserId"))));
        s.on("salesmanApp/salesman_bank_card_info_list_app.do", q -> db.list("bankCard", c -> c.is("salesmanUserId", q.need("salesmanUserId"))));
        s.on("salesmanApp/salesman_bank_card_info_del_app.do", q -> {
            db.remove("bankCard", db.must("bankCard", q.need("id")).s("id"));
            return null;
        });
        s.on("salesmanApp/salesman_add_bank_card_info_app.do", q -> addCard(db, q, "salesmanUserId", db.must("user", q.need("salesmanUserId")).s("id")));
        s.on("salesmanApp/salesman_withdraw_app.do", q -> {
            String salesman = q.need("salesmanUserId");
            Rec card = db.must("bankCard", q.need("salesmanBankCardInfoId"));
            if (!card.is("salesmanUserId", salesman)) {
                throw new Req.Fail(1, "银行卡不属于该用户");
            }
            double amount = q.d("withdrawMoney", 0);
            if (amount <= 0 || amount > commission(db, salesman) + 1e-9) {
                throw new Req.Fail(1, "可提现金额不足");
            }
            db.checkCode(q.need("phone"), q.need("phoneCode"));
            return db.add("withdraw", Rec.of("salesmanUserId", salesman, "bankCardId", card.s("id"),
                    "withdrawMoney", Db.money(amount), "status", 1));
        });
        s.on("salesmanApp/salesman_extension_user_orders_app.do", q ->
                OrderRoutes.shopOrderWrapper(db, extensionOrders(db, q.need("salesmanUserId"), q.s("status"))));
        s.on("salesmanApp/salesman_extension_user_orders_size_app.do", q ->
                extensionOrders(db, q.need("salesmanUserId"), q.s("status")).size());
    }

    static Rec newUser(Db db, String phone, String inviter) {
        String code = "U" + (100000 + db.random.nextInt(900000));
        if (db.one("user", x -> x.is("invitationCode", code)) != null) {
            return newUser(db, phone, inviter);
        }
        Rec salesman = inviter == null ? null : db.one("user", x -> x.is("invitationCode", inviter) && x.i("role") == 1);
        return db.add("user", Rec.of("username", phone, "nickName", phone == null ? null : "用户" + phone.substring(7),
                "phone", phone, "role", 1, "redpocketMoney", "0.00", "commission", 0, "invitationCode", code,
                "invitationPeopleCode", inviter, "salesmanId", salesman == null ? null : salesman.s("id"),
                "isRegRedpocket", 1, "jumpLbsPraise", 0));
    }

    /** Adds a bank card for a shop, salesman or user after checking the code sent to its phone. */
    static Rec addCard(Db db, String ownerKey, String ownerId, String accountName, String number, String bank, String phone, String code) {
        return db.add("bankCard", cardFields(db, accountName, number, bank, phone, code).with(ownerKey, ownerId));
    }

    static Rec addCard(Db db, Req q, String ownerKey, String ownerId) {
        return addCard(db, ownerKey, ownerId, q.need("accountName"), q.need("bankCardNumber"), q.need("openingBank"),
                q.need("phone"), q.need("phoneCode"));
    }

    private static Rec cardFields(Db db, String accountName, String number, String bank, String phone, String code) {
        String digits = number.replace(" ", "");
        if (!digits.matches("\\d{12,19}")) {
            throw new Req.Fail(1, "银行卡号格式错误");
        }
        db.checkCode(phone, code);
        return Rec.of("accountName", accountName, "bankCardNumber", digits, "openingBank", bank, "phone", phone);
    }

    /** The first of these fields the request carries. */
    static String pick(Req q, String... keys) {
        for (String k : keys) {
            if (q.s(k) != null) {
                return q.s(k);
            }
        }
        return q.need(keys[0]);
    }

    private static String sendCode(Db db, String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw new Req.Fail(1, "手机号码格式错误");
        }
        db.issueCode(phone);
        return "验证码已发送至" + phone.substring(0, 3) + "****" + phone.substring(7);
    }

    static boolean paid(Rec shopOrder) {
        int st = shopOrder.i("status");
        return st >= 2 && st <= 4;
    }

    static List<Rec> invited(Db db, String userId) {
        Rec u = db.must("user", userId);
        return db.list("user", x -> x.is("invitationPeopleCode", u.s("invitationCode")));
    }

    static List<Rec> extensionOrders(Db db, String salesmanId, String status) {
        List<String> ids = new ArrayList<>();
        for (Rec x : invited(db, salesmanId)) {
            ids.add(x.s("id"));
        }
        return db.list("shopOrder", o -> ids.contains(o.s("userId")) && OrderRoutes.matches(o, status));
    }

    static double extensionSum(Db db, String salesmanId, boolean completedOnly) {
        double sum = 0;
        for (Rec o : extensionOrders(db, salesmanId, null)) {
            if (completedOnly ? o.i("status") == 4 : paid(o)) {
                sum += o.d("orderMoney");
            }
        }
        return sum;
    }

    /** Commission earned on completed orders less what was already withdrawn. */
    static double commission(Db db, String salesmanId) {
        double withdrawn = 0;
        for (Rec w : db.list("withdraw", x -> x.is("salesmanUserId", salesmanId))) {
            withdrawn += w.d("withdrawMoney");
        }
        return Math.max(0, Math.round(extensionSum(db, salesmanId, true) * COMMISSION_RATE * 100) / 100.0 - withdrawn);
    }
}
