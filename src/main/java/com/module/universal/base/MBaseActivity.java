/*
 * Adds a presenter to BaseActivity. onCreate gets it from createPresenter, attaches this view and
 * calls the presenter's onCreate before the base setup hooks run. Later callbacks pass start,
 * resume, pause and destroy on to it. A null presenter makes every forwarding call a no-op.
 */
package com.module.universal.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import mvp.ComponentLifecycle;
import mvp.MvpView;

public abstract class MBaseActivity<P extends ComponentLifecycle> extends BaseActivity implements MvpView {
    public P presenter;

    @Override
    public final void onStartInternal() {
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Done before super.onCreate, so the presenter is already attached when initViews and
        // initData run.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attach(this);
            presenter.onCreate();
        }
        super.onCreate(savedInstanceState);
    }

    public abstract P createPresenter();

    @CallSuper
    @Override
    public void onDestroy() {
        // The presenter is destroyed, detached and dropped before the base onDestroy unbinds the
        // views.
        if (presenter != null) {
            presenter.onDestroy();
            presenter.detach();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public Context getContext() {
        // The activity serves as its own Context.
        return this;
    }
}
