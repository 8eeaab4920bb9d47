/*
 * Scans QR codes with a ZXingView and passes each result to other screens through EventTracker,
 * then closes. After creation it asks for the camera permission: a grant starts the preview, and a
 * denial only shows a toast. The preview follows the lifecycle: it starts in onStart, the camera
 * stops in onStop and the view is released in onDestroy, each of these around the superclass call.
 */
package com.module.discount.ui.activities;

import app.util.BitmapUtils;

import permission.PayCallbacks;
import app.permission.PermissionDialog;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.module.discount.R;
import com.module.universal.base.BaseActivity;

import app.event.EventTracker;

/**
 * 扫描二维码
 * @see EventTracker
 * @see PermissionDialog
 */

public class QRCodeScanActivity
    extends BaseActivity
    implements
    QRCodeView.Delegate,
    PayCallbacks {

    @BindView(R.id.scan_view) public ZXingView mZXingView;

    @Override
    public void onPostCreateDone() {
        // 检测相机
        new PermissionDialog.Builder(this)
            .setPermissions(new String[] { Manifest.permission.CAMERA })
            .setCallbacks(this)
            .show();
    }

    @Override
    public void initViews() {
        // The launcher icon, tinted with the accent colour, is used as the moving scan line.
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_round);
        // 设置自定义扫描线图片
        mZXingView.getScanBoxView().setScanLineBitmap(BitmapUtils.tint(logoBitmap, getResources().getColor(R.color.colorAccent),true));
        // Registers this activity to receive scan results from the view.
        mZXingView.setDelegate(this);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // The result is posted under a fixed tag, so only code listening on that tag receives it.
        // The screen closes after a single successful scan.
        EventTracker.post("TAG_QE_CODE_RESULT", result);
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // onStart may have run before the grant, so the preview is started again.
        mZXingView.startSpotAndShowRect();
    }

    @Override
    public void onPermissionDenied(int requestCode, String[] permission) {
        showToast(R.string.no_camera_permission);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean enabled) {

    }

    @Override
    public void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    public void onStop() {
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.discount_activity_qr_code_scan;
    }
}
