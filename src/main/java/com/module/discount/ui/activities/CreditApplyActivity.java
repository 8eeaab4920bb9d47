/*
 * Collects a credit application: applicant name, ID number, phone, contact company and a guarantor
 * picked from a dialog. The presenter can prefill the form through showCreditApplyInfo. The apply
 * button asks the presenter to proceed, and the presenter reads the agreement checkbox through
 * isCreditApplyEnabled. showCreditApplySubmitted copies the edited fields into the presenter's
 * CreditApplyInfo object. The guarantor id travels as the bondsman text view's tag, set either by
 * prefill or by the selector dialog. The agreement text carries a clickable span, and
 * AgreementCallback ticks the checkbox through a weak reference.
 */
package com.module.discount.ui.activities;

import app.contract.CreditApplyFormContract;

import app.discount.presenter.CreditApplyPresenter;

import app.listeners.CreditAgreementSpan;

import app.util.StringUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.discount.data.bean.CreditApplyInfo;
import com.module.discount.data.bean.CreditBondsman;
import com.module.discount.ui.fragments.dialog.CreditAgreementDialog;
import com.module.discount.ui.fragments.dialog.CreditBondsmanSelectorDialog;
import com.module.universal.base.MBaseActivity;

import java.lang.ref.WeakReference;

import support.CheckBoxHelper;

public class CreditApplyActivity extends MBaseActivity<CreditApplyFormContract.CreditApplyPresenter>
        implements CreditApplyFormContract.CreditApplyView {
    
    /**
     * Extra key used by start to pass the CreditApplyInfo.
     */
    public static final String INTENT_CREDIT_APPLY_INFO_KEY = "INTENT_CREDIT_APPLY_INFO";
    
    @BindView(R.id.nameLabel) public AppCompatTextView            mNameLabel;
    @BindView(R.id.agreementChecker) public AppCompatCheckBox     mAgreementChecker;
    @BindView(R.id.agreementText) public AppCompatTextView        mAgreementText;
    @BindView(R.id.nameEdit) public AppCompatEditText             mNameEdit;
    @BindView(R.id.identifyEdit) public AppCompatEditText         mIdentifyEdit;
    @BindView(R.id.phoneEdit) public AppCompatEditText            mPhoneEdit;
    @BindView(R.id.companyEdit) public AppCompatEditText          mCompanyEdit;
    @BindView(R.id.bondsmanText) public AppCompatTextView         mBondsmanText;
    /**
     * Reached only through the static getter and setter below.
     */
    public AgreementCallback agreementCallback;

    /**
     * creditApplyInfo may be null, which is what CreditApplyProgressActivity passes when it has no
     * data.
     */
    public static void start(Context context, CreditApplyInfo creditApplyInfo) {
        Intent intent = new Intent(context, CreditApplyActivity.class);
        intent.putExtra(INTENT_CREDIT_APPLY_INFO_KEY, creditApplyInfo);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_credit_apply;
    }
    
    @Override
    public void initViews() {
        // The arguments 0, 3 and 4 are passed through to formatLabel unchanged.
        mNameLabel.setText(StringUtils.formatLabel(getString(R.string.name_label), 0, 3, 4));
        // LinkMovementMethod is needed for touches on the text to reach the clickable span; the
        // transparent highlight stops the pressed span from being tinted.
        mAgreementText.setMovementMethod(LinkMovementMethod.getInstance());
        mAgreementText.setHighlightColor(Color.TRANSPARENT);
        SpannableString spannableString = new SpannableString(mAgreementText.getText());
        // The span covers the text from index 7 to the end. If the text were shorter than 7
        // characters, setSpan would throw IndexOutOfBoundsException.
        spannableString.setSpan(new CreditAgreementSpan(this), 7, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mAgreementText.setText(spannableString);
    }
    
    @Override
    public CreditApplyFormContract.CreditApplyPresenter createPresenter() {
        return new CreditApplyPresenter();
    }

    @Override
    public void showCreditApplyInfo(CreditApplyInfo creditApplyInfo) {
        mNameEdit.setText(creditApplyInfo.getApplicant());
        mIdentifyEdit.setText(creditApplyInfo.getApplicantID());
        mPhoneEdit.setText(creditApplyInfo.getPhone());
        mCompanyEdit.setText(creditApplyInfo.getContactCompany());
        // getLbs must not be null. The guarantor's id is stored as a tag so
        // showCreditApplySubmitted can read it back later.
        mBondsmanText.setText(creditApplyInfo.getLbs().getCompanyName());
        mBondsmanText.setTag(creditApplyInfo.getLbs().getId());
        // Places the cursor at the end of the prefilled name.
        mNameEdit.setSelection(mNameEdit.length());
    }
    
    @OnClick({R.id.bondsmanText, R.id.applyBtn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bondsmanText:
                // The chosen guarantor replaces both the visible name and the id tag, keeping them
                // in step.
                CreditBondsmanSelectorDialog.showBondsmanSelector(this, new CreditBondsmanSelectorDialog.OnBondsmanSelectedListener() {
                    @Override
                    public void onBondsmanSelected(CreditBondsman.Data data) {
                        mBondsmanText.setText(data.getName());
                        mBondsmanText.setTag(data.getId());
                    }
                });
                break;
            case R.id.applyBtn:
                // The presenter decides the next step; it can call back isCreditApplyEnabled and
                // showCreditApplySubmitted.
                presenter.onCreditApplyLoaded();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isCreditApplyEnabled() {
        return mAgreementChecker.isChecked();
    }

    @Override
    public void showCreditApplySubmitted() {
        // Mutates the presenter's own info object in place rather than building a new one.
        CreditApplyInfo creditApplyInfo = presenter.getCreditApplyInfo();
        creditApplyInfo.setApplicant(StringUtils.getText(mNameEdit));
        creditApplyInfo.setApplicantID(StringUtils.getText(mIdentifyEdit));
        creditApplyInfo.setPhone(StringUtils.getText(mPhoneEdit));
        creditApplyInfo.setContactCompany(StringUtils.getText(mCompanyEdit));
        // With no guarantor chosen the tag is null and the guarantee id is left as it was.
        // Otherwise the tag's string form is used, so an Integer 12 becomes "12".
        Object tag = mBondsmanText.getTag();
        if (tag != null) {
            creditApplyInfo.setGuaranteeLbsId(String.valueOf(tag));
        }
    }

    @Override
    public void showCreditApplyEmpty() {
        // The progress screen replaces this one.
        startActivity(new Intent(this, CreditApplyProgressActivity.class));
        finish();
    }

    /**
     * Static accessors to the instance field, taking the activity as an explicit argument.
     */
    public static AgreementCallback getAgreementCallback(CreditApplyActivity activity) {
        return activity.agreementCallback;
    }

    /**
     * Returns the callback it stored, so callers can assign and use it in one expression.
     */
    public static AgreementCallback setAgreementCallback(CreditApplyActivity activity, AgreementCallback agreementCallback) {
        activity.agreementCallback = agreementCallback;
        return agreementCallback;
    }

    /**
     * 同意协议后勾选协议复选框（复选框已被回收时不处理）
     */
    public static class AgreementCallback implements CreditAgreementDialog.AgreementListener {

        /**
         * Weak, so a pending agreement dialog does not keep the checkbox and its activity alive.
         */
        public WeakReference<AppCompatCheckBox> checkBoxRef;

        public AgreementCallback(AppCompatCheckBox checkBox) {
            checkBoxRef = new WeakReference<>(checkBox);
        }

        @Override
        public void onAgreed() {
            // get() returns null once the checkbox has been collected, and the Javadoc above says
            // that case does nothing.
            CheckBoxHelper.of(checkBoxRef.get()).ifPresent(AgreementCallback::checkAgreement);
        }

        public static void checkAgreement(AppCompatCheckBox checkBox) {
            checkBox.setChecked(true);
        }
    }
}
