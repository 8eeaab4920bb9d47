/*
 * Shows a business card in read-only form with seven text fields, an avatar, a logo and a
 * company-case grid. bindCard fills the card from a BusinessCard and hides the case section when
 * no cases remain. Only the edit button is forwarded, to a ViewListener. Views and the adapter
 * exist only after onFinishInflate, and show/hide fade through posted runnables in the same way as
 * the edit view.
 */
package com.module.discount.ui.widget.wieldy;

import callbacks.CardShowAnimListener;
import callbacks.CardHideAnimListener;

import app.core.ImageRequests;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.discount.data.bean.BusinessCard;
import com.module.discount.ui.adapters.CompanyCaseAdapter;
import com.module.discount.ui.widget.FixedScrollView;
import com.module.discount.ui.widget.RichRecyclerView;

import java.util.List;

public class BusinessCardView extends LinearLayout {
    @BindView(R.id.fixed_scroll_view)
    public FixedScrollView mContentView;
    @BindView(R.id.company_cases)
    public View mCompanyCasesView;
    @BindView(R.id.logo_card)
    public AppCompatImageView mLogoImage;
    @BindView(R.id.avatar_card)
    public AppCompatImageView mAvatarImage;
    @BindView(R.id.img_company_cases_card)
    public RichRecyclerView mCompanyCaseGrid;
    /**
     * Index order follows the id list: 0 company name, 1 address, 2 real name, 3 position, 4
     * phone, 5 intro, 6 main business. bindCard writes by these positions.
     */
    @BindViews({R.id.txt_company_name, R.id.txt_company_address,
            R.id.txt_real_name, R.id.txt_position, R.id.txt_phone, R.id.txt_company_intro,
            R.id.txt_business})
    public List<TextView> mSomeViews;

    public ViewListener listener;
    public CompanyCaseAdapter caseAdapter;

    public BusinessCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // The display grid passes false and sets no event listener, so case clicks are not
        // relayed.
        mCompanyCaseGrid.setAdapter(caseAdapter = new CompanyCaseAdapter(getContext(), false));
    }

    @OnClick(R.id.edit_business_card)
    public void onClick(final View view) {
        // The edit-button click is dropped while no listener is set.
        if (this.listener != null) {
            this.listener.onEditRequested();
        }
    }

    /**
     * FixedScrollView is returned as NestedScrollView, its declared supertype here.
     */
    public NestedScrollView getContentView() {
        return this.mContentView;
    }

    public void setOnEventListener(final ViewListener listener) {
        this.listener = listener;
    }

    public void bindCard(final BusinessCard card) {
        // A null card is ignored and the current contents stay.
        if (card == null) return;

        loadAvatar(card.getAbsHeadPortrait());
        loadLogo(card.getAbsCompanyLogo());

        mSomeViews.get(0).setText(card.getCompanyName());
        mSomeViews.get(1).setText(card.getCompanyAddress());
        mSomeViews.get(2).setText(card.getName());
        mSomeViews.get(3).setText(card.getPosition());
        mSomeViews.get(4).setText(card.getPhone());
        mSomeViews.get(5).setText(card.getCompanyProfile());
        mSomeViews.get(6).setText(card.getMainProduct());

        caseAdapter.replaceAll(card.getCompanyCases());
        // INVISIBLE hides the section but keeps its space in the layout when the adapter reports
        // isEmpty2.
        mCompanyCasesView.setVisibility(caseAdapter.isEmpty2() ? INVISIBLE : VISIBLE);
    }

    private void loadAvatar(final String path) {
        ImageRequests.load(getContext(), path)
                .withPlaceholderRes(R.drawable.ic_discount_face)
                .withErrorRes(R.drawable.ic_discount_face)
                .withDefaultCrop()
                .into(mAvatarImage);
    }

    private void loadLogo(final String path) {
        // A null path leaves the logo's visibility, padding and scale untouched. A non-null path
        // makes the logo visible and full-bleed.
        if (path == null) return;

        mLogoImage.setVisibility(VISIBLE);
        mLogoImage.setPadding(0, 0, 0, 0);
        mLogoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Uses withDefaultCrop here, while the edit view's logo uses withDefaultOptions.
        ImageRequests.load(getContext(), path)
                .withDefaultCrop()
                .into(mLogoImage);
    }

    public interface ViewListener {
        void onEditRequested();
    }

    /**
     * Clearing both pending runnables before posting means only the latest request fades the card.
     */
    public void showAnimated(boolean animated) {
        if (animated) {
            removeCallbacks(showAnimation);
            removeCallbacks(hideAnimation);
            post(showAnimation);
        }
        else {
            setVisibility(VISIBLE);
        }
    }

    /**
     * The non-animated path just sets GONE and leaves alpha as it is.
     */
    public void hideAnimated(boolean animated) {
        if (animated) {
            removeCallbacks(showAnimation);
            removeCallbacks(hideAnimation);
            post(hideAnimation);
        }
        else {
            setVisibility(GONE);
        }
    }

    public final Runnable showAnimation = () -> {
        // Cancelling first makes the fade-in start from the current alpha.
        animate().cancel();
        animate()
                .alpha(1.0f)
                .setListener(new CardShowAnimListener(BusinessCardView.this))
                .start();
    };

    public final Runnable hideAnimation = () -> {
        animate().cancel();
        animate()
                .alpha(0.0f)
                .setListener(new CardHideAnimListener(BusinessCardView.this))
                .start();
    };
}
