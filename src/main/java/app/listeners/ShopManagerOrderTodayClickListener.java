/*
 * Hands debounced taps from a ShopManagerActivity view to the activity's onClick; the two final
 * fields are filled once, and only the activity is read per tap.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.ShopManagerActivity;
import com.module.discount.ui.activities.ShopManagerActivity_ViewBinding;

/**
 * Shop manager click bridge for today's order count; like the others it sends every debounced
 * click to the same onClick.
 */
public class ShopManagerOrderTodayClickListener extends DebouncingOnClickListener {
    public final ShopManagerActivity_ViewBinding binding;
    /**
     * Target of every relayed tap; it is held strongly while this listener stays on its view.
     */
    public final ShopManagerActivity activity;

    public ShopManagerOrderTodayClickListener(ShopManagerActivity_ViewBinding binding, ShopManagerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The View is passed through unchanged, so onClick decides what the click means.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
