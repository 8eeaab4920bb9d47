/*
 * Injects BusinessCardView's fields from views under a source root and sets one click listener on
 * the edit button. The button is kept so unbind can remove that listener after nulling every
 * injected field. Unbinding twice throws.
 */
package com.module.discount.ui.widget.wieldy;

import callbacks.CardClickListener;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.FixedScrollView;
import com.module.discount.ui.widget.RichRecyclerView;

public class BusinessCardView_ViewBinding implements Unbinder {
    public BusinessCardView target;

    /**
     * Edit-button view that received the click listener, kept for unbind.
     */
    public View view2131296434;

    @UiThread
    public BusinessCardView_ViewBinding(BusinessCardView target) {
        // Uses the card view itself as the lookup root.
        this(target, target);
    }

    @UiThread
    public BusinessCardView_ViewBinding(final BusinessCardView target, View source) {
        this.target = target;

        View view;
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.fixed_scroll_view, "field 'mContentView'", FixedScrollView.class);
        // mCompanyCasesView is found without a type cast because the field is a plain View.
        target.mCompanyCasesView = Utils.findRequiredView(source, R.id.company_cases, "field 'mCompanyCasesView'");
        target.mLogoImage = Utils.findRequiredViewAsType(source, R.id.logo_card, "field 'mLogoImage'", AppCompatImageView.class);
        target.mAvatarImage = Utils.findRequiredViewAsType(source, R.id.avatar_card, "field 'mAvatarImage'", AppCompatImageView.class);
        target.mCompanyCaseGrid = Utils.findRequiredViewAsType(source, R.id.img_company_cases_card, "field 'mCompanyCaseGrid'", RichRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.edit_business_card, "method 'onClick'");
        view2131296434 = view;
        // The listener is given this binding and the target.
        view.setOnClickListener(new CardClickListener(this, target));
        // All seven required lookups are non-null and listed in id order, which bindCard's indices
        // depend on.
        target.mSomeViews = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.txt_company_name, "field 'mSomeViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.txt_company_address, "field 'mSomeViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.txt_real_name, "field 'mSomeViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.txt_position, "field 'mSomeViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'mSomeViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.txt_company_intro, "field 'mSomeViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.txt_business, "field 'mSomeViews'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessCardView target = this.target;
        // A second unbind throws here, because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentView = null;
        target.mCompanyCasesView = null;
        target.mLogoImage = null;
        target.mAvatarImage = null;
        target.mCompanyCaseGrid = null;
        target.mSomeViews = null;

        // Removing the listener stops the button from holding this binding after unbind.
        view2131296434.setOnClickListener(null);
        view2131296434 = null;
    }
}
