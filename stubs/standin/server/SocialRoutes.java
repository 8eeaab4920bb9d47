package standin.server;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Companies (LBS), quotations, business cards, installation demands, adverts, messages and chat lists. */
final class SocialRoutes {
    private static final String[] LBS_FIELDS = {"companyName", "mainBusiness", "contactPhone", "province", "city", "address"};
    private static final String[] CARD_FIELDS = {"companyName", "companyAddress", "name", "position", "phone", "companyProfile", "mainProduct"};
    private static final String[] QUOTE_COMPANY_FIELDS = {"projectName", "companyName", "contacts", "contactInformation", "companyProfile"};
    private static final String[] DEMAND_FIELDS = {"serviceType", "projectName", "displayWide", "displayLong", "address", "problemDesc",
            "contacts", "contactMode", "other"};

    private SocialRoutes() {
    }

    static void register(ShopServer s) {
        Db db = s.db;
        // ---- companies (LBS) ----------------------------------------------------------------
        s.on("lbsApp/lbs_distributor_list_app.do", q -> locations(db, q, l -> true));
        s.on("lbsApp/get_lbs_list_by_location_app.do", q -> locations(db, q, l -> true));
        s.on("lbsApp/get_lbs_list_by_companyName_app.do", q -> locations(db, q, l -> l.s("companyName").contains(q.need("companyName"))));
        s.on("lbsApp/get_lbs_list_by_city_app.do", q -> locations(db, q, l -> q.need("city").startsWith(l.s("city")) || l.s("city").startsWith(q.need("city"))));
        s.on("lbsApp/get_lbs_list_by_user_app.do", q -> db.list("lbs", l -> l.is("userId", q.need("userId"))));
        s.on("lbsApp/get_lbs_By_companyname_and_phone_similar_app.do", q -> similar(db, q.need("companyName"), q.s("contactPhone")));
        s.on("lbsApp/add_lbs_app.do", q -> {
            String userId = db.must("user", q.need("userId")).s("id");
            Rec lbs = q.s("id") == null ? null : db.must("lbs", q.s("id"));
            if (lbs != null && !lbs.is("userId", userId)) {
                throw new Req.Fail(1, "无权修改该公司");
            }
            if (lbs == null && !"1".equals(q.s("whetherDirectAdd")) && !similar(db, q.need("companyName"), q.s("contactPhone")).isEmpty()) {
                return new ShopServer.Answer(7, null, "已存在相似的公司，请认领");
            }
            Rec target = lbs != null ? lbs : Rec.of("userId", userId, "praiseNumber", 0, "showStatus", 0);
            CatalogRoutes.copy(q, target, LBS_FIELDS, "companyName", "contactPhone");
            target.with("contacts", q.s("contracts", target.s("contacts"))).with("longitude", q.d("longitude", target.d("longitude")))
                    .with("latitude", q.d("latitude", target.d("latitude"))).with("checkStatus", 1).with("updateTime", Db.now());
            return lbs != null ? lbs : db.add("lbs", target);
        });
        s.on("lbsApp/lbs_claim_app.do", q -> {
            Rec lbs = db.must("lbs", q.need("lbsId"));
            if (lbs.s("userId") != null) {
                throw new Req.Fail(1, "该公司已被认领");
            }
            lbs.with("userId", db.must("user", q.need("userId")).s("id")).with("updateTime", Db.now());
            return null;
        });
        s.on("lbsApp/user_praise_app.do", q -> {
            Rec lbs = db.must("lbs", q.need("lbsId"));
            String userId = db.must("user", q.need("userId")).s("id");
            if (db.one("praise", p -> p.is("userId", userId) && p.is("lbsId", lbs.s("id"))) != null) {
                throw new Req.Fail(1, "您已点过赞");
            }
            db.add("praise", Rec.of("userId", userId, "lbsId", lbs.s("id")));
            lbs.with("praiseNumber", lbs.i("praiseNumber") + 1);
            return null;
        });
        s.on("userShareLbsApp/add_user_share_lbs_app.do", q -> {
            String key = q.need("lbsId");
            Rec lbs = db.one("lbs", l -> l.is("id", key) || l.is("address", key));
            db.add("share", Rec.of("userId", q.need("userId"), "lbsId", lbs == null ? key : lbs.s("id")));
            return null;
        });
        s.on("lbsApp/lbs_jump_app.do", q -> {
            Rec lbs = db.must("lbs", q.need("lbsId"));
            String unionid = q.need("wxUnionid");
            db.add("lbsJump", Rec.of("lbsId", lbs.s("id"), "wxUnionid", unionid));
            List<Rec> all = db.list("lbs", l -> l.i("checkStatus") == 2);
            all.sort(Comparator.comparingInt((Rec l) -> -l.i("praiseNumber")));
            int province = 1;
            for (Rec l : all) {
                if (l.is("province", lbs.s("province")) && l.i("praiseNumber") > lbs.i("praiseNumber")) {
                    province++;
                }
            }
            return Rec.of("distributorNationwideRanking", all.indexOf(lbs) + 1, "distributorProvince", lbs.s("province"),
                    "distributorPraiseNumber", lbs.i("praiseNumber"), "distributorProvinceRanking", province,
                    "wxunionidWhetherRegister", db.one("user", u -> u.is("wxUnionid", "wxu_" + unionid) || u.is("wxUnionid", unionid)) != null ? "1" : "0",
                    "distributorPhone", lbs.s("contactPhone"), "distributorCompanyName", lbs.s("companyName"), "distributorAddress", lbs.s("address"));
        });
        s.on("lbsApp/lbs_bind_shop_app.do", q -> {
            Rec shop = db.must("shop", q.need("shopId"));
            Rec lbs = db.must("lbs", q.need("lbsId"));
            if (!lbs.is("userId", shop.s("userId"))) {
                throw new Req.Fail(1, "只能关联自己的公司");
            }
            lbs.with("shopId", shop.s("id"));
            return null;
        });

        // ---- quotation ----------------------------------------------------------------------
        s.on("quotationApp/get_quotation_category_one_list_app.do", q -> db.list("quotationCategory", c -> c.is("parentId", "0")));
        s.on("quotationApp/get_quotation_category_two_list_app.do", q -> db.list("quotationCategory", c -> c.is("parentId", q.need("oneCategoryId"))));
        s.on("quotationApp/get_power_supply_list_app.do", q -> db.list("powerSupply", c -> true));
        s.on("quotationApp/get_control_system_list_app.do", q -> db.list("controlSystem", c -> true));
        s.on("quotationApp/add_quotation_area_app.do", q -> quotation(s, q));
        s.on("quotationApp/bind_quotation_area_by_app_json.do", q -> {
            Rec area = db.must("quotationArea", q.need("id"));
            List<Rec> items = s.gson.fromJson(q.need("appJson"), new TypeToken<List<Rec>>() { }.getType());
            area.with("appJson", s.gson.toJson(items)).with("items", items).with("updateTime", Db.now());
            return null;
        });
        s.on("quotationApp/get_quotation_app.do", q -> {
            Rec area = db.must("quotationArea", q.need("quotationAreaId"));
            Rec company = db.one("quotationCompany", c -> c.is("quotationAreaId", area.s("id")));
            return Rec.of("company", company, "quotationArea", area, "companyCases",
                    company == null ? new ArrayList<>() : db.list("companyCase", c -> c.is("quotationCompanyId", company.s("id"))));
        });
        s.on("quotationApp/get_quotation_list_by_user_app.do", q -> {
            List<Rec> out = new ArrayList<>();
            for (Rec area : db.list("quotationArea", a -> a.is("userId", q.need("userId")))) {
                Rec company = db.one("quotationCompany", c -> c.is("quotationAreaId", area.s("id")));
                out.add(company == null ? area : area.copy().with("projectName", company.s("projectName")));
            }
            return out;
        });
        s.on("quotationApp/delete_quotation_app.do", q -> {
            Rec area = db.remove("quotationArea", db.must("quotationArea", q.need("quotationAreaId")).s("id"));
            Rec company = db.one("quotationCompany", c -> c.is("quotationAreaId", area.s("id")));
            if (company != null) {
                db.remove("quotationCompany", company.s("id"));
            }
            return null;
        });
        s.on("quotationApp/add_quotation_company_case_app.do", q -> companyCase(s, q));
        s.on("quotationApp/add_quotation_company_app.do", q -> {
            Rec area = db.must("quotationArea", q.need("quotationAreaId"));
            if (!area.is("userId", q.need("userId"))) {
                throw new Req.Fail(1, "报价不属于该用户");
            }
            Rec company = db.one("quotationCompany", c -> c.is("quotationAreaId", area.s("id")));
            if (company == null) {
                company = db.add("quotationCompany", Rec.of("quotationAreaId", area.s("id")));
            }
            CatalogRoutes.copy(q, company, QUOTE_COMPANY_FIELDS);
            String logo = s.upload(q, "file");
            company.with("companyLogo", logo != null ? logo : q.s("companyLogo", company.s("companyLogo")));
            linkCases(db, q.s("quotationCompanyCaseIds"), "quotationCompanyId", company.s("id"));
            return null;
        });

        // ---- business card ------------------------------------------------------------------
        s.on("userBusinessCardApp/see_user_business_card_app.do", q -> {
            Rec card = db.one("businessCard", c -> c.is("userId", q.need("userId")));
            return card == null ? null : cardView(db, card);
        });
        s.on("userBusinessCardApp/add_user_business_card_company_case_app.do", q -> companyCase(s, q));
        s.on("userBusinessCardApp/add_user_business_card_app.do", q -> {
            String userId = db.must("user", q.need("userId")).s("id");
            if (db.one("businessCard", c -> c.is("userId", userId)) != null) {
                throw new Req.Fail(1, "名片已存在");
            }
            return saveCard(s, q, db.add("businessCard", Rec.of("userId", userId)));
        });
        s.on("userBusinessCardApp/edit_user_business_card_app.do", q -> {
            Rec card = db.must("businessCard", q.need("id"));
            if (!card.is("userId", q.need("userId"))) {
                throw new Req.Fail(1, "名片不属于该用户");
            }
            return saveCard(s, q, card);
        });

        // ---- installation demands -----------------------------------------------------------
        s.on("installDugApp/add_install_dug_app.do", q -> {
            Rec d = Rec.of("userId", db.must("user", q.need("userId")).s("id"), "categoryId", db.must("category", q.need("categoryId")).s("id"),
                    "spefId", db.must("category", q.need("spefId")).s("id"), "handleType", 1);
            CatalogRoutes.copy(q, d, DEMAND_FIELDS, "serviceType", "address", "contacts", "contactMode");
            db.add("demand", d);
            db.push(d.s("userId"), 4, "安装受理", "您的" + ("1".equals(d.s("serviceType")) ? "安装项目" : "问题反馈") + "已受理，完成后请确认")
                    .with("installDugId", d.s("id"));
            return null;
        });
        s.on("installDugApp/get_user_install_dug_app.do", q -> {
            List<Rec> out = new ArrayList<>();
            for (Rec d : db.list("demand", d -> d.is("userId", q.need("userId")))) {
                out.add(d.copy().with("category", db.get("category", d.s("categoryId"))).with("spefCategory", db.get("category", d.s("spefId"))));
            }
            return out;
        });
        s.on("installDugApp/install_dug_confirm_or_cancel_receipt_app.do", q -> {
            Rec push = db.must("push", q.need("sysPushMsgId"));
            Rec d = db.must("demand", q.need("installDugId"));
            if (push.i("handleType") == 2 || !push.is("installDugId", d.s("id"))) {
                throw new Req.Fail(1, "该消息已处理");
            }
            push.with("handleType", 2);
            d.with("handleType", 2).with("receiptStatus", q.i("confirmOrCancel", 1)).with("updateTime", Db.now());
            return null;
        });

        // ---- adverts ------------------------------------------------------------------------
        s.on("advertApp/add_user_advert_app.do", q -> addAdvert(s, q));
        s.on("advertApp/add_user_advert_file_app.do", q -> addAdvert(s, q));
        s.on("advertApp/user_advert_praise_app.do", q -> {
            Rec a = db.must("advert", q.need("userAdvertId"));
            a.with("praiseNumber", a.i("praiseNumber") + 1);
            return null;
        });
        s.on("advertApp/user_comment_app.do", q -> {
            db.add("comment", Rec.of("advertId", db.must("advert", q.need("advertId")).s("id"), "userId", db.must("user", q.need("userId")).s("id"),
                    "toUserid", q.s("toUserid"), "commentContent", q.need("commentContent")));
            return null;
        });
        s.on("advertApp/get_user_advert_all_list_app.do", q -> {
            List<Rec> all = db.list("advert", a -> true);
            Collections.reverse(all);
            int size = Math.max(1, q.i("pageSize", 10));
            int from = Math.max(0, q.i("pageNum", 1) - 1) * size;
            List<Rec> out = new ArrayList<>();
            for (Rec a : all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))) {
                List<Rec> comments = new ArrayList<>();
                for (Rec c : db.list("comment", c -> c.is("advertId", a.s("id")))) {
                    comments.add(c.copy().with("user", db.user(c.s("userId"))).with("toUser", db.user(c.s("toUserid"))));
                }
                out.add(Rec.of("userAdvert", a.copy().with("user", db.user(a.s("userId"))), "userAdvertComments", comments));
            }
            return out;
        });

        // ---- system messages and chat lists -------------------------------------------------
        s.on("chatApp/get_all_mzzkd_sys_push_msg_app.do", q -> {
            List<Rec> out = new ArrayList<>();
            for (Rec p : db.list("push", p -> p.is("toUserId", q.need("userId")))) {
                out.add(p.copy());
                p.with("read", true);
            }
            Collections.reverse(out);
            return out;
        });
        s.on("sysPushMsgApp/get_user_not_read_sys_push_msg_number_app.do", q ->
                db.list("push", p -> p.is("toUserId", q.need("userId")) && p.is("read", false)).size());
        s.on("chatApp/get_msg_by_not_signed_number_app.do", q ->
                db.list("chat", m -> m.is("receiverId", q.need("userId")) && m.is("signed", false)).size());
        s.on("chatApp/chat_msg_list_app.do", q -> {
            String me = q.need("userId");
            Map<String, Rec> byPeer = new LinkedHashMap<>();
            for (Rec m : db.list("chat", m -> m.is("senderId", me) || m.is("receiverId", me))) {
                String peer = m.is("senderId", me) ? m.s("receiverId") : m.s("senderId");
                Rec sender = db.get("user", m.s("senderId"));
                Rec receiver = db.get("user", m.s("receiverId"));
                Rec c = byPeer.remove(peer);
                boolean unread = (c != null && c.is("isUnreadMsg", true)) || (m.is("receiverId", me) && m.is("signed", false));
                byPeer.put(peer, Rec.of("senderId", m.s("senderId"), "receiverId", m.s("receiverId"),
                        "senderNikeName", sender == null ? "客服" : sender.s("nickName"), "receiverNikeName", receiver == null ? "客服" : receiver.s("nickName"),
                        "senderHeadPhoto", sender == null ? null : sender.s("headPhoto"), "receiverHeadPhoto", receiver == null ? null : receiver.s("headPhoto"),
                        "lastChatMsg", m.s("msg"), "lastChatMsgTime", Db.time((Long) m.get("sendTime")), "isUnreadMsg", unread));
            }
            List<Rec> out = new ArrayList<>(byPeer.values());
            Collections.reverse(out);
            return out;
        });
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static List<Rec> similar(Db db, String name, String phone) {
        return db.list("lbs", l -> l.s("companyName").contains(name) || name.contains(l.s("companyName")) || (phone != null && l.is("contactPhone", phone)));
    }

    private static List<Rec> locations(Db db, Req q, java.util.function.Predicate<Rec> filter) {
        String userId = q.s("userId");
        double lat = q.d("latitude", Double.NaN);
        double lng = q.d("longitude", Double.NaN);
        List<Rec> out = new ArrayList<>();
        for (Rec l : db.list("lbs", l -> l.i("checkStatus") == 2 && filter.test(l))) {
            boolean shared = userId != null && (l.is("userId", userId) || db.one("share", x -> x.is("userId", userId) && x.is("lbsId", l.s("id"))) != null);
            double distance = Double.isNaN(lat) || Double.isNaN(lng) ? 0 : km(lat, lng, l.d("latitude"), l.d("longitude"));
            out.add(Rec.of("lbs", l, "user", db.user(l.s("userId")), "distance", Math.round(distance * 100) / 100.0, "lbsHidePhoneAndAddress", !shared));
        }
        out.sort(Comparator.comparingDouble((Rec r) -> r.d("distance")));
        return out;
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The control system / power supply with this id, or the one whose model has this id. */
    private static Rec owner(Db db, String table, String id) {
        return db.one(table, c -> c.is("id", id) || ((List<?>) c.get("modelList")).stream().anyMatch(m -> ((Rec) m).is("id", id)));
    }

    private static Rec model(Rec owner, String id) {
        List<?> models = (List<?>) owner.get("modelList");
        for (Object m : models) {
            if (((Rec) m).is("id", id)) {
                return (Rec) m;
            }
        }
        return (Rec) models.get(0);
    }

    /** A display area: module counts from the module size in the category name ("P2.5 320×160"). */
    private static Rec quotation(ShopServer s, Req q) {
        Db db = s.db;
        String userId = db.must("user", q.need("userId")).s("id");
        Rec category = db.must("quotationCategory", q.need("categoryId"));
        String id = q.need("controlSystemId");
        Rec control = owner(db, "controlSystem", id);
        String pid = q.need("powerSupplyId");
        Rec power = owner(db, "powerSupply", pid);
        if (control == null || power == null || !category.s("name").matches(".*P([\\d.]+) (\\d+)×(\\d+)")) {
            throw new Req.Fail(1, "请选择型号、控制系统和电源");
        }
        String[] size = category.s("name").replaceAll(".*P([\\d.]+) (\\d+)×(\\d+)", "$1 $2 $3").split(" ");
        double pitch = Double.parseDouble(size[0]);
        int moduleW = Integer.parseInt(size[1]);
        int moduleH = Integer.parseInt(size[2]);
        double width = q.d("displayWidth", 0);
        double height = q.d("displayHeight", 0);
        if (width <= 0 || height <= 0) {
            throw new Req.Fail(1, "请输入显示屏尺寸");
        }
        int w = (int) Math.ceil(width * 1000 / moduleW);
        int h = (int) Math.ceil(height * 1000 / moduleH);
        int sum = w * h;
        int receiving = (int) Math.ceil(sum / 8.0);
        int powers = (int) Math.ceil(sum / 4.0);
        int sending = (int) Math.ceil(w * moduleW / pitch * h * moduleH / pitch / 650000);
        List<?> controlModels = (List<?>) control.get("modelList");
        Rec receivingModel = model(control, id);
        Rec sendingModel = (Rec) controlModels.get(controlModels.size() - 1);
        Rec powerModel = model(power, pid);
        List<Rec> items = new ArrayList<>();
        items.add(formItem(category.s("name") + "模组", sum, category.s("name"), category.d("unitPrice")));
        items.add(formItem("接收卡", receiving, receivingModel.s("model"), receivingModel.d("price")));
        items.add(formItem("发送卡", sending, sendingModel.s("model"), sendingModel.d("price")));
        items.add(formItem("电源", powers, powerModel.s("model"), powerModel.d("price")));
        if (q.s("borderProfile") != null) {
            items.add(formItem("边框", (int) Math.ceil(2 * (w * moduleW + h * moduleH) / 1000.0), q.s("borderProfile"), 30));
        }
        return db.add("quotationArea", Rec.of("userId", userId, "projectName", q.s("projectName"), "displayWidth", q.need("displayWidth"),
                "displayHeight", q.need("displayHeight"), "widthNumber", w, "heightNumber", h, "categoryId", category.s("id"),
                "quotationCategory", category, "controlSystemId", id, "controlSystem", control, "powerSupplyId", pid, "powerSupply", power,
                "powerSupplyNumber", powers, "receivingCardNumber", receiving, "sendCardNumber", sending, "sumNumber", sum,
                "borderProfile", q.s("borderProfile"), "other", q.s("other"), "items", items, "appJson", s.gson.toJson(items)));
    }

    private static Rec formItem(String name, int number, String spef, double unitPrice) {
        return Rec.of("name", name, "number", String.valueOf(number), "spef", spef, "unitPrice", Db.money(unitPrice),
                "totalPrice", Db.money(number * unitPrice));
    }

    private static Rec companyCase(ShopServer s, Req q) {
        String img = s.upload(q, "file");
        if (img == null) {
            throw new Req.Fail(1, "请上传案例图片");
        }
        return s.db.add("companyCase", Rec.of("caseImg", img, "imgDescribe", q.s("imgDescribe")));
    }

    private static void linkCases(Db db, String ids, String key, String ownerId) {
        if (ids == null) {
            return;
        }
        for (Rec c : db.list("companyCase", c -> c.is(key, ownerId))) {
            c.remove(key);
        }
        for (String id : ids.split(",")) {
            db.must("companyCase", id.trim()).with(key, ownerId);
        }
    }

    private static Rec cardView(Db db, Rec card) {
        return card.copy().with("userBusinessCardCompanyCases", db.list("companyCase", c -> c.is("userBusinessCardId", card.s("id"))));
    }

    private static Rec saveCard(ShopServer s, Req q, Rec card) {
        CatalogRoutes.copy(q, card, CARD_FIELDS);
        String head = s.upload(q, "headFile");
        String logo = s.upload(q, "logoFile");
        card.with("headPortrait", head != null ? head : q.s("headPortrait", card.s("headPortrait")))
                .with("companyLogo", logo != null ? logo : q.s("companyLogo", card.s("companyLogo"))).with("updateTime", Db.now());
        linkCases(s.db, q.s("userBusinessCardCompanyCaseIds"), "userBusinessCardId", card.s("id"));
        return cardView(s.db, card);
    }

    private static Object addAdvert(ShopServer s, Req q) {
        String content = q.need("advertContent");
        s.db.add("advert", Rec.of("userId", s.db.must("user", q.need("userId")).s("id"), "advertContent", content,
                "advertImg", s.upload(q, "file"), "praiseNumber", 0));
        return null;
    }
}
