/*
 * Collects a service demand form and hands it to a DemandPresenter. A radio group switches between
 * project mode, which shows the project-name row, and description mode, which shows the problem
 * row. Category, sub-category and address are picked through dialogs, and the chosen Category
 * objects are kept as view tags next to the displayed name. Submit calls presenter.onDemandLoaded,
 * showDemandEmpty copies the fields into the presenter's Demand, and showDemandLoading offers to
 * open the user's demand list. mSomeViews is read by fixed index, so its @BindViews order, from
 * project name at 0 to other info at 10, is part of the contract.
 */
package com.module.discount.ui.activities;

import app.contract.DemandContract;

import app.discount.presenter.DemandPresenter;

import app.util.StringUtils;

import app.core.ActivityStack;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.discount.data.bean.Category;
import com.module.discount.data.bean.Demand;
import com.module.discount.ui.fragments.dialog.AddressSelectorDialog;
import com.module.discount.ui.fragments.dialog.CategorySelectorDialog;
import com.module.universal.base.MBaseActivity;

import java.util.List;
import java.util.Locale;

import app.common.OrderDialogs;

/**
 * <p>发布需求
 */
public class DemandReleaseActivity extends MBaseActivity<DemandContract.DemandPresenter>
    implements DemandContract.DemandView{

    /**
     * 服务类型项目
     */
    public static final int SERVICE_TYPE_PROJECT = 1;
    /**
     * 服务类型描述
     */
    public static final int SERVICE_TYPE_DESCRIPTION = 2;
    public static final int DEFAULT_PAGE_SIZE = 8;

    /**
     * 项目名容器
     */
    @BindView(R.id.layout_project_name) public View mProjectNameView;
    /**
     * 项目描述容器
     */
    @BindView(R.id.layout_problem_description) public View mDescView;
    /**
     * 尺寸 - 宽容器
     */
    @BindView(R.id.layout_size_W) public View mWidthView;
    /**
     * 尺寸 - 长容器
     */
    @BindView(R.id.layout_size_H) public View mHeightView;
    /**
     * 服务类型分组
     */
    @BindView(R.id.service_type_group) public RadioGroup mServiceTypeGroup;

    /**
     * 视图集合：
     * <p>项目，分类，子分类，宽，长，问题，联系人，联系方式，小区，楼号，其他
     */
    @BindViews({R.id.text_view_project_name,
            R.id.text_view_category, R.id.text_view_sub_category,
            R.id.text_view_width, R.id.text_view_height,
            R.id.text_view_problem_desc, R.id.text_view_contacts,
            R.id.text_view_contacts_mode, R.id.text_view_address,
            R.id.text_view_building_number, R.id.text_view_other_info}
    )
    public List<TextView> mSomeViews;

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Any checked id other than the project button counts as description mode.
        mServiceTypeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            boolean isProject = checkedId == R.id.btn_radio_service_type_project;
            updateServiceTypeViews(isProject);
        });
    }

    /**
     * 初始化视图
     */
    @Override
    public void initViews() {
        TextView tipsText = findViewById(R.id.text_view_project_title);
        tipsText.setText(StringUtils.highlight(getString(R.string.hint_show_demand_tips), 0, 3, 4));

        // Start with the project row visible and the description row hidden, until the radio
        // listener reports a change.
        updateServiceTypeViews(true);
    }

    /**
     * 选择项目和描述的视图
     *
     * @param isProject 是否是选择了项目
     */
    private void updateServiceTypeViews(boolean isProject) {
        // The two rows exclude each other: one is VISIBLE and the other GONE, so no layout space
        // is reserved for the hidden one.
        mProjectNameView.setVisibility(isProject ? View.VISIBLE : View.GONE);
        mDescView.setVisibility(isProject ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_demand_release;
    }

    @Override
    public DemandContract.DemandPresenter createPresenter() {
        return new DemandPresenter();
    }

    /**
     * 点击事件
     *
     * @param v View
     */
    @OnClick({R.id.text_view_category, R.id.text_view_sub_category,
            R.id.text_view_address, R.id.btn_demand_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_view_category:
                CategorySelectorDialog.showFromDialog(getSupportFragmentManager(), category -> {
                    // The tag holds the previously picked Category or null, and that decides
                    // whether the current sub-category is still valid.
                    TextView categoryView = mSomeViews.get(1);
                    // When the new pick does not equal the stored tag, including the first pick
                    // when the tag is null, the sub-category text and tag are both cleared, so a
                    // child of another category cannot be submitted.
                    if(!category.equals(categoryView.getTag())) {
                        // 改变了分类 删除子分类
                        mSomeViews.get(2).setText(null);
                        mSomeViews.get(2).setTag(null);
                    }
                    categoryView.setText(category.getName());
                    categoryView.setTag(category);
                });
                break;
            case R.id.text_view_sub_category:
                // 子分类的选择。要在选择分类后进行
                Object tag = mSomeViews.get(1).getTag();
                // Without a category tag there is no parent id to query, so only a toast is shown
                // and no dialog opens.
                if(tag == null) {
                    showToast(R.string.title_demand_category_first);
                } else {
                    Category category = (Category) tag;
                    // Only children of the stored category's id are offered, and the picked one
                    // replaces both the text and the tag of view 2.
                    CategorySelectorDialog.showFromDialogWithCategory(getSupportFragmentManager(),
                            category.getId(), subCategory -> {
                                TextView subCategoryView = mSomeViews.get(2);
                                subCategoryView.setText(subCategory.getName());
                                subCategoryView.setTag(subCategory);
                            });
                }
                break;
            case R.id.text_view_address:
                // Only the text of view 8 is set, formatted from province, city and area, and no
                // tag is stored, so showDemandEmpty later reads this text back.
                AddressSelectorDialog.openSelector(this, (province, city, area) ->
                        mSomeViews.get(8).setText(getString(R.string.hint_merged_address,
                                province, city, area)));
                break;
            case R.id.btn_demand_submit:
                // The presenter handles submission, and this branch does not fill the Demand
                // itself.
                presenter.onDemandLoaded();
                break;
            default:
                break;
        }
    }

    /**
     * 将表单中填写的内容写入需求对象
     */
    @Override
    public void showDemandEmpty() {
        // The Demand object comes from the presenter, and this method writes into it rather than
        // creating a new one.
        Demand demand = presenter.getDemand();
        // With no button checked, getCheckedRadioButtonId returns -1, which falls to
        // SERVICE_TYPE_DESCRIPTION (2).
        demand.setServiceType(mServiceTypeGroup.getCheckedRadioButtonId()
                == R.id.btn_radio_service_type_project ? SERVICE_TYPE_PROJECT : SERVICE_TYPE_DESCRIPTION);
        // 分类
        Object tag = mSomeViews.get(1).getTag();
        // A missing tag leaves the demand's category id unchanged, and the instanceof check also
        // rejects null.
        if(tag instanceof Category) {
            demand.setCategoryId(String.valueOf(((Category) tag).getId()));
        }
        // 子分类
        tag = mSomeViews.get(2).getTag();
        if(tag instanceof Category) {
            demand.setSpefId(String.valueOf(((Category) tag).getId()));
        }
        // 宽
        demand.setDisplayWide(StringUtils.getText(mSomeViews.get(3)));
        // 长
        demand.setDisplayLong(StringUtils.getText(mSomeViews.get(4)));
        // 项目或描述
        if(demand.getServiceType() == SERVICE_TYPE_PROJECT) {
            // Only the field for the active mode is filled and the other is nulled, so text typed
            // before switching modes is not sent.
            demand.setProblemDesc(null);
            demand.setProjectName(StringUtils.getText(mSomeViews.get(0)));
        } else {
            demand.setProblemDesc(StringUtils.getText(mSomeViews.get(5)));
            demand.setProjectName(null);
        }
        // 联系人
        demand.setContacts(StringUtils.getText(mSomeViews.get(6)));
        // 联系方式
        demand.setContactMode(StringUtils.getText(mSomeViews.get(7)));
        // 小区
        String province = StringUtils.getText(mSomeViews.get(8));
        // City is read from the building-number view at index 9, while province is the whole
        // merged address text at index 8.
        String city = StringUtils.getText(mSomeViews.get(9));
        // The address is set only when both parts are non-empty, so "X" and "12" become "X  12"
        // with two spaces. If either part is empty, the demand's previous address is left as it
        // was.
        if(StringUtils.isNotEmpty(province) && StringUtils.isNotEmpty(city)) {
            demand.setAddress(String.format(Locale.getDefault(), "%s  %s", province, city));
        }
        // 其他
        demand.setOther(StringUtils.getText(mSomeViews.get(10)));
    }

    /**
     * 显示提示对话框，确认后打开我的需求页面
     */
    @Override
    public void showDemandLoading() {
        OrderDialogs.showConfirmDialog(this,
                R.string.title_upload_data, R.string.hint_demand_view,
                        v -> {
                            // The list page opens only when no UserDemandsActivity is already in
                            // the activity stack, so a second copy is not started on top of an
                            // existing one.
                            if(!ActivityStack.getInstance().containsClass(UserDemandsActivity.class)) {
                                startActivity(new Intent(this, UserDemandsActivity.class));
                            }
                        });
    }
}
