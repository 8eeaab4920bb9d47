/*
 * Handles choosing a payment method. The chosen PayInfo is stored and dispatched by type: type 1
 * first goes through a permission dialog for the two listed permissions, and the other types are
 * dispatched at once. Types 1 and 2 hand the host activity and payInfo to payment methods on
 * PayApiImpl, and type 3 fetches account info; other values do nothing. An order-paid event later
 * shows the stored payInfo again.
 */
package app.discount.presenter;

import android.app.Activity;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.common.TaggedValue;
import app.contract.PayMethodContract;
import app.core.Dismissible;
import app.discount.api.PayApiImpl;

import com.module.discount.R;
import com.module.discount.data.bean.PayInfo;

import mvp.BaseMvpPresenter;

import app.permission.PermissionDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.EventTracker;

public class PayPresenter extends BaseMvpPresenter<PayApiImpl, PayMethodContract.PayMethodView> implements PayMethodContract.PayMethodPresenter {

    // Static accessors used by the callback classes.
    public static PayInfo getPayInfo(PayPresenter p) { return p.payInfo; }


    /**
     * Requested through PermissionDialog before a type 1 payment starts.
     */
    public final String[] permissions = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"};
    /**
     * Last item passed to selectPayInfo; read again when permission is granted and when an
     * order-paid event arrives.
     */
    public PayInfo payInfo;

    @Override
    public void onCreate() {
        EventTracker.register(this);
    }

    @Override
    public void onDestroy() {
        EventTracker.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPaid(TaggedValue taggedValue) {
        if (taggedValue.hasTag("TAG_ORDER_PAID")) {
            // With ThreadMode.MAIN this Handler uses the main looper. The lambda reads payInfo
            // when it runs 100 ms later, not when the event arrives.
            new Handler().postDelayed(() -> {
                view.showPayInfo(payInfo);
            }, 100L);
        }
    }

    @Override
    public PayInfo getPayInfo() {
        return payInfo;
    }

    @NonNull
    @Override
    public PayApiImpl createModel() {
        return new PayApiImpl();
    }

    @Override
    public void selectPayInfo(PayInfo item) {
        payInfo = item;
        // A null item clears the selection and starts nothing.
        if (payInfo != null) {
            if (payInfo.getPaymentType() == 1) {
                PermissionDialog.Builder dialogBuilder;
                // The view must be a Fragment or an AppCompatActivity here, or the cast fails.
                if (view instanceof Fragment) {
                    dialogBuilder = new PermissionDialog.Builder((Fragment) view);
                } else {
                    dialogBuilder = new PermissionDialog.Builder((AppCompatActivity) view);
                }
                dialogBuilder.setPermissions(permissions)
                        .setMessage(R.string.permission_required_dialog_message)
                        .setCallbacks(this)
                        .show();
            } else {
                dispatchPayType(payInfo.getPaymentType());
            }
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        if (payInfo != null) {
            // Dispatches the type of the stored selection, which is type 1 when the grant follows
            // selectPayInfo's dialog.
            dispatchPayType(payInfo.getPaymentType());
        }
    }

    private void dispatchPayType(@PayInfo.Type int paymentType) {
        switch (paymentType) {
            case 1:
                startPaymentFlow();
                break;
            case 2:
                startOtherPayment();
                break;
            case 3:
                queryPaymentStatus();
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode, String[] permissions) {
        view.showToast(R.string.permission_required_message);
    }

    private void queryPaymentStatus() {
        Dismissible loading = view.showLoading();
        model.fetchAccountInfo(new AccountInfoObserver(this, loading));
    }

    private void startPaymentFlow() {
        model.payWithAlipay(getHostActivity(), payInfo, new PaymentResultObserver(this));
    }

    private void startOtherPayment() {
        model.payWithWechat(getHostActivity(), payInfo, new PaymentStatusObserver(this));
    }

    private Activity getHostActivity() {
        // For a Fragment view this is getActivity(), which returns null when the fragment is not
        // attached.
        return view instanceof Activity ? (Activity) view : ((Fragment) view).getActivity();
    }
}
