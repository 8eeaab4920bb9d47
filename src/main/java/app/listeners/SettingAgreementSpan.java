/*
 * Opens the login agreement dialog when the agreement text on the settings screen is tapped. It
 * passes along whatever helper the settings activity currently holds.
 */
package app.listeners;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.module.discount.ui.activities.SettingActivity;
import com.module.discount.ui.fragments.dialog.CreditAgreementDialog;

import app.common.AppConstants;

public class SettingAgreementSpan extends ClickableSpan {
    public final SettingActivity activity;

    public SettingAgreementSpan(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View view) {
        String title = activity.getContext().getString(2131755341);
        // Unlike the login, register and shop apply spans, no callback is created here; the
        // activity's stored helper is passed as it is.
        CreditAgreementDialog.showAgreement(title, AppConstants.LOGIN_AGREEMENT_URL, activity, SettingActivity.getCreditApplyHelper(activity));
    }
}
