/*
 * Shows the stage of a credit application as three steps plus connecting lines, marking each
 * reached part as selected. The presenter drives it: showCreditApplyInfoRetry marks step two, and
 * setCreditApplyInfoEnabled either completes step three or shows a refusal. The back button's text
 * doubles as state, and onClick branches on it to reopen the form or go to the credit line screen.
 * When there is no application, the form opens empty instead. Load errors are shown by the content
 * layout, whose retry action asks the presenter to load again.
 */
package com.module.discount.ui.activities;

import app.contract.CreditApplyInfoContract;

import app.discount.presenter.CreditApplyProgressPresenter;

import app.core.ErrorCallback;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.discount.ui.widget.DynamicFrameLayout;
import com.module.universal.base.MBaseActivity;

public class CreditApplyProgressActivity extends MBaseActivity<CreditApplyInfoContract.CreditApplyInfoPresenter>
        implements CreditApplyInfoContract.CreditApplyInfoView {
    
    @BindView(R.id.contentView) public DynamicFrameLayout mContentView;
    @BindView(R.id.stepOneView) public View               mStepOneView;
    @BindView(R.id.stepOneLineView) public View           mStepOneLineView;
    @BindView(R.id.stepTwoView) public View               mStepTwoView;
    @BindView(R.id.stepTwoLineView) public View           mStepTwoLineView;
    @BindView(R.id.stepThreeView) public View             mStepThreeView;
    @BindView(R.id.stepThreeText) public AppCompatTextView mStepThreeText;
    @BindView(R.id.stepThreeDescText) public AppCompatTextView mStepThreeDescText;
    @BindView(R.id.backBtn) public AppCompatButton            mBackBtn;
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_credit_apply_progress;
    }

    @Override
    public void initData() {
        // The retry action in the error state reloads through the presenter.
        mContentView.setErrorAction(v -> presenter.onCreditApplyInfoLoaded());
    }

    @Override
    public void initViews() {
        // Step one is always marked as reached when the screen opens.
        mStepOneView.setSelected(true);
    }

    @Override
    public CreditApplyInfoContract.CreditApplyInfoPresenter createPresenter() {
        return new CreditApplyProgressPresenter();
    }
    
    @Override
    public ErrorCallback getStateView() {
        // The content layout acts as the error display, which is why initData gives it a retry
        // action.
        return mContentView;
    }
    
    @Override
    public void setCreditApplyInfoEnabled(boolean isEnabled) {
        // true marks the last line and step three as reached and points the button at the credit
        // line screen. false keeps step three unselected and shows the refusal texts with a button
        // back to the form.
        if (isEnabled) {
            mStepTwoLineView.setSelected(true);
            mStepThreeView.setSelected(true);
            mBackBtn.setText(R.string.credit_apply_to_indent);
        }
        else {
            mBackBtn.setText(R.string.credit_apply_to_apply);
            mStepThreeText.setText(R.string.credit_apply_state_refused);
            mStepThreeDescText.setText(R.string.credit_apply_desc_refused);
        }
    }
    
    @Override
    public void showCreditApplyInfoEmpty() {
        // Opens the form with null info and closes this screen.
        CreditApplyActivity.start(this, null);
        finish();
    }

    @OnClick(R.id.backBtn)
    public void onClick(View v) {
        if (v == mBackBtn) {
            // The branch depends on the button text matching these exact strings. If neither
            // matches, for example before setCreditApplyInfoEnabled has run, the screen only
            // finishes.
            if (mBackBtn.getText().equals(getString(R.string.credit_apply_to_apply))) {
                // Reopens the form with the presenter's loaded result so the fields come
                // prefilled.
                CreditApplyActivity.start(this, presenter.getCreditApplyInfoResult());
            }
            else if (mBackBtn.getText().equals(getString(R.string.credit_apply_to_indent))) {
                startActivity(new Intent(this, UserCreditLineActivity.class));
            }
            finish();
        }
    }
    
    @Override
    public void showCreditApplyInfoRetry() {
        // Marks the first line and step two as reached, leaving step three untouched.
        mStepOneLineView.setSelected(true);
        mStepTwoView.setSelected(true);
    }
}
