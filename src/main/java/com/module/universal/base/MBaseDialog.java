/*
 * Adds a presenter to BaseDialog. It is created in initPresenter, which onViewCreated calls, and
 * released in onDestroyView. Start, resume and pause are passed on to it whenever it exists.
 */
package com.module.universal.base;

import androidx.annotation.CallSuper;

import mvp.ComponentLifecycle;
import mvp.MvpView;

public abstract class MBaseDialog<P extends ComponentLifecycle> extends BaseDialog implements MvpView {
    public P presenter;

    @Override
    public final void onStartPresenter() {
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void initPresenter() {
        // createPresenter is called only when no presenter is held; a null result skips attach and
        // onCreate.
        if (presenter == null) {
            presenter = createPresenter();
        }

        if (presenter != null) {
            presenter.attach(this);
            presenter.onCreate();
        }
    }

    public abstract P createPresenter();

    @CallSuper
    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.onDestroy();
            presenter.detach();
            // Cleared so that the next onViewCreated creates and attaches a fresh presenter.
            presenter = null;
        }
        super.onDestroyView();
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
}
