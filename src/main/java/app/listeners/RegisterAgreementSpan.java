/*
 * Makes the agreement text on the register screen clickable. It stores an agreement callback tied
 * to the activity's agreement checker on first use, then opens the agreement dialog titled from a
 * string resource.
 */
package app.listeners;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.module.discount.ui.activities.CreditApplyActivity;
import com.module.discount.ui.activities.RegisterActivity;
import com.module.discount.ui.fragments.dialog.CreditAgreementDialog;

import app.common.AppConstants;

public class RegisterAgreementSpan extends ClickableSpan {
    public final RegisterActivity activity;

    public RegisterAgreementSpan(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // Created only when the activity holds none yet, so repeated taps share one callback.
        if (RegisterActivity.getCreditApplyHelper(activity) == null) {
            RegisterActivity.setCreditApplyHelper(activity, new CreditApplyActivity.AgreementCallback(activity.mAgreementChecker));
        }
        String title = activity.getContext().getString(2131755341);
        // Uses the same agreement URL constant as the login span.
        String url = AppConstants.LOGIN_AGREEMENT_URL;
        // The stored helper is read back from the activity, so the dialog receives the instance
        // just set or the one already there.
        CreditAgreementDialog.showAgreement(title, url, activity, RegisterActivity.getCreditApplyHelper(activity));
    }
}
