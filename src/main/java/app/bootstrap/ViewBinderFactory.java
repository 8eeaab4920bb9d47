/*
 * Plugs ButterKnife into the ViewBinderProvider listener. Each bind call wraps ButterKnife's
 * result in a ButterKnifeUnbinder, which the caller keeps so it can unbind later.
 */
package app.bootstrap;

import adapter.ButterKnifeUnbinder;

import binding.ViewBinderProvider;
import binding.ViewUnbinder;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Binds views with ButterKnife and wraps the resulting unbinder.
 */
public final class ViewBinderFactory implements ViewBinderProvider.Listener {

    @Override
    public ViewUnbinder bind(Fragment target, View source) {
        // A fragment binds against the root view passed in, because its views come from that
        // layout and not from an activity window.
        return new ButterKnifeUnbinder(ButterKnife.bind(target, source));
    }

    @Override
    public ViewUnbinder bind(Activity target) {
        return new ButterKnifeUnbinder(ButterKnife.bind(target));
    }
}
