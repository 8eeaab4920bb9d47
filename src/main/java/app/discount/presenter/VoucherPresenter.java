/*
 * Uploads a payment voucher image for an order. onCreate reads the pay type and order number from
 * the launching intent, and onSave uploads the view's image path with the order number. getTypeTag
 * maps the pay type to the event tag that VoucherSubmitSubscriber posts after a successful upload.
 */
package app.discount.presenter;

import android.content.Intent;

import androidx.annotation.NonNull;

import app.contract.ImagePreviewContract;
import app.core.Dismissible;
import app.discount.api.FileUploadApiImpl;
import app.util.StringUtils;

import com.module.discount.R;
import com.module.discount.data.bean.PayInfo;

import mvp.BaseMvpPresenter;

public class VoucherPresenter extends BaseMvpPresenter<FileUploadApiImpl, ImagePreviewContract.ImagePreviewView> implements ImagePreviewContract.ImagePreviewPresenter {
    public String orderNo;
    @PayInfo.Type
    public int payType;

    @Override
    public void onCreate() {
        Intent intent = view.getIntent();
        // A missing INTENT_TYPE extra falls back to type 1.
        payType = intent.getIntExtra("INTENT_TYPE", 1);
        orderNo = intent.getStringExtra("INTENT_ORDER_NO");
    }

    @Override
    public void onSave() {
        String path = view.getPath();
        // Without a chosen image a toast asks for one and no upload starts.
        if (StringUtils.isEmpty(path)) {
            view.showToast(R.string.input_pay_voucher_dialog);
            return;
        }
        Dismissible loading = view.showLoading();
        model.uploadFile(orderNo, path, new VoucherSubmitSubscriber(this, loading));
    }

    @NonNull
    @Override
    public FileUploadApiImpl createModel() {
        return new FileUploadApiImpl();
    }

    String getTypeTag(@PayInfo.Type int payType) {
        // The default tag covers type 1 and any value not listed: 3 maps to the deposit tag, 2 to
        // repayment and 4 to tail.
        String tag = "TAG_PAYMENT_VOUCHER_UPLOADED";
        switch (payType) {
            case 3:
                tag = "TAG_DEPOSIT_VOUCHER_UPLOADED";
                break;
            case 2:
                tag = "TAG_REPAYMENT_VOUCHER_UPLOADED";
                break;
            case 4:
                tag = "TAG_TAIL_VOUCHER_UPLOADED";
                break;
        }
        return tag;
    }
}
