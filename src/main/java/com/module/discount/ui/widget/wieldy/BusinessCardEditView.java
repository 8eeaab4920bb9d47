/*
 * Holds an editable business-card form made of seven text fields, an avatar image, a logo image
 * and a grid of company cases. bindCard fills the form from a BusinessCard, and the getters read
 * the typed values back. The chosen image paths are kept as view tags under R.id.path. Clicks on
 * cancel, the images, the add tile and a long-pressed case are forwarded to one EditListener as
 * calls with image-type codes. The views and the adapter exist only after onFinishInflate has
 * bound them, so every other method depends on inflation having finished. Fading in and out runs
 * through posted runnables.
 */
package com.module.discount.ui.widget.wieldy;

import callbacks.HideAnimListener;
import callbacks.ShowAnimListener;

import app.util.StringUtils;

import app.core.ImageRequests;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.discount.data.bean.BusinessCard;
import com.module.discount.data.bean.CompanyCase;
import com.module.discount.ui.adapters.CompanyCaseAdapter;
import com.module.discount.ui.widget.FixedScrollView;
import com.module.discount.ui.widget.RichRecyclerView;

import java.util.List;

public class BusinessCardEditView extends FixedScrollView implements CompanyCaseAdapter.CompanyCaseEventListener {
    @BindView(R.id.avatar)
    public AppCompatImageView mAvatarImage;
    @BindView(R.id.logo)
    public AppCompatImageView mLogoImage;
    @BindView(R.id.img_company_cases)
    public RichRecyclerView mCompanyCaseGrid;
    /**
     * The list order follows the id order: 0 company name, 1 address, 2 real name, 3 position, 4
     * phone, 5 intro, 6 main business. bindCard and every getter index by these positions, so
     * reordering the ids changes which field each reads.
     */
    @BindViews({R.id.edt_company_name, R.id.edt_company_address,
            R.id.edt_real_name, R.id.edt_position, R.id.edt_phone, R.id.edt_company_intro,
            R.id.edt_business})
    public List<EditText> mSomeViews;

    /**
     * Created in onFinishInflate and null until then, so addCompanyCase, getCompanyCases and
     * bindCard need inflation to have finished.
     */
    public CompanyCaseAdapter caseAdapter;

    public EditListener listener;

    public BusinessCardEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come before the adapter setup, because mCompanyCaseGrid is only injected
        // here.
        ButterKnife.bind(this);

        // The edit view passes true, while the display card passes false.
        mCompanyCaseGrid.setAdapter(caseAdapter = new CompanyCaseAdapter(getContext(), true));
        // This view receives the adapter's add and long-click events and relays them to listener.
        caseAdapter.setOnEventListener(this);
    }

    /**
     * Appends straight to the adapter's item list with no duplicate check, then redraws the whole
     * grid.
     */
    public void addCompanyCase(final CompanyCase companyCase) {
        caseAdapter.getItems().add(companyCase);
        caseAdapter.notifyDataSetChanged();
    }

    public String getCompanyAddress() {
        return StringUtils.textOf(mSomeViews.get(1));
    }

    public List<CompanyCase> getCompanyCases() {
        return caseAdapter.getItems();
    }

    public String getCompanyIntro() {
        return StringUtils.textOf(mSomeViews.get(5));
    }

    /**
     * The tag is set only by setLogoPath, and bindCard never sets it. After bindCard alone this
     * returns null, and a null or non-String tag also gives null.
     */
    public String getCompanyLogoPath() {
        Object tag = mLogoImage.getTag(R.id.path);
        if (tag instanceof String) return (String) tag;
        return null;
    }

    public String getCompanyName() {
        return StringUtils.textOf(mSomeViews.get(0));
    }

    /**
     * Reads the tag written by setHeadPhotoPath, with the same null result when no String tag is
     * present.
     */
    public String getHeadPhotoPath() {
        Object tag = mAvatarImage.getTag(R.id.path);
        if (tag instanceof String) return (String) tag;
        return null;
    }

    public String getMainBusiness() {
        return StringUtils.textOf(mSomeViews.get(6));
    }

    public String getName() {
        return StringUtils.textOf(mSomeViews.get(2));
    }

    public String getPhone() {
        return StringUtils.textOf(mSomeViews.get(4));
    }

    public String getPosition() {
        return StringUtils.textOf(mSomeViews.get(3));
    }

    @OnClick({R.id.cancel, R.id.avatar, R.id.logo})
    public void onClick(View v) {
        // The image-type codes match EditListener: 3 for the avatar and 2 for the logo. Each call
        // is dropped while no listener is set.
        switch (v.getId()) {
            case R.id.cancel:
                if (listener != null) listener.onCloseClicked();
                break;
            case R.id.avatar:
                if (listener != null) listener.onImageRequested(3);
                break;
            case R.id.logo:
                if (listener != null) listener.onImageRequested(2);
                break;
        }
    }

    @Override
    public void onItemLongClick(final CompanyCase companyCase) {
        // Passes the adapter together with the pressed case.
        if (listener != null) listener.onCaseClicked(caseAdapter, companyCase);
    }

    @Override
    public void onAddClick() {
        // The grid's add tile asks for an image of type 1.
        if (listener != null) listener.onImageRequested(1);
    }

    public void setOnEventListener(final EditListener listener) {
        this.listener = listener;
    }

    /**
     * With a null path, loadLogo returns early, but the tag is still overwritten with null, so
     * getCompanyLogoPath then returns null.
     */
    public void setLogoPath(final String path) {
        loadLogo(path);
        mLogoImage.setTag(R.id.path, path);
    }

    public void setHeadPhotoPath(final String path) {
        loadAvatar(path);
        mAvatarImage.setTag(R.id.path, path);
    }

    /**
     * A null card is ignored and the current contents stay.
     */
    public void bindCard(final BusinessCard card) {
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

        // Moves the cursor to the end of the company-name text.
        mSomeViews.get(0).setSelection(mSomeViews.get(0).length());
    }

    private void loadAvatar(final String path) {
        ImageRequests.load(getContext(), path)
                .withPlaceholderRes(R.drawable.ic_default_head)
                .withErrorRes(R.drawable.ic_default_head)
                .withDefaultCrop()
                .into(mAvatarImage);
    }

    private void loadLogo(final String path) {
        // A null path leaves the logo as it is, padding and scale type included. Otherwise the
        // padding is removed and CENTER_CROP is set so the loaded image fills the view.
        if (path == null) return;

        mLogoImage.setPadding(0, 0, 0, 0);
        mLogoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        ImageRequests.load(getContext(), path)
                .withDefaultOptions()
                .into(mLogoImage);
    }

    public interface EditListener {
        void onCaseClicked(CompanyCaseAdapter adapter, CompanyCase companyCase);

        void onCloseClicked();

        // 1: add company case, 2: company logo, 3: head photo
        void onImageRequested(int type);
    }

    /**
     * Removing both pending runnables before posting means only the latest show or hide request
     * runs. The non-animated path only sets visibility.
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

    /**
     * Cancelling first lets the fade start from the current alpha instead of competing with an
     * in-flight hide.
     */
    public final Runnable showAnimation = () -> {
        animate().cancel();
        animate()
                .alpha(1.0f)
                .setListener(new ShowAnimListener(BusinessCardEditView.this))
                .start();
    };

    public final Runnable hideAnimation = () -> {
        animate().cancel();
        animate()
                .alpha(0.0f)
                .setListener(new HideAnimListener(BusinessCardEditView.this))
                .start();
    };
}
