/*
 * Runs the business card screen, which switches between a read-only card view and an edit form and
 * fills both from the presenter. The presenter pushes data in through showCard and showCase. The
 * two card widgets report user actions back through the listener interfaces this class implements.
 * Image picks go through PhotoPicker, which is created in initWithBundle, is fed every activity
 * result and calls back onResult. The edit button's current text is the only state that records
 * which mode is showing.
 */
package com.module.discount.ui.activities;

import app.common.PhotoPicker;
import app.contract.CompanyCaseContract;
import app.core.ErrorCallback;
import app.discount.presenter.BusinessCardPresenter;
import app.util.KeyboardUtils;
import app.util.StringUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.discount.data.bean.BusinessCard;
import com.module.discount.data.bean.CompanyCase;
import com.module.discount.ui.adapters.CompanyCaseAdapter;
import com.module.discount.ui.fragments.dialog.CompanyCaseDescDialog;
import com.module.discount.ui.widget.DynamicFrameLayout;
import com.module.discount.ui.widget.wieldy.BusinessCardEditView;
import com.module.discount.ui.widget.wieldy.BusinessCardView;
import com.module.universal.base.MBaseActivity;
import com.module.universal.dialog.AlertDialog;

/**
 * 名片制作.
 */
public class BusinessCardActivity extends MBaseActivity<CompanyCaseContract.CompanyCasePresenter> implements
        CompanyCaseContract.CompanyCaseView,
        PhotoPicker.ResultListener,
        BusinessCardEditView.EditListener,
        BusinessCardView.ViewListener {

    /**
     * Image request codes. onImageRequested passes them to PhotoPicker, and onResult compares
     * against them to decide where a picked image path goes.
     */
    public static final int TYPE_CASE = 1;
    public static final int TYPE_TEXT = 2;
    public static final int TYPE_PHONE = 3;

    @BindView(R.id.btn_edit) public AppCompatButton mEditBtn;
    @BindView(R.id.card_view) public BusinessCardView mBusinessCardView;
    @BindView(R.id.card_edit_view) public BusinessCardEditView mBusinessCardEditView;

    /**
     * Assigned only in initWithBundle, so onImageRequested and onActivityResult depend on that
     * having run first.
     */
    public PhotoPicker mResultHelper;
    @BindView(R.id.state_container) public DynamicFrameLayout mContentView;

    @Override
    public ErrorCallback getStateView() {
        // The state container doubles as the error and state display that the base class drives.
        return mContentView;
    }

    @Override
    public CompanyCaseContract.CompanyCasePresenter createPresenter() {
        return new BusinessCardPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_card;
    }

    @Override
    public void initData() {
        mBusinessCardView.setOnEventListener(this);
        mBusinessCardEditView.setOnEventListener(this);
        // On an error, the retry action asks the presenter to load the company cases again.
        mContentView.setErrorAction(v -> presenter.loadCase());
    }

    @Override
    public void initWithBundle(@Nullable Bundle bundle) {
        mResultHelper = new PhotoPicker();
        mResultHelper.setActivityResultListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, whatever its request code, and PhotoPicker decides whether it
        // belongs to it.
        mResultHelper.onActivityResult(this, requestCode, resultCode, data);
    }

    @OnClick(R.id.btn_edit)
    public void onClick(View view) {
        String buttonText = StringUtils.getText(mEditBtn);
        // The button text names the action a click will take. While it reads the edit label, a
        // click enters edit mode and the text changes to the ok label; the next click finds the ok
        // label, gets false and returns to display mode.
        boolean isEditing = buttonText.equals(getString(R.string.tag_edit));
        setButtonsVisible(isEditing, true, true);
    }

    @Override
    public void setButtonsVisible(boolean edit, boolean showEdit, boolean animated) {
        // Visibility of the button is set independently of the mode, so a caller can switch modes
        // with the button hidden.
        mEditBtn.setVisibility(showEdit ? View.VISIBLE : View.GONE);
        if (edit) {// 编辑状态.
            mEditBtn.setText(R.string.tag_ok);
            mBusinessCardView.hideAnimated(animated);
            mBusinessCardEditView.showAnimated(animated);
        } else {// 普通显示状态.
            // Hides the keyboard for the focused view before the form disappears. getCurrentFocus
            // may return null when nothing has focus.
            KeyboardUtils.hideKeyboard(getCurrentFocus());
            mEditBtn.setText(R.string.tag_edit);
            mBusinessCardEditView.hideAnimated(animated);
            mBusinessCardView.showAnimated(animated);
        }
    }

    @Override
    public void showCard(BusinessCard card) {
        // Both widgets get the same card, so the display and the form start from identical data.
        mBusinessCardView.bindCard(card);
        mBusinessCardEditView.bindCard(card);
    }

    @Override
    public void showCase(CompanyCase companyCase) {
        mBusinessCardEditView.addCompanyCase(companyCase);
    }

    @Override
    public void onResult(int type, String resultPath) {
        switch (type) {
            case TYPE_CASE:
                // A picked case image first opens a description editor. The case, built from the
                // image path and the entered text, goes to the presenter only once that callback
                // fires.
                CompanyCaseDescDialog.showDescEditor(this, null, text -> presenter.onCaseSelect(new CompanyCase(resultPath, text)));
                break;
            case TYPE_PHONE:
                mBusinessCardEditView.setHeadPhotoPath(resultPath);
                break;
            case TYPE_TEXT:
                mBusinessCardEditView.setLogoPath(resultPath);
                // Type codes that match none of the constants are ignored.
                break;
        }
    }

    @Override
    public void onImageRequested(int type) {
        mResultHelper.showSourceDialog(this, type);
    }

    @Override
    public void onCloseClicked() {
        // Closing the editor only asks the presenter to save. Any copying of form values into the
        // card happens through fillCardFromForm, which this class does not call itself.
        presenter.saveCard();
    }

    @Override
    public void fillCardFromForm() {
        // Writes every form field onto the card object the presenter returns and returns nothing,
        // so the values land only in that object.
        BusinessCard card = presenter.getBusinessCard();
        card.setCompanyName(mBusinessCardEditView.getCompanyName());
        card.setCompanyAddress(mBusinessCardEditView.getCompanyAddress());
        card.setName(mBusinessCardEditView.getName());
        card.setPosition(mBusinessCardEditView.getPosition());
        card.setPhone(mBusinessCardEditView.getPhone());
        card.setCompanyProfile(mBusinessCardEditView.getCompanyIntro());
        card.setMainProduct(mBusinessCardEditView.getMainBusiness());
        card.setHeadPhotoPath(mBusinessCardEditView.getHeadPhotoPath());
        card.setCompanyLogoPath(mBusinessCardEditView.getCompanyLogoPath());
        card.setCompanyCases(mBusinessCardEditView.getCompanyCases());
    }

    @Override
    public void onEditRequested() {
        presenter.shareCardImage();
    }

    @Override
    public void onCaseClicked(CompanyCaseAdapter adapter, CompanyCase item) {
        // Only the positive button has a listener, and it removes the tapped case from the
        // adapter. The negative button passes a null listener and just closes the dialog.
        new AlertDialog.Builder(getSupportFragmentManager())
                .setTitleRes(R.string.tag_prompt)
                .setMessageRes(R.string.tag_delete_area)
                .setNegativeButtonRes(R.string.tag_ok, (AlertDialog.OnButtonClickListener) null)
                .setPositiveButtonRes(R.string.tag_cancel, (dialog, item1, actionId) -> adapter.removeItem(item))
                .show();
    }

    @Override
    public NestedScrollView getScrollView() {
        // Exposes the card view's scroll container, so scrolling works on the display view rather
        // than the edit form.
        return mBusinessCardView.getContentView();
    }
}
