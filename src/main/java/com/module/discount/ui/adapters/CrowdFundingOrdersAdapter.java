/*
 * Binds each crowd-funding order to a list row. The row shows a status and type label, chosen by
 * whether the order is a tail-money or deposit order, plus the product line, a total, a countdown,
 * a money hint and up to two action buttons. bindItemViewHolder picks the countdown text from the
 * order's day/millisecond pair and keeps a running countdown helper in the countdown view's tag.
 * It hands the buttons and hint to bindActionButtons, which tags each visible button with an
 * action string. A tap reads that tag and forwards it, with the bound order, to eventListener.
 */
package com.module.discount.ui.adapters;

import app.util.NumberUtils;
import app.util.StringUtils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.module.discount.R;
import com.module.discount.data.bean.CrowdFundingOrder;
import com.module.discount.data.bean.PreOrder;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.common.CountDownHelper;
import app.common.OrderTexts;

/**
 * 我的抢单商品列表Adapter
 */
public class CrowdFundingOrdersAdapter extends BaseRecyclerAdapter<CrowdFundingOrder> {

    /**
     * 时间格式化
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public CrowdFundingOrdersAdapter(Context context) {
        super(context);
        // Formatting a millisecond duration as a date in GMT prints the duration itself, with no
        // device offset: 3,723,000 ms gives 01:02:03. Only the hour of the day is printed, so
        // 90,000,000 ms (25 hours) also shows as 01:00:00.
        timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
    }

    /**
     * 构造抢单订单提示文本
     *
     * @param leftQuantity 剩余天数
     * @return SpannableString
     */
    private SpannableString buildQuantityText(int leftQuantity) {
        // Formats the count into the string resource, then colors from character 5 to the end in
        // the common red. The formatted text must be at least 5 characters long, or setSpan
        // throws. It is called with the day count when that is positive, and with zero or a
        // negative count when no time is left.
        SpannableString hintSpan = new SpannableString(getContext().getString(R.string.discount_quantity_left_f, leftQuantity));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.app_color_common_red_f73d4d));
        hintSpan.setSpan(colorSpan, 5, hintSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return hintSpan;
    }

    @NonNull
    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same order layout; viewType is not used.
        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.dialog_item_crowd_funding_order, parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payloads) {
        // These three views are handed to bindActionButtons, which sets their texts, tags and
        // visibility by order status.
        TextView hintView = holder.findView(R.id.text_hint_view);
        Button firstButton = holder.findView(R.id.button_first_action);
        Button secondButton = holder.findView(R.id.button_second_action);
        //noinspection deprecation
        final CrowdFundingOrder order = getItem(holder.getLayoutPosition());
        // The item is read by the holder's layout position, which is the same position the last
        // countdown tick uses to rebind this row. A tail-money order takes its label from the tail
        // status and a deposit order from the deposit status; bindActionButtons makes the same
        // split.
        if (order.isTailMoneyOrder()) {
            // 尾款订单
            holder.setText(R.id.text_order_status, OrderTexts.getOrderActionText(getContext(), order.getTailOrderStatus()));
            holder.setText(R.id.text_list_type_view, getContext().getString(R.string.discount_category_text_l));
        } else {
            // 定金订单
            holder.setText(R.id.text_order_status, OrderTexts.getOrderActionText(getContext(), order.getDepositOrderStatus()));
            holder.setText(R.id.text_list_type_view, getContext().getString(R.string.discount_category_text_k));
        }
        // 商品信息
        PreOrder.Item productVo = order.getProductVo();
        // Without a product, the name and price lines are not written, so a recycled row keeps
        // whatever they held.
        if (productVo != null) {
            holder.setText(R.id.text_product_name, productVo.getProductName());
            holder.setText(R.id.text_product_price_info, getContext().getString(R.string.discount_product_price_info_xx, productVo.getQuantity(), productVo.getPrice()));
        }
        // The total always carries a quantity of 1 in its small prefix, followed by the order's
        // total money as a decimal string.
        holder.setText(R.id.text_total_amount, buildAmountSpan(1, NumberUtils.toBigDecimalString(order.getTotalMoney())));
        // 倒计时
        final TextView countdownView = holder.findView(R.id.text_countdown);
        // 获取时间配置
        Pair<Integer, Long> differenceTime = order.getDifferentTime();
        // first is the remaining days and second is the remaining milliseconds. A positive day
        // count always wins over the countdown.
        int leftQuantity = differenceTime.first;
        long millisInFuture = differenceTime.second;
        if (leftQuantity > 0) {
            // 清除倒计时任务
            clearCountdown(countdownView);
            // 设置提示文本
            countdownView.setText(buildQuantityText(leftQuantity));
        } else {
            // The remaining time is written at once, before any tick, so a reused row replaces the
            // previous order's time right away.
            String formatText = timeFormat.format(millisInFuture);
            // 设置时间
            countdownView.setText(buildHintText(formatText));
            // Only a positive remainder runs a countdown. Zero or less cancels any helper on this
            // view and shows the quantity text with the non-positive day count.
            if (millisInFuture > 0) {
                // 开始倒计时任务
                CountDownHelper countDownHelper;
                // The helper lives in the view's tag, so a recycled row reuses it and only gives
                // it the new remaining time. Its listener still fits, because it writes to this
                // same view and rebinds through this same holder.
                if (countdownView.getTag() instanceof CountDownHelper) {
                    countDownHelper = (CountDownHelper) countdownView.getTag();
                    countDownHelper.setMillisInFuture(millisInFuture);
                } else {
                    // A new helper counts in milliseconds. Each tick rewrites the countdown text.
                    // A tick of 0 rebinds the row instead, so the order's day/millisecond pair is
                    // read again and the text and buttons follow the new state.
                    countDownHelper = new CountDownHelper(millisInFuture, CountDownHelper.CountDownUnit.MILLIS);
                    countDownHelper.setOnCountDownProgressListener(progress -> {
                        if (progress == 0) {
                            // 处理最后一次刷新
                            notifyItemChanged(holder.getLayoutPosition());
                        } else {
                            // 更新剩余时间
                            countdownView.setText(buildHintText(timeFormat.format(progress)));
                        }
                    });
                    // Stored so that clearCountdown and later binds of this view can find it.
                    countdownView.setTag(countDownHelper);
                }
                // start2 is called on every bind that reaches here, for a reused helper as well as
                // a new one.
                countDownHelper.start2();
            } else {
                // 清除倒计时任务
                clearCountdown(countdownView);
                // 设置提示文本
                countdownView.setText(buildQuantityText(leftQuantity));
            }
        }
        // 绑定按钮
        bindActionButtons(order, hintView, firstButton, secondButton);
        // One listener serves both buttons. The action string is the clicked button's tag from
        // bindActionButtons, and the captured order is the one bound now, so a recycled row
        // reports its current order. A button without a String tag, or a null eventListener, makes
        // the tap do nothing.
        View.OnClickListener clickListener = v -> {
            Object tag = v.getTag();
            if (!(tag instanceof String)) return;
            String actionType = (String) tag;
            if (eventListener != null) eventListener.onOrderAction(actionType, order);
        };
        holder.setOnClickListener(R.id.button_first_action, clickListener);
        holder.setOnClickListener(R.id.button_second_action, clickListener);
    }

    /**
     * 清除视图的倒计时任务
     *
     * @param countdownView TextView
     */
    private void clearCountdown(TextView countdownView) {
        // Cancels and detaches the helper, so the next countdown on this view builds a fresh one;
        // a view with no helper is left as it is.
        if (countdownView.getTag() instanceof CountDownHelper) {
            CountDownHelper countDownHelper = (CountDownHelper) countdownView.getTag();
            countDownHelper.cancel();
            countdownView.setTag(null);
        }
    }

    /**
     * Replaces the single listener; null makes both buttons' taps do nothing.
     */
    public void setOnEventListener(OnOrderActionListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * 构造总金额文本
     *
     * @param quantity 商品件数
     * @param money    金额
     * @return SpannableStringBuilder
     */
    private SpannableStringBuilder buildAmountSpan(int quantity, String money) {
        // The quantity prefix is shrunk to 75% and colored with the description color. Inserting
        // the two spaces at index 0 and then the prefix at index 0 gives prefix, two spaces, total
        // text. For example, quantity 1 and money "12.5" give the small quantity text, two spaces,
        // then the total string holding 12.5.
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(getContext().getString(R.string.discount_total_amount_text_f, money));
        SpannableString start = new SpannableString(getContext().getString(R.string.discount_quantity_text_c, quantity));
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.75f);
        start.setSpan(sizeSpan, 0, start.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.app_color_description));
        start.setSpan(colorSpan, 0, start.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.insert(0, "  ").insert(0, start);
        return spanBuilder;
    }

    /**
     * Chooses the wording by orderAction. 0 and 1 show deposit then tail, joined by an ideographic
     * space, and use different tail strings. 3 shows the cancel-money string, 4 the deposit string
     * alone, and any other value, such as 5, the total-money string; these three are filled from
     * depositMoney and never read tailMoney. Each piece is red from character 5. The result is
     * null only when both amounts are null, and setText then empties the hint.
     */
    private SpannableStringBuilder buildOrderMoneyText(String depositMoney, String tailMoney, int orderAction) {
        if (depositMoney == null && tailMoney == null) return null;
        int legendColor = getContext().getResources().getColor(R.color.app_color_common_red_f73d4d);
        SpannableStringBuilder moneySpanBuilder;
        if (orderAction == 0) {
            // 定金 + 尾款
            moneySpanBuilder = new SpannableStringBuilder(getContext().getString(R.string.discount_product_deposit_money_text_y, StringUtils.formatPrice(depositMoney)));
            moneySpanBuilder.setSpan(new ForegroundColorSpan(legendColor), 5, moneySpanBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString tailMoneySpan = new SpannableString(getContext().getString(R.string.discount_product_tail_money_text_g, StringUtils.formatPrice(tailMoney)));
            tailMoneySpan.setSpan(new ForegroundColorSpan(legendColor), 5, tailMoneySpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            moneySpanBuilder.append("　").append(tailMoneySpan);
        } else if (orderAction == 1) {
            // 定金 + 尾款
            moneySpanBuilder = new SpannableStringBuilder(getContext().getString(R.string.discount_product_deposit_money_text_y, StringUtils.formatPrice(depositMoney)));
            moneySpanBuilder.setSpan(new ForegroundColorSpan(legendColor), 5, moneySpanBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString tailMoneySpan = new SpannableString(getContext().getString(R.string.discount_product_tail_money_text_e, StringUtils.formatPrice(tailMoney)));
            tailMoneySpan.setSpan(new ForegroundColorSpan(legendColor), 5, tailMoneySpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            moneySpanBuilder.append("　").append(tailMoneySpan);
        } else if (orderAction == 3) {
            moneySpanBuilder = new SpannableStringBuilder(getContext().getString(R.string.discount_product_cancel_money_text, StringUtils.formatPrice(depositMoney)));
            moneySpanBuilder.setSpan(new ForegroundColorSpan(legendColor), 5, moneySpanBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (orderAction == 4) {
            moneySpanBuilder = new SpannableStringBuilder(getContext().getString(R.string.discount_product_deposit_money_text_y, StringUtils.formatPrice(depositMoney)));
            moneySpanBuilder.setSpan(new ForegroundColorSpan(legendColor), 5, moneySpanBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            moneySpanBuilder = new SpannableStringBuilder(getContext().getString(R.string.discount_product_total_money_text_i, StringUtils.formatPrice(depositMoney)));
            moneySpanBuilder.setSpan(new ForegroundColorSpan(legendColor), 5, moneySpanBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return moneySpanBuilder;
    }

    /**
     * 绑定按钮
     *
     * @param order        订单项
     * @param hintView     TextView
     * @param firstButton  Button
     * @param secondButton Button
     */
    private void bindActionButtons(CrowdFundingOrder order, TextView hintView, Button firstButton, Button secondButton) {
        // 初始化样式
        secondButton.setBackgroundResource(R.drawable.bg_maintext_btn_border);
        // Holders are recycled and case 3 restyles and disables the second button, so style and
        // enabled state are reset on every bind. Visibility, text, tag and hint are not reset
        // here. Each case sets what it needs, and statuses that reach default hide both buttons
        // and keep the recycled row's previous hint.
        secondButton.setTextColor(getContext().getResources().getColorStateList(R.color.button_maintext_or_white_text_color));
        firstButton.setEnabled(true);
        secondButton.setEnabled(true);
        // A tail-money order is styled from its tail status and returns early, so the deposit
        // switch below runs only for deposit orders.
        if (order.isTailMoneyOrder()) {
            // 尾款订单
            switch (order.getTailOrderStatus()) {
                // Tail status 1 shows a single pay button tagged for tail payment, with a hint
                // listing both deposit and tail.
                case 1:
                    // 待支付尾款
                    // 按钮组
                    firstButton.setVisibility(View.VISIBLE);
                    secondButton.setVisibility(View.GONE);
                    firstButton.setText(R.string.discount_product_action_text_n);
                    firstButton.setTag("ORDER_ACTION_TAIL_PAYMENT");
                    // 金额
                    hintView.setText(buildOrderMoneyText(NumberUtils.toBigDecimalString(order.getDepositMoney()), NumberUtils.toBigDecimalString(order.getTailMoney()), 0));
                    break;
                // Status 2 shows no buttons and the deposit-and-tail hint in its second wording
                // (action 1).
                case 2:
                    // 按钮组
                    firstButton.setVisibility(View.GONE);
                    secondButton.setVisibility(View.GONE);
                    // 金额
                    hintView.setText(buildOrderMoneyText(NumberUtils.toBigDecimalString(order.getDepositMoney()), NumberUtils.toBigDecimalString(order.getTailMoney()), 1));
                    break;
                // Status 6, like the default, hides both buttons and leaves the hint untouched.
                case 6:
                    // 按钮组
                    firstButton.setVisibility(View.GONE);
                    secondButton.setVisibility(View.GONE);
                    break;
                default:
                    firstButton.setVisibility(View.GONE);
                    secondButton.setVisibility(View.GONE);
                    break;
            }
            return;
        }
        // 定金订单
        switch (order.getDepositOrderStatus()) {
            // Deposit status 0 hides both buttons and shows the deposit in the cancel-money
            // wording (action 3).
            case 0:
                // 按钮组
                firstButton.setVisibility(View.GONE);
                secondButton.setVisibility(View.GONE);
                hintView.setText(buildOrderMoneyText(NumberUtils.toBigDecimalString(order.getDepositMoney()), null, 3));
                break;
            case 1:
                // Payment type 3 turns the first button into the voucher upload action. Both
                // branches offer cancel as the second button and the same action-3 hint.
                if (order.getPaymentType() == 3) {
                    // 待上传线下打款凭证
                    // 按钮组
                    firstButton.setVisibility(View.VISIBLE);
                    secondButton.setVisibility(View.VISIBLE);
                    // 按钮处理
                    firstButton.setText(R.string.discount_continue_action_text_i);
                    firstButton.setTag("ORDER_ACTION_UPLOAD_PAY_VOUCHER");
                    secondButton.setText(R.string.discount_product_action_text_d);
                    secondButton.setTag("ORDER_ACTION_CANCEL");
                    // 金额
                    hintView.setText(buildOrderMoneyText(NumberUtils.toBigDecimalString(order.getDepositMoney()), null, 3));
                } else {
                    // 待支付定金
                    // 按钮组
                    firstButton.setVisibility(View.VISIBLE);
                    secondButton.setVisibility(View.VISIBLE);
                    // 按钮处理
                    firstButton.setText(R.string.discount_product_action_text_n);
                    firstButton.setTag("ORDER_ACTION_DEPOSIT_PAYMENT");
                    secondButton.setText(R.string.discount_product_action_text_d);
                    secondButton.setTag("ORDER_ACTION_CANCEL");
                    // 金额
                    hintView.setText(buildOrderMoneyText(NumberUtils.toBigDecimalString(order.getDepositMoney()), null, 3));
                }
                break;
            case 2:
                // 按钮组
                firstButton.setVisibility(View.GONE);
                secondButton.setVisibility(View.GONE);
                // 金额
                hintView.setText(buildOrderMoneyText(NumberUtils.toBigDecimalString(order.getDepositMoney()), null, 4));
                break;
            // Status 3 pairs a bank-binding button with a second button that is restyled and
            // disabled, and whose tag is not set here. The reset at the top of this method undoes
            // that styling on the next bind.
            case 3:
                // 待绑定银行卡
                // 按钮组
                firstButton.setVisibility(View.VISIBLE);
                secondButton.setVisibility(View.VISIBLE);
                // 按钮处理
                firstButton.setText(R.string.discount_product_action_text_c);
                firstButton.setTag("ORDER_ACTION_BANK_BINDING");
                secondButton.setText(R.string.discount_continue_action_text_j);
                secondButton.setBackgroundResource(R.drawable.bg_desc_round_stroke_btn_shape);
                secondButton.setTextColor(getContext().getResources().getColor(R.color.app_color_white));
                secondButton.setEnabled(false);
                // 金额
                hintView.setText(buildOrderMoneyText(NumberUtils.toBigDecimalString(order.getDepositMoney()), null, 4));
                break;
            // Action 5 is not one of the named cases, so buildOrderMoneyText uses the total-money
            // wording.
            case 4:
                // 按钮组
                firstButton.setVisibility(View.GONE);
                secondButton.setVisibility(View.GONE);
                // 金额
                hintView.setText(buildOrderMoneyText(NumberUtils.toBigDecimalString(order.getDepositMoney()), null, 5));
                break;
            case 6:
                // 按钮组
                firstButton.setVisibility(View.GONE);
                secondButton.setVisibility(View.GONE);
                break;
            default:
                firstButton.setVisibility(View.GONE);
                secondButton.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 构造剩余时间提示文本
     *
     * @param formatString 格式化后的时间
     * @return SpannableString
     */
    private SpannableString buildHintText(String formatString) {
        // Built like buildQuantityText but around a time string: red from character 5 to the end.
        // It runs on each bind and on each countdown tick with an HH:mm:ss value.
        SpannableString hintSpan = new SpannableString(getContext().getString(R.string.discount_time_left_f, formatString));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.app_color_common_red_f73d4d));
        hintSpan.setSpan(colorSpan, 5, hintSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return hintSpan;
    }


    /**
     * 抢单订单事件回调
     */
    public interface OnOrderActionListener {

        /**
         * 订单事件回调
         *
         * @param action 事件类型
         * @param order  订单项
         */
        void onOrderAction(String action, CrowdFundingOrder order);
    }

    /**
     * 抢单订单事件回调
     */
    public OnOrderActionListener eventListener;

}
