/*
 * Two-list category screen: tapping a group highlights it and asks the presenter for that group's
 * children, and tapping a child opens the product list for it. The presenter drives display
 * through showCategories, showSubCategories and showCategoryEmpty. Swipe refresh and the error
 * retry action both go through setCategoryState with different first flags. onViewReady attaches
 * listeners to the adapters that initData creates.
 */
package com.module.discount.ui.fragments;

import app.contract.CategoryContract;

import app.discount.presenter.CategoryPresenter;

import app.core.ErrorCallback;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.module.discount.R;
import com.module.discount.data.bean.Category;
import com.module.discount.ui.activities.ProductListActivity;
import com.module.discount.ui.adapters.CategoryChildrenAdapter;
import com.module.discount.ui.adapters.CategoryGroupAdapter;
import com.module.discount.ui.widget.DynamicFrameLayout;
import com.module.discount.ui.widget.RichRecyclerView;
import com.module.universal.base.MBaseFragment;

import java.util.List;

public class CategoryFragment extends MBaseFragment<CategoryContract.CategoryPresenter> implements
        CategoryContract.CategoryView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.content_view)
    public DynamicFrameLayout mContentView;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout mRefreshLayout;
    public CategoryGroupAdapter groupAdapter;
    public CategoryChildrenAdapter childrenAdapter;

    public static CategoryFragment newInstance() {
        Bundle args = new Bundle();
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    public void initData() {
        RichRecyclerView categoryGroup = findView(R.id.category_group);
        RichRecyclerView categoryChildren = findView(R.id.category_children);
        // Both adapters are created here and kept in fields; the presenter callbacks and click
        // listeners depend on them.
        categoryGroup.setAdapter(groupAdapter = new CategoryGroupAdapter(getContext()));
        categoryChildren.setAdapter(childrenAdapter = new CategoryChildrenAdapter(getContext()));
        mRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void showCategories(List<Category> categories) {
        // Resets the highlight to position 0 before replacing the list, so new data always starts
        // with its first group selected.
        groupAdapter.setSelectedPosition(0);
        groupAdapter.replaceAll(categories);
    }

    @Override
    public ErrorCallback getStateView() {
        return mContentView;
    }

    @Override
    public void showCategoryEmpty() {
        // An empty result clears only the child list; the group list keeps its items and
        // selection.
        childrenAdapter.clearItems();
    }

    @Override
    public void stopRefreshing() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Refresh and the error retry differ only in the first flag: false here, true from the
        // error action.
        presenter.setCategoryState(false, true);
    }

    @Override
    public void onViewReady() {
        groupAdapter.setOnItemClickListener((holder, position) -> {
            // Highlights the tapped holder first, then requests children by the group's id at that
            // position.
            groupAdapter.selectItem(holder);
            presenter.selectCategory(groupAdapter.getItem(position).getId());
        });
        childrenAdapter.setOnItemClickListener((holder, position) -> {
            // Looks the child up by the holder's layout position rather than by the listener's
            // position argument.
            Category category = childrenAdapter.getItem(holder.getLayoutPosition());
            ProductListActivity.start(getContext(), category);
        });
        mContentView.setErrorAction(v ->
                presenter.setCategoryState(true, true));
    }

    @Override
    public void showSubCategories(List<Category> categories) {
        childrenAdapter.replaceAll(categories);
    }

    @Override
    public CategoryContract.CategoryPresenter createPresenter() {
        return new CategoryPresenter();
    }
}
