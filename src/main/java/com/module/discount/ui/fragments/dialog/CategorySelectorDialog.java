/*
 * Shows industry categories in a dialog backed by a CategoryPresenter. The presenter pushes the
 * top-level list through showCategories, a deeper list through showSubCategories, and an empty
 * result through showCategoryEmpty. All four static factories build the dialog the same way and
 * differ only in which boolean flag they put in the arguments and whether they add the current
 * category string. The return button hides itself and tells the presenter to reset its category
 * state. A row tap reports the chosen category to the listener.
 */
package com.module.discount.ui.fragments.dialog;

import app.contract.CategoryContract;

import app.discount.presenter.CategoryPresenter;

import app.core.ErrorCallback;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.discount.data.bean.Category;
import com.module.discount.ui.adapters.CategoriesAdapter;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;
import com.module.universal.base.MBaseDialog;

import java.util.List;

/**
 * 行业选择
 */
public class CategorySelectorDialog extends MBaseDialog<CategoryContract.CategoryPresenter> implements CategoryContract.CategoryView {
	/**
	 * Argument key for the current category name, set only by the WithCategory factories.
	 */
	public static final String KEY_CATEGORY = "ARG_CATEGORY";

	@BindView(R.id.refresh_recycler)
	public FinalRefreshRecyclerView mCategoryList;

	@BindView(R.id.btn_return)
	public AppCompatImageButton mBtnReturn;

	public CategoriesAdapter mAdapter;
	public CategorySelectedListener mListener;

	/**
	 * Boolean argument keys marking where the dialog was opened from. Each factory sets exactly
	 * one of them to true.
	 */
	public static final String KEY_FROM_QUOTATION = "ARG_FROM_QUOTATION";
	public static final String KEY_FROM_DIALOG = "ARG_FROM_DIALOG";

	public interface CategorySelectedListener {
		void onCategorySelected(Category category);
	}

	/**
	 * Every factory uses the same "category" tag and stores the listener in a field, not in the
	 * arguments.
	 */
	public static void showFromDialog(FragmentManager manager, CategorySelectedListener listener) {
		CategorySelectorDialog dialog = new CategorySelectorDialog();
		Bundle arguments = new Bundle();
		arguments.putBoolean(KEY_FROM_DIALOG, true);
		dialog.setArguments(arguments);
		dialog.mListener = listener;
		dialog.show(manager, "category");
	}

	public static void showFromDialogWithCategory(FragmentManager manager, String currCategory,
			CategorySelectedListener listener) {
		CategorySelectorDialog dialog = new CategorySelectorDialog();
		Bundle arguments = new Bundle();
		arguments.putBoolean(KEY_FROM_DIALOG, true);
		arguments.putString(KEY_CATEGORY, currCategory);
		dialog.setArguments(arguments);
		dialog.mListener = listener;
		dialog.show(manager, "category");
	}

	public static void showFromQuotation(FragmentManager manager, CategorySelectedListener listener) {
		CategorySelectorDialog dialog = new CategorySelectorDialog();
		Bundle arguments = new Bundle();
		arguments.putBoolean(KEY_FROM_QUOTATION, true);
		dialog.setArguments(arguments);
		dialog.mListener = listener;
		dialog.show(manager, "category");
	}

	public static void showFromQuotationWithCategory(FragmentManager manager, String currCategory,
			CategorySelectedListener listener) {
		CategorySelectorDialog dialog = new CategorySelectorDialog();
		Bundle arguments = new Bundle();
		arguments.putBoolean(KEY_FROM_QUOTATION, true);
		arguments.putString(KEY_CATEGORY, currCategory);
		dialog.setArguments(arguments);
		dialog.mListener = listener;
		dialog.show(manager, "category");
	}

	@Override
	public void showCategories(List<Category> categories) {
		mAdapter.replaceAll(categories);
	}

	@Override
	public void showCategoryEmpty() {
		// Empties the adapter instead of replacing its rows with an empty list.
		mAdapter.clearItems();
	}

	@Override
	public void initData() {
		// Unlike the brand and card dialogs, this one is dismissed only when a listener is set.
		// Without a listener, a tap leaves it open.
		mAdapter.setOnItemClickListener((holder, pos) -> {
			Category category = mAdapter.getItem(pos);
			if (mListener != null) {
				dismissAllowingStateLoss();
				mListener.onCategorySelected(category);
			}
		});
		// Retrying from the error state restarts loading through the presenter's onStart.
		mCategoryList.setErrorAction(v -> presenter.onStart());
	}

	@Override
	public void initViews() {
		mCategoryList.setAdapter(mAdapter = new CategoriesAdapter(getContext()));
	}

	@Override
	public ErrorCallback getStateView() {
		return mCategoryList;
	}

	@Override
	public void stopRefreshing() {
		mCategoryList.setRefreshing(false);
	}

	@Override
	public CategoryContract.CategoryPresenter createPresenter() {
		return new CategoryPresenter();
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_categories_dialog;
	}

	@OnClick(R.id.btn_return)
	public void onClick(View view) {
		// The button hides itself before the presenter is told setCategoryState(false, false).
		// Nothing in this class makes it visible again.
		view.setVisibility(View.GONE);
		presenter.setCategoryState(false, false);
	}

	@Override
	public void showSubCategories(List<Category> categories) {
		// Sub-categories replace the whole list in the same adapter that holds the top level.
		mAdapter.replaceAll(categories);
	}
}
