/*
 * Static helpers that build AlertDialogs with the builder and show them on a chosen
 * FragmentManager. The activity, fragment and child variants differ only in that manager, which
 * decides whose lifetime the dialog follows. Each variant leads into one private builder per
 * dialog kind. Button callbacks receive the clicked view, and choice dialogs close themselves
 * before reporting the selection.
 */
package app.common;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.module.discount.R;
import com.module.discount.data.bean.AccountInfo;
import com.module.discount.data.bean.PayInfo;
import com.module.discount.data.bean.UpdateInfo;
import com.module.discount.service.UpdateService;
import com.module.discount.ui.activities.PaymentVoucherActivity;
import com.module.universal.dialog.AlertDialog;

/**
 * 订单、支付流程中的对话框
 */
public final class OrderDialogs {

    private OrderDialogs() {
    }

    /**
     * 提示框，只有一个确定按钮；onPositive 可为 null
     */
    public static void showConfirmDialog(FragmentActivity activity, @StringRes int message,
                                         @StringRes int positiveText, View.OnClickListener onPositive) {
        // The click is passed on as a plain View.OnClickListener call, so callers need not know
        // the dialog type.
        new AlertDialog.Builder(activity.getSupportFragmentManager())
                .setMessageRes(message)
                .setPositiveButtonRes(positiveText, (dialog, v, which) -> {
                    if (onPositive != null) onPositive.onClick(v);
                })
                .show();
    }

    public static void showRadioChoiceDialogFromActivity(FragmentActivity activity, RadioGroup.OnCheckedChangeListener listener) {
        showRadioChoiceDialog(activity.getSupportFragmentManager(), listener);
    }

    public static void showRadioChoiceDialogFromFragment(Fragment fragment, RadioGroup.OnCheckedChangeListener listener) {
        // requireFragmentManager throws IllegalStateException when the fragment is not attached,
        // so this is called only while it is attached.
        showRadioChoiceDialog(fragment.requireFragmentManager(), listener);
    }

    public static void showChildRadioDialog(Fragment fragment, RadioGroup.OnCheckedChangeListener listener) {
        // The child manager makes the dialog a child fragment of the given fragment, so it is torn
        // down with that fragment.
        showRadioChoiceDialog(fragment.getChildFragmentManager(), listener);
    }

    /**
     * 咨询对象：在线客服（R.id.adButton）或业务员
     */
    public static void showChatChoiceDialog(Fragment fragment, RadioGroup.OnCheckedChangeListener listener) {
        // Uses the same builder as the pay-type dialog, with the chat title, layout and group; the
        // listener receives the checked RadioButton's id.
        showChoiceDialog(fragment.requireFragmentManager(), R.string.od_chat_title,
                R.layout.dialog_chat_choice, R.id.chat_choice_group, listener);
    }

    /**
     * 单选对话框（支付方式）：每个 RadioButton 的 tag 为支付类型的数字字符串，选中后关闭并回调
     */
    private static void showRadioChoiceDialog(FragmentManager fragmentManager, RadioGroup.OnCheckedChangeListener listener) {
        showChoiceDialog(fragmentManager, R.string.od_pay_type_title,
                R.layout.dialog_radio_choice, R.id.radio_choice_group, listener);
    }

    private static void showChoiceDialog(FragmentManager fragmentManager, @StringRes int title, @LayoutRes int layout,
                                         @IdRes int groupId, RadioGroup.OnCheckedChangeListener listener) {
        new AlertDialog.Builder(fragmentManager)
                .setTitleRes(title)
                .setLayout(layout)
                .setNegativeButtonRes(R.string.dialog_negative_cancel, null)
                .setOnViewCreatedListener((dialog, contentView) -> {
                    // groupId must exist in the inflated layout; otherwise findViewById returns
                    // null and this line throws.
                    RadioGroup group = contentView.findViewById(groupId);
                    group.setOnCheckedChangeListener((g, checkedId) -> {
                        // Dismissing first closes the dialog even if the listener throws, and
                        // dismissAllowingStateLoss also works after the state is saved. The
                        // listener must not be null, since it is called without a check.
                        dialog.dismissAllowingStateLoss();
                        listener.onCheckedChanged(g, checkedId);
                    });
                })
                .show();
    }

    public static void showPaymentVoucherDialogFromActivity(FragmentActivity activity, PayInfo payInfo,
                                                            AccountInfo accountInfo, View.OnClickListener onChangePayType) {
        showPaymentVoucherDialog(activity, activity.getSupportFragmentManager(), payInfo, accountInfo, onChangePayType);
    }

    public static void showPaymentVoucherDialogFromFragment(Fragment fragment, PayInfo payInfo,
                                                            AccountInfo accountInfo, View.OnClickListener onChangePayType) {
        // requireActivity supplies the Context for strings and for starting the voucher screen,
        // while the dialog itself lives in the child manager.
        showPaymentVoucherDialog(fragment.requireActivity(), fragment.getChildFragmentManager(), payInfo, accountInfo, onChangePayType);
    }

    /**
     * 线下转账：显示收款账户和金额，可去上传凭证或更换支付方式
     */
    private static void showPaymentVoucherDialog(FragmentActivity activity, FragmentManager fragmentManager, PayInfo payInfo,
                                                 AccountInfo accountInfo, View.OnClickListener onChangePayType) {
        StringBuilder message = new StringBuilder();
        // Without account info the message is only the amount line; with it, the account line
        // comes first and ends with a newline.
        if (accountInfo != null) {
            message.append(activity.getString(R.string.pattern_account_info, accountInfo.getAccountNumber(),
                    accountInfo.getOpeningBank(), accountInfo.getPayee())).append('\n');
        }
        // payInfo must not be null, because its payment, type and order number are read without a
        // check.
        message.append(activity.getString(R.string.od_voucher_amount, payInfo.getPayment()));
        new AlertDialog.Builder(fragmentManager)
                .setTitleRes(R.string.od_voucher_title)
                .setMessage(message)
                .setNegativeButtonRes(R.string.od_change_pay_type, (dialog, v, which) -> {
                    // A null onChangePayType makes this button call nothing.
                    if (onChangePayType != null) onChangePayType.onClick(v);
                })
                .setPositiveButtonRes(R.string.ord_action_upload_pay_voucher, (dialog, v, which) ->
                        PaymentVoucherActivity.start(activity, payInfo.getType(), payInfo.getOrderNo()))
                .show();
    }

    /**
     * 新版本提示，确认后由 UpdateService 下载
     */
    public static void showUpdateDialog(FragmentActivity activity) {
        // The update info must have been stored in WeakCache under this key beforehand; a missing
        // entry makes getUpdateContent below throw.
        UpdateInfo info = WeakCache.getInstance().get("KEY_UPDATE_INFO");
        // The download is started with the application context, not the activity.
        new AlertDialog.Builder(activity.getSupportFragmentManager())
                .setTitleRes(R.string.od_update_title)
                .setMessage(activity.getString(R.string.od_update_message) + "\n" + info.getUpdateContent())
                .setNegativeButtonRes(R.string.od_update_negative, null)
                .setPositiveButtonRes(R.string.od_update_positive, (dialog, v, which) ->
                        UpdateService.startDownload(activity.getApplicationContext()))
                .show();
    }
}
