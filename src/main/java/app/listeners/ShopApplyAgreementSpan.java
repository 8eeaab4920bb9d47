/*
 * Makes the agreement text on the shop application screen clickable. On first use it stores an
 * agreement callback bound to the activity's agreement checker, then shows the shop agreement
 * dialog with that callback.
 */
package app.listeners;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.module.discount.ui.activities.CreditApplyActivity;
import com.module.discount.ui.activities.ShopApplyActivity;
import com.module.discount.ui.fragments.dialog.CreditAgreementDialog;

import app.common.AppConstants;

public class ShopApplyAgreementSpan extends ClickableSpan {
    public final ShopApplyActivity activity;

    public ShopApplyAgreementSpan(ShopApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // Created only when none is stored, so later taps reuse the same callback.
        if (ShopApplyActivity.getCreditApplyHelper(activity) == null) {
            ShopApplyActivity.setCreditApplyHelper(activity, new CreditApplyActivity.AgreementCallback(activity.mAgreementChecker));
        }
        // Uses a different title resource and the shop agreement URL, unlike the login and
        // register spans.
        String title = activity.getContext().getString(2131755709);
        // Reads the helper back from the activity, so the dialog receives the stored instance.
        CreditAgreementDialog.showAgreement(title, AppConstants.SHOP_AGREEMENT_URL, activity, ShopApplyActivity.getCreditApplyHelper(activity));
    }
}
