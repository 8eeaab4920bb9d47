/*
 * Base dialog that sends MessageView calls to a MessageHandler for its hosting activity and drives
 * setup hooks from its lifecycle callbacks. The content view is inflated once, from getLayoutId or
 * getDialogLayoutId, and then reused. onViewCreated binds views and calls initPresenter, initViews
 * and initData. The first onResume after a view is created calls onStartPresenter and loadData;
 * this is guarded by initialized, which onDestroyView resets. Views are unbound in onDestroy.
 */
package com.module.universal.base;

import binding.ViewBinderProvider;
import binding.ViewUnbinder;

import app.core.Dismissible;
import app.core.ErrorCallback;
import app.core.MessageHandler;
import app.core.MessageView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.NiceAppCompatDialog;

import java.util.Objects;

public abstract class BaseDialog extends NiceAppCompatDialog implements MessageView {
    public View contentView;
    public MessageView messageHost;
    public ViewUnbinder viewUnbinder;
    public boolean initialized;

    public final MessageView getMessageHost() {
        if (null == messageHost) {
            // Throws a NullPointerException when there is no activity. The handler is created once
            // and then kept.
            FragmentActivity activity = Objects.requireNonNull(getActivity());
            messageHost = MessageHandler.of(activity);
        }
        return messageHost;
    }

    @Override
    public void showToast(CharSequence text) {
        getMessageHost().showToast(text);
    }

    @Override
    public void showToast(int resId) {
        getMessageHost().showToast(resId);
    }

    @Override
    public void showInfo(CharSequence text) {
        getMessageHost().showInfo(text);
    }

    @Override
    public void showInfo(int resId) {
        getMessageHost().showInfo(resId);
    }

    @Override
    public Dismissible showLoading(CharSequence text) {
        return getMessageHost().showLoading(text);
    }

    @Override
    public Dismissible showLoading(int msgResId) {
        return getMessageHost().showLoading(msgResId);
    }

    @Override
    public Dismissible showLoading() {
        return getMessageHost().showLoading();
    }

    @Override
    public void dismissLoading() {
        getMessageHost().dismissLoading();
    }

    @Override
    public void showError(Throwable error) {
        getMessageHost().showError(error);
    }

    @Override
    public void showError(Throwable error, CharSequence extMsg) {
        getMessageHost().showError(error, extMsg);
    }

    @Override
    public void showError(Throwable error, int extResId) {
        getMessageHost().showError(error, extResId);
    }

    @Override
    public void showError(ErrorCallback errorCallback, Throwable error) {
        getMessageHost().showError(errorCallback, error);
    }

    @Nullable
    @Override
    public final View onCreateDialogContentView(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup container,
                                                @Nullable Bundle savedInstanceState) {
        final int contentId = getLayoutId();
        // Both inflating methods share this one field. Once it is set, each later call returns
        // that first view, whichever method inflated it.
        if (contentView == null && contentId != 0) {
            contentView = inflater.inflate(contentId, container, false);
        }
        return contentView;
    }

    @Override
    public final View onCreateDialogView(@NonNull final LayoutInflater inflater,
                                         @Nullable final ViewGroup container,
                                         @Nullable Bundle savedInstanceState) {
        final int layoutId = getDialogLayoutId();
        // Same caching as onCreateDialogContentView, using getDialogLayoutId instead; if both ids
        // are 0 the result is null.
        if (contentView == null && layoutId != 0) {
            contentView = inflater.inflate(layoutId, container, false);
        }
        return contentView;
    }

    public void initPresenter() {

    }

    @CallSuper
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binding runs before initPresenter, so the hooks below can use the bound views.
        viewUnbinder = ViewBinderProvider.get().bind(this, view);
        initPresenter();
        initViews();
        initData();
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        // The flag makes onStartPresenter and loadData run once per created view, not on every
        // resume.
        if (!initialized) {
            onStartPresenter();
            loadData();
            initialized = true;
        }
    }

    public void initViews() {

    }

    public void initData() {

    }


    public void loadData() {

    }

    public void onStartPresenter() {

    }

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag lets the next created view repeat onStartPresenter and loadData.
        // contentView is not cleared, so the same view object is returned next time.
        initialized = false;
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if onViewCreated never ran.
        if (viewUnbinder != null) {
            viewUnbinder.unbind();
        }
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final <T extends View> T findView(@IdRes int id) {
        // Throws instead of returning null when neither layout id produced a view.
        if (contentView == null) {
            throw new NullPointerException("contentView is null, please override getContentLayoutID");
        }
        // Because of the unchecked cast, a wrong T fails with a ClassCastException where the
        // caller assigns it, and an unknown id returns null.
        return (T) contentView.findViewById(id);
    }

    /**
     * Both layout ids default to 0, so no view is inflated unless a subclass overrides one of
     * them.
     */
    public int getLayoutId() {
        return 0;
    }

    public int getDialogLayoutId() {
        return 0;
    }
}
