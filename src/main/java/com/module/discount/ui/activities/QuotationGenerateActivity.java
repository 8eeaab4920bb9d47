/*
 * Shows a generated quotation plan read-only: company details, a grid sketch, the form rows,
 * company cases and contacts. The presenter supplies a QuotationGenerateInfo to
 * showGenerateInfo(). That method decides per section what to show or hide, rebuilds the read-only
 * rows, and reveals the edit menu item. The menu item reopens QuotationFormActivity in edit mode
 * with the presenter's quotation info. The save and preview buttons and the error-view retry all
 * call into the presenter.
 */
package com.module.discount.ui.activities;

import app.contract.QuotationGenerateContract;

import app.discount.presenter.QuotationPresenter;

import app.util.StringUtils;

import app.core.ImageRequests;
import app.core.ErrorCallback;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.discount.data.bean.QuotationCompanyInfo;
import com.module.discount.data.bean.QuotationFormItem;
import com.module.discount.data.bean.QuotationGenerateInfo;
import com.module.discount.data.bean.QuotationInfo;
import com.module.discount.ui.adapters.CompanyCaseAdapter;
import com.module.discount.ui.widget.DynamicFrameLayout;
import com.module.discount.ui.widget.FixedScrollView;
import com.module.discount.ui.widget.LatticeView;
import com.module.discount.ui.widget.RichRecyclerView;
import com.module.discount.ui.widget.wieldy.QuotationItemView;
import com.module.universal.base.MBaseActivity;
import com.module.universal.widget.TitleBar;

import chart.DensityUtils;

/**
 * 生成方案信息(显示)界面
 */
public class QuotationGenerateActivity extends MBaseActivity<QuotationGenerateContract.QuotationGeneratePresenter>
        implements
        QuotationGenerateContract.QuotationGenerateView {

    // 传递数据的参数
    public static final String FORM_ID_EXTRA = "INTENT_FORM_ID";

    @BindView(R.id.quotation_title_bar)
    public TitleBar mTitleBar;
    @BindView(R.id.quotation_error_layout)
    public DynamicFrameLayout mContentView;
    @BindView(R.id.quotation_scroll_view)
    public FixedScrollView mScrollView;
    @BindView(R.id.quotation_company_name_view)
    public View mCompanyNameView;
    @BindView(R.id.quotation_project_cover_image)
    public AppCompatImageView mProjectCover; // 工程封面
    @BindView(R.id.quotation_project_name_text)
    public AppCompatTextView mProjectName; // 工程名称
    @BindView(R.id.quotation_logo_image)
    public AppCompatImageView mLogoImage; // 公司logo
    @BindView(R.id.quotation_logo_text)
    public AppCompatTextView mCompanyNameText; // 公司名字
    @BindView(R.id.quotation_desc_text)
    public AppCompatTextView mCompanyIntroText; // 公司介绍
    @BindView(R.id.quotation_company_info_space_view)
    public View mCompanyInfoSpace; // 公司信息与公司样板图之间的空格
    @BindView(R.id.quotation_drawing_view)
    public LatticeView mSketchView;
    @BindView(R.id.quotation_row_layout)
    public LinearLayoutCompat mFormLayout; // 表单容器
    @BindView(R.id.quotation_company_case_label_view)
    public View mCompanyCaseLabelView;
    @BindView(R.id.quotation_company_case_grid)
    public RichRecyclerView mCompanyCaseGrid;
    @BindView(R.id.quotation_contact_name_text)
    public AppCompatTextView mContractNameText; // 联系人姓名
    @BindView(R.id.quotation_contact_phone_text)
    public AppCompatTextView mContractPhoneText; // 联系人手机
    public CompanyCaseAdapter caseAdapter;
    /**
     * 打开报价编辑界面的菜单项
     */
    public MenuItem addMenuItem;

    /**
     * 跳转到「报价方案生成与详细显示」的Activity
     *
     * @param context 上下文
     * @param formId  表单Id
     */
    public static void start(Context context, String formId) {
        // The form id goes in the Intent as a String extra under FORM_ID_EXTRA.
        context.startActivity(new Intent(context,
                QuotationGenerateActivity.class).putExtra(QuotationGenerateActivity.FORM_ID_EXTRA, formId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.discount_activity_quotation_show;
    }

    @Override
    public QuotationGenerateContract.QuotationGeneratePresenter createPresenter() {
        return new QuotationPresenter();
    }

    @Override
    public NestedScrollView getScrollView() {
        // Returns the FixedScrollView that is bound to the layout.
        return mScrollView;
    }

    @Override
    public void initViews() {
        // The adapter is created with false and replaced with data later, in showGenerateInfo.
        caseAdapter = new CompanyCaseAdapter(this, false);
        mCompanyCaseGrid.setAdapter(caseAdapter);
        // Loads a fixed banner drawable as the project cover, independent of the loaded data.
        ImageRequests.load(this, R.drawable.discount_test_banner)
                     .into(mProjectCover);
    }

    @Override
    public void initData() {
        // Tapping the error state's action generates the quotation again through the presenter.
        mContentView.setErrorAction(v -> presenter.generateQuotation());
    }

    @Override
    public ErrorCallback getStateView() {
        // The DynamicFrameLayout serves as the loading and error state view.
        return mContentView;
    }

    @Override
    public void showGenerateInfo(QuotationGenerateInfo info) {
        // The company block is shown only when the company is non-null and its name is non-empty;
        // otherwise hideCompanyInfo() hides it.
        QuotationCompanyInfo companyInfo = info.getCompany();
        if (companyInfo != null) {
            // The project name is set only when company info exists.
            mProjectName.setText(companyInfo.getProjectName());
            // 第一步验证公司名称是否空
            String name = companyInfo.getCompanyName();
            if (StringUtils.isNotEmpty(name)) {
                // 公司名字
                mCompanyNameText.setText(name);
                // 有logo时加载logo
                String logoKey = companyInfo.getCompanyLogo();
                // Whether the logo shows depends on the logo key, but the image is loaded from
                // getCompanyLogoUrl().
                if (StringUtils.isNotEmpty(logoKey)) {
                    ImageRequests.load(this, companyInfo.getCompanyLogoUrl())
                                 .withDefaultCrop()
                                 .into(mLogoImage);
                } else {
                    // 没有logo, 隐藏
                    mLogoImage.setVisibility(View.GONE);
                }
                // 公司介绍
                String profile = companyInfo.getCompanyProfile();
                if (StringUtils.isNotEmpty(profile)) {
                    mCompanyIntroText.setText(profile);
                } else {
                    mCompanyIntroText.setVisibility(View.GONE);
                }
                // 联系人
                String contractName = companyInfo.getContacts();
                String contractPhone = companyInfo.getContactInformation();
                // Name and phone are shown only as a pair: if either is empty, both views are
                // hidden.
                if (StringUtils.isNotEmpty(contractName)
                        && StringUtils.isNotEmpty(contractPhone)) {
                    mContractNameText.setText(getString(R.string.quotation_contact_name_format, contractName));
                    mContractPhoneText.setText(getString(R.string.quotation_contact_phone_format, contractPhone));
                } else {
                    mContractNameText.setVisibility(View.GONE);
                    mContractPhoneText.setVisibility(View.GONE);
                }
            } else {
                // 隐藏公司名字, 信息等
                hideCompanyInfo();
            }
        } else {
            // 隐藏公司名字, 信息等
            hideCompanyInfo();
        }
        // 设置方案显示信息
        QuotationInfo quotationInfo = info.getQuotationArea();
        // With no quotation area, the sketch and existing rows are left as they were.
        if (quotationInfo != null) {
            // The grid takes column and row counts plus a height ratio from the quotation.
            mSketchView.setGridSize(quotationInfo.getWidthNumber(), quotationInfo.getHeightNumber(),
                    quotationInfo.getHeightRatio());
            // 清空旧的表单项
            mFormLayout.removeAllViews();
            // removeAllViews just above clears old rows, so calling this again does not duplicate
            // them.
            for (QuotationFormItem item : quotationInfo.getItems()) {
                addFormItemView(item);
            }
        }
        // The case list is replaced wholesale, and its label is hidden when the adapter reports no
        // items.
        caseAdapter.replaceAll(info.getCompanyCases());
        if (caseAdapter.isEmpty2()) {
            mCompanyCaseLabelView.setVisibility(View.GONE);
        }
        // The menu may not be created yet; in that case onCreateOptionsMenu sets visibility from
        // presenter.getQuotationInfo().
        if (addMenuItem != null) {
            addMenuItem.setVisible(true);
        }
    }

    private void addFormItemView(QuotationFormItem formItem) {
        QuotationItemView itemView = new QuotationItemView(this);
        // 只能浏览不能输入
        itemView.setEnabled(false);
        // The row is disabled before its data is set, so it can be viewed but not edited.
        itemView.setItemData(formItem);
        // Rows are full width and 40 dp tall, matching the rows on the editing screen.
        mFormLayout.addView(itemView, new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(this, 40)));
    }

    /**
     * 隐藏公司名字, 信息等
     */
    private void hideCompanyInfo() {
        // Hides the name, intro, spacer and contact views; the logo and project-name views are
        // left untouched.
        mCompanyNameView.setVisibility(View.GONE);
        mCompanyIntroText.setVisibility(View.GONE);
        mCompanyInfoSpace.setVisibility(View.GONE);
        mContractNameText.setVisibility(View.GONE);
        mContractPhoneText.setVisibility(View.GONE);
    }

    @OnClick({R.id.method_quotation_save_btn, R.id.method_quotation_preview_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.method_quotation_save_btn:
                // The save and preview actions are handled entirely by the presenter.
                this.presenter.saveQuotation();
                break;
            case R.id.method_quotation_preview_btn:
                this.presenter.previewQuotation();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Hidden until a quotation has loaded; showGenerateInfo shows it when the data comes later.
        addMenuItem = menu.add(R.string.quotation_add_hint);
        addMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Visible right away only when the presenter already has quotation info, for example when
        // the menu is rebuilt after loading.
        addMenuItem.setVisible(presenter.getQuotationInfo() != null);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean handleMenuItem(MenuItem item) {
        if (item == addMenuItem) {
            // Opens the form screen in edit mode with the presenter's current quotation info.
            QuotationFormActivity.start(this, presenter.getQuotationInfo(), true);
            return true;
        }
        // Other items go to the base class's handling.
        return super.handleMenuItem(item);
    }
}
