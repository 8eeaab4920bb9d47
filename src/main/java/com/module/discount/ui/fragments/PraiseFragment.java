/*
 * Shows one distributor's praise details and lets the user send a praise. newInstance stores the
 * id in the fragment arguments. The presenter supplies the data through showPraiseInfo, which
 * fills each text view. A tap on button_select calls presenter.praise(). getStateView hands the
 * content container to the base class as its ErrorCallback.
 */
package com.module.discount.ui.fragments;

import app.core.ErrorCallback;
import app.praise.PraiseContract;
import app.discount.presenter.PraisePresenter;
import app.util.StringUtils;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.discount.data.bean.PraiseInfo;
import com.module.discount.ui.widget.DynamicFrameLayout;
import com.module.universal.base.MBaseFragment;

/**
 * 点赞
 */
public class PraiseFragment extends MBaseFragment<PraiseContract.PraisePresenter>
        implements PraiseContract.PraiseView {

    /**
     * Bundle key under which newInstance stores the id string.
     */
    public static final String ID_ARG = "ARG_ID";
    @BindView(R.id.df_content)
    public DynamicFrameLayout mContentView;
    @BindView(R.id.praise_province)
    public AppCompatTextView mProvinceView;
    @BindView(R.id.company_name)
    public AppCompatTextView mCompanyNameView;
    @BindView(R.id.company_address)
    public AppCompatTextView mCompanyAddressView;
    @BindView(R.id.company_phone)
    public AppCompatTextView mCompanyPhoneView;
    @BindView(R.id.praise_count)
    public AppCompatTextView mCountView;
    @BindView(R.id.praise_ranking_province)
    public AppCompatTextView mProvinceRankingView;
    @BindView(R.id.praise_ranking_country)
    public AppCompatTextView mCountryRankingView;

    /**
     * The id goes into the arguments Bundle rather than a field, because Android restores a
     * fragment's arguments when it recreates the fragment.
     */
    public static PraiseFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString(ID_ARG, id);
        PraiseFragment fragment = new PraiseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showPraiseInfo(PraiseInfo praiseInfo) {
        mProvinceView.setText(praiseInfo.getDistributorProvince());
        mCompanyNameView.setText(praiseInfo.getDistributorCompanyName());
        // getString fills the text_address format with the address, so the label text lives in
        // resources and only the value comes from PraiseInfo.
        mCompanyAddressView.setText(getString(R.string.text_address,
                praiseInfo.getDistributorAddress()));
        mCompanyPhoneView.setText(getString(R.string.text_phone, praiseInfo.getDistributorPhone()));
        // The count is converted with StringUtils.toText before display. If it is an int, setText
        // would treat it as a string resource id.
        mCountView.setText(StringUtils.toText(praiseInfo.getDistributorPraiseNumber()));
        // Both ranking values are placed into format resources, the same way as address and phone,
        // so each line carries its own label.
        mProvinceRankingView.setText(getString(R.string.text_province_ranking,
                praiseInfo.getDistributorProvinceRanking()));
        mCountryRankingView.setText(getString(R.string.text_country_ranking,
                praiseInfo.getDistributorNationwideRanking()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_praise;
    }

    @Override
    public ErrorCallback getStateView() {
        // The DynamicFrameLayout that wraps the content serves as the error/state callback.
        return mContentView;
    }

    /**
     * The view binding attaches this handler through PraiseClickListener. Every tap sends a praise
     * request, and no local state is checked first.
     */
    @OnClick(R.id.button_select)
    public void onClick(View v) {
        presenter.praise();
    }

    @Override
    public PraiseContract.PraisePresenter createPresenter() {
        return new PraisePresenter();
    }
}
