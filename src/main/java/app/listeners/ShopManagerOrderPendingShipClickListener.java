/*
 * Connects a ShopManagerActivity view to the activity's onClick through ButterKnife's debouncing
 * base; the constructor stores both references as final fields.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.ShopManagerActivity;
import com.module.discount.ui.activities.ShopManagerActivity_ViewBinding;

/**
 * Shop manager click bridge for the pending-shipment count; like the others it sends every
 * debounced click to the same onClick.
 */
public class ShopManagerOrderPendingShipClickListener extends DebouncingOnClickListener {
    public final ShopManagerActivity_ViewBinding binding;
    public final ShopManagerActivity activity;

    public ShopManagerOrderPendingShipClickListener(ShopManagerActivity_ViewBinding binding, ShopManagerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The View is passed through unchanged, so onClick decides what the click means.
     */
    @Override
    public void doClick(View view) {
        // Reached only for taps the base admits; the activity's onClick must recognise this view
        // among those it handles.
        activity.onClick(view);
    }
}
