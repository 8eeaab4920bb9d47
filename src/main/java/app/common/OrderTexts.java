/*
 * Maps numeric codes to texts from string-array resources through one bounds-checked lookup, and
 * formats prices to two decimals inside string resources. It also keeps a once-per-process launch
 * switch. All methods are static; the price helpers use the application from AppContextHolder,
 * while the lookups use the Context they are given.
 */
package app.common;

import android.content.Context;

import androidx.annotation.ArrayRes;
import androidx.annotation.StringRes;

import com.module.discount.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 订单、支付、审核等状态码对应的文字，以及价格格式化（¥x.xx）
 */
public final class OrderTexts {
    /** Set by the first isFirstLaunch() call of this process. */
    private static boolean launched;

    private OrderTexts() {
    }

    public static String formatTotalPrice(String price, boolean withTax) {
        // withTax picks between the tax and no-tax total patterns; all three public price helpers
        // share formatPrice.
        return formatPrice(withTax ? R.string.ot_total_price_tax : R.string.ot_total_price_no_tax, price);
    }

    public static String formatUnitPrice(String price) {
        return formatPrice(R.string.ot_unit_price, price);
    }

    public static String formatUntaxedPrice(String price) {
        return formatPrice(R.string.ot_untaxed_price, price);
    }

    private static String formatPrice(@StringRes int format, String price) {
        // A null price formats as 0.00. Otherwise, 12.345 with spaces around it is trimmed and
        // rounded half-up to 12.35, and 7 becomes 7.00; a non-numeric price keeps its spaces,
        // because only the parsed copy is trimmed.
        String amount = price == null ? "0.00" : price;
        try {
            // toPlainString keeps large or tiny values out of exponent notation, so 1E+3 prints as
            // 1000.00.
            amount = new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException ignored) {
            // A non-numeric price is shown as the server sent it.
        }
        return AppContextHolder.getApplication().getString(format, amount);
    }

    /** 用户订单状态：0 已取消、1 待付款、2 待发货、3 待收货、4 已完成、6 已付款 */
    public static String getOrderStatusText(Context context, int status) {
        return item(context, R.array.ot_order_status, status);
    }

    /** 店铺订单状态描述，状态码同 getOrderStatusText */
    public static String getOrderStatusDescription(Context context, int status) {
        return item(context, R.array.ot_order_status_desc, status);
    }

    /** 众筹定金/尾款订单状态 */
    public static String getOrderActionText(Context context, int orderStatus) {
        return item(context, R.array.ot_crowd_order_status, orderStatus);
    }

    /** 众筹活动状态：0 未开始、1 进行中、2 已结束 */
    public static String getRefundStatusText(Context context, int activityStatus) {
        return item(context, R.array.ot_activity_status, activityStatus);
    }

    /** 支付方式：1 支付宝、2 微信、3 线下转账 */
    public static String getPayTypeText(Context context, int paymentType) {
        // Codes start at 1, so index 0 of this array is read only for a code of 0.
        return item(context, R.array.ot_pay_type, paymentType);
    }

    /** 店铺订单列表标题：-1 全部、1~4 同订单状态、10 今日、11 已完成 */
    public static String getCommentStatusText(Context context, int status) {
        // -1 maps to index 0, 11 to 4 and 10 to 5; any other code is used directly as the index,
        // so 2 reads item 2.
        int index = status == -1 ? 0 : status == 11 ? 4 : status == 10 ? 5 : status;
        return item(context, R.array.ot_shop_order_titles, index);
    }

    /** 需求服务类型：1 工程项目、2 设备维修 */
    public static String getDeliveryTypeText(Context context, int serviceType) {
        return item(context, R.array.ot_service_type, serviceType);
    }

    /** 需求处理状态：1 待处理、2 已处理 */
    public static String getInvoiceTypeText(Context context, int handleType) {
        return item(context, R.array.ot_handle_type, handleType);
    }

    /** 审核状态：0 未通过、1 审核中、2 已通过 */
    public static String getAccountTypeText(Context context, int checkStatus) {
        return item(context, R.array.ot_check_status, checkStatus);
    }

    /** 提现记录状态：0 未通过、1 处理中、2 已到账 */
    public static String getAfterSaleText(Context context, int status) {
        return item(context, R.array.ot_withdraw_status, status);
    }

    /**
     * 本进程内第一次调用返回 true（每次启动只检查一次更新）
     */
    public static synchronized boolean isFirstLaunch() {
        // synchronized, so two threads calling at the same time cannot both get true.
        boolean first = !launched;
        launched = true;
        return first;
    }

    private static String item(Context context, @ArrayRes int array, int index) {
        // getStringArray throws Resources.NotFoundException for an unknown array id.
        String[] texts = context.getResources().getStringArray(array);
        // An unknown code gives an empty text.
        return index >= 0 && index < texts.length ? texts[index] : "";
    }
}
