/*
 * Gathers the app's fixed values in one class: numeric ids and request codes, string keys, URL
 * formats, order action names and, in the nested EventTags class, event tag strings that each
 * start with "TAG_". Every field is static final, and imageHost is the only method. The agreement
 * URLs and the image host are read from system properties when the class is initialized. A
 * property set after AppConstants is first touched therefore has no effect on them. Every other
 * value is a compile-time constant, which Java copies into the classes that use it, so changing
 * one means rebuilding those callers too.
 */
package app.common;

import app.util.UrlUtils;

public class AppConstants {
    /**
     * 应用通知ID
     */
    public static final int NOTIFICATION_ID = 1902344;

    public static final int MESSAGE_RECEIPT_OVERTIME = 150;

    /**
     * The stored string is "INTENT_BANK_CARD", not the constant's name, so code that reads or
     * writes under this key must share the constant rather than retype the text.
     */
    public static final String BANK_CARD_INTENT_KEY = "INTENT_BANK_CARD";
    /**
     * 微信开放平台注册应用id
     */
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String WECHAT_APP_KEY = "YOUR_APP_KEY";
    /**
     * Stored as "INTENT_FROM_WHERE"; the same rule as the bank card key applies.
     */
    public static final String FROM_WHERE_INTENT_KEY = "INTENT_FROM_WHERE";

    /**
     * A bare file name with no directory; whatever code resolves it supplies the folder.
     */
    public static final String DISCOUNT_APK_NAME = "ModuleDiscount.apk";
    /**
     * REQUEST_CODE_42 is derived from this value, so the two always differ by one: with 10 here,
     * REQUEST_CODE_42 is 11. Changing this value shifts both.
     */
    public static final int REQUEST_CODE_41 = 10;
    public static final int REQUEST_CODE_42 = REQUEST_CODE_41 + 1;

    /**
     * The three agreement pages share one base: the setting discount.agreement.url, else the app's
     * host. UrlUtils.join combines a base ending in "/" with a path starting with "/".
     */
    private static final String AGREEMENT_HOST = System.getProperty("discount.agreement.url", "http://www.demo-shop.example:8022/");

    /**
     * Built once from AGREEMENT_HOST. With the property unset, this is the default host joined
     * with /demo/agreement. The login and shop URLs below follow the same pattern with their own
     * paths.
     */
    public static final String AGREEMENT_URL = UrlUtils.join(AGREEMENT_HOST, "/demo/agreement");

    public static final String LOGIN_AGREEMENT_URL = UrlUtils.join(AGREEMENT_HOST, "/demo/loginAgreement");

    public static final String SHOP_AGREEMENT_URL = UrlUtils.join(AGREEMENT_HOST, "/demo/shopAgreement");

    /** Base of the pictures' paths: the setting discount.image.url, else the host that the bean gives. */
    private static final String IMAGE_HOST = System.getProperty("discount.image.url");

    /**
     * Returns the base from discount.image.url if that property was set when the class loaded,
     * else the caller's value unchanged. For example, with no property, imageHost(h) returns h
     * itself, even when h is null.
     */
    public static String imageHost(String given) {
        return IMAGE_HOST != null ? IMAGE_HOST : given;
    }

    /**
     * 电话服务
     **/
    public static final String PHONE_SERVICE_NUMBER = "075500000000";

    /**
     * Key strings for stored city and location values; each value reorders the name's words around
     * the prefix KEY_, so callers must use the constants and not the names.
     */
    public static final String CITIES_RECENT_KEY = "KEY_CITIES_RECENT";
    public static final String CURRENT_LOCATION_KEY = "KEY_CURRENT_LOCATION";
    public static final String CURRENT_CITY_KEY = "KEY_CURRENT_CITY";
    /**
     * 默认的 0
     */
    public static final String DEFAULT_ZERO_VALUE = "0";
    /**
     * A fixed absolute URL that does not depend on AGREEMENT_HOST, so discount.agreement.url does
     * not move it. The same holds for the two format strings below.
     */
    public static final String VERSION_CHECK_URL = "http://www.demo-shop.example/apk/version.xml";
    /**
     * A format with one %s after '#', filled with String.format. For example, id 7 gives
     * share.html?id=#7, which puts the id in the URL's fragment part rather than its query.
     */
    public static final String SHARE_URL_FORMAT = "http://www.demo-shop.example/share.html?id=#%s";
    /**
     * Same pattern as SHARE_URL_FORMAT, with the value filled in after lsbid=#.
     */
    public static final String RANK_URL_FORMAT = "http://www.demo-shop.example/rank.html?lsbid=#%s";

    /**
     * Order action names. Every value is ORDER_ACTION_ followed by the action, and all of them
     * differ, so plain string equality tells them apart.
     */
    public static final String PAYMENT_ACTION = "ORDER_ACTION_PAYMENT";
    public static final String CANCEL_ACTION = "ORDER_ACTION_CANCEL";
    public static final String DETAIL_ACTION = "ORDER_ACTION_DETAIL";
    public static final String CONFIRM_ACTION = "ORDER_ACTION_CONFIRM";
    public static final String COMMENT_ACTION = "ORDER_ACTION_COMMENT";
    public static final String AGAIN_ACTION = "ORDER_ACTION_AGAIN";

    /**
     * 上传定金/全款支付凭证
     */
    public static final String UPLOAD_PAY_VOUCHER_ACTION = "ORDER_ACTION_UPLOAD_PAY_VOUCHER";
    /**
     * 上传还款凭证
     */
    public static final String REPAYMENT_ACTION = "ORDER_ACTION_REPAYMENT";
    /**
     * 上传定金凭证
     */
    public static final String DEPOSIT_PAYMENT_ACTION = "ORDER_ACTION_DEPOSIT_PAYMENT";
    /**
     * 上传尾款支付凭证
     */
    public static final String TAIL_PAYMENT_ACTION = "ORDER_ACTION_TAIL_PAYMENT";

    /**
     * The last ORDER_ACTION_ string; any new action should keep that prefix and use a value not
     * already taken above.
     */
    public static final String BANK_BINDING_ACTION = "ORDER_ACTION_BANK_BINDING";

    /**
     * 广播 Tag
     */
    public static class EventTags {
        /**
         * 城市已选择
         */
        public static final String CITY_SELECTED_TAG = "TAG_CITY_SELECTED";
        /**
         * 定位已改变
         */
        public static final String LOCATION_CHANGED_TAG = "TAG_LOCATION_CHANGED";
        /**
         * 位置已选择
         */
        public static final String LOCATION_SELECTED_TAG = "TAG_LOCATION_SELECTED";
        /**
         * 红包已领取
         */
        public static final String RED_ENVELOPES_RECEIVED_TAG = "TAG_RED_ENVELOPES_RECEIVED";
        /**
         * 停放点分享或点赞已改变
         */
        public static final String LOCATION_SHARED_OR_PRAISED_TAG = "TAG_LOCATION_SHARED_OR_PRAISED";
        /**
         * 位置添加成功
         */
        public static final String LOCATION_ADD_SUCCEED_TAG = "TAG_LOCATION_ADD_SUCCEED";
        /**
         * 位置编辑成功
         */
        public static final String LOCATION_EDIT_SUCCEED_TAG = "TAG_LOCATION_EDIT_SUCCEED";
        /**
         * 需求添加成功
         */
        public static final String DEMAND_ADD_SUCCEED_TAG = "TAG_DEMAND_ADD_SUCCEED";
        /**
         * 二维码扫描结果
         */
        public static final String QE_CODE_RESULT_TAG = "TAG_QE_CODE_RESULT";
        /**
         * 微信授权码
         */
        public static final String WECHAT_AUTH_CODE_TAG = "TAG_WECHAT_AUTH_CODE";
        /**
         * 银行卡已变化
         */
        public static final String BANK_CARDS_CHANGED_TAG = "TAG_BANK_CARDS_CHANGED";
        /**
         * 应用已有更新
         */
        public static final String APP_HAS_UPDATE_TAG = "TAG_APP_HAS_UPDATE";
        /**
         * 事件轮询
         */
        public static final String LOOPING_RUN_TAG = "TAG_LOOPING_RUN";
        /**
         * 接收消息
         */
        public static final String RECEIVE_MESSAGE_TAG = "TAG_RECEIVE_MESSAGE";
        /**
         * 更新消息
         */
        public static final String UPDATE_MESSAGE_TAG = "TAG_UPDATE_MESSAGE";
        /**
         * 认领停车点成功
         */
        public static final String CLAIM_LOCATION_SUCCEED_TAG = "TAG_CLAIM_LOCATION_SUCCEED";
        /**
         * 认领停车点取消
         */
        public static final String CLAIM_LOCATION_CANCEL_TAG = "TAG_CLAIM_LOCATION_CANCEL";

        /*
         * 地址选择返回
         */
        public static final String LOCATION_RESULT_TAG = "TAG_LOCATION_RESULT";

        /*
         * 定位成功返回
         */
        public static final String POSITION_SUCCESS_TAG = "TAG_POSITION_SUCCESS";
        /**
         * 报价提交成功
         */
        public static final String QUOTATION_SUBMIT_SUCCESS_TAG = "TAG_QUOTATION_SUBMIT_SUCCESS";
        /**
         * 主界面 Fragment 切换标识
         */
        public static final String MAIN_FRAGMENT_SWITCH_TAG = "TAG_MAIN_FRAGMENT_SWITCH";
        /**
         * 商家入驻申请成功
         */
        public static final String STORE_APPLY_SUCCEED_TAG = "TAG_STORE_APPLY_SUCCEED";
        /**
         * 购物车数量变化
         */
        public static final String CART_CHANGED_TAG = "TAG_CART_CHANGED";
        /**
         * 添加自提点地址成功
         */
        public static final String ADD_ADDRESS_SUCCEED_TAG = "TAG_ADD_ADDRESS_SUCCEED";
        /**
         * 编辑自提点地址成功
         */
        public static final String EDIT_ADDRESS_SUCCEED_TAG = "TAG_EDIT_ADDRESS_SUCCEED";
        /**
         * 自提点地址列表发生改变
         */
        public static final String ADDRESS_RESULT_TAG = "TAG_ADDRESS_RESULT";
        /**
         * 添加企业仓库地址成功
         */
        public static final String ADD_STOCK_ADDRESS_SUCCEED_TAG = "TAG_ADD_STOCK_ADDRESS_SUCCEED";
        /**
         * 编辑企业仓库地址成功
         */
        public static final String EDIT_STOCK_ADDRESS_SUCCEED_TAG = "TAG_EDIT_STOCK_ADDRESS_SUCCEED";
        /**
         * 仓库地址列表发生改变
         */
        public static final String STOCK_ADDRESS_RESULT_TAG = "TAG_STOCK_ADDRESS_RESULT";
        /**
         * 添加商品成功
         */
        public static final String ADD_PRODUCT_SUCCEED_TAG = "TAG_ADD_PRODUCT_SUCCEED";
        /**
         * 提现成功
         */
        public static final String WITHDRAW_SUCCEED_TAG = "TAG_WITHDRAW_SUCCEED";
        /**
         * 支付成功
         */
        public static final String ORDER_PAID_TAG = "TAG_ORDER_PAID";
        /**
         * 还款成功
         */
        public static final String ORDER_REPAID_TAG = "TAG_ORDER_REPAID";
        /**
         * 支付凭证已上传
         */
        public static final String PAYMENT_VOUCHER_UPLOADED_TAG = "TAG_PAYMENT_VOUCHER_UPLOADED";
        /**
         * 还款凭证已上传
         */
        public static final String REPAYMENT_VOUCHER_UPLOADED_TAG = "TAG_REPAYMENT_VOUCHER_UPLOADED";
        /**
         * 定金凭证已上传
         */
        public static final String DEPOSIT_VOUCHER_UPLOADED_TAG = "TAG_DEPOSIT_VOUCHER_UPLOADED";
        /**
         * 尾款支付凭证已上传
         */
        public static final String TAIL_VOUCHER_UPLOADED_TAG = "TAG_TAIL_VOUCHER_UPLOADED";
        /**
         * 商品详情通知 Order 结束支付返回
         */
        public static final String FINISH_PRODUCT_DETAIL_TAG = "TAG_FINISH_PRODUCT_DETAIL";
        /**
         * 订单已取消
         */
        public static final String ORDER_CANCELED_TAG = "TAG_ORDER_CANCELED";
        /**
         * 订单收货已确定
         */
        public static final String ORDER_RECEIVE_CONFIRMED_TAG = "TAG_ORDER_RECEIVE_CONFIRMED";
        /**
         * 发货已确定
         */
        public static final String ORDER_SHIP_CONFIRMED_TAG = "TAG_ORDER_SHIP_CONFIRMED";
        /**
         * 线下支付
         */
        public static final String UNDER_LINE_PAY_TAG = "TAG_UNDER_LINE_PAY";
        /**
         * 订单已完成
         */
        public static final String ORDER_COMPLETED_TAG = "TAG_ORDER_COMPLETED";
        /**
         * 已再来一单
         */
        public static final String ORDER_BUY_AGAIN_TAG = "TAG_ORDER_BUY_AGAIN";
    }
}
