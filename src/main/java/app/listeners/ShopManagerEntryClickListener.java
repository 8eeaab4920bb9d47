/*
 * Forwards debounced taps from a ShopManagerActivity view to the activity's onClick; the
 * constructor keeps the binding and activity as final fields, and doClick reads only the activity.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.ShopManagerActivity;
import com.module.discount.ui.activities.ShopManagerActivity_ViewBinding;

/**
 * Routes debounced clicks from the shop manager screen to the activity's single onClick, keyed by
 * the clicked View.
 */
public class ShopManagerEntryClickListener extends DebouncingOnClickListener {
    public final ShopManagerActivity_ViewBinding binding;
    /**
     * Handles every relayed tap; the listener keeps it referenced while attached to its view.
     */
    public final ShopManagerActivity activity;

    public ShopManagerEntryClickListener(ShopManagerActivity_ViewBinding binding, ShopManagerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Repeated taps before the base class re-enables clicks are dropped rather than forwarded
     * twice.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
