/*
 * Makes a stretch of text tappable so that a tap opens the credit agreement dialog. The dialog
 * callback is stored on the activity, created on the first tap and reused afterwards.
 */
package app.listeners;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.module.discount.R;
import com.module.discount.ui.activities.CreditApplyActivity;
import com.module.discount.ui.fragments.dialog.CreditAgreementDialog;

import app.common.AppConstants;

public class CreditAgreementSpan extends ClickableSpan {

    public final CreditApplyActivity activity;

    public CreditAgreementSpan(CreditApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // Build the callback only when none is stored yet, so repeated taps share one instance
        // wrapping mAgreementChecker.
        if (CreditApplyActivity.getAgreementCallback(activity) == null) {
            CreditApplyActivity.setAgreementCallback(activity, new CreditApplyActivity.AgreementCallback(activity.mAgreementChecker));
        }
        // The title comes from a string resource and the page from AppConstants.AGREEMENT_URL.
        String title = activity.getContext().getString(R.string.credit_apply_title);
        CreditAgreementDialog.showAgreement(title, AppConstants.AGREEMENT_URL, activity, CreditApplyActivity.getAgreementCallback(activity));
    }
}
