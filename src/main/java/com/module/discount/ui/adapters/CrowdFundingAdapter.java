/*
 * Shows crowd-funding group-buy products with price, remaining slices, brand, progress bar and a
 * status line. When the activity is running and under a day is left, a CountDownHelper ticks the
 * status text down in HH:mm:ss. The helper is kept in the status TextView's tag, so a recycled row
 * reuses it and stopCountDown cancels it in every other state. When a countdown reaches zero, the
 * row is rebound and shows the ended status. The order button is enabled only while the activity
 * status is 1, and its taps go to the optional CrowdFundingEventListener.
 */
package com.module.discount.ui.adapters;

import app.common.CountDownHelper;
import app.common.OrderTexts;
import app.util.StringUtils;

import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.module.discount.R;
import com.module.discount.data.bean.CrowdFunding;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import chart.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 爆款团
 */
public class CrowdFundingAdapter extends BaseRecyclerAdapter<CrowdFunding> {
    public CrowdFundingEventListener eventListener;
    /**
     * Formats a millisecond duration, not a clock time; with GMT+00:00 set in the constructor,
     * 3,725,000 ms prints 01:02:05 whatever the device time zone is.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    public CrowdFundingAdapter(Context context) {
        super(context);
        timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
    }

    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.module_discount_item_crowd_funding_product, parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull ItemViewHolder holderParam, int position, @NonNull List<Object> payloads) {
        // The item is taken by the holder's layout position rather than by the position argument.
        CrowdFunding crowdFunding = getItem(holderParam.getLayoutPosition());
        holderParam.setText(R.id.nameTextView, crowdFunding.getProduct().getName());
        String priceText = StringUtils.formatPrice(crowdFunding.getSingleSlicePrice().doubleValue()); //单价
        holderParam.setText(R.id.slicePriceTextView, buildPriceText(priceText));
        holderParam.setText(R.id.personCountTextView, getContext().getString(R.string.module_discount_crow_funding_left_count, crowdFunding.getSurplusSliceNumber()));
        if (StringUtils.isNotEmpty(crowdFunding.getProductBrand())) {
            holderParam.setText(R.id.brandTextView, getContext().getString(R.string.module_discount_product_brand_value, crowdFunding.getProductBrand()));
        } else {
            holderParam.setText(R.id.brandTextView, null);
        }

        holderParam.setText(R.id.startTextView, getContext().getString(R.string.module_discount_crow_funding_start, crowdFunding.getCrowdFundingTime().getDays(), crowdFunding.getProductSliceNumber()));

        ProgressBar progressBar = holderParam.findView(R.id.progressBar);
        // The animated setProgress overload exists only from API 24 (N); older devices set the
        // progress without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar.setProgress(crowdFunding.getSpeedOfProgress().intValue(), true);
        } else {
            progressBar.setProgress(crowdFunding.getSpeedOfProgress().intValue());
        }

        // Enabled only for status 1, and may be disabled again below when the time has run out.
        holderParam.setEnabled(R.id.orderButton, crowdFunding.getActivityStatu() == 1);
        TextView stateTextView = holderParam.findView(R.id.stateTextView);
        if (crowdFunding.getActivityStatu() == 1) {
            // The pair holds whole days left and the remaining milliseconds under a day.
            Pair<Integer, Long> pair = crowdFunding.getCrowdFundingTime().getDifferentTime();
            int days = pair.first;
            long millis = pair.second;
            if (days == 0) { //小于一天
                // Zero time left is shown as the ended text from OrderTexts, using code 2, and
                // ordering is blocked.
                if (millis == 0) {
                    stopCountDown(stateTextView);
                    stateTextView.setText(OrderTexts.getRefundStatusText(getContext(), 2));
                    holderParam.setEnabled(R.id.orderButton, false);
                } else {
                    CountDownHelper countDownHelper;
                    // Reusing the tagged helper keeps one countdown per TextView; its listener
                    // stays bound to the holder and view it was created for.
                    if (stateTextView.getTag() instanceof CountDownHelper) {
                        countDownHelper = (CountDownHelper) stateTextView.getTag();
                        countDownHelper.setMillisInFuture(millis);
                    } else {
                        countDownHelper = new CountDownHelper(millis, CountDownHelper.CountDownUnit.MILLIS);
                        countDownHelper.setOnCountDownProgressListener(value -> {
                            if (value == 0) {
                                // When the countdown reaches zero, the row this holder shows now
                                // is rebound so the ended branch above takes over. Earlier ticks
                                // update the text in place.
                                notifyItemChanged(holderParam.getLayoutPosition());
                            } else {
                                stateTextView.setText(getContext().getString(R.string.module_discount_crow_funding_progress, timeFormat.format(value)));
                            }
                        });

                        stateTextView.setTag(countDownHelper);
                    }

                    // Started for both a new and a reused helper, after the reused one was given
                    // the new remaining time.
                    countDownHelper.start2();
                }
            } else {
                // With a day or more left, the text shows whole days only and any running
                // countdown is stopped.
                stopCountDown(stateTextView);
                String value = days + "天";
                stateTextView.setText(getContext().getString(R.string.module_discount_crow_funding_progress, value));
            }
        } else {
            stopCountDown(stateTextView);
            // Any status other than 1 shows the OrderTexts text for that status code, with no
            // countdown.
            stateTextView.setText(OrderTexts.getRefundStatusText(getContext(), crowdFunding.getActivityStatu().intValue()));
        }

        holderParam.setOnClickListener(R.id.orderButton, view -> {
            if (eventListener != null) eventListener.onItemClick(crowdFunding);
        });
    }

    public void setOnEventListener(CrowdFundingEventListener listener) {
        eventListener = listener;
    }

    private void stopCountDown(TextView stateTextView) {
        // Cancelling and clearing the tag means the next short countdown on this view creates a
        // new helper.
        if (stateTextView.getTag() instanceof CountDownHelper) {
            ((CountDownHelper) stateTextView.getTag()).cancel();
            stateTextView.setTag(null);
        }
    }

    private CharSequence buildPriceText(String price) {
        // An empty price gives an empty text with no spans.
        if (StringUtils.isEmpty(price)) return "";

        String priceText = getContext().getString(R.string.module_discount_crow_funding_price_per, price);
        Spannable spannable = new SpannableString(priceText);
        // The last three characters of the formatted string get 10sp size and grey colour; the
        // formatted text must be at least three characters long, or the span range is invalid.
        int start = priceText.length() - 3;
        int end = priceText.length();
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtils.spToPx(getContext(), 10));
        spannable.setSpan(absoluteSizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color808080)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public interface CrowdFundingEventListener {
        void onItemClick(CrowdFunding crowdFunding);
    }
}
