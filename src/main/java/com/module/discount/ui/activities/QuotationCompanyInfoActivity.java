/*
 * Collects a quotation's company details (a logo, five text fields and a grid of company cases)
 * and writes them into the presenter's QuotationCompanyInfo. The QuotationSubmitPresenter fills
 * the form through showCard and adds cases through showCase. showQrCode copies the form back into
 * the info object. Pictures come from a PhotoPicker, whose results reach onResult through
 * onActivityResult and are split by two request codes. The next-step button starts
 * QuotationGenerateActivity for the info's quotation area and closes this screen.
 */
package com.module.discount.ui.activities;

import app.contract.BusinessCardContract;

import app.discount.presenter.QuotationSubmitPresenter;

import app.util.StringUtils;

import app.core.ImageRequests;

import app.common.PhotoPicker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.discount.data.bean.BusinessCard;
import com.module.discount.data.bean.CompanyCase;
import com.module.discount.data.bean.QuotationCompanyInfo;
import com.module.discount.ui.adapters.CompanyCaseAdapter;
import com.module.discount.ui.fragments.dialog.CompanyCaseDescDialog;
import com.module.universal.base.MBaseActivity;
import com.module.universal.dialog.AlertDialog;

import java.util.List;

/**
 * 显示所有的案例
 * 可以新增、删除案例
 * @see CompanyCase
 * @see CompanyCaseAdapter
 * @see BusinessCardContract
 * @see QuotationGenerateActivity
 */
public class QuotationCompanyInfoActivity extends MBaseActivity<BusinessCardContract.BusinessCardPresenter>
    implements BusinessCardContract.BusinessCardView,
    CompanyCaseAdapter.CompanyCaseEventListener,
    PhotoPicker.ResultListener {

    /**
     * Request codes shared with PhotoPicker; onResult uses them to tell a new case picture from a
     * new logo.
     */
    public static final int REQUEST_ADD_CASE = 1;
    public static final int REQUEST_LOGO = 2;
    @BindView(R.id.image_logo) public AppCompatImageView mLogoImage;
    @BindView(R.id.view_case_grid) public RecyclerView mCaseGrid;
    /**
     * Order matters: index 0 is the project name, 1 the company name, 2 the contact name, 3 the
     * contact means and 4 the company intro. showCard and showQrCode address the fields by these
     * indices.
     */
    @BindViews({R.id.edit_project_name, R.id.edit_company_name, R.id.edit_contacts_name,
        R.id.edit_contacts_means, R.id.edit_company_intro}) public List<EditText> mSomeViews;

    public CompanyCaseAdapter caseAdapter;
    public PhotoPicker imageSelector;
    public static final String EXTRA_QUOTATION_INFO = "INTENT_QUOTATION_INFO";

    public static void start(Context mContext, String quotationAreaId) {
        mContext.startActivity(new Intent(mContext, QuotationCompanyInfoActivity.class)
            .putExtra(EXTRA_QUOTATION_INFO, quotationAreaId));
    }

    @Override
    public void initWithBundle(@Nullable Bundle savedInstanceState) {
        // Created here, before any result can come back, because onActivityResult forwards to it.
        imageSelector = new PhotoPicker();
        imageSelector.setActivityResultListener(this);
    }

    @Override
    public void initData() {
        // Relies on initViews having created caseAdapter before this runs.
        caseAdapter.setOnEventListener(this);
    }

    @Override
    public void initViews() {
        mCaseGrid.setAdapter(caseAdapter = new CompanyCaseAdapter(this, true));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is offered to the picker, which reports chosen image paths back through
        // onResult.
        imageSelector.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public BusinessCardContract.BusinessCardPresenter createPresenter() {
        return new QuotationSubmitPresenter();
    }

    @OnClick({R.id.image_logo, R.id.view_next_step, R.id.view_add_case})
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.image_logo:
                imageSelector.pickImage(this, REQUEST_LOGO, false);
                break;
            case R.id.view_next_step:
                showShareMessage(presenter.getCompanyInfo().getQuotationAreaId());
                break;
            case R.id.view_add_case:
                presenter.submit();
                break;
        }
    }

    @Override
    public void showCard(BusinessCard card) {
        // Index 0, the project name, is not filled from the card.
        mSomeViews.get(1).setText(card.getCompanyName());
        mSomeViews.get(2).setText(card.getName());
        mSomeViews.get(3).setText(card.getPhone());
        mSomeViews.get(4).setText(card.getCompanyProfile());
        // false marks the logo as a server image name, so it is stored as companyLogo and not as a
        // local path.
        loadLogo(card.getAbsCompanyLogo(), false);
        caseAdapter.replaceAll(card.getCompanyCases());
    }

    @Override
    public void showQrCode() {
        QuotationCompanyInfo info = presenter.getCompanyInfo();
        info.setProjectName(StringUtils.getText(mSomeViews.get(0)));
        info.setCompanyName(StringUtils.getText(mSomeViews.get(1)));
        info.setContacts(StringUtils.getText(mSomeViews.get(2)));
        info.setContactInformation(StringUtils.getText(mSomeViews.get(3)));
        info.setCompanyProfile(StringUtils.getText(mSomeViews.get(4)));

        List<CompanyCase> cases = caseAdapter.getItems();
        StringBuilder sbCases = new StringBuilder();
        // Each id is written with a leading comma, and the first comma is cut off below. Example:
        // cases with ids 4 and 9 give ",4,9" and then "4,9". With no cases nothing is appended,
        // and the ids in the info are left as they were.
        for(CompanyCase cc : cases) {
            sbCases.append(",");
            sbCases.append(cc.getId());
        }
        if(StringUtils.isNotEmpty(sbCases)) {
            info.setProjectCaseIds(sbCases.toString().substring(1));
        }
    }

    @Override
    public void onItemLongClick(CompanyCase cc) {
        new AlertDialog.Builder(getSupportFragmentManager())
            .setTitleRes(R.string.prompt)
            .setMessageRes(R.string.will_delete)
            .setNegativeButtonRes(R.string.no, (AlertDialog.OnButtonClickListener) null)
            .setPositiveButtonRes(R.string.yes, (dialog, v, which) -> {
                // Removal only touches the adapter, so the case drops out of the ids that the next
                // showQrCode builds.
                caseAdapter.removeItem(cc);
            }).show();
    }

    @Override
    public void onAddClick() {
        imageSelector.showSourceDialog(this, REQUEST_ADD_CASE);
    }

    @Override
    public void showCase(CompanyCase cc) {
        // The case is added to the list returned by getItems, and then the whole grid is redrawn.
        caseAdapter.getItems().add(cc);
        caseAdapter.notifyDataSetChanged();
    }

    @Override
    public void showShareMessage(String areaId) {
        QuotationGenerateActivity.start(this, areaId);
        finish();
    }

    @Override
    public void onResult(int request, String path) {
        if(request == REQUEST_ADD_CASE) {
            // A picked case picture first needs a description, and only after the editor returns
            // one is the case handed to the presenter.
            CompanyCaseDescDialog.showDescEditor(this, null, desc -> {
                presenter.setCase(new CompanyCase(path, desc));
            });
        } else if(request == REQUEST_LOGO) {
            loadLogo(path, true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.discount_activity_business_card_info;
    }

    /**
     * @param path 本地路径或服务器图片名称
     * @param isLocalPath 图片是否为本地图片
     */
    private void loadLogo(String path, boolean isLocalPath) {
        // Padding is cleared and center crop is set so the picture fills the logo view.
        mLogoImage.setPadding(0, 0, 0, 0);
        mLogoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageRequests.load(this, path).withDefaultOptions().into(mLogoImage);
        // Local files and server names go to separate fields of the company info.
        if(isLocalPath) {
            presenter.getCompanyInfo().setCompanyLogoPath(path);
        } else {
            presenter.getCompanyInfo().setCompanyLogo(path);
        }
    }
}
