/*
 * Lets the user pick a brand from a list in a dialog. A ContentPresenter loads the brands and
 * delivers them through showBrands. A tap closes the dialog and passes the brand to the listener.
 * The list also shows the error state, whose action asks the presenter to load the brands again.
 */
package com.module.discount.ui.fragments.dialog;

import app.contract.BrandContract;

import app.discount.presenter.ContentPresenter;

import app.core.ErrorCallback;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.module.discount.R;
import com.module.discount.data.bean.Brand;
import com.module.discount.ui.adapters.BrandsAdapter;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;
import com.module.universal.base.MBaseDialog;

import java.util.List;

/**
 * 品牌选择
 */
public class BrandSelectorDialog extends MBaseDialog<BrandContract.BrandPresenter> implements BrandContract.BrandView {
	@BindView(R.id.refresh_recycler)
	public FinalRefreshRecyclerView mBrandList;

	public BrandSelectedListener mListener;
	public BrandsAdapter mAdapter;

	public interface BrandSelectedListener {
		void onBrandSelected(Brand brand);
	}

	@Override
	public void initData() {
		// Needs mAdapter from initViews. The dialog is dismissed before the item is read, so with
		// no listener a tap just closes it.
		mAdapter.setOnItemClickListener((holder, pos) -> {
			dismissAllowingStateLoss();
			Brand brand = mAdapter.getItem(pos);
			if (mListener != null) mListener.onBrandSelected(brand);
		});
		mBrandList.setErrorAction(v -> presenter.loadBrands());
	}

	@Override
	public void initViews() {
		mBrandList.setAdapter(mAdapter = new BrandsAdapter(getContext()));
	}

	@Override
	public void showBrands(List<Brand> brands) {
		mAdapter.replaceAll(brands);
	}

	@Override
	public ErrorCallback getStateView() {
		return mBrandList;
	}

	@Override
	public BrandContract.BrandPresenter createPresenter() {
		return new ContentPresenter();
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_brands_dialog;
	}

	/**
	 * Shows the dialog under the "brand" tag. No arguments are set, so the listener field is its
	 * only input.
	 */
	public static void showBrandSelector(
			FragmentManager manager, BrandSelectedListener listener) {
		BrandSelectorDialog dialog = new BrandSelectorDialog();
		dialog.mListener = listener;
		dialog.show(manager, "brand");
	}
}
