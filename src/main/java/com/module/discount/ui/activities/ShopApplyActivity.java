/*
 * Shop application form with four text fields, an avatar image, a photo-add button and an
 * agreement checkbox, backed by a ShopContract presenter. The presenter fills the form through
 * showShop, and showShopEmpty copies the edited text back into the presenter's Shop. The presenter
 * reads the checkbox through isShopOpen and shows an upload dialog through showShopLoading. A
 * photo tap starts PhotoPicker, and onActivityResult passes the system result to it. The picker
 * then calls onResult with a path, which is loaded into the avatar.
 */
package com.module.discount.ui.activities;

import app.contract.ShopContract;

import app.discount.presenter.ShopInfoPresenter;

import app.listeners.ShopApplyAgreementSpan;

import app.util.StringUtils;

import app.core.ImageRequests;

import app.common.PhotoPicker;

import app.common.OrderDialogs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.discount.data.bean.Shop;
import com.module.universal.base.MBaseActivity;

public class ShopApplyActivity extends MBaseActivity<ShopContract.ShopPresenter>
        implements ShopContract.ShopView, View.OnClickListener, PhotoPicker.ResultListener {

    /**
     * Key under which start stores the Shop it is given.
     */
    public static final String EXTRA_ORDERS = "INTENT_ORDERS";
    @BindView(R.id.store_name_edit)
    public AppCompatEditText mStoreNameEdit;
    @BindView(R.id.company_name_edit)
    public AppCompatEditText mCompanyNameEdit;
    @BindView(R.id.phone_edit)
    public AppCompatEditText mPhoneEdit;
    @BindView(R.id.intro_edit)
    public AppCompatEditText mIntroEdit;
    @BindView(R.id.avatar_image)
    public AppCompatImageView mAvatarImage;
    @BindView(R.id.photo_add_image)
    public AppCompatImageView mPhotoAddImage;
    @BindView(R.id.content_view)
    public View mContentView;
    @BindView(R.id.agreement_checker)
    public AppCompatCheckBox mAgreementChecker;
    @BindView(R.id.agreement_text)
    public AppCompatTextView mAgreementText;
    public CreditApplyActivity.AgreementCallback creditApplyHelper;

    public static void start(Context context, Shop shop) {
        Intent intent = new Intent(context, ShopApplyActivity.class);
        intent.putExtra(EXTRA_ORDERS, shop);
        context.startActivity(intent);
    }

    /**
     * Assigned only in initData; onClick and onActivityResult dereference it, so both rely on
     * initData having run first.
     */
    public PhotoPicker imagePicker;

    @Override
    public void initData() {
        imagePicker = new PhotoPicker();
        // Registers this activity as the picker's ResultListener so a chosen image reaches
        // onResult.
        imagePicker.setActivityResultListener(this);
    }

    @Override
    public void initViews() {
        mAgreementText.setMovementMethod(LinkMovementMethod.getInstance());
        mAgreementText.setHighlightColor(Color.TRANSPARENT);
        SpannableString spannableString = new SpannableString(mAgreementText.getText());
        // The span runs from index 7 to the end of the text; a text shorter than 7 characters
        // would make setSpan throw IndexOutOfBoundsException.
        spannableString.setSpan(new ShopApplyAgreementSpan(this), 7, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mAgreementText.setText(spannableString);
    }

    @Override
    public boolean isShopOpen() {
        // Reports the agreement checkbox state to the presenter.
        return mAgreementChecker.isChecked();
    }

    @Override
    public void showShopLoading() {
        // Shows the uploading message with a confirm button, passing null as its action.
        OrderDialogs.showConfirmDialog(this, R.string.file_uploading,
                R.string.confirm, null);
    }

    @Override
    public void showShopEmpty() {
        // Writes the four text fields into the Shop returned by presenter.getShop; if that
        // returned null, the first setter call would throw NullPointerException.
        Shop shop = presenter.getShop();
        shop.setShopName(StringUtils.getText(mStoreNameEdit));
        shop.setCompanyName(StringUtils.getText(mCompanyNameEdit));
        shop.setShopPhone(StringUtils.getText(mPhoneEdit));
        shop.setMainBusiness(StringUtils.getText(mIntroEdit));
    }

    @Override
    public void showShop(Shop shop) {
        // The avatar and the four text fields below all come from shop.
        ImageRequests
                .load(getContext(), shop.getShopLog())
                .withRoundRadius(getResources().getDimensionPixelSize(R.dimen.image_size_round_square))
                .withPlaceholderRes(R.drawable.bg_place_holder)
                .into(mAvatarImage);
        mStoreNameEdit.setText(shop.getShopName());
        mCompanyNameEdit.setText(shop.getCompanyName());
        mPhoneEdit.setText(shop.getShopPhone());
        mIntroEdit.setText(shop.getMainBusiness());
        // Puts the cursor after the loaded store name, so typing appends to it.
        mStoreNameEdit.setSelection(mStoreNameEdit.length());
    }

    /**
     * 处理照片选择返回的结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The base handling runs first; then every activity result, whatever its request code, is
        // passed to the picker.
        super.onActivityResult(requestCode, resultCode, data);
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onResult(int requestCode, String path) {
        // The picked image is shown without the rounding and placeholder that showShop applies.
        ImageRequests.load(getContext(), path).into(mAvatarImage);
    }

    @Override
    public ShopContract.ShopPresenter createPresenter() {
        return new ShopInfoPresenter();
    }

    @Override
    @OnClick({ R.id.submit_btn, R.id.photo_add_image })
    public void onClick(View view) {
        // Submit hands control to presenter.onShopLoaded; the photo button starts image picking
        // with this activity as host.
        switch (view.getId()) {
            case R.id.submit_btn:
                presenter.onShopLoaded();
                break;
            case R.id.photo_add_image:
                imagePicker.pickImage(this, true);
                break;
        }
    }

    /**
     * Static accessors read or replace a given instance's creditApplyHelper; the setter returns
     * the value it assigns.
     */
    public static CreditApplyActivity.AgreementCallback getCreditApplyHelper(ShopApplyActivity shopApply) {
        return shopApply.creditApplyHelper;
    }

    public static CreditApplyActivity.AgreementCallback setCreditApplyHelper(ShopApplyActivity shopApply,CreditApplyActivity.AgreementCallback creditApplyHelper) {
        return shopApply.creditApplyHelper = creditApplyHelper;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_apply;
    }

}
