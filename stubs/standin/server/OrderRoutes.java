package standin.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Addresses, cart, order confirmation, orders and their status chain (1 unpaid → 2 paid → 3 shipped
 * → 4 received; 0 cancelled), payments, credit, crowd funding and the shops' withdrawals.
 */
final class OrderRoutes {
    private static final String[] ADDRESS_FIELDS = {"receiverName", "receiverPhone", "receiverProvince", "receiverCity",
            "receiverDistrict", "receiverAddress"};
    private static final String[] CREDIT_FIELDS = {"applicant", "phone", "applicantID", "contactCompany", "guaranteeLbsId"};

    private OrderRoutes() {
    }

    static void register(ShopServer s) {
        Db db = s.db;
        // ---- addresses ----------------------------------------------------------------------
        s.on("shippingApp/shippingByUserListApp.do", q -> {
            List<Rec> out = new ArrayList<>();
            for (Rec a : db.list("address", a -> a.is("userId", q.need("userId")))) {
                out.add(a.copy());
            }
            return out;
        });
        s.on("shippingApp/addShippingApp.do", q -> {
            Rec user = db.must("user", q.need("userId"));
            Rec a = Rec.of("userId", user.s("id"));
            CatalogRoutes.copy(q, a, ADDRESS_FIELDS, ADDRESS_FIELDS);
            a.with("receiverMobile", a.s("receiverPhone"));
            boolean first = db.defaultAddress(user.s("id")) == null;
            db.add("address", a).with("shippingId", a.s("id"));
            setDefault(db, a, first || q.i("isDefault", 0) == 1);
            return a.copy();
        });
        s.on("shippingApp/editShippingApp.do", q -> {
            Rec a = db.must("address", q.need("id"));
            if (!a.is("userId", q.need("userId"))) {
                throw new Req.Fail(1, "地址不属于该用户");
            }
            CatalogRoutes.copy(q, a, ADDRESS_FIELDS);
            a.with("receiverMobile", a.s("receiverPhone")).with("updateTime", Db.now());
            setDefault(db, a, q.i("isDefault", a.i("isDefault")) == 1);
            return a.copy();
        });
        s.on("shippingApp/delShippingApp.do", q -> {
            Rec a = db.remove("address", db.must("address", q.need("id")).s("id"));
            Rec next = db.defaultAddress(a.s("userId"));
            if (a.i("isDefault") == 1 && next != null) {
                next.with("isDefault", 1);
            }
            return null;
        });

        // ---- cart ---------------------------------------------------------------------------
        s.on("cartApp/addCartApp.do", q -> {
            String userId = db.must("user", q.need("userId")).s("id");
            Rec p = db.must("product", q.need("productId"));
            if (!Db.onSale(p)) {
                throw new Req.Fail(1, "商品已下架");
            }
            Rec line = db.one("cart", c -> c.is("userId", userId) && c.is("productId", p.s("id")));
            int quantity = (line == null ? 0 : line.i("quantity")) + Math.max(1, q.i("quantity", 1));
            if (quantity > p.i("stock")) {
                throw new Req.Fail(1, "库存不足");
            }
            if (line == null) {
                line = db.add("cart", Rec.of("userId", userId, "productId", p.s("id")));
            }
            line.with("quantity", quantity).with("checked", q.i("checked", 1)).with("updateTime", Db.now());
            return null;
        });
        s.on("cartApp/userCartListApp.do", q -> {
            List<Rec> out = new ArrayList<>();
            for (Rec c : db.list("cart", c -> c.is("userId", q.need("userId")))) {
                Rec p = db.must("product", c.s("productId"));
                out.add(c.copy().with("product", db.product(p)).with("shop", db.get("shop", p.s("shopId"))));
            }
            return out;
        });
        s.on("cartApp/updateCartQuantityApp.do", q -> {
            Rec c = db.must("cart", q.need("id"));
            int quantity = q.i("quantity", 0);
            if (quantity < 1 || quantity > db.must("product", c.s("productId")).i("stock")) {
                throw new Req.Fail(1, "数量超出库存");
            }
            c.with("quantity", quantity).with("updateTime", Db.now());
            return null;
        });
        s.on("cartApp/checkedCartApp.do", q -> {
            for (String id : q.need("cartIds").split(",")) {
                db.must("cart", id.trim()).with("checked", q.i("checked", 1) == 1 ? 1 : 0);
            }
            return null;
        });
        s.on("cartApp/deleteCartApp.do", q -> {
            for (String id : q.need("cartIds").split(",")) {
                db.remove("cart", db.must("cart", id.trim()).s("id"));
            }
            return null;
        });

        // ---- confirmation and orders --------------------------------------------------------
        s.on("orderApp/getOrderConfirmByCartApp.do", q -> preOrder(db, q.need("userId"), cartLines(db, q.need("userId"))));
        s.on("orderApp/getOrderConfirmByProductApp.do", q -> preOrder(db, q.need("userId"), productLine(db, q)));
        s.on("orderApp/addOrderApp.do", q -> createOrders(db, q, cartLines(db, q.need("userId"))));
        s.on("orderApp/addOrderByProductApp.do", q -> createOrders(db, q, productLine(db, q)));
        s.on("orderApp/getOrderListByStatu.do", q -> {
            List<Rec> out = new ArrayList<>();
            for (Rec so : db.list("shopOrder", o -> o.is("userId", q.need("userId")) && matches(o, q.s("status")))) {
                out.add(detail(db, so));
            }
            Collections.reverse(out);
            return out;
        });
        s.on("orderApp/getOrderByOrderNo.do", q -> {
            String no = q.need("shopOrderNo");
            Rec so = db.one("shopOrder", o -> o.is("shopOrderNo", no) || o.is("orderNo", no));
            Rec credit = db.one("creditOrder", c -> c.is("repaymentNo", no));
            if (so == null && credit != null) {
                so = db.one("shopOrder", o -> o.is("shopOrderNo", credit.s("repaymentOrderNo")));
            }
            if (so == null) {
                throw new Req.Fail(1, "订单不存在");
            }
            return detail(db, so);
        });
        s.on("orderApp/user_cancel_order_app.do", q -> {
            String no = q.need("orderNo");
            List<Rec> orders = db.list("shopOrder", o -> (o.is("shopOrderNo", no) || o.is("orderNo", no)) && o.i("status") == 1);
            if (orders.isEmpty()) {
                throw new Req.Fail(1, "订单不可取消");
            }
            for (Rec so : orders) {
                cancel(db, so);
            }
            return null;
        });
        s.on("orderApp/shop_user_confirm_send_app.do", q -> {
            Rec so = shopOrder(db, q.need("shopOrderNo"), 2, "订单未支付或已发货");
            so.with("status", 3).with("isSend", 1).with("sendTime", Db.now()).with("updateTime", Db.now());
            db.push(so.s("userId"), 2, "订单已发货", "您的订单" + so.s("shopOrderNo") + "已发货");
            return null;
        });
        s.on("orderApp/order_confirm_send_app.do", q -> {
            Rec so = shopOrder(db, q.need("shopOrderNo"), 3, "订单尚未发货");
            so.with("status", 4).with("endTime", Db.now()).with("updateTime", Db.now());
            Rec shop = db.must("shop", so.s("shopId"));
            shop.with("shopMoney", Db.money(shop.d("shopMoney") + so.d("orderMoney") - so.d("reductionMoney")));
            return null;
        });
        s.on("shopApp/shop_order_list_app.do", q -> shopOrderWrapper(db, shopOrders(db, q.need("shopId"), q.s("status"))));
        s.on("shopApp/shop_order_list_size_app.do", q -> shopOrders(db, q.need("shopId"), q.s("status")).size());
        s.on("orderApp/get_user_not_pay_shop_order_number_app.do", q -> db.list("shopOrder", o -> o.is("userId", q.need("userId")) && o.i("status") == 1).size());
        s.on("orderApp/get_user_not_pay_special_order_number_app.do", q -> {
            String userId = q.need("userId");
            return db.list("creditOrder", c -> c.is("userId", userId) && c.i("repaymentStatus") != 2).size()
                    + db.list("depositOrder", d -> d.is("userId", userId) && d.i("status") == 1).size()
                    + db.list("tailOrder", t -> t.is("userId", userId) && t.i("status") == 1).size();
        });

        // ---- payment ------------------------------------------------------------------------
        s.on("orderApp/get_under_pay_account_info_app.do", q -> db.account());
        s.on("alipay/getAliPayOrderStr.do", q -> {
            String no = q.need("orderNo");
            double due = due(db, no);
            if (due < 0) {
                return new ShopServer.Answer(6, null, "订单已支付");
            }
            // The biz_content JSON and the other values go into the string as they are; Alipay's
            // app payment expects the order string's values to be URL-encoded, and nothing here
            // encodes them.
            String biz = "{\"out_trade_no\":\"" + no + "\",\"total_amount\":\"" + Db.money(due) + "\",\"subject\":\"订单" + no
                    + "\",\"product_code\":\"QUICK_MSECURITY_PAY\",\"passback_params\":\"" + q.need("userId") + "\"}";
            String content = "app_id=2021000000000000&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&notify_url=" + s.baseUrl() + "mzzkd/alipay/notify.do&sign_type=RSA2&timestamp=" + Db.now() + "&version=1.0";
            // The sign here is an unkeyed SHA-256 hex digest of the raw string. Alipay's sign_type
            // RSA2 means an RSA signature over the sorted parameters, made with the merchant's
            // private key and given in base64, so this value is not one Alipay would accept.
            return content + "&sign=" + sign(content);
        });
        s.on("WeChatPayApp/get_weChat_pay_app.do", q -> {
            String no = q.need("orderNo");
            double due = due(db, no);
            if (due < 0) {
                return new ShopServer.Answer(6, null, "订单已支付");
            }
            // The prepayId here is built from a hash of the number and amount, and appId and
            // partnerId are fixed values. WeChat Pay issues a real prepay id only from its own
            // order call, which this code never makes.
            Rec req = Rec.of("appId", "wxstandin0000000", "partnerId", "1900000000", "prepayId", "wx" + sign(no + due).substring(0, 30),
                    "nonceStr", Long.toHexString(db.random.nextLong()), "timeStamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "packageValue", "Sign=WXPay", "signType", "MD5");
            // signType says MD5, but the sign is the first 32 hex characters of a SHA-256 digest
            // of the record's text, in upper case. WeChat Pay's MD5 sign is the upper-case MD5 of
            // the sorted key=value parameters with the merchant key appended, so the two differ.
            return req.with("sign", sign(req.toString()).substring(0, 32).toUpperCase());
        });
        s.on("orderApp/order_line_under_pay_app.do", q -> {
            String no = q.need("shopOrderNo");
            if (due(db, no) < 0) {
                throw new Req.Fail(6, "订单已支付");
            }
            String img = s.upload(q, "file");
            if (img == null) {
                throw new Req.Fail(1, "请上传转账凭证");
            }
            // An operator checks the voucher and then marks the order paid (ShopServer#markOrderPaid).
            db.add("voucher", Rec.of("orderNo", no, "img", img, "status", 1));
            return null;
        });

        // ---- credit -------------------------------------------------------------------------
        s.on("userCreditQuotaApp/see_user_credit_quota_apply_app.do", q -> {
            Rec a = db.one("creditApply", x -> x.is("userId", q.need("userId")));
            return a == null ? null : a.copy().with("user", db.user(a.s("userId"))).with("lbs", db.get("lbs", a.s("guaranteeLbsId")));
        });
        s.on("userCreditQuotaApp/add_user_credit_quota_apply_app.do", q -> {
            String userId = db.must("user", q.need("userId")).s("id");
            Rec lbs = db.must("lbs", q.need("guaranteeLbsId"));
            Rec a = db.one("creditApply", x -> x.is("userId", userId));
            if (a != null && a.i("applyStatus") != 0 && a.i("applyStatus") != 3) {
                throw new Req.Fail(1, "授信申请正在处理中");
            }
            if (a == null) {
                a = db.add("creditApply", Rec.of("userId", userId));
            }
            CatalogRoutes.copy(q, a, CREDIT_FIELDS, CREDIT_FIELDS);
            a.with("applyStatus", lbs.s("userId") == null ? 2 : 1).with("applyTime", Db.now()).with("updateTime", Db.now());
            if (lbs.s("userId") != null) {
                // The guarantor (the owner of the chosen company) confirms or refuses in his messages.
                db.push(lbs.s("userId"), 5, "担保确认", a.s("applicant") + "申请授信，请求您担保")
                        .with("applyId", a.s("id")).with("applicant", a.s("applicant"));
            }
            return null;
        });
        s.on("userCreditQuotaApp/credit_quota_apply_lbs_confirm_or_cancel_app.do", q -> {
            Rec push = db.must("push", q.need("sysPushMsgId"));
            Rec a = db.must("creditApply", q.need("applyId"));
            if (push.i("handleType") == 2 || !push.is("applyId", a.s("id"))) {
                throw new Req.Fail(1, "该消息已处理");
            }
            boolean accept = q.i("confirmOrCancel", 0) == 1;
            push.with("handleType", 2);
            a.with("applyStatus", accept ? 2 : 0).with("updateTime", Db.now());
            db.push(a.s("userId"), 2, "授信申请", accept ? "担保人已同意，平台审核中" : "担保人拒绝了您的授信申请");
            return null;
        });
        s.on("userCreditQuotaApp/see_user_credit_quota_app.do", q -> {
            Rec info = db.one("creditInfo", c -> c.is("userId", q.need("userId")));
            if (info == null) {
                throw new Req.Fail(1, "尚未开通授信额度");
            }
            return info.copy().with("user", db.user(info.s("userId")));
        });
        s.on("userCreditQuotaApp/get_user_repayment_record_by_month_app.do", q -> {
            List<Rec> out = new ArrayList<>();
            for (Rec c : db.list("creditOrder", c -> c.is("userId", q.need("userId")))) {
                out.add(c.copy().with("user", db.user(c.s("userId"))));
            }
            return out;
        });

        // ---- crowd funding ------------------------------------------------------------------
        s.on("crowdFundingApp/get_crowdFunding_info_app.do", q -> {
            List<Rec> out = new ArrayList<>();
            for (Rec c : db.list("crowdFunding", c -> c.i("enableType") == 1)) {
                out.add(crowdFunding(db, c));
            }
            return out;
        });
        s.on("crowdFundingApp/crowdFunding_deposit_order_confirm_show_app.do", q -> {
            Rec c = db.must("crowdFunding", q.need("crowdFundingInfoId"));
            int slices = slices(c, q);
            Rec p = db.must("product", c.s("productId"));
            return Rec.of("productVo", item(db, p, slices, c.d("singleSlicePrice")).with("crowdFundingNumber", slices),
                    "defaultShipping", db.defaultAddress(q.need("userId")), "crowdFundingInfo", crowdFunding(db, c),
                    "depositMoney", round(slices * c.d("singleSlicePrice") * c.d("depositPercentage")),
                    "totalMoney", round(slices * c.d("singleSlicePrice")), "underPayAccountInfo", db.account());
        });
        s.on("crowdFundingApp/add_crowdFunding_deposit_order_app.do", q -> {
            String userId = db.must("user", q.need("userId")).s("id");
            Rec address = address(db, userId, q.need("shippingId"));
            Rec c = db.must("crowdFunding", q.need("crowdFundingInfoId"));
            if (crowdFunding(db, c).i("activityStatu") != 1) {
                throw new Req.Fail(1, "众筹活动已结束");
            }
            int slices = slices(c, q);
            c.with("surplusSliceNumber", c.i("surplusSliceNumber") - slices);
            c.with("speedOfProgress", round(100.0 * (c.i("productSliceNumber") - c.i("surplusSliceNumber")) / c.i("productSliceNumber")));
            return db.add("depositOrder", Rec.of("userId", userId, "crowdFundingInfoId", c.s("id"), "crowdFundingDepositOrderNo", db.no(),
                    "depositMoney", round(slices * c.d("singleSlicePrice") * c.d("depositPercentage")),
                    "totalMoney", round(slices * c.d("singleSlicePrice")), "paymentType", q.i("paymentType", 2),
                    "productId", c.s("productId"), "purchaseSliceNumber", slices, "shippingId", address.s("id"), "status", 1));
        });
        s.on("crowdFundingApp/get_crowdFunding_order_app.do", q -> {
            List<Rec> out = new ArrayList<>();
            for (Rec d : db.list("depositOrder", d -> d.is("userId", q.need("userId")))) {
                Rec c = crowdFunding(db, db.must("crowdFunding", d.s("crowdFundingInfoId")));
                if (c.i("activityStatu") == 2 && d.i("status") == 2 && d.s("crowdFundingTailMoneyOrderNo") == null) {
                    // The campaign ended: the paid deposit now needs its tail payment.
                    Rec tail = db.add("tailOrder", Rec.of("crowdFundingTailMoneyOrderNo", db.no(), "crowdFundingDepositOrderNo",
                            d.s("crowdFundingDepositOrderNo"), "crowdFundingInfoId", c.s("id"), "userId", d.s("userId"),
                            "productId", d.s("productId"), "purchaseSliceNumber", d.s("purchaseSliceNumber"), "shippingId", d.s("shippingId"),
                            "depositMoney", d.d("depositMoney"), "totalMoney", d.d("totalMoney"), "reductionMoney", 0.0,
                            "tailMoney", round(d.d("totalMoney") - d.d("depositMoney")), "endTime", Db.time(System.currentTimeMillis() + 7 * Db.DAY),
                            "useCreditQuotaMoney", 0.0, "useRedpocketMoney", 0.0, "status", 1));
                    d.with("crowdFundingTailMoneyOrderNo", tail.s("crowdFundingTailMoneyOrderNo"));
                }
                Rec p = db.must("product", d.s("productId"));
                Rec deposit = d.copy().with("product", db.product(p)).with("shipping", db.get("address", d.s("shippingId")))
                        .with("user", db.user(d.s("userId")))
                        .with("crowdFundingTailMoneyOrder", db.one("tailOrder", t -> t.is("crowdFundingDepositOrderNo", d.s("crowdFundingDepositOrderNo"))));
                out.add(Rec.of("depositOrder", deposit, "productVo", item(db, p, d.i("purchaseSliceNumber"), c.d("singleSlicePrice")), "crowdFundingInfo", c));
            }
            return out;
        });
        s.on("crowdFundingApp/cancel_crowdFunding_deposit_order_app.do", q -> {
            Rec d = db.one("depositOrder", x -> x.is("crowdFundingDepositOrderNo", q.need("crowdFundingDepositOrderNo")));
            if (d == null || d.i("status") != 1) {
                throw new Req.Fail(1, "订单不可取消");
            }
            d.with("status", 0).with("updateTime", Db.now());
            Rec c = db.must("crowdFunding", d.s("crowdFundingInfoId"));
            c.with("surplusSliceNumber", c.i("surplusSliceNumber") + d.i("purchaseSliceNumber"));
            c.with("speedOfProgress", round(100.0 * (c.i("productSliceNumber") - c.i("surplusSliceNumber")) / c.i("productSliceNumber")));
            return null;
        });

        // ---- shop withdrawals ---------------------------------------------------------------
        s.on("shopApp/shop_order_list_by_withdraw_app.do", q -> {
            int withdrawn = q.i("withdrawStatus", 0);
            List<Rec> out = new ArrayList<>();
            for (Rec so : db.list("shopOrder", o -> o.is("shopId", q.need("shopId")) && o.i("status") == 4 && o.i("withdrawCashStatus") == withdrawn)) {
                out.add(shopOrderView(db, so));
            }
            return out;
        });
        s.on("sellersWithdrawApp/get_shop_withdraw_list_app.do", q -> db.list("withdraw", w -> w.is("shopId", q.need("shopId"))));
        s.on("sellersWithdrawApp/shop_withdraw_app.do", q -> {
            Rec shop = CatalogRoutes.approvedShop(db, q.need("shopId"));
            Rec card = db.must("bankCard", q.need("shopBankCardInfoId"));
            if (!card.is("shopId", shop.s("id"))) {
                throw new Req.Fail(1, "银行卡不属于该店铺");
            }
            List<Rec> orders = new ArrayList<>();
            double sum = 0;
            for (String no : q.need("shopOrderNos").split(",")) {
                Rec so = db.one("shopOrder", o -> o.is("shopOrderNo", no.trim()) && o.is("shopId", shop.s("id")));
                if (so == null || so.i("status") != 4 || so.i("withdrawCashStatus") == 1) {
                    throw new Req.Fail(1, "订单不可提现: " + no);
                }
                orders.add(so);
                sum += so.d("orderMoney") - so.d("reductionMoney");
            }
            db.checkCode(q.need("phone"), q.need("phoneCode"));
            for (Rec so : orders) {
                so.with("withdrawCashStatus", 1).with("withdrawCashTime", Db.now());
            }
            shop.with("shopMoney", Db.money(shop.d("shopMoney") - sum));
            db.add("withdraw", Rec.of("shopId", shop.s("id"), "bankCardId", card.s("id"), "withdrawMoney", Db.money(sum),
                    "shopOrderNos", q.need("shopOrderNos"), "status", 1));
            return null;
        });
    }

    // ---- helpers ------------------------------------------------------------------------------

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static void setDefault(Db db, Rec a, boolean isDefault) {
        if (isDefault) {
            for (Rec other : db.list("address", x -> x.is("userId", a.s("userId")))) {
                other.with("isDefault", 0);
            }
        }
        a.with("isDefault", isDefault ? 1 : 0);
    }

    private static Rec address(Db db, String userId, String id) {
        Rec a = db.get("address", id);
        if (a == null || !a.is("userId", userId)) {
            throw new Req.Fail(1, "请选择收货地址");
        }
        return a;
    }

    /** Order lines: {product, price, quantity, cartId?}. */
    private static List<Rec> cartLines(Db db, String userId) {
        List<Rec> lines = new ArrayList<>();
        for (Rec c : db.list("cart", c -> c.is("userId", userId) && c.i("checked") == 1)) {
            Rec p = db.must("product", c.s("productId"));
            lines.add(Rec.of("product", p, "price", db.price(p), "quantity", c.i("quantity"), "cartId", c.s("id")));
        }
        if (lines.isEmpty()) {
            throw new Req.Fail(1, "请选择要结算的商品");
        }
        return lines;
    }

    private static List<Rec> productLine(Db db, Req q) {
        Rec p = db.must("product", q.need("productId"));
        return Collections.singletonList(Rec.of("product", p, "price", db.price(p), "quantity", Math.max(1, q.i("quantity", 1))));
    }

    private static Rec item(Db db, Rec p, int quantity, double price) {
        Rec shop = db.must("shop", p.s("shopId"));
        return Rec.of("productId", p.s("id"), "productName", p.s("name"), "shopId", shop.s("id"), "shopName", shop.s("shopName"),
                "price", Db.money(price), "quantity", quantity, "tailType", p.i("tailType"), "tailValue", p.i("tailValue"), "crowdFundingNumber", 0);
    }

    private static Map<String, List<Rec>> byShop(List<Rec> lines) {
        Map<String, List<Rec>> out = new LinkedHashMap<>();
        for (Rec line : lines) {
            out.computeIfAbsent(((Rec) line.get("product")).s("shopId"), k -> new ArrayList<>()).add(line);
        }
        return out;
    }

    private static double lineSum(List<Rec> lines) {
        double sum = 0;
        for (Rec l : lines) {
            sum += l.d("price") * l.i("quantity");
        }
        return sum;
    }

    static double quota(Db db, String userId) {
        Rec info = db.one("creditInfo", c -> c.is("userId", userId));
        return info == null ? 0 : info.d("creditQuota");
    }

    private static Rec preOrder(Db db, String userId, List<Rec> lines) {
        Rec user = db.must("user", userId);
        List<Rec> items = new ArrayList<>();
        double reduction = 0;
        double total = 0;
        for (Map.Entry<String, List<Rec>> e : byShop(lines).entrySet()) {
            double sum = lineSum(e.getValue());
            total += sum;
            reduction += db.reductionFor(e.getKey(), sum);
            for (Rec l : e.getValue()) {
                Rec p = (Rec) l.get("product");
                items.add(item(db, p, l.i("quantity"), l.d("price")));
            }
        }
        double net = total - reduction;
        double balance = user.d("redpocketMoney");
        double red = Math.min(balance, net);
        double quota = quota(db, userId);
        return Rec.of("userId", userId, "productVoList", items, "defaultShippingVo", db.defaultAddress(userId),
                "underPayAccountInfoVo", db.account(), "orderReductionMoney", round(reduction),
                "isCanUseRedpocketPay", balance > 0, "useRedpocketMoney", round(red), "isCanUseCreditQuota", quota > 0,
                "userCreditQuota", round(quota), "canRedpocketUseCreditQuota", round(Math.min(quota, net - red)),
                "notRedpocketUseCreditQuota", round(Math.min(quota, net)));
    }

    /** One parent order plus one shop order per shop; red pocket and credit pay first. */
    private static Object createOrders(Db db, Req q, List<Rec> lines) {
        Rec user = db.must("user", q.need("userId"));
        Rec address = address(db, user.s("id"), q.need("shippingId"));
        int paymentType = q.i("paymentType", 2);
        boolean useRed = q.i("isUseRedpocket", 0) == 1;
        boolean useCredit = q.i("isUseCreditQuota", 0) == 1;
        for (Rec l : lines) {
            Rec p = (Rec) l.get("product");
            if (!Db.onSale(p) || p.i("stock") < l.i("quantity")) {
                throw new Req.Fail(1, p.s("name") + " 库存不足或已下架");
            }
        }
        Rec info = db.one("creditInfo", c -> c.is("userId", user.s("id")));
        String orderNo = db.no();
        List<Rec> created = new ArrayList<>();
        double toPay = 0;
        for (Map.Entry<String, List<Rec>> e : byShop(lines).entrySet()) {
            double sum = lineSum(e.getValue());
            double reduction = db.reductionFor(e.getKey(), sum);
            double net = sum - reduction;
            double red = useRed ? Math.min(user.d("redpocketMoney"), net) : 0;
            user.with("redpocketMoney", Db.money(user.d("redpocketMoney") - red));
            double credit = useCredit && info != null ? Math.min(info.d("creditQuota"), net - red) : 0;
            double payment = round(net - red - credit);
            toPay += payment;
            Rec so = db.add("shopOrder", Rec.of("shopOrderNo", db.no(), "shopId", e.getKey(), "orderNo", orderNo, "userId", user.s("id"),
                    "shippingId", address.s("id"), "payment", Db.money(payment), "orderMoney", Db.money(sum), "reductionMoney", Db.money(reduction),
                    "useRedpocketMoney", Db.money(red), "useCreditQuotaMoney", Db.money(credit), "paymentType", paymentType,
                    "status", 1, "isSend", 0, "withdrawCashStatus", 0));
            if (credit > 0) {
                double before = info.d("creditQuota");
                info.with("creditQuota", round(before - credit));
                db.add("creditOrder", Rec.of("userId", user.s("id"), "repaymentNo", db.no(), "repaymentOrderNo", so.s("shopOrderNo"),
                        "repaymentMoney", round(credit), "repaymentBeforeQuota", Db.money(before), "repaymentAfterQuota", Db.money(before - credit),
                        "consumptionId", so.s("id"), "repaymentStatus", 1, "lastRepaymentTime", Db.time(System.currentTimeMillis() + 30 * Db.DAY)));
            }
            for (Rec l : e.getValue()) {
                Rec p = (Rec) l.get("product");
                p.with("stock", String.valueOf(p.i("stock") - l.i("quantity")));
                db.add("orderItem", Rec.of("shopOrderNo", so.s("shopOrderNo"), "productId", p.s("id"), "productName", p.s("name"),
                        "quantity", l.i("quantity"), "currentUnitPrice", Db.money(l.d("price")), "totalPrice", Db.money(l.d("price") * l.i("quantity")),
                        "tailType", p.i("tailType")));
                if (l.s("cartId") != null) {
                    db.remove("cart", l.s("cartId"));
                }
            }
            if (payment == 0) {
                paid(db, so, paymentType);
            }
            created.add(so);
        }
        db.add("order", Rec.of("orderNo", orderNo, "userId", user.s("id"), "payment", Db.money(toPay), "paymentType", paymentType,
                "status", toPay == 0 ? 2 : 1, "shippingId", address.s("id"), "paymentTime", toPay == 0 ? Db.now() : null));
        List<Rec> details = new ArrayList<>();
        for (Rec so : created) {
            details.add(detail(db, so));
        }
        return toPay == 0 ? new ShopServer.Answer(6, details, "订单已支付") : details;
    }

    private static void cancel(Db db, Rec so) {
        so.with("status", 0).with("updateTime", Db.now());
        for (Rec item : db.list("orderItem", i -> i.is("shopOrderNo", so.s("shopOrderNo")))) {
            Rec p = db.get("product", item.s("productId"));
            if (p != null) {
                p.with("stock", String.valueOf(p.i("stock") + item.i("quantity")));
            }
        }
        Rec user = db.must("user", so.s("userId"));
        user.with("redpocketMoney", Db.money(user.d("redpocketMoney") + so.d("useRedpocketMoney")));
        Rec credit = db.one("creditOrder", c -> c.is("repaymentOrderNo", so.s("shopOrderNo")));
        if (credit != null) {
            Rec info = db.one("creditInfo", c -> c.is("userId", so.s("userId")));
            info.with("creditQuota", round(info.d("creditQuota") + credit.d("repaymentMoney")));
            db.remove("creditOrder", credit.s("id"));
        }
        Rec order = db.one("order", o -> o.is("orderNo", so.s("orderNo")));
        if (db.list("shopOrder", o -> o.is("orderNo", so.s("orderNo")) && o.i("status") != 0).isEmpty()) {
            order.with("status", 0);
        }
        order.with("payment", Db.money(order.d("payment") - so.d("payment")));
    }

    private static Rec shopOrder(Db db, String no, int status, String error) {
        Rec so = db.one("shopOrder", o -> o.is("shopOrderNo", no));
        if (so == null || so.i("status") != status) {
            throw new Req.Fail(1, error);
        }
        return so;
    }

    /** Status filter of the order lists: 10 = created today, 11 = completed, 7 = bought on credit. */
    static boolean matches(Rec so, String status) {
        if (status == null) {
            return true;
        }
        switch (status) {
            case "10":
                return so.s("createTime").startsWith(Db.now().substring(0, 10));
            case "11":
                return so.i("status") == 4;
            case "7":
                return so.d("useCreditQuotaMoney") > 0;
            default:
                return so.is("status", status);
        }
    }

    private static List<Rec> shopOrders(Db db, String shopId, String status) {
        List<Rec> out = db.list("shopOrder", o -> o.is("shopId", shopId) && matches(o, status));
        Collections.reverse(out);
        return out;
    }

    static Rec shopOrderView(Db db, Rec so) {
        return so.copy().with("shop", db.get("shop", so.s("shopId"))).with("shipping", db.get("address", so.s("shippingId")));
    }

    static Rec shopOrderWrapper(Db db, List<Rec> orders) {
        List<Rec> views = new ArrayList<>();
        for (Rec so : orders) {
            views.add(shopOrderView(db, so));
        }
        return Rec.of("shopOrderList", views, "shopOrderListSize", views.size());
    }

    /** Serves as both OrderDetail (orderVo, shopOrderItemList) and OrderWrapper (order, shopOrderItems). */
    static Rec detail(Db db, Rec so) {
        Rec order = db.one("order", o -> o.is("orderNo", so.s("orderNo")));
        Rec orderVo = order == null ? null : order.copy().with("shippingVo", db.get("address", order.s("shippingId")));
        List<Rec> items = db.list("orderItem", i -> i.is("shopOrderNo", so.s("shopOrderNo")));
        Rec credit = db.one("creditOrder", c -> c.is("repaymentOrderNo", so.s("shopOrderNo")));
        return Rec.of("orderVo", orderVo, "order", orderVo, "shopOrder", shopOrderView(db, so), "shopOrderItemList", items,
                "shopOrderItems", items, "repaymentNo", credit == null ? null : credit.s("repaymentNo"),
                "repaymentStatus", credit == null ? null : credit.i("repaymentStatus"),
                "lastRepaymentTime", credit == null ? null : credit.s("lastRepaymentTime"));
    }

    private static Rec crowdFunding(Db db, Rec c) {
        boolean ended = System.currentTimeMillis() > Db.millis(((Rec) c.get("crowdFundingTime")).s("endTime"));
        c.with("activityStatu", ended || c.i("surplusSliceNumber") == 0 ? 2 : 1);
        return c.copy().with("product", db.product(db.must("product", c.s("productId"))));
    }

    private static int slices(Rec c, Req q) {
        int slices = q.i("purchaseSliceNumber", 0);
        if (slices < 1 || slices > c.i("surplusSliceNumber")) {
            throw new Req.Fail(1, "剩余份数不足");
        }
        return slices;
    }

    // ---- payment --------------------------------------------------------------------------------

    /** What is still to pay on this number (order, shop order, repayment, deposit or tail); -1 = paid. */
    static double due(Db db, String no) {
        List<Rec> orders = db.list("shopOrder", o -> o.is("orderNo", no) || o.is("shopOrderNo", no));
        if (!orders.isEmpty()) {
            double sum = 0;
            boolean open = false;
            for (Rec so : orders) {
                if (so.i("status") == 1) {
                    sum += so.d("payment");
                    open = true;
                }
            }
            if (!open && orders.size() == 1 && orders.get(0).i("status") == 0) {
                throw new Req.Fail(1, "订单已取消");
            }
            return open ? sum : -1;
        }
        Rec credit = db.one("creditOrder", c -> c.is("repaymentNo", no));
        if (credit != null) {
            return credit.i("repaymentStatus") == 2 ? -1 : credit.d("repaymentMoney");
        }
        Rec deposit = db.one("depositOrder", d -> d.is("crowdFundingDepositOrderNo", no));
        if (deposit != null) {
            if (deposit.i("status") == 0) {
                throw new Req.Fail(1, "订单已取消");
            }
            return deposit.i("status") == 1 ? deposit.d("depositMoney") : -1;
        }
        Rec tail = db.one("tailOrder", t -> t.is("crowdFundingTailMoneyOrderNo", no));
        if (tail != null) {
            return tail.i("status") == 1 ? tail.d("tailMoney") : -1;
        }
        throw new Req.Fail(1, "订单不存在");
    }

    /** The payment notification: moves whatever the number names to paid. */
    static void markPaid(Db db, String no, int paymentType) {
        if (due(db, no) < 0) {
            throw new IllegalStateException("already paid: " + no);
        }
        for (Rec so : db.list("shopOrder", o -> (o.is("orderNo", no) || o.is("shopOrderNo", no)) && o.i("status") == 1)) {
            paid(db, so, paymentType == 0 ? so.i("paymentType") : paymentType);
        }
        Rec credit = db.one("creditOrder", c -> c.is("repaymentNo", no));
        if (credit != null) {
            credit.with("repaymentStatus", 2).with("paymentTime", Db.now()).with("paymentType", String.valueOf(paymentType));
            Rec info = db.one("creditInfo", c -> c.is("userId", credit.s("userId")));
            info.with("creditQuota", round(Math.min(info.d("sumCreditQuota"), info.d("creditQuota") + credit.d("repaymentMoney"))));
        }
        for (Rec d : db.list("depositOrder", d -> d.is("crowdFundingDepositOrderNo", no))) {
            d.with("status", 2).with("paymentTime", Db.now());
        }
        for (Rec t : db.list("tailOrder", t -> t.is("crowdFundingTailMoneyOrderNo", no))) {
            t.with("status", 2).with("paymentTime", Db.now());
            db.one("depositOrder", d -> d.is("crowdFundingDepositOrderNo", t.s("crowdFundingDepositOrderNo"))).with("status", 4);
        }
        for (Rec v : db.list("voucher", v -> v.is("orderNo", no))) {
            v.with("status", 2);
        }
    }

    private static void paid(Db db, Rec so, int paymentType) {
        so.with("status", 2).with("paymentType", paymentType).with("paymentTime", Db.now()).with("updateTime", Db.now());
        Rec order = db.one("order", o -> o.is("orderNo", so.s("orderNo")));
        if (order != null && db.list("shopOrder", o -> o.is("orderNo", so.s("orderNo")) && o.i("status") == 1).isEmpty()) {
            order.with("status", 2).with("paymentTime", Db.now());
        }
        Rec shop = db.must("shop", so.s("shopId"));
        db.push(shop.s("userId"), 3, "新订单", "您有新的订单" + so.s("shopOrderNo") + "，请及时发货");
    }

    /**
     * A bare SHA-256 digest in lower-case hex, with no key or secret. Both payment answers above
     * use it where Alipay and WeChat Pay expect keyed signatures, so it only stands in for their
     * format.
     */
    static String sign(String content) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(content.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
