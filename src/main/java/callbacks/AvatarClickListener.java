/*
 * Forwards debounced clicks from the card editor's views to its single onClick. The binding is
 * stored, but this class never reads it.
 */
package callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.widget.wieldy.BusinessCardEditView;
import com.module.discount.ui.widget.wieldy.BusinessCardEditView_ViewBinding;

/**
 * Passes debounced clicks to BusinessCardEditView.onClick, which tells the views apart by id.
 */
public class AvatarClickListener extends DebouncingOnClickListener {
    public final BusinessCardEditView_ViewBinding binding;
    public final BusinessCardEditView target;

    public AvatarClickListener(BusinessCardEditView_ViewBinding binding, BusinessCardEditView target) {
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
