/*
 * Shows a shop's name, company, phone and main business in four text fields and lets the user
 * switch them between read-only and editable with one options-menu item. The item's title toggles
 * between edit and cancel: handleMenuItem compares it to choose the new mode, and
 * setShopInfoEnabled applies that mode to the five views in mSomeViews through EnableSetter. The
 * presenter delivers data through showShopInfo, and showShopInfoEmpty copies the field texts back
 * into the presenter's Shop. onCreateOptionsMenu and showShopInfo can run in either order, so both
 * of them set whether the edit item is visible.
 */
package com.module.discount.ui.activities;

import app.contract.ShopDetailContract;

import app.discount.presenter.ShopDetailPresenter;

import app.util.StringUtils;

import app.core.ErrorCallback;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.Setter;
import butterknife.ViewCollections;

import com.module.discount.R;
import com.module.discount.data.bean.Shop;
import com.module.discount.ui.widget.DynamicFrameLayout;
import com.module.universal.base.MBaseActivity;

import java.util.List;

/**
 * 商户详情
 */
public class ShopDetailActivity extends MBaseActivity<ShopDetailContract.ShopInfoPresenter>
        implements ShopDetailContract.ShopInfoView {

    /**
     * One shared, stateless setter; the list index it receives decides whether a view is treated
     * as a text field or as the update button.
     */
    public static final EnableSetter enableSetter = new EnableSetter();
    /**
     * Assigned in onCreateOptionsMenu and null until then; setShopInfoEnabled uses it directly, so
     * it must run only after the menu exists.
     */
    public MenuItem editMenuItem;
    @BindView(R.id.content_view)
    public DynamicFrameLayout mContentView;
    @BindView(R.id.mBannerImage)
    public AppCompatImageView mBannerImage;
    @BindView(R.id.mLogoImage)
    public AppCompatImageView mLogoImage;
    /**
     * Order matters: EnableSetter treats indices 0 to 3 as editable fields and index 4, the update
     * button, as a visibility toggle. showShopInfo and showShopInfoEmpty also address the fields
     * by these indices.
     */
    @BindViews({R.id.mShopNameText, R.id.mShopCompanyNameText, R.id.mShopPhoneText,
            R.id.mShopBusinessText, R.id.mBtnUpdateInfo})
    public List<TextView> mSomeViews;

    /**
     * Besides disabling the four fields, passing false hides the update button, so it appears only
     * in edit mode.
     */
    @Override
    public void initViews() {
        // 默认不可编辑
        ViewCollections.set(mSomeViews, enableSetter, false);
    }

    @Override
    public ShopDetailContract.ShopInfoPresenter createPresenter() {
        return new ShopDetailPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_info;
    }

    @Override
    public boolean handleMenuItem(MenuItem item) {
        // A title equal to the edit string means the item was showing edit, so editing turns on;
        // any other title, such as cancel, turns it off.
        setShopInfoEnabled(TextUtils.equals(item.getTitle(), getString(R.string.edit)));
        return true;
    }

    @OnClick(R.id.mBtnUpdateInfo)
    public void onClick(View v) {
        presenter.onShopInfoLoaded();
    }

    @Override
    public ErrorCallback getStateView() {
        return mContentView;
    }

    private static class EnableSetter implements Setter<View, Boolean> {

        @Override
        public void set(@NonNull View view, @Nullable Boolean value,
                        int index) {
            // A null value leaves the view unchanged.
            if (value == null) return;
            if (index < 4) {
                view.setEnabled(value);
                view.setFocusable(value);
                // The view at index 0 must be an EditText for this cast to work; when editing
                // starts, the caret moves to the end of the shop name.
                if (index == 0 && value) {
                    EditText editText = (EditText) view;
                    editText.setSelection(editText.length());
                }
            } else {
                // INVISIBLE rather than GONE keeps the button's space in the layout while it is
                // hidden.
                view.setVisibility(value ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    @Override
    public void showShopInfo(Shop shop) {
        mSomeViews.get(0).setText(shop.getShopName());
        mSomeViews.get(1).setText(shop.getCompanyName());
        mSomeViews.get(2).setText(shop.getShopPhone());
        mSomeViews.get(3).setText(shop.getMainBusiness());
        // The menu may not exist yet when data arrives; onCreateOptionsMenu then shows the item.
        if (editMenuItem != null) {
            // 有数据的时候 显示编辑按钮
            editMenuItem.setVisible(true);
        }
    }

    @Override
    public void showShopInfoEmpty() {
        // Writes the current texts of the four fields into the Shop returned by
        // presenter.getShopInfo(), in the same index order used by showShopInfo.
        Shop shop = presenter.getShopInfo();
        shop.setShopName(StringUtils.getText(mSomeViews.get(0)));
        shop.setCompanyName(StringUtils.getText(mSomeViews.get(1)));
        shop.setShopPhone(StringUtils.getText(mSomeViews.get(2)));
        shop.setMainBusiness(StringUtils.getText(mSomeViews.get(3)));
    }

    @Override
    public void setShopInfoEnabled(boolean enabled) {
        // Both branches retitle the item so that the next tap reverses the mode, and then apply
        // the same flag to all five views.
        if (enabled) {
            editMenuItem.setTitle(R.string.cancel);
            ViewCollections.set(mSomeViews, enableSetter, true);
        } else {
            editMenuItem.setTitle(R.string.edit);
            ViewCollections.set(mSomeViews, enableSetter, false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Hidden until the shop has loaded; showShopInfo shows it when the data comes later.
        editMenuItem = menu.add(R.string.edit);
        editMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        editMenuItem.setVisible(presenter.getShopInfo() != null);
        return true;
    }
}
