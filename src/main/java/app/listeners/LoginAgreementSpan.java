/*
 * Makes the agreement text on the login screen clickable. A tap creates an agreement callback
 * bound to the activity's agreement checker if none is stored yet, keeps it on the activity, and
 * shows the login agreement dialog with it.
 */
package app.listeners;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.module.discount.ui.activities.CreditApplyActivity;
import com.module.discount.ui.activities.LoginActivity;
import com.module.discount.ui.fragments.dialog.CreditAgreementDialog;

import app.common.AppConstants;

public class LoginAgreementSpan extends ClickableSpan {
    public final LoginActivity activity;

    public LoginAgreementSpan(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // Created only on the first tap; later taps reuse the callback already stored on the
        // activity.
        if (LoginActivity.getPendingApply(activity) == null) {
            LoginActivity.setPendingApply(activity, new CreditApplyActivity.AgreementCallback(activity.mAgreementChecker));
        }
        // The dialog title is read from a string resource through the activity's context.
        String title = activity.getContext().getString(2131755341);
        String url = AppConstants.LOGIN_AGREEMENT_URL;
        // Reads the callback back from the activity, so the dialog gets the stored instance.
        CreditAgreementDialog.showAgreement(title, url, activity, LoginActivity.getPendingApply(activity));
    }
}
