/*
 * Base fragment that sends MessageView calls to a MessageHandler for its activity and turns
 * lifecycle and visibility callbacks into hooks. The content view is inflated once and cached.
 * onViewCreated binds views, sets viewCreated and calls initPresenter, initData and onViewReady.
 * The first time the fragment is both created and visible, whether through the user-visible hint
 * or through resume, onStartPresenter and initViews run and dataLoaded is set. onVisible and
 * onInvisible follow the hint, the hidden state, resume and pause; onDestroyView resets the flags
 * so the next view repeats the one-time work.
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

public abstract class BaseFragment extends Fragment implements MessageView {
    public boolean viewCreated;
    public boolean dataLoaded;
    /**
     * Starts true, so onResume reports onVisible only after onHiddenChanged(false) has been
     * received.
     */
    public boolean hidden = true;

    public View contentView;
    public MessageView messageHost;
    public ViewUnbinder viewUnbinder;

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

    public MessageView getMessageHost() {
        if (messageHost == null) {
            // Throws a NullPointerException when there is no activity; the handler is created once
            // and reused.
            FragmentActivity activity = Objects.requireNonNull(getActivity());
            messageHost = MessageHandler.of(activity);
        }
        return messageHost;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final int layoutId = getLayoutId();
        // Because contentView is reused, a recreated view is the same object as before, and state
        // set on it remains.
        if (contentView == null && layoutId != 0) {
            contentView = inflater.inflate(layoutId, container, false);
        }
        return contentView;
    }

    public abstract int getLayoutId();

    @CallSuper
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers a hint that arrives after the view exists: with viewCreated true and dataLoaded
        // false, becoming visible starts the presenter and runs initViews once.
        if (isVisibleToUser && viewCreated && !dataLoaded) {
            onStartPresenter();
            initViews();
            dataLoaded = true;
        }
        // Runs on every hint change, even before the view exists or while the fragment is hidden.
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @CallSuper
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewUnbinder = ViewBinderProvider.get().bind(this, view);
        // Set before the hooks below, so a hint change that arrives later can start the one-time
        // work.
        viewCreated = true;
        initPresenter();
        initData();
        onViewReady();
    }

    public void initPresenter() {

    }

    public void onStartPresenter() {

    }

    @CallSuper
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stored so that onResume can skip onVisible for a hidden fragment.
        this.hidden = hidden;
        if (hidden) {
            onInvisible();
        } else {
            onVisible();
        }
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        // Covers a hint that was already true before the view existed. dataLoaded keeps
        // setUserVisibleHint and onResume from both doing this work.
        if (getUserVisibleHint() && !dataLoaded) {
            onStartPresenter();
            initViews();
            dataLoaded = true;
        }
        // Reported visible only if the hint says so and the fragment is not hidden.
        if (getUserVisibleHint() && !hidden) {
            onVisible();
        }
    }

    @CallSuper
    @Override
    public void onPause() {
        super.onPause();
        // Pausing always reports onInvisible, whatever the hint or hidden state.
        onInvisible();
    }

    public void initViews() {

    }

    public void onViewReady() {

    }

    public void onVisible() {

    }

    public void onInvisible() {

    }

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        // Resetting both flags makes the next created view repeat onStartPresenter and initViews
        // once it becomes visible.
        dataLoaded = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewUnbinder != null) {
            viewUnbinder.unbind();
        }
    }

    public void initData() {

    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final <T extends View> T findView(@IdRes int id) {
        if (contentView == null) {
            // Throws instead of returning null when getLayoutId produced no view.
            throw new NullPointerException("contentView is null, please override getContentLayoutID");
        }
        return (T) contentView.findViewById(id);
    }

    public final boolean isDataLoaded() {
        return dataLoaded;
    }


}
