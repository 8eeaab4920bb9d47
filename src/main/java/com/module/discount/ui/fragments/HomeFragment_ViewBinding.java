/*
 * Connects HomeFragment to its inflated layout. The constructor looks up each required view by id,
 * stores it in the fragment's fields with a type check, and attaches a dedicated click listener
 * class to each of the fifteen clickable views. It also keeps its own references to those
 * clickable views so that unbind can detach their listeners later. unbind clears the fragment
 * fields and those references and can succeed only once; after it, the fragment must not touch its
 * bound views.
 */
package com.module.discount.ui.fragments;

import app.discount.listeners.HomeFragmentClickListener;
import app.discount.listeners.HomeBusinessCardClickListener;
import app.discount.listeners.HomeCallClickListener;
import app.discount.listeners.HomeChartTabClickListener;
import app.discount.listeners.HomeChatClickListener;
import app.discount.listeners.HomeCompaniesClickListener;
import app.discount.listeners.HomeDemandReleaseClickListener;
import app.discount.listeners.HomeDifferentLabelClickListener;
import app.discount.listeners.HomeFlashSaleClickListener;
import app.discount.listeners.HomeLocationReleaseClickListener;
import app.discount.listeners.HomeProductSearchClickListener;
import app.discount.listeners.HomeQuotationClickListener;
import app.discount.listeners.HomeRecommendShopLabelClickListener;
import app.discount.listeners.HomeReleaseClickListener;
import app.discount.listeners.HomeScanAddClickListener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.module.discount.R;
import com.module.discount.ui.widget.ObHorizontalScrollView;
import com.module.discount.ui.widget.RichRecyclerView;
import com.module.discount.ui.widget.wieldy.banner.BannerView;
import com.module.universal.widget.TitleBar;

/**
 * Set from binding until unbind; a null target marks a binding that has already been cleared.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  /**
   * One field per clickable view, kept only so unbind can remove its listener. differentLabel and
   * recommendShopLabel are also fragment fields; the other clickable views are reachable only from
   * here.
   */
  public View differentLabel;

  public View recommendShopLabel;

  public View locationRelease;

  public View productSearch;

  public View callView;

  public View businessCardView;

  public View scanAdd;

  public View release;

  public View chatView;

  public View companiesView;

  public View flashSaleView;

  public View quotationView;

  public View advertisementView;

  public View chartTabView;

  public View demandRelease;

  /**
   * Runs on the UI thread, with source as the fragment's root view. A missing id or a mismatched
   * type makes Butter Knife's Utils throw with the field or method named in the description
   * string, so a layout that drops one of these ids fails when binding.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'mBannerView'", BannerView.class);
    target.mImageContainer = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'mImageContainer'", ViewGroup.class);
    target.mGridScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mGridScrollView'", ObHorizontalScrollView.class);
    target.mGridScrollIndicator = Utils.findRequiredViewAsType(source, R.id.scroll_indicator, "field 'mGridScrollIndicator'", AppCompatSeekBar.class);
    target.mRecommendLabel = Utils.findRequiredViewAsType(source, R.id.recommendLabel, "field 'mRecommendLabel'", AppCompatTextView.class);
    target.mRecommendList = Utils.findRequiredViewAsType(source, R.id.recommendList, "field 'mRecommendList'", RichRecyclerView.class);
    // Views that are both fields and click targets are looked up once, then cast for the fragment
    // field, and the same reference is kept for listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.differentLabel, "field 'mDifferentLabel' and method 'onClick'");
    target.mDifferentLabel = Utils.castView(view, R.id.differentLabel, "field 'mDifferentLabel'", AppCompatTextView.class);
    differentLabel = view;
    // Every listener class is constructed with both this binding and the fragment.
    view.setOnClickListener(new HomeDifferentLabelClickListener(this, target));
    target.mDifferentList = Utils.findRequiredViewAsType(source, R.id.differentList, "field 'mDifferentList'", RichRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.recommendShopLabel, "field 'mRecommendShopLabel' and method 'onClick'");
    target.mRecommendShopLabel = Utils.castView(view, R.id.recommendShopLabel, "field 'mRecommendShopLabel'", AppCompatTextView.class);
    recommendShopLabel = view;
    view.setOnClickListener(new HomeRecommendShopLabelClickListener(this, target));
    target.mRecommendShopList = Utils.findRequiredViewAsType(source, R.id.recommendShopList, "field 'mRecommendShopList'", RichRecyclerView.class);
    target.mCrowdFundingLabel = Utils.findRequiredViewAsType(source, R.id.crowdFundingLabel, "field 'mCrowdFundingLabel'", AppCompatTextView.class);
    target.mCrowdFundingList = Utils.findRequiredViewAsType(source, R.id.crowdFundingList, "field 'mCrowdFundingList'", RichRecyclerView.class);
    target.mChartTitleGroup = Utils.findRequiredViewAsType(source, R.id.chartTitleGroup, "field 'mChartTitleGroup'", RadioGroup.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
    // mChartView and mChartNoDataView are plain View fields, so they need no cast to a narrower
    // type.
    target.mChartView = Utils.findRequiredView(source, R.id.chartView, "field 'mChartView'");
    target.mLegendContainer = Utils.findRequiredViewAsType(source, R.id.legendContainer, "field 'mLegendContainer'", LinearLayoutCompat.class);
    target.mChartNoDataView = Utils.findRequiredView(source, R.id.noDataView, "field 'mChartNoDataView'");
    // From here on the views are click targets only and have no fragment field, so the description
    // names only the method.
    view = Utils.findRequiredView(source, R.id.locationRelease, "method 'onClick'");
    locationRelease = view;
    view.setOnClickListener(new HomeLocationReleaseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.productSearch, "method 'onClick'");
    productSearch = view;
    view.setOnClickListener(new HomeProductSearchClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.callView, "method 'onClick'");
    callView = view;
    view.setOnClickListener(new HomeCallClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.businessCardView, "method 'onClick'");
    businessCardView = view;
    view.setOnClickListener(new HomeBusinessCardClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.scanAdd, "method 'onClick'");
    scanAdd = view;
    view.setOnClickListener(new HomeScanAddClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.release, "method 'onClick'");
    release = view;
    view.setOnClickListener(new HomeReleaseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.chatView, "method 'onClick'");
    chatView = view;
    view.setOnClickListener(new HomeChatClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.companiesView, "method 'onClick'");
    companiesView = view;
    view.setOnClickListener(new HomeCompaniesClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.flashSaleView, "method 'onClick'");
    flashSaleView = view;
    view.setOnClickListener(new HomeFlashSaleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.quotationView, "method 'onClick'");
    quotationView = view;
    view.setOnClickListener(new HomeQuotationClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.advertisementView, "method 'onClick'");
    advertisementView = view;
    view.setOnClickListener(new HomeFragmentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.chartTabView, "method 'onClick'");
    chartTabView = view;
    view.setOnClickListener(new HomeChartTabClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.demandRelease, "method 'onClick'");
    demandRelease = view;
    view.setOnClickListener(new HomeDemandReleaseClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind call throw
    // IllegalStateException instead of running again on cleared fields.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the fragment's references into the view tree.
    target.mTitleBar = null;
    target.mRefreshLayout = null;
    target.mBannerView = null;
    target.mImageContainer = null;
    target.mGridScrollView = null;
    target.mGridScrollIndicator = null;
    target.mRecommendLabel = null;
    target.mRecommendList = null;
    target.mDifferentLabel = null;
    target.mDifferentList = null;
    target.mRecommendShopLabel = null;
    target.mRecommendShopList = null;
    target.mCrowdFundingLabel = null;
    target.mCrowdFundingList = null;
    target.mChartTitleGroup = null;
    target.mLineChart = null;
    target.mChartView = null;
    target.mLegendContainer = null;
    target.mChartNoDataView = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // listener objects built with this binding and the fragment. This step dereferences every
    // clickable view, so it relies on the constructor having set all fifteen.
    differentLabel.setOnClickListener(null);
    differentLabel = null;
    recommendShopLabel.setOnClickListener(null);
    recommendShopLabel = null;
    locationRelease.setOnClickListener(null);
    locationRelease = null;
    productSearch.setOnClickListener(null);
    productSearch = null;
    callView.setOnClickListener(null);
    callView = null;
    businessCardView.setOnClickListener(null);
    businessCardView = null;
    scanAdd.setOnClickListener(null);
    scanAdd = null;
    release.setOnClickListener(null);
    release = null;
    chatView.setOnClickListener(null);
    chatView = null;
    companiesView.setOnClickListener(null);
    companiesView = null;
    flashSaleView.setOnClickListener(null);
    flashSaleView = null;
    quotationView.setOnClickListener(null);
    quotationView = null;
    advertisementView.setOnClickListener(null);
    advertisementView = null;
    chartTabView.setOnClickListener(null);
    chartTabView = null;
    demandRelease.setOnClickListener(null);
    demandRelease = null;
  }
}
