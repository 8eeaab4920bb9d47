/*
 * Shows a red envelope amount in a centred, full-width dialog that back presses and outside
 * touches cannot cancel. showRedEnvelopes stores the RedEnvelopes object in the arguments,
 * onCreate reads it back, and initViews writes its money into the amount text. The close button
 * dismisses; the upload button only reports the envelope to the confirm listener and leaves the
 * dialog open, so closing it after confirming is up to the caller.
 */
package com.module.discount.ui.fragments.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.discount.data.bean.RedEnvelopes;
import com.module.universal.base.BaseDialog;

public class RedEnvelopesDialog extends BaseDialog {

    @BindView(R.id.tv_amount)
    public AppCompatTextView mAmountText;

    public OnConfirmListener confirmListener;
    public RedEnvelopes envelopes;

    @Override
    public int getDialogLayoutId() {
        return R.layout.mkt_dialog_red_enevlopes;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        // Reading from the arguments rather than a field means the envelope comes back after the
        // fragment is recreated, since the arguments are kept with it.
        Bundle args = getArguments();
        if (args != null) {
            envelopes = args.getParcelable(ARG_RED_ENVELOPES_KEY);
        }
    }

    @Override
    public void onDialogAttachWindow(@NonNull Window window) {
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initViews() {
        // Relies on envelopes having been set, which holds when the dialog is opened through
        // showRedEnvelopes.
        mAmountText.setText(envelopes.getMoney());
    }

    @OnClick({R.id.btn_closed, R.id.btn_upload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_closed:
                dismissAllowingStateLoss();
                break;
            case R.id.btn_upload:
                if (confirmListener != null) {
                    confirmListener.onConfirm(envelopes);
                }
                break;
        }
    }

    /**
     * Not passed to showRedEnvelopes; set it on the returned instance.
     */
    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    public static RedEnvelopesDialog showRedEnvelopes(AppCompatActivity activity,
                                                      RedEnvelopes envelopes) {
        RedEnvelopesDialog fragment = new RedEnvelopesDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_RED_ENVELOPES_KEY, envelopes);
        fragment.setArguments(bundle);
        fragment.show(activity.getSupportFragmentManager(), "redEnvelopes");
        return fragment;
    }

    /**
     * Same as above, but shown with the fragment's child manager, which ties the dialog to that
     * fragment.
     */
    public static RedEnvelopesDialog showRedEnvelopes(Fragment activity, RedEnvelopes envelopes) {
        RedEnvelopesDialog fragment = new RedEnvelopesDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_RED_ENVELOPES_KEY, envelopes);
        fragment.setArguments(bundle);
        fragment.show(activity.getChildFragmentManager(), "redEnvelopes");
        return fragment;
    }

    public interface OnConfirmListener{
        void onConfirm(RedEnvelopes redEnvelopes);
    }

    /**
     * Key shared by both factories and onCreate for the Parcelable envelope.
     */
    public static final String ARG_RED_ENVELOPES_KEY = "ARG_RED_ENVELOPES";
}
