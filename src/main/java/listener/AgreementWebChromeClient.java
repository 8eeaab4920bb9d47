/*
 * Feeds WebView load progress into the CreditAgreementDialog's progress bar. The dialog's
 * progressBar must already be bound, because every progress callback dereferences it.
 */
package listener;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.module.discount.ui.fragments.dialog.CreditAgreementDialog;

/**
 * Shows the agreement page's loading progress and hides the bar when the page is complete.
 */
public class AgreementWebChromeClient extends WebChromeClient {
    public final CreditAgreementDialog dialog;

    public AgreementWebChromeClient(CreditAgreementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        dialog.progressBar.setProgress(newProgress);
        // For example, 40 shows the bar at 40 and 100 hides it; a later load reporting less than
        // 100 makes it visible again.
        dialog.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }
}
