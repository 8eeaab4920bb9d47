/*
 * Receives WeChat SDK payment callbacks: onCreate and onNewIntent both pass their intent to
 * handleIntent, with this activity as the handler. onResp parses the PayInfo carried in the
 * response's extData and shows a toast for success, cancellation or error. On success it also
 * posts one of two events, chosen by the payment type.
 */
package com.module.discount.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.module.discount.R;
import com.module.discount.data.bean.PayInfo;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import toast.ToastUtils;

import app.event.EventTracker;

/**
 * 获取微信支付结果
 */

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp == null) {
            finish();
            return;
        }
        // A response that is not a payment returns here without reaching finish.
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        // The cast holds because of the type check just above.
        PayResp payResp = (PayResp) resp;
        // extData is parsed back into a PayInfo. If fromString returns null, no toast or event is
        // produced and the activity only finishes.
        PayInfo payInfo = PayInfo.fromString(payResp.extData);
        if (payInfo != null) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK: {
                    ToastUtils.showToast(this, R.string.pay_success);
                    // Type 1 posts the paid event with the payment value; any other type posts the
                    // repaid event with no payload.
                    if (payInfo.getType() == 1) {
                        EventTracker.post("TAG_ORDER_PAID", payInfo.getPayment());
                    } else {
                        EventTracker.post("TAG_ORDER_REPAID");
                    }
                    break;
                }
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.showToast(this, R.string.pay_result_cancel);
                    break;
                default:
                    ToastUtils.showToast(this, R.string.pay_result_error);
                    break;
            }
        }
        finish();
    }
}
