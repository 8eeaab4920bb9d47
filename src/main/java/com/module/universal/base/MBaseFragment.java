/*
 * Adds a presenter to BaseFragment. initPresenter, called from onViewCreated, creates and attaches
 * it; onStartPresenter starts it on first visibility; onDestroyView destroys and drops it. Both
 * hooks are final here.
 */
package com.module.universal.base;

import androidx.annotation.CallSuper;

import mvp.ComponentLifecycle;
import mvp.MvpView;

public abstract class MBaseFragment<P extends ComponentLifecycle> extends BaseFragment implements MvpView {
    public P presenter;

    public abstract P createPresenter();

    @Override
    public final void onStartPresenter() {
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public final void initPresenter() {
        // A presenter is created only when none is held; a null result from createPresenter turns
        // every forwarding call into a no-op.
        if (presenter == null) {
            presenter = createPresenter();
        }

        if (presenter != null) {
            presenter.attach(this);
            presenter.onCreate();
        }
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.onDestroy();
            presenter.detach();
            // Dropped before the base onDestroyView resets the load flags, so the next view gets a
            // new presenter.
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
