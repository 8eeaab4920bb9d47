/*
 * Wraps a ButterKnife Unbinder so that the wrapped unbind runs at most once.
 */
package adapter;

import binding.ViewUnbinder;

import butterknife.Unbinder;

/**
 * ViewUnbinder over a ButterKnife Unbinder; a second unbind is ignored.
 */
public final class ButterKnifeUnbinder implements ViewUnbinder {

    private Unbinder unbinder;

    public ButterKnifeUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    @Override
    public void unbind() {
        if (unbinder != null) {
            Unbinder u = unbinder;
            // The field is cleared before the call, so a repeated or re-entrant unbind finds null
            // and does nothing.
            unbinder = null;
            // ButterKnife's EMPTY unbinder and the generated ones both accept this once.
            u.unbind();
        }
    }
}
