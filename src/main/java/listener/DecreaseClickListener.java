/*
 * Click listener for CartNumberButton's decrease view. The debouncing base ignores clicks while
 * its shared flag is off, and the flag is re-enabled by a post to the main thread; accepted clicks
 * go to the widget.
 */
package listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.widget.wieldy.CartNumberButton;
import com.module.discount.ui.widget.wieldy.CartNumberButton_ViewBinding;

/**
 * Passes debounced clicks to CartNumberButton.onClick, which tells the views apart by id.
 */
public class DecreaseClickListener extends DebouncingOnClickListener {
    public final CartNumberButton_ViewBinding binding;
    /**
     * The widget that receives accepted clicks, set at construction.
     */
    public final CartNumberButton target;

    public DecreaseClickListener(CartNumberButton_ViewBinding binding, CartNumberButton target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
