/*
 * Sends debounced clicks on the shop detail screen to the activity's onClick. Butter Knife's
 * DebouncingOnClickListener drops clicks that come too soon after the last one and calls doClick
 * for the rest.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.ShopDetailActivity;
import com.module.discount.ui.activities.ShopDetailActivity_ViewBinding;

public class ShopDetailClickListener extends DebouncingOnClickListener {
    public final ShopDetailActivity_ViewBinding binding;
    public final ShopDetailActivity activity;

    public ShopDetailClickListener(ShopDetailActivity_ViewBinding binding, ShopDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
