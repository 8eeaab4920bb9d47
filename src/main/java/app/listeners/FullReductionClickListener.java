/*
 * Forwards debounced clicks from the full-reduction screen's bound views to the activity's single
 * onClick, so the activity decides per view what each click does.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.FullReductionActivity;
import com.module.discount.ui.activities.FullReductionActivity_ViewBinding;

public class FullReductionClickListener extends DebouncingOnClickListener {
    public final FullReductionActivity_ViewBinding binding;
    public final FullReductionActivity activity;

    public FullReductionClickListener(FullReductionActivity_ViewBinding binding, FullReductionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The base class calls this only after its debounce check lets the click through.
        activity.onClick(view);
    }
}
