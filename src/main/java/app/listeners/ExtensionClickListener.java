/*
 * Routes debounced clicks on the extension screen's bound views to the activity's own handler.
 * ButterKnife's base class drops rapid repeat clicks before doClick runs.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.ExtensionActivity;
import com.module.discount.ui.activities.ExtensionActivity_ViewBinding;

public class ExtensionClickListener extends DebouncingOnClickListener {
    public final ExtensionActivity_ViewBinding binding;
    public final ExtensionActivity activity;

    public ExtensionClickListener(ExtensionActivity_ViewBinding binding, ExtensionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Passes the clicked view through, so onCLick can tell which control fired.
        activity.onCLick(view);
    }
}
