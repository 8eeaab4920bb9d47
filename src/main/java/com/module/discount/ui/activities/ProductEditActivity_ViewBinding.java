/*
 * Connects ProductEditActivity's fields to the views under a given root and wires click handling
 * for five views, then undoes all of it in unbind. Each lookup is required: a missing id makes
 * construction fail with a message naming the field or method. Each clickable view is also kept in
 * a field of the binding, so unbind can detach its listener after clearing the activity's fields.
 * The text views are gathered into mSomeViews in the same order as the activity's BindViews list,
 * which its index-based code relies on.
 */
package com.module.discount.ui.activities;

import app.listeners.ProductEditClickListener;
import app.listeners.ProductEditMainImageClickListener;
import app.listeners.ProductEditCategoryClickListener;
import app.listeners.ProductEditSubcategoryClickListener;
import app.listeners.ProductEditProviderClickListener;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.universal.widget.TitleBar;

public class ProductEditActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding was already released.
   */
  public ProductEditActivity target;

  /**
   * These five fields are kept only so unbind can remove each click listener.
   */
  public View viewOpBtn;
  public View viewMainImg;
  public View viewCategory;
  public View viewSubcategory;
  public View viewProvider;

  @UiThread
  public ProductEditActivity_ViewBinding(ProductEditActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductEditActivity_ViewBinding(ProductEditActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_product_edit, "field 'mTitleBar'", TitleBar.class);
    target.mGroupRepair = Utils.findRequiredViewAsType(source, R.id.group_product_edit_repair, "field 'mGroupRepair'", RadioGroup.class);
    target.mGroupType = Utils.findRequiredViewAsType(source, R.id.group_product_edit_type, "field 'mGroupType'", RadioGroup.class);
    target.mSternCountEdit = Utils.findRequiredViewAsType(source, R.id.et_product_edit_stern_count, "field 'mSternCountEdit'", AppCompatEditText.class);
    target.mTotalPriceLabelText = Utils.findRequiredViewAsType(source, R.id.tv_product_edit_total_price_label, "field 'mTotalPriceLabelText'", AppCompatTextView.class);
    target.mUnitPriceView = Utils.findRequiredView(source, R.id.product_edit_unit_price_view, "field 'mUnitPriceView'");
    target.mNotaxPriceView = Utils.findRequiredView(source, R.id.product_edit_notax_price_view, "field 'mNotaxPriceView'");
    target.mProductStockView = Utils.findRequiredView(source, R.id.product_edit_stock_view, "field 'mProductStockView'");
    // The view is looked up once and used both for the field and for the click listener. The
    // description names both uses, so a missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.btn_main_op, "field 'mOpBtn' and method 'onClick'");
    target.mOpBtn = Utils.castView(view, R.id.btn_main_op, "field 'mOpBtn'", AppCompatButton.class);
    viewOpBtn = view;
    // Each clickable view gets its own listener object, built with this binding and the activity.
    view.setOnClickListener(new ProductEditClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_product_edit_main_img, "field 'mProductMainImg' and method 'onClick'");
    target.mProductMainImg = Utils.castView(view, R.id.iv_product_edit_main_img, "field 'mProductMainImg'", AppCompatImageView.class);
    viewMainImg = view;
    view.setOnClickListener(new ProductEditMainImageClickListener(this, target));
    target.mSternAppCompatRadioButton = Utils.findRequiredViewAsType(source, R.id.rb_product_edit_stern, "field 'mSternAppCompatRadioButton'", AppCompatRadioButton.class);
    // The category, subcategory and provider views get listeners but no fields of their own here;
    // the activity reaches them through mSomeViews.
    view = Utils.findRequiredView(source, R.id.tv_product_edit_category, "method 'onClick'");
    viewCategory = view;
    view.setOnClickListener(new ProductEditCategoryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_product_edit_subcategory, "method 'onClick'");
    viewSubcategory = view;
    view.setOnClickListener(new ProductEditSubcategoryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_product_edit_provider, "method 'onClick'");
    viewProvider = view;
    view.setOnClickListener(new ProductEditProviderClickListener(this, target));
    // The order must match the activity's indices: position 0 is category, 5 is provider, 7 is
    // subtitle and so on. The category, subcategory and provider views appear both here and among
    // the clickable views.
    target.mSomeViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_product_edit_category, "field 'mSomeViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_product_edit_subcategory, "field 'mSomeViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_product_edit_barcode, "field 'mSomeViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_product_edit_barcode_brand, "field 'mSomeViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_product_edit_price, "field 'mSomeViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_product_edit_provider, "field 'mSomeViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_product_edit_stock, "field 'mSomeViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_product_edit_subtitle, "field 'mSomeViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.et_product_edit_unit_price, "field 'mSomeViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.et_product_edit_notax_price, "field 'mSomeViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.et_product_edit_label_1, "field 'mSomeViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.et_product_edit_label_2, "field 'mSomeViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.et_product_edit_label_3, "field 'mSomeViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.et_product_edit_warranty, "field 'mSomeViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.et_product_edit_quality, "field 'mSomeViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.et_product_edit_fittings, "field 'mSomeViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductEditActivity target = this.target;
    // A second unbind fails with an exception instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first; after that the listeners are removed from the
    // retained views.
    target.mTitleBar = null;
    target.mGroupRepair = null;
    target.mGroupType = null;
    target.mSternCountEdit = null;
    target.mTotalPriceLabelText = null;
    target.mUnitPriceView = null;
    target.mNotaxPriceView = null;
    target.mProductStockView = null;
    target.mOpBtn = null;
    target.mProductMainImg = null;
    target.mSternAppCompatRadioButton = null;
    target.mSomeViews = null;

    viewOpBtn.setOnClickListener(null);
    viewOpBtn = null;
    viewMainImg.setOnClickListener(null);
    viewMainImg = null;
    viewCategory.setOnClickListener(null);
    viewCategory = null;
    viewSubcategory.setOnClickListener(null);
    viewSubcategory = null;
    viewProvider.setOnClickListener(null);
    viewProvider = null;
  }
}
