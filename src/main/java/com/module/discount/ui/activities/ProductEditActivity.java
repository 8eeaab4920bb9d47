/*
 * Edits or adds one product through a form whose fields are mostly held in a single indexed view
 * list, with a presenter that owns the product. Data comes in through showProduct, showAddress and
 * setSaveEnabled, and showStockSaved copies the form back into the presenter's product. The main
 * image comes back from the photo picker through onResult, and its path is kept as a view tag
 * until save time. Category and subcategory choices are kept the same way, as tags on their views.
 * Switching the product type to stern reshapes the price and stock fields through setSternMode.
 */
package com.module.discount.ui.activities;

import app.common.OrderDialogs;
import app.common.PhotoPicker;
import app.contract.StockContract;
import app.core.ActivityStack;
import app.core.ImageRequests;
import app.discount.presenter.ProductEditPresenter;
import app.util.StringUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.discount.data.bean.Category;
import com.module.discount.data.bean.Product;
import com.module.discount.data.bean.StockAddress;
import com.module.discount.ui.fragments.dialog.CategorySelectorDialog;
import com.module.universal.base.MBaseActivity;
import com.module.universal.widget.TitleBar;

import java.util.Arrays;
import java.util.List;

public class ProductEditActivity extends MBaseActivity<StockContract.StockPresenter> implements
    StockContract.StockView, PhotoPicker.ResultListener {
  /**
   * Intent extra key under which start places the product.
   */
  public static final String PRODUCTS_EXTRA = "INTENT_PRODUCTS";

  @BindView(R.id.tb_product_edit) public TitleBar mTitleBar;
  @BindView(R.id.group_product_edit_repair) public RadioGroup mGroupRepair;
  @BindView(R.id.group_product_edit_type) public RadioGroup mGroupType;
  @BindView(R.id.et_product_edit_stern_count) public AppCompatEditText mSternCountEdit;
  @BindView(R.id.tv_product_edit_total_price_label) public AppCompatTextView mTotalPriceLabelText;
  @BindView(R.id.product_edit_unit_price_view) public View mUnitPriceView;
  @BindView(R.id.product_edit_notax_price_view) public View mNotaxPriceView;
  @BindView(R.id.product_edit_stock_view) public View mProductStockView;
  @BindView(R.id.btn_main_op) public AppCompatButton mOpBtn;
  @BindView(R.id.iv_product_edit_main_img) public AppCompatImageView mProductMainImg;
  @BindView(R.id.rb_product_edit_stern) public AppCompatRadioButton mSternAppCompatRadioButton;

  /**
   * Positions in this list are what every index-based access below relies on: 0 category, 1
   * subcategory, 2 barcode, 3 brand, 4 price, 5 provider, 6 stock, 7 subtitle, 8 unit price, 9
   * no-tax price, 10 to 12 labels, 13 warranty, 14 quality, 15 fittings. Reordering the ids shifts
   * every one of those accesses.
   */
  @BindViews({
      R.id.tv_product_edit_category,
      R.id.tv_product_edit_subcategory,
      R.id.tv_product_edit_barcode,
      R.id.tv_product_edit_barcode_brand,
      R.id.tv_product_edit_price,
      R.id.tv_product_edit_provider,
      R.id.tv_product_edit_stock,
      R.id.tv_product_edit_subtitle,
      R.id.et_product_edit_unit_price,
      R.id.et_product_edit_notax_price,
      R.id.et_product_edit_label_1,
      R.id.et_product_edit_label_2,
      R.id.et_product_edit_label_3,
      R.id.et_product_edit_warranty,
      R.id.et_product_edit_quality,
      R.id.et_product_edit_fittings,
  }) public List<TextView> mSomeViews;

  /**
   * Created in initWithBundle and used by the image click and by onActivityResult, so both of
   * those paths assume initWithBundle has already run.
   */
  public PhotoPicker photoPicker;

  @Override public int getLayoutId() {
    return R.layout.activity_product_edit;
  }

  @Override public void initData() {
    mGroupRepair.setOnCheckedChangeListener((group, checkedId) -> {

    });
    // Writes the tail type into the presenter's product first (0 for the stern button, 1 for any
    // other button). It then reads the stern flag back from the product, so the layout follows the
    // product rather than the button.
    mGroupType.setOnCheckedChangeListener((group, checkedId) -> {
      Product product = presenter.getProduct();
      product.setTailType(checkedId == R.id.rb_product_edit_stern ? 0 : 1);
      setSternMode(product.isSternFile());
    });
  }

  @Override public void initWithBundle(@Nullable Bundle bundle) {
    // The activity registers itself, so a picked image comes back through onResult.
    photoPicker = new PhotoPicker();
    photoPicker.setActivityResultListener(this);
  }

  @Override public StockContract.StockPresenter createPresenter() {
    return new ProductEditPresenter();
  }

  public static void start(Context context, Product product) {
    Intent intent = new Intent(context, ProductEditActivity.class);
    intent.putExtra(PRODUCTS_EXTRA, product);
    context.startActivity(intent);
  }

  /**
   * true means an existing product is being edited and gets the edit title and save label; false
   * means a new product and gets the add title and add label.
   */
  @Override public void setSaveEnabled(boolean enabled) {
    mTitleBar.setTitle(enabled ? R.string.title_product_edit : R.string.title_product_add);
    mOpBtn.setText(enabled ? R.string.action_save : R.string.action_add);
  }

  @Override public void showAddress(StockAddress address) {
    // Shows the address as province, city and district in the provider field; the address object
    // itself is not stored, so showStockSaved only sees that field's tag.
    mSomeViews.get(5).setText(getString(R.string.product_addr_format,
      address.getProvince(), address.getCity(), address.getDistrict()));
  }

  /**
   * Fills the form from an existing product and then locks the fields that may not change; a null
   * product leaves the form untouched.
   */
  @Override public void showProduct(Product product) {
    if (product == null) {
      return;
    }
    showMainImage(product.getMainImg());
    mSomeViews.get(0).setText(product.getRealName());
    mSomeViews.get(1).setText(product.getSpef());
    mSomeViews.get(2).setText(product.getBarcode());
    mSomeViews.get(3).setText(product.getBrandId());
    mSomeViews.get(4).setText(product.getPrice());
    mSomeViews.get(8).setText(product.getUnitPrice());
    mSomeViews.get(9).setText(product.getNoTaxPrice());
    // Padded to three labels: a product may carry fewer (missing ones show empty).
    String[] lables = Arrays.copyOf(product.getLables(), 3);
    // Arrays.copyOf also cuts longer arrays, so with five labels only the first three appear;
    // padded entries are null and show as empty.
    mSomeViews.get(10).setText(lables[0]);
    mSomeViews.get(11).setText(lables[1]);
    mSomeViews.get(12).setText(lables[2]);
    mSomeViews.get(13).setText(product.getWarranty());
    mSomeViews.get(14).setText(product.getQuality());
    mSomeViews.get(15).setText(product.getFittings());
    final StockAddress stockAddress = product.getStockAddress();
    if (stockAddress != null) {
      mSomeViews.get(5).setText(
        getString(R.string.product_addr_format, stockAddress.getProvince(),
          stockAddress.getCity(), stockAddress.getDistrict()));
    }
    mSomeViews.get(6).setText(product.getStock());
    mSomeViews.get(7).setText(product.getSubtitle());
    // If this changes the checked button, the type listener fires and runs setSternMode, which
    // sets the stock field just filled above to 1 and disables it.
    if (product.isSternFile()) {
      mGroupType.check(R.id.rb_product_edit_stern);
      mSternCountEdit.setText(product.getTailValue());
    }
    if (product.isRepair()) {
      mGroupRepair.check(R.id.rb_product_edit_repair_yes);
    }
    // Indices of the fields that stay editable for an existing product
    List<Integer> indexList = product.isSternFile() ? Arrays.asList(4, 5, 7, 8, 9, 10, 11, 12, 13, 14, 15) :
        Arrays.asList(4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15);
    // Example: for a stern product index 6 (stock) is missing from the list, so indices 0, 1, 2, 3
    // and 6 are disabled; for any other product only 0 to 3 are. Nothing here re-enables a view.
    for (int i = 0, size = mSomeViews.size(); i < size; i++) {
      if (!indexList.contains(i)) {
        setViewEnabled(mSomeViews.get(i), false);
      }
    }
    // Starting at 1 leaves the first child of each radio group enabled and disables every later
    // child.
    for (int i = 1, size = mGroupRepair.getChildCount(); i < size; i++) {
      setViewEnabled(mGroupRepair.getChildAt(i), false);
    }
    for (int i = 1, size = mGroupType.getChildCount(); i < size; i++) {
      setViewEnabled(mGroupType.getChildAt(i), false);
    }
    // The stern count is locked for every existing product, whether or not it is stern.
    setViewEnabled(mSternCountEdit, false);
    // The cast needs the subtitle view to be an EditText; the cursor is then moved to the end of
    // its text.
    EditText subtitleEdit = (EditText) mSomeViews.get(7);
    subtitleEdit.setSelection(subtitleEdit.length());
  }

  /**
   * Disabling also removes focusability and recolors a TextView's hint; enabling restores
   * focusability but leaves the hint color as it is.
   */
  private void setViewEnabled(View v, boolean enabled) {
    v.setEnabled(enabled);
    v.setFocusable(enabled);
    if (v instanceof TextView && !enabled) {
      ((TextView) v).setHintTextColor(getResources().getColor(R.color.common_global));
    }
  }

  @Override public void showMessageRes(int msgRes) {
    // After the user confirms, ProductManagerActivity is started only when the activity stack
    // holds no instance of it, so an existing one is not duplicated.
    OrderDialogs.showConfirmDialog(this, msgRes, R.string.action_done, v -> {
      if (!ActivityStack.getInstance().containsClass(ProductManagerActivity.class)) {
        startActivity(new Intent(this, ProductManagerActivity.class));
      }
    });
  }

  /**
   * Returns the path that setMainImage stored under the R.id.root tag key, or null. showProduct
   * loads an image without setting this tag, so an existing product gives null here until a new
   * image is picked.
   */
  public String getMainImgPath() {
    final Object tag = mProductMainImg.getTag(R.id.root);
    return tag instanceof String ? (String) tag : null;
  }

  @OnClick({R.id.tv_product_edit_category, R.id.tv_product_edit_subcategory,
      R.id.tv_product_edit_provider, R.id.btn_main_op, R.id.iv_product_edit_main_img})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_main_op:
        // The save button only calls the presenter; the form itself is read in showStockSaved, not
        // here.
        presenter.loadStock();
        break;
      case R.id.iv_product_edit_main_img:
        photoPicker.showSourceDialog(this, 1);
        break;
      case R.id.tv_product_edit_subcategory: {
        // The subcategory picker needs a category chosen first, which the category callback stores
        // as this view's tag.
        final Object tag = mSomeViews.get(0).getTag();
        if (tag == null) {
          showToast(R.string.msg_select_category);
        } else {
          final Category category = (Category) tag;
          CategorySelectorDialog.showFromDialogWithCategory(getSupportFragmentManager(),
              category.getId(), subCategory -> {
                mSomeViews.get(1).setText(subCategory.getName());
                mSomeViews.get(1).setTag(subCategory);
              });
          // A parent category with isShow 0 offers the stern type button; any other value hides
          // it.
          if (category.getIsShow() == 0) {
            mSternAppCompatRadioButton.setVisibility(View.VISIBLE);
          } else {
            mSternAppCompatRadioButton.setVisibility(View.GONE);
          }
        }
        break;
      }
      case R.id.tv_product_edit_category:
        CategorySelectorDialog.showFromDialog(getSupportFragmentManager(), category -> {
          TextView categoryView = mSomeViews.get(0);
          // Picking a different category, or the first one while the tag is still null, clears the
          // subcategory text and tag, so a subcategory of another category is not saved. Picking
          // the same category again keeps it.
          if (!category.equals(categoryView.getTag())) {
            mSomeViews.get(1).setText(null);
            mSomeViews.get(1).setTag(null);
          }
          categoryView.setText(category.getName());
          categoryView.setTag(category);
        });
        break;
      case R.id.tv_product_edit_provider:
        StockAddressesActivity.start(this, true);
        break;
    }
  }

  @Override public void showStockSaved() {
    // Copies the form back into the presenter's product in place; nothing is returned.
    final Product product = presenter.getProduct();
    Object tag;
    tag = mSomeViews.get(0).getTag();
    // Ids are taken only from Category tags, so a field whose tag was never set by a picker leaves
    // the product's previous id as it was.
    if (tag instanceof Category) {
      product.setCategoryId(((Category) tag).getId());
    }
    tag = mSomeViews.get(1).getTag();
    if (tag instanceof Category) {
      product.setSpef(((Category) tag).getId());
    }
    product.setBarcode(StringUtils.getText(mSomeViews.get(2)));
    product.setBrandId(StringUtils.getText(mSomeViews.get(3)));
    product.setPrice(StringUtils.getText(mSomeViews.get(4)));
    product.setUnitPrice(StringUtils.getText(mSomeViews.get(8)));
    product.setNoTaxPrice(StringUtils.getText(mSomeViews.get(9)));
    // Labels are joined with commas without skipping blanks, so a, empty and c become a,,c, and
    // three empty fields give two commas.
    product.setProductLables(StringUtils.getText(mSomeViews.get(10)) + ","
        + StringUtils.getText(mSomeViews.get(11)) + ","
        + StringUtils.getText(mSomeViews.get(12)));
    product.setWarranty(StringUtils.getText(mSomeViews.get(13)));
    product.setQuality(StringUtils.getText(mSomeViews.get(14)));
    product.setFittings(StringUtils.getText(mSomeViews.get(15)));
    // Null unless a new image was picked on this screen; see getMainImgPath.
    product.setMainImgPath(getMainImgPath());
    tag = mSomeViews.get(5).getTag();
    if (tag instanceof Category) {
      product.setStockAddressId(((Category) tag).getId());
    }
    product.setStock(StringUtils.getText(mSomeViews.get(6)));
    // The tail value is written only for stern products, so a non-stern product keeps whatever
    // value it had.
    if (product.isSternFile()) {
      product.setTailValue(StringUtils.getText(mSternCountEdit));
    }
    product.setSubtitle(StringUtils.getText(mSomeViews.get(7)));
  }

  @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwarding lets the picker handle its own results and call onResult with the image path.
    photoPicker.onActivityResult(this, requestCode, resultCode, data);
  }

  private void showMainImage(String path) {
    // With a null path the placeholder keeps its padding and scale type.
    if (path == null) {
      return;
    }
    Log.i("pathde", "showProductMainImgInternal: " + path);
    // Padding is removed and the image is center-cropped, so a real image fills the view.
    mProductMainImg.setPadding(0, 0, 0, 0);
    mProductMainImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
    ImageRequests.load(getContext(), path).withDefaultOptions().into(mProductMainImg);
  }

  @Override public void onResult(int requestCode, String imagePathFile) {
    setMainImage(imagePathFile);
  }

  public void setMainImage(String imagePathFile) {
    showMainImage(imagePathFile);
    // The path is stored as a tag so getMainImgPath can read it at save time.
    mProductMainImg.setTag(R.id.root, imagePathFile);
  }

  private void setSternMode(boolean isSternFile) {
    mSternCountEdit.setVisibility(isSternFile ? View.VISIBLE : View.GONE);
    mUnitPriceView.setVisibility(isSternFile ? View.VISIBLE : View.GONE);
    mNotaxPriceView.setVisibility(isSternFile ? View.VISIBLE : View.GONE);
    mTotalPriceLabelText.setText(isSternFile ? R.string.lbl_product_price_stern : R.string.lbl_product_price);
    mSomeViews.get(4).setHint(isSternFile ? R.string.lbl_product_price_stern_hint : R.string.hint_product_price);
    // A stern product has its stock fixed at 1 and not editable. Switching back clears both stock
    // and stern count, so no stern value is left behind.
    mSomeViews.get(6).setText(isSternFile ? "1" : null);
    mSomeViews.get(6).setEnabled(!isSternFile);
    if (!isSternFile) {
      mSternCountEdit.setText(null);
    }
  }
}
