/*
 * Sends debounced clicks on the image preview screen's bound views to the activity's onClick, with
 * ButterKnife filtering rapid repeat taps first.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.ImagePreviewActivity;
import com.module.discount.ui.activities.ImagePreviewActivity_ViewBinding;

public class ImagePreviewClickListener extends DebouncingOnClickListener {
    public final ImagePreviewActivity_ViewBinding binding;
    public final ImagePreviewActivity activity;

    public ImagePreviewClickListener(ImagePreviewActivity_ViewBinding binding, ImagePreviewActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed unchanged, so the activity's handler can tell which control was
        // tapped.
        activity.onClick(view);
    }
}
