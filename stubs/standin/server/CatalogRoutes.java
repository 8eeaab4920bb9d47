/*
 * Registers the catalogue, shop, stock-address, reduction and shop-card routes on a ShopServer,
 * with every handler reading request parameters from q and working on records in the server's Db.
 * A handler either returns a value or throws Req.Fail with code 1 and a message. Shop-side writes
 * go through approvedShop, which requires checkStatus 2. Product writes go through copy for the
 * allowed fields and checkProduct for validation. Edits change the stored records in place through
 * with, put and putAll; no separate save step appears here.
 */
package standin.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Home page, categories, products, shops, shelves, stock addresses, full reductions, shop cards. */
final class CatalogRoutes {
    /**
     * Only these names are taken from the request when a product is created or updated; any other
     * parameter is ignored by copy.
     */
    private static final String[] PRODUCT_FIELDS = {"price", "unitPrice", "noTaxPrice", "stock", "stockAddressId", "barcode",
            "productLables", "brandId", "warranty", "quality", "fittings", "subtitle", "tailValue"};
    private static final String[] SHOP_FIELDS = {"shopName", "shopPhone", "shopRegion", "shopAddress", "mainBusiness", "companyName"};
    private static final String[] STOCK_FIELDS = {"addressName", "province", "city", "district", "stockAddress", "longitude", "latitude"};

    private CatalogRoutes() {
    }

    /**
     * Each handler captures db, so all routes share one store; a route path maps to exactly one
     * handler.
     */
    static void register(ShopServer s) {
        Db db = s.db;
        // ---- home ---------------------------------------------------------------------------
        s.on("homePageApp/get_category_by_is_show_app.do", q -> shownTops(db));
        s.on("homePageApp/get_home_category_name_app.do", q -> {
            List<String> names = new ArrayList<>();
            for (Rec c : shownTops(db)) {
                names.add(c.s("name"));
            }
            return names;
        });
        s.on("homePageApp/home_page_by_product_app.do", q -> {
            int status = q.i("status", 1);
            String id = q.need("id");
            if (status == 1) {
                // When status is 1, id names a banner, and its productIds list picks the products;
                // the list is compared with each product's id string.
                List<?> ids = (List<?>) db.must("banner", id).get("productIds");
                return db.products(p -> ids.contains(p.s("id")) && Db.onSale(p));
            }
            List<Rec> tops = shownTops(db);
            // For any other status, id is a 1-based position among shownTops, so 1 means the first
            // listed category, and 0 or a value past the end fails.
            int index = q.i("id", 0);
            if (index < 1 || index > tops.size()) {
                throw new Req.Fail(1, "分类不存在");
            }
            String categoryId = tops.get(index - 1).s("id");
            return db.products(p -> p.is("categoryId", categoryId) && Db.onSale(p));
        });
        s.on("homePageApp/get_product_list_by_search_app.do", q -> {
            // The pattern splits on runs of whitespace or backslashes, matching the backslash
            // separator in product names: "Tile\600 grey" gives tile, 600 and grey. A product
            // matches only if all terms occur; an empty leading term matches anything.
            String[] terms = q.need("searchKeyword").toLowerCase().split("[\\\\\\s]+");
            return db.products(p -> {
                String text = (p.s("name") + " " + p.s("subtitle") + " " + p.s("productLables")).toLowerCase();
                for (String t : terms) {
                    if (!text.contains(t)) {
                        return false;
                    }
                }
                return Db.onSale(p);
            });
        });
        // Answers with every banner record, not with brand records.
        s.on("homePageApp/get_all_sys_brand_app.do", q -> db.list("banner", b -> true));
        s.on("homePageApp/home_page_by_random_product_app.do", q -> {
            List<Rec> all = db.products(Db::onSale);
            // An empty on-sale list fails here rather than returning an empty page.
            if (all.isEmpty()) {
                throw new Req.Fail(1, "暂无商品");
            }
            Collections.shuffle(all, db.random);
            // Shuffles with the Db's own random source and returns at most six products.
            return all.subList(0, Math.min(6, all.size()));
        });
        s.on("statisInfoApp/get_all_statis_category_app.do", q -> db.list("statisCategory", c -> c.i("isShow") == 1));
        s.on("statisInfoApp/get_statis_info_app.do", q -> {
            Rec category = db.must("statisCategory", q.need("statisCategoryId"));
            List<Rec> out = new ArrayList<>();
            int b = 0;
            for (Rec brand : db.list("brand", x -> true)) {
                List<Rec> infos = new ArrayList<>();
                for (int m = 1; m <= 6; m++) {
                    // A price series per manufacturer, falling month by month from the start value.
                    infos.add(Rec.of("month", Rec.of("id", m), "statisPrice", (float) (category.d("startValue") * (1 - 0.02 * m) + 8 * b)));
                }
                out.add(Rec.of("manufacturerName", brand.s("brandName"), "infos", infos));
                b++;
            }
            return out;
        });
        s.on("effectPhotoApp/get_effect_photo_by_proportion_app.do", q -> db.list("designSketch", d -> d.is("proportion", q.need("proportion"))));
        // Only shops flagged for recommendation that are also approved (checkStatus 2) are listed.
        s.on("shopApp/recommendShopListApp.do", q -> db.list("shop", x -> x.i("recommend") == 1 && x.i("checkStatus") == 2));

        // ---- catalogue ----------------------------------------------------------------------
        s.on("categoryApp/categoryOneListApp.do", q -> db.list("category", c -> c.is("parentId", "0")));
        s.on("categoryApp/categoryTwoListApp.do", q -> db.list("category", c -> c.is("parentId", q.need("parentId"))));
        s.on("tailCategoryApp/tailCategortListApp.do", q -> db.list("sternCategory", c -> true));
        s.on("shopApp/get_brand_list_app.do", q -> db.list("brand", c -> true));
        // Lists on-sale products whose tailType is 3.
        s.on("productApp/differentProductListByTailType.do", q -> db.products(p -> p.i("tailType") == 3 && Db.onSale(p)));
        s.on("productApp/productAppList.do", q -> {
            String category = q.need("categoryId");
            String tail = q.s("tailCategoryId");
            // Without tailCategoryId there is no tail filter, and "0" keeps only tailType 1. Any
            // other value keeps tailType 0 products with greaterThen <= tailValue < lessThen: with
            // bounds 10 and 20, 10 passes and 20 does not. The category may match categoryId or
            // spefId.
            Rec stern = tail == null || tail.equals("0") ? null : db.must("sternCategory", tail);
            return db.products(p -> Db.onSale(p) && (p.is("categoryId", category) || p.is("spefId", category))
                    && (tail == null || (stern == null ? p.i("tailType") == 1
                    : p.i("tailType") == 0 && p.i("tailValue") >= stern.i("greaterThen") && p.i("tailValue") < stern.i("lessThen"))));
        });
        s.on("productApp/productByIdApp.do", q -> db.product(db.must("product", q.need("id"))));
        s.on("productApp/get_product_list_by_shop.do", q -> {
            String shopId = q.need("shopId");
            // A negative status, such as the -1 fallback, turns off the status filter; otherwise
            // only that exact status is kept.
            int status = q.i("productStatus", -1);
            return db.products(p -> p.is("shopId", shopId) && (status < 0 || p.i("status") == status));
        });
        s.on("flashSaleApp/get_flash_sale_list_app.do", q -> {
            List<Rec> out = new ArrayList<>();
            for (Rec f : db.list("flashSale", x -> true)) {
                Rec p = db.must("product", f.s("productId"));
                // The product and the sold-out flag are added to f.copy() rather than to the
                // stored flash-sale record.
                out.add(f.copy().with("product", db.product(p)).with("isSellOut", Db.soldOut(f, p)));
            }
            return out;
        });

        // ---- shops --------------------------------------------------------------------------
        s.on("shopApp/addShopApp.do", q -> {
            Rec user = db.must("user", q.need("userId"));
            // A user may have at most one shop record, so a second application is refused even
            // after rejection.
            if (db.shopOfUser(user.s("id")) != null) {
                throw new Req.Fail(1, "您已提交过店铺申请");
            }
            // A new shop starts with checkStatus 1 (waiting for approval), not recommended, with a
            // zero balance.
            Rec shop = Rec.of("userId", user.s("id"), "shopMoney", "0.00", "checkStatus", 1, "recommend", 0);
            copy(q, shop, SHOP_FIELDS, "shopName", "shopPhone", "mainBusiness");
            db.add("shop", shop);
            return "提交成功，请等待审核";
        });
        s.on("shopApp/editShopApp.do", q -> {
            Rec shop = db.must("shop", q.need("id"));
            if (!shop.is("userId", q.need("userId"))) {
                throw new Req.Fail(1, "无权修改该店铺");
            }
            copy(q, shop, SHOP_FIELDS, "shopName", "shopPhone", "mainBusiness");
            // A shop at checkStatus 0 is sent back to 1 by any edit; approved shops keep 2, which
            // selects the reply.
            if (shop.i("checkStatus") == 0) {
                shop.with("checkStatus", 1);
            }
            shop.with("updateTime", Db.now());
            return shop.i("checkStatus") == 2 ? "修改成功" : "提交成功，请等待审核";
        });
        // Shared by two routes; gives null when the user has no shop.
        ShopServer.Handler byUser = q -> {
            Rec shop = db.shopOfUser(q.need("userId"));
            return shop == null ? null : db.shop(shop.s("id"));
        };
        s.on("shopApp/getUserIdByShop.do", byUser);
        s.on("shopApp/get_shop_by_user_app.do", byUser);
        s.on("shopApp/get_shop_details_by_id_app.do", q -> db.shop(db.must("shop", q.need("shopId")).s("id")));

        // ---- shop products ------------------------------------------------------------------
        s.on("shopApp/shop_add_product_app.do", q -> {
            Rec shop = approvedShop(db, q.need("shopId"));
            Rec category = db.must("category", q.need("categoryId"));
            Rec spef = db.must("category", q.need("spefId"));
            int tailType = q.i("tailType", 1);
            // The tailValue of "0" is kept unless the request sends one. The area is taken from
            // the shop's region, and a new product starts at status 1.
            Rec p = Rec.of("shopId", shop.s("id"), "categoryId", category.s("id"), "spefId", spef.s("id"), "spef", spef.s("name"),
                    "tailType", tailType, "status", 1, "groupStatus", 0, "area", shop.s("shopRegion"), "tailValue", "0");
            copy(q, p, PRODUCT_FIELDS, "price", "stock", "stockAddressId");
            checkProduct(db, shop, p);
            // The name is built after checkProduct, from category and spec names joined by a
            // backslash. A tailType 0 product also gets its tail value: category A, spec B and
            // tailValue 5 give A\B\5片.
            p.with("name", category.s("name") + "\\" + spef.s("name") + (tailType == 0 ? "\\" + p.i("tailValue") + "片" : ""))
                    .with("svolume", p.s("stock")).with("mainImg", image(s, q, p.s("mainImg")));
            return db.add("product", p);
        });
        s.on("shopApp/shop_update_product_app.do", q -> {
            Rec p = db.must("product", q.need("id"));
            Rec shop = approvedShop(db, p.s("shopId"));
            // Edits go into changed and reach p through putAll only after checkProduct returns, so
            // a request that fails the check never reaches putAll.
            Rec changed = p.copy();
            copy(q, changed, PRODUCT_FIELDS);
            checkProduct(db, shop, changed);
            p.putAll(changed);
            // svolume is reset to the current stock on each update, and a new upload replaces
            // mainImg.
            p.with("svolume", p.s("stock")).with("mainImg", image(s, q, p.s("mainImg"))).with("updateTime", Db.now());
            return null;
        });
        s.on("shopApp/shop_product_upperShelf_app.do", q -> shelf(db, q.need("productId"), 1));
        s.on("shopApp/shop_product_lowerShelf_app.do", q -> shelf(db, q.need("productId"), 2));

        // ---- stock addresses ----------------------------------------------------------------
        s.on("stockAddressApp/add_stock_address_app.do", q -> {
            // Only an approved shop can add an address, and addressName and stockAddress must be
            // sent.
            Rec a = Rec.of("shopId", approvedShop(db, q.need("shopId")).s("id"));
            copy(q, a, STOCK_FIELDS, "addressName", "stockAddress");
            return db.add("stockAddress", a);
        });
        s.on("stockAddressApp/update_stock_address_app.do", q -> {
            Rec a = db.must("stockAddress", q.need("id"));
            // Ownership is checked against the shopId sent with the request before any field is
            // copied.
            if (!a.is("shopId", q.need("shopId"))) {
                throw new Req.Fail(1, "库存地址不属于该店铺");
            }
            copy(q, a, STOCK_FIELDS);
            a.with("updateTime", Db.now());
            return null;
        });
        s.on("stockAddressApp/get_stock_address_list_by_shop_app.do", q -> db.list("stockAddress", a -> a.is("shopId", q.need("shopId"))));

        // ---- full reductions ----------------------------------------------------------------
        s.on("shopReductionApp/get_reduction_by_shopId_app.do", q -> {
            List<Rec> out = new ArrayList<>();
            for (Rec r : db.reductions(q.need("shopId"), false)) {
                out.add(r.copy().with("shop", db.get("shop", r.s("shopId"))));
            }
            return out;
        });
        s.on("shopReductionApp/add_shop_reduction_app.do", q -> {
            double threshold = q.d("orderMoneyReductionValue", 0);
            double off = q.d("reductionMoney", 0);
            // The discount must be positive and below the threshold: threshold 100 with off 20
            // passes, but off 100 fails. If no threshold is sent it is 0, so every discount fails.
            if (off <= 0 || off >= threshold) {
                throw new Req.Fail(1, "满减金额须小于订单金额");
            }
            return db.add("reduction", Rec.of("shopId", approvedShop(db, q.need("shopId")).s("id"), "enableType", 1,
                    "orderMoneyReductionValue", Db.money(threshold), "reductionMoney", Db.money(off)));
        });
        s.on("shopReductionApp/update_enable_type_app.do", q -> {
            // Any enableType other than 1, including a missing one, is stored as 0.
            db.must("reduction", q.need("id")).with("enableType", q.i("enableType", 0) == 1 ? 1 : 0);
            return null;
        });
        s.on("shopReductionApp/delete_shop_reduction_app.do", q -> {
            db.remove("reduction", db.must("reduction", q.need("id")).s("id"));
            return null;
        });

        // ---- shop bank cards ----------------------------------------------------------------
        s.on("shopBankCardInfoApp/shop_bank_card_info_list_by_shop_app.do", q -> db.list("bankCard", c -> c.is("shopId", q.need("shopId"))));
        // The card is bound to the approved shop's own id under the shopId key.
        s.on("shopBankCardInfoApp/shop_add_bank_card_info_app.do", q -> UserRoutes.addCard(db, q, "shopId", approvedShop(db, q.need("shopId")).s("id")));
        s.on("shopBankCardInfoApp/shop_bank_card_info_del_app.do", q -> {
            db.remove("bankCard", db.must("bankCard", q.need("id")).s("id"));
            return null;
        });
    }

    /**
     * Top-level categories (parentId "0") with isShow 1, in db.list order. That order fixes both
     * the home name list and the 1-based index used by home_page_by_product_app.
     */
    static List<Rec> shownTops(Db db) {
        return db.list("category", c -> c.is("parentId", "0") && c.i("isShow") == 1);
    }

    /**
     * Gate for shop-side writes: checkStatus 2 is the only value accepted here.
     */
    static Rec approvedShop(Db db, String shopId) {
        Rec shop = db.must("shop", shopId);
        if (shop.i("checkStatus") != 2) {
            throw new Req.Fail(1, "店铺尚未通过审核");
        }
        return shop;
    }

    /** Copies the given fields that the request carries; the required ones must be there. */
    static void copy(Req q, Rec target, String[] fields, String... required) {
        for (String k : required) {
            q.need(k);
        }
        for (String k : fields) {
            if (q.s(k) != null) {
                target.put(k, q.s(k));
            }
        }
    }

    /**
     * The stock address must exist and belong to this shop, the price must be above zero and the
     * stock not negative. actualStockAddress joins province, city and street with no separator.
     */
    private static void checkProduct(Db db, Rec shop, Rec p) {
        Rec stock = db.get("stockAddress", p.s("stockAddressId"));
        if (stock == null || !stock.is("shopId", shop.s("id"))) {
            throw new Req.Fail(1, "请选择本店铺的库存地址");
        }
        if (p.d("price") <= 0 || p.i("stock") < 0) {
            throw new Req.Fail(1, "价格或库存不正确");
        }
        p.with("actualStockAddress", stock.s("province") + stock.s("city") + stock.s("stockAddress"));
    }

    /**
     * An uploaded mainImgFile wins; otherwise the mainImg parameter is used, falling back to
     * current.
     */
    private static String image(ShopServer s, Req q, String current) {
        String uploaded = s.upload(q, "mainImgFile");
        return uploaded != null ? uploaded : q.s("mainImg", current);
    }

    /**
     * Status 1 puts a product on shelf and 2 takes it off. Only going on shelf needs stock above
     * zero, so an empty product can always be taken off.
     */
    private static Object shelf(Db db, String productId, int status) {
        Rec p = db.must("product", productId);
        if (status == 1 && p.i("stock") <= 0) {
            throw new Req.Fail(1, "库存不足，无法上架");
        }
        p.with("status", status).with("updateTime", Db.now());
        return null;
    }
}
