/*
 * Base activity that sends every MessageView call (toasts, info, loading, errors) to a
 * MessageHandler for this activity, created on first use. It also runs a fixed setup sequence.
 * onCreate adapts the screen before the super call, then, when getLayoutId is non-zero, sets the
 * layout, binds views and calls initWithBundle, initViews and initData in that order. onPostCreate
 * then calls onStartInternal and onPostCreateDone. Views are unbound in onDestroy, and the Up
 * button is mapped to back navigation.
 */
package com.module.universal.base;

import binding.ViewBinderProvider;
import binding.ViewUnbinder;

import app.core.Dismissible;
import app.core.ErrorCallback;
import app.core.MessageHandler;
import app.core.MessageView;
import app.core.ScreenAdapter;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public abstract class BaseActivity extends AppCompatActivity implements MessageView {
    public MessageView messageHost;
    public ViewUnbinder viewUnbinder;

    static {
        // Runs once when the class loads, before any subclass instance exists, turning on
        // AppCompat vector support for drawables referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public final MessageView getMessageHost() {
        // Created on first use and reused after that, so every message call goes to the same host.
        if (null == messageHost) {
            messageHost = MessageHandler.of(this);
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, and so ahead of the layout being set below.
        ScreenAdapter.adapt(this, getApplication());
        super.onCreate(savedInstanceState);
        // A zero layout id skips setContentView, binding and all three init hooks, leaving
        // viewUnbinder null.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            // Binding has to follow setContentView so that the views to bind exist.
            viewUnbinder = ViewBinderProvider.get().bind(this);
            initWithBundle(savedInstanceState);
            initViews();
            initData();
        }
    }

    public void initWithBundle(@Nullable Bundle bundle) {

    }

    public void initViews() {

    }

    public void initData() {

    }

    public void onStartInternal() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when getLayoutId returned 0, so there is nothing to unbind.
        if (viewUnbinder != null) {
            viewUnbinder.unbind();
        }
    }

    @Override
    @CallSuper
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate comes after onStart, so onStartInternal and then onPostCreateDone run on a
        // started activity.
        onStartInternal();
        onPostCreateDone();
    }


    /**
     * after on start.
     */
    public void onPostCreateDone() {

    }

    /**
     * Returning 0 means onCreate sets no content view and runs no init hooks.
     */
    public abstract int getLayoutId();

    @Override
    public void setTitle(int titleId) {
        // The title goes to the support action bar. Without one the call does nothing, and the
        // framework title is not updated either.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(titleId);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();

        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return handleMenuItem(item);
        }
    }

    public boolean handleMenuItem(MenuItem item) {
        // By default every other item is reported as not handled, so fragments may handle it.
        return false;
    }
}
