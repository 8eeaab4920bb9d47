/*
 * Collects a quotation request from a form and moves on to the quotation form screen. The form
 * takes display size, category and sub-category, control system, power supply, bezel width and
 * other notes. Picker dialogs write the chosen object into the matching view's tag.
 * fillQuotationFromForm copies the texts and the ids from those tags into the presenter's
 * QuotationInfo. The next-step button calls presenter.loadQuotation, and showQuotation opens
 * QuotationFormActivity and finishes the host activity.
 */
package com.module.discount.ui.fragments;

import app.contract.QuotationContract;

import app.discount.presenter.QuotationInfoPresenter;

import app.util.StringUtils;

import android.view.View;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.discount.data.bean.Category;
import com.module.discount.data.bean.ControlSystem;
import com.module.discount.data.bean.PowerSupply;
import com.module.discount.data.bean.QuotationInfo;
import com.module.discount.ui.activities.QuotationFormActivity;
import com.module.discount.ui.fragments.dialog.CategorySelectorDialog;
import com.module.discount.ui.fragments.dialog.QuotationPropertyDialog;
import com.module.universal.base.MBaseFragment;

import java.util.List;
import java.util.Locale;

/**
 * 配置信息
 */
public class QuotationAreaFragment extends MBaseFragment<QuotationContract.QuotationPresenter>
        implements QuotationContract.QuotationView, QuotationPropertyDialog.OnModelSelectedListener {

    public static final int DIALOG_TYPE_PRIMARY = 2;
    public static final int DIALOG_TYPE_SECONDARY = 3;
    public static final int DIALOG_TYPE_TERTIARY = 4;
    public static final int DIALOG_TYPE_QUATERNARY = 5;

    /**
     * Index order follows this id list: 0 width, 1 height, 2 category, 3 sub-category, 4 control
     * system, 5 power supply, 6 bezel width, 7 other. Reordering the ids shifts every index used
     * below.
     */
    @BindViews({R.id.display_width, R.id.display_height, R.id.category, R.id.category_item,
            R.id.control_system, R.id.power_supply, R.id.bezel_width, R.id.other})
    public List<TextView> mSomeViews;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quotation_area;
    }

    @Override
    public QuotationContract.QuotationPresenter createPresenter() {
        return new QuotationInfoPresenter();
    }

    @Override
    public void showQuotation(QuotationInfo info) {
        // The host activity is finished after the start, so going back from the quotation form
        // does not return to this form.
        QuotationFormActivity.start(requireContext(), info, false);
        requireActivity().finish();
    }

    @Override
    public void fillQuotationFromForm() {
        // Edits the presenter's QuotationInfo in place. Each id is set only when the tag holds the
        // expected type, so a selection never made leaves that id as it was.
        QuotationInfo quotationInfo = presenter.getQuotation();
        quotationInfo.setDisplayWidth(StringUtils.toText(mSomeViews.get(0)));
        quotationInfo.setDisplayHeight(StringUtils.toText(mSomeViews.get(1)));
        Object object = mSomeViews.get(3).getTag();
        if (object instanceof Category) {
            quotationInfo.setCategoryId(((Category) object).getId());
        }

        object = mSomeViews.get(4).getTag();
        if (object instanceof ControlSystem.Model) {
            quotationInfo.setControlSystemId(((ControlSystem.Model) object).getId());
        }

        object = mSomeViews.get(5).getTag();
        if (object instanceof PowerSupply.Model) {
            quotationInfo.setPowerSupplyId(((PowerSupply.Model) object).getId());
        }

        // The bezel width text is stored as the border profile.
        quotationInfo.setBorderProfile(StringUtils.toText(mSomeViews.get(6)));
        quotationInfo.setOther(StringUtils.toText(mSomeViews.get(7)));
    }

    @OnClick({R.id.category, R.id.category_item, R.id.get_quotation, R.id.control_system,
            R.id.power_supply})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.category: // 模组: 类型
                // If the new category differs from the previously tagged one (by equals), the
                // sub-category text and tag are cleared. This keeps a sub-category from an old
                // parent out of the request.
                CategorySelectorDialog.showFromQuotation(getChildFragmentManager(), category -> {
                    TextView childView = mSomeViews.get(2);
                    if (!category.equals(childView.getTag())) {
                        mSomeViews.get(3).setText(null);
                        mSomeViews.get(3).setTag(null);
                    }
                    childView.setText(category.getName());
                    childView.setTag(category);
                });
                break;
            case R.id.category_item: // 模组: 子类
                Object tag = mSomeViews.get(2).getTag();
                // A sub-category can be chosen only after a category. Without one, a toast is
                // shown and no dialog opens.
                if (tag == null) {
                    showToast(R.string.prompt_input_category);
                    break;
                }
                Category parent = (Category) tag;
                CategorySelectorDialog.showFromQuotationWithCategory(getChildFragmentManager(),
                        parent.getId(), category -> {
                            TextView childView = mSomeViews.get(3);
                            childView.setText(category.getName());
                            childView.setTag(category);
                        });
                break;
            case R.id.control_system: // 参数属性: 控制系统
                // Type 1 is used for the control system and 2 for the power supply. The chosen
                // model returns through the matching onModelSelected overload.
                QuotationPropertyDialog.showQuotationProperty(getChildFragmentManager(),
                        1, this);
                break;
            case R.id.power_supply: // 参数属性: 电源
                QuotationPropertyDialog.showQuotationProperty(getChildFragmentManager(),
                        2, this);
                break;
            case R.id.get_quotation: // 下一步
                // Hands the next step to the presenter. This handler navigates nowhere itself.
                presenter.loadQuotation();
                break;
        }
    }

    @Override
    public void onModelSelected(ControlSystem.Model model) {
        // Joins the name and model with a full-width space. The tag keeps the model so
        // fillQuotationFromForm can read its id.
        mSomeViews.get(4).setText(String.format(Locale.getDefault(),
                "%s　%s", model.getControleSystemName(), model.getModel()));
        mSomeViews.get(4).setTag(model);
    }

    @Override
    public void onModelSelected(PowerSupply.Model model) {
        // Same full-width-space format as the control system, and the tag keeps the model for
        // fillQuotationFromForm.
        mSomeViews.get(5).setText(String.format(Locale.getDefault(),
                "%s　%s", model.getPowerSupplyName(), model.getModel()));
        mSomeViews.get(5).setTag(model);
    }
}
