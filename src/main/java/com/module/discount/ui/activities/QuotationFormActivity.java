/*
 * Shows an editable quotation form and hands its rows to the presenter for submission. start()
 * puts the QuotationInfo into WeakCache and passes only the edit flag in the Intent. showForm()
 * fills the size labels and adds one QuotationItemView row per item into mFormLayout. The add and
 * remove buttons grow or shrink that container. getFormItems() later reads the rows back for the
 * presenter. Every child of mFormLayout is cast to QuotationItemView, so nothing else may be added
 * to that container.
 */
package com.module.discount.ui.activities;

import app.common.WeakCache;

import app.contract.QuotationFormContract;

import app.discount.presenter.QuotationEditPresenter;

import chart.DensityUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.discount.data.bean.QuotationFormItem;
import com.module.discount.data.bean.QuotationInfo;
import com.module.discount.ui.widget.wieldy.QuotationItemView;
import com.module.universal.base.MBaseActivity;
import com.module.universal.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 报价填写(显示)界面
 */
public class QuotationFormActivity extends MBaseActivity<QuotationFormContract.QuotationFormPresenter> implements
        QuotationFormContract.QuotationFormView {

    // 传递数据的参数
    public static final String QUOTATION_INFO_EXTRA = "INTENT_QUOTATION_INFO";
    /**
     * Boolean Intent extra; start() sets it, and showForm receives an editMode flag that switches
     * the generate button's label.
     */
    public static final String EDIT_MODE_EXTRA = "INTENT_EDIT_MODE";

    @BindView(R.id.quotation_title_bar)
    public TitleBar mTitleBar;
    @BindView(R.id.quotation_row_layout)
    public LinearLayoutCompat mFormLayout; // 表单容器
    @BindView(R.id.quotation_width_text)
    public AppCompatTextView mWidthText; // 长度(label)
    @BindView(R.id.quotation_height_text)
    public AppCompatTextView mHeightText; // 高度(label)
    @BindView(R.id.quotation_width_number)
    public AppCompatTextView mWidthNumberText; // 长度格数(label)
    @BindView(R.id.quotation_height_number)
    public AppCompatTextView mHeightNumberText; // 高度格数(label)
    @BindView(R.id.quotation_btn_1)
    public AppCompatButton mGenerateBtn; // 生成方案(button)

    /**
     * Keeps at least five rows. With six rows, it focuses the first enabled cell of the row at
     * index 4, and 100 ms later removes the row at index 5.
     */
    private void removeLastFormItem() {
        // 只在表单多于5行时删除最后一行
        if (mFormLayout.getChildCount() > 5) {
            // Index childCount - 2 is the row just before the last one, which will be the new last
            // row after the removal.
            final QuotationItemView itemView = (QuotationItemView) mFormLayout.getChildAt(mFormLayout
                    .getChildCount() - 2);
            // Focuses only the first enabled cell of that row; if none is enabled, no cell is
            // focused.
            for (int i = 0, size = itemView.getChildCount(); i < size; i++) {
                if (itemView.getChildTextView(i).isEnabled()) {
                    itemView.focusChild(i);
                    break;
                }
            }
            // 焦点先移到前一行, 延时再删除最后一行
            mFormLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The index is read again when the delayed task runs, so the task removes
                    // whichever row is last at that moment.
                    mFormLayout.removeViewAt(mFormLayout.getChildCount() - 1);
                }
            }, 100);
        }
    }

    /**
     * 跳转到该Activity
     *
     * @param context  上下文
     * @param formInfo 传递的表单信息
     */
    public static void start(Context context, QuotationInfo formInfo, boolean editMode) {
        // 表单信息经缓存传递
        WeakCache.getInstance()
                 .put(QUOTATION_INFO_EXTRA, formInfo);
        // Only the boolean goes into the Intent; the form data travels through WeakCache under
        // QUOTATION_INFO_EXTRA.
        context.startActivity(new Intent(context, QuotationFormActivity.class).putExtra(EDIT_MODE_EXTRA,
                editMode));
    }

    @Override
    public int getLayoutId() {
        return R.layout.discount_activity_quotation;
    }

    @Override
    public QuotationFormContract.QuotationFormPresenter createPresenter() {
        return new QuotationEditPresenter();
    }

    @Override
    public void showForm(QuotationInfo formInfo, boolean editMode) {
        // Each label uses a format string filled with one value from formInfo.
        mWidthText.setText(getString(R.string.quotation_form_label_width_format, formInfo.getDisplayWidth()));
        mHeightText.setText(getString(R.string.quotation_form_label_height_format, formInfo.getDisplayHeight()));
        mWidthNumberText.setText(getString(R.string.quotation_form_label_width_number, formInfo.getWidthNumber()));
        mHeightNumberText.setText(getString(R.string.quotation_form_label_height_number, formInfo.getHeightNumber()));
        // 初始化报价的表单选项
        for (QuotationFormItem formItem : formInfo.getItems()) {
            // A row is the border row when its name equals the localized border-component string.
            boolean isBorderSpef =
                    getString(R.string.quotation_component_border).equals(formItem.getName());
            if (isBorderSpef) {
                // 边框项使用边框规格, 不设数量
                formItem.setSpef(formInfo.getBorderProfile());
                formItem.setNumber(null);
            }
            QuotationItemView itemView = addFormItemView(formItem);
            if (isBorderSpef) {
                // Runs after addFormItemView because the row must exist before its cells 1 to 3
                // can be enabled.
                itemView.setEnabledItems(new int[]{1, 2, 3}, true);
            }
        }
        if (editMode) mGenerateBtn.setText(R.string.quotation_form_btn_edit_finish);
    }

    /**
     * 设置Item到FormLayout中
     *
     * @param formItem form
     */
    private QuotationItemView addFormItemView(QuotationFormItem formItem) {
        // Each row is full width and 40 dp tall, converted to pixels for this screen's density.
        QuotationItemView itemView = new QuotationItemView(this);
        LinearLayoutCompat.LayoutParams linearParams = new LinearLayoutCompat
                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this, 40));
        // The row is attached before setItemData and focusChild are called on it.
        mFormLayout.addView(itemView, linearParams);
        itemView.setItemData(formItem);
        // The add button passes null, so a blank row is created and its first cell is focused.
        itemView.focusChild(0);
        return itemView;
    }

    @Override
    public void showFormTitle(String title) {
        // Opens the company-info screen with the given title and finishes this form, so Back does
        // not return to it.
        QuotationCompanyInfoActivity.start(this, title);
        finish();
    }

    @Override
    public void onPostCreateDone() {
        // Posted to the decor view so it runs after the pending layout work; does nothing if the
        // first child is missing or is not a QuotationItemView.
        getWindow().getDecorView()
                   .post(new Runnable() {
                       @Override
                       public void run() {
                           // 聚焦第一个表单项
                           View view = mFormLayout.getChildAt(0);
                           if (view instanceof QuotationItemView) {
                               QuotationItemView formItemView = (QuotationItemView) view;
                               formItemView.focusChild(3);
                           }
                       }
                   });
    }

    @Override
    public List<QuotationFormItem> getFormItems() {
        List<QuotationFormItem> items = new ArrayList<>();
        // Rows without a name are skipped; an empty form yields an empty list rather than null.
        for (int i = 0, size = mFormLayout.getChildCount(); i < size; i++) {
            QuotationItemView itemView = (QuotationItemView) mFormLayout.getChildAt(i);
            if (itemView.hasName()) {
                items.add(itemView.getItemData());
            }
        }
        return items;
    }

    @OnClick({R.id.quotation_btn_add, R.id.quotation_btn_1,
            R.id.quotation_btn_remove})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.quotation_btn_1:
                // Submission goes through the presenter, which collects the rows through
                // getFormItems.
                presenter.submitForm();
                break;
            case R.id.quotation_btn_remove:
                removeLastFormItem();
                break;
            case R.id.quotation_btn_add:
                addFormItemView(null);
                break;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Replaces the cache entry that start() put there with the presenter's current form info,
        // under the same key.
        super.onSaveInstanceState(outState);
        // 保存当前表单信息到缓存
        WeakCache.getInstance()
                 .put(QUOTATION_INFO_EXTRA, presenter.getFormInfo());
    }
}
