/*
 * Forwards debounced clicks from the card view's views to its single onClick. The binding is
 * stored, but this class never reads it.
 */
package callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.widget.wieldy.BusinessCardView;
import com.module.discount.ui.widget.wieldy.BusinessCardView_ViewBinding;

/**
 * Passes debounced clicks to BusinessCardView.onClick, which tells the views apart by id.
 */
public class CardClickListener extends DebouncingOnClickListener {
    public final BusinessCardView_ViewBinding binding;
    public final BusinessCardView target;

    public CardClickListener(BusinessCardView_ViewBinding binding, BusinessCardView target) {
        this.binding = binding;
        this.target = target;
    }

    /**
     * DebouncingOnClickListener calls doClick only for clicks it lets through, so rapid repeated
     * taps are dropped first.
     */
    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
