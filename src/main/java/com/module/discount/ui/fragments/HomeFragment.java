/*
 * Drives the shop home screen: it fills banners, keyword tiles, product, shop and crowdfunding
 * lists and a statistics line chart when the presenter calls its view methods, and turns taps into
 * presenter calls or new activities. Setup runs in two steps: initData creates the adapters and
 * chart helper, and onViewReady then wires listeners onto them, so the second step relies on the
 * first. Many actions read UserManager's login state first and open login when there is no
 * session. The chart tabs are RadioButtons whose tags hold category ids; checking one blanks the
 * chart and passes that id to the presenter's followShop, and chart data comes back through
 * showChart.
 */
package com.module.discount.ui.fragments;

import app.contract.ShopHomeContract;

import app.discount.presenter.HomePresenter;

import app.util.CallHelper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.module.discount.R;
import com.module.discount.data.bean.Banner;
import com.module.discount.data.bean.CrowdFunding;
import com.module.discount.data.bean.Product;
import com.module.discount.data.bean.RedEnvelopes;
import com.module.discount.data.bean.Shop;
import com.module.discount.data.bean.SimpleChartData;
import com.module.discount.data.bean.StatisticsCategory;
import com.module.discount.ui.activities.AdvertisementActivity;
import com.module.discount.ui.activities.BusinessCardActivity;
import com.module.discount.ui.activities.ChatActivity;
import com.module.discount.ui.activities.CompaniesActivity;
import com.module.discount.ui.activities.DemandReleaseActivity;
import com.module.discount.ui.activities.FlashSaleActivity;
import com.module.discount.ui.activities.LocationReleaseActivity;
import com.module.discount.ui.activities.OrderConfirmActivity;
import com.module.discount.ui.activities.PhoneBindingActivity;
import com.module.discount.ui.activities.ProductDetailActivity;
import com.module.discount.ui.activities.ProductSearchActivity;
import com.module.discount.ui.activities.QRCodeScanActivity;
import com.module.discount.ui.activities.QuotationEditActivity;
import com.module.discount.ui.activities.ShopApplyActivity;
import com.module.discount.ui.activities.ShopManagerActivity;
import com.module.discount.ui.activities.SimpleProductsActivity;
import com.module.discount.ui.activities.SingleShopActivity;
import com.module.discount.ui.adapters.CrowdFundingAdapter;
import com.module.discount.ui.adapters.HomeProductsAdapter;
import com.module.discount.ui.adapters.HomeShopAdapter;
import com.module.discount.ui.fragments.dialog.NumberSelectorDialog;
import com.module.discount.ui.fragments.dialog.RedEnvelopesDialog;
import com.module.discount.ui.widget.ObHorizontalScrollView;
import com.module.discount.ui.widget.RichRecyclerView;
import com.module.discount.ui.widget.wieldy.banner.BannerView;
import com.module.universal.base.MBaseFragment;
import com.module.universal.widget.TitleBar;

import java.util.List;

import app.common.ChartHelper;
import app.common.OrderDialogs;
import app.common.SeekBarScrollSync;
import app.common.UserManager;

/**
 * Serves as the presenter's view and as the event listener for all three adapter types, so adapter
 * callbacks land in onProductClick, onProductAction, onShopClick, onShopAction, onItemClick and
 * onImageClick.
 */
public class HomeFragment extends MBaseFragment<ShopHomeContract.ShopHomePresenter> implements SwipeRefreshLayout.OnRefreshListener, ShopHomeContract.ShopHomeView, HomeProductsAdapter.ProductEventListener, HomeShopAdapter.ShopEventListener, CrowdFundingAdapter.CrowdFundingEventListener {
    /**
     * Fields marked with BindView are assigned by HomeFragment_ViewBinding from the inflated
     * layout and set back to null when it unbinds, so they are usable only between those two
     * points.
     */
    @BindView(R.id.titleBar)
    public TitleBar mTitleBar;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.bannerView)
    public BannerView mBannerView;
    @BindView(R.id.image_container)
    public ViewGroup mImageContainer;
    /**
     * Horizontal grid that SeekBarScrollSync pairs with the seek bar below in onViewReady.
     */
    @BindView(R.id.scroll_view)
    public ObHorizontalScrollView mGridScrollView;
    @BindView(R.id.scroll_indicator)
    public AppCompatSeekBar mGridScrollIndicator;

    @BindView(R.id.recommendLabel)
    public AppCompatTextView mRecommendLabel;
    @BindView(R.id.recommendList)
    public RichRecyclerView mRecommendList;

    @BindView(R.id.differentLabel)
    public AppCompatTextView mDifferentLabel;
    @BindView(R.id.differentList)
    public RichRecyclerView mDifferentList;

    @BindView(R.id.recommendShopLabel)
    public AppCompatTextView mRecommendShopLabel;
    @BindView(R.id.recommendShopList)
    public RichRecyclerView mRecommendShopList;

    @BindView(R.id.crowdFundingLabel)
    public AppCompatTextView mCrowdFundingLabel;
    @BindView(R.id.crowdFundingList)
    public RichRecyclerView mCrowdFundingList;

    /**
     * Holds one RadioButton per statistics category, rebuilt in showStatistics; each button's tag
     * is the category id later passed to followShop.
     */
    @BindView(R.id.chartTitleGroup)
    public RadioGroup mChartTitleGroup;
    @BindView(R.id.lineChart)
    public LineChart mLineChart;
    @BindView(R.id.chartView)
    public View mChartView;
    @BindView(R.id.legendContainer)
    public LinearLayoutCompat mLegendContainer;
    @BindView(R.id.noDataView)
    public View mChartNoDataView;

    /**
     * Created in initData; the adapters get their listeners in onViewReady and their contents
     * through the show methods.
     */
    public ChartHelper chartHelper;
    public HomeProductsAdapter recommendAdapter;
    public HomeProductsAdapter differentAdapter;
    public HomeShopAdapter recommendShopAdapter;
    public CrowdFundingAdapter crowdFundingAdapter;
    /**
     * Most recent red-envelopes dialog, kept so showSending can dismiss it; null until
     * showRedEnvelopes first runs.
     */
    public RedEnvelopesDialog redEnvelopesDialog;

    // Checks the tab after the current one, wrapping around to the first tab.
    private void selectNextChartTab() {
        // With no tab checked, the id is -1, findViewById returns null and indexOfChild gives -1,
        // so the next index is 0 and the first tab is clicked. Example with three tabs and index 2
        // checked: 3 is not below 3, so it wraps to tab 0.
        View v = mChartTitleGroup.findViewById(mChartTitleGroup.getCheckedRadioButtonId());
        int i = mChartTitleGroup.indexOfChild(v);
        if (i + 1 < mChartTitleGroup.getChildCount()) {
            // Clicking the button checks it, which fires the group listener set in onViewReady and
            // requests that category's chart.
            mChartTitleGroup.getChildAt(i + 1).performClick();
        } else {
            mChartTitleGroup.getChildAt(0).performClick();
        }
    }

    public static HomeFragment newInstance() {
        // The arguments Bundle is empty; nothing is read back from it in this fragment.
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {
        // Adapters are stored in fields because onViewReady attaches listeners to them and the
        // show methods replace their contents.
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mRefreshLayout.setOnRefreshListener(this);
        mRecommendList.setAdapter(recommendAdapter = new HomeProductsAdapter(getContext()));
        mDifferentList.setAdapter(differentAdapter = new HomeProductsAdapter(getContext()));
        mRecommendShopList.setAdapter(recommendShopAdapter = new HomeShopAdapter(getContext()));
        mCrowdFundingList.setAdapter(crowdFundingAdapter = new CrowdFundingAdapter(getContext()));
        chartHelper = new ChartHelper(mLineChart);
    }

    @OnClick({
            R.id.locationRelease, R.id.productSearch, R.id.callView, R.id.businessCardView, R.id.scanAdd,
            R.id.chatView, R.id.release, R.id.companiesView, R.id.flashSaleView, R.id.quotationView,
            R.id.advertisementView, R.id.chartTabView, R.id.differentLabel, R.id.recommendShopLabel,
            R.id.demandRelease,
    })
    @SuppressLint("ResourceAsColor")
    public void onClick(View v) {
        // Login state is read once per click; each branch below that needs a session sends the
        // user to login instead.
        boolean logged = UserManager.getInstance().isLoggedIn();
        switch (v.getId()) {
            case R.id.scanAdd:
                if(logged) {
                    // The scan button does not open a screen itself; it asks the presenter to
                    // refresh the shop status first.
                    presenter.refreshShopStatus();
                }else {
                    navigateToLogin();
                }
                break;
            case R.id.locationRelease:
                if(logged) {
                    startActivity(new Intent(getContext(), LocationReleaseActivity.class));
                }else {
                    navigateToLogin();
                }
                break;
            case R.id.chatView:
                if (logged) {
                    // The lambda runs when an option is checked, so the salesman id is read at
                    // that moment rather than at click time. The ad button opens a chat with id
                    // "0"; any other choice opens the salesman chat only when a salesman id is
                    // set, and otherwise does nothing.
                    OrderDialogs.showChatChoiceDialog(this, (group, checkedId) -> {
                        String salesmanId = UserManager.getInstance().getSalesmanId();
                        if (checkedId == R.id.adButton) {
                            ChatActivity.start(getContext(), getString(R.string.sun_chatIt_module_889), "0");
                        } else if (salesmanId != null) {
                            ChatActivity.start(getContext(), getString(R.string.sun_cameo_table721), salesmanId);
                        }
                    });
                }else {
                    navigateToLogin();
                }
                break;
            case R.id.productSearch:
                ProductSearchActivity.startWithTransition(getActivity(), mTitleBar);
                break;
            case R.id.advertisementView:
                startActivity(new Intent(getContext(), AdvertisementActivity.class));
                break;
            case R.id.callView:
                // Dials the fixed number in the code through CallHelper; no login is needed.
                CallHelper.call(getContext(), "000000000000");
                break;
            case R.id.flashSaleView:
                startActivity(new Intent(getContext(), FlashSaleActivity.class));
                break;
            case R.id.quotationView:
                if(logged) {
                    startActivity(new Intent(getContext(), QuotationEditActivity.class));
                }else {
                    navigateToLogin();
                }
                break;
            case R.id.chartTabView:
                selectNextChartTab();
                break;
            case R.id.businessCardView:
                if (logged) {
                    startActivity(new Intent(getContext(), BusinessCardActivity.class));
                } else {
                    navigateToLogin();
                }
                break;
            case R.id.release:
                if (logged) {
                    // This button reloads the home data through the presenter rather than opening
                    // a screen.
                    presenter.loadHomeData();
                } else {
                    navigateToLogin();
                }
                break;
            case R.id.companiesView:
                startActivity(new Intent(getContext(), CompaniesActivity.class));
                break;
            case R.id.recommendShopLabel:
                // These two labels act as tabs over one slot: the tapped label's list is shown and
                // the other is gone, and the active label takes the primary color while the other
                // takes the hint color.
                mRecommendShopList.setVisibility(View.VISIBLE);
                mDifferentList.setVisibility(View.GONE);
                mDifferentLabel.setTextColor(getResources().getColor(R.color.textHint));
                mRecommendShopLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case R.id.differentLabel:
                mDifferentList.setVisibility(View.VISIBLE);
                mRecommendShopList.setVisibility(View.GONE);
                mRecommendShopLabel.setTextColor(getResources().getColor(R.color.textHint));
                mDifferentLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case R.id.demandRelease:
                if(logged) {
                    startActivity(new Intent(getContext(), DemandReleaseActivity.class));
                }else {
                    navigateToLogin();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads only the statistics. stopRefreshing stops the spinner.
        presenter.reloadStats();
    }

    @Override
    public void onViewReady() {
        // The title bar's navigation icon triggers the same shop-status refresh as the scan
        // button, but without a login check.
        mTitleBar.setNavigationOnClickListener(v -> presenter.refreshShopStatus());
        // Banner taps open the simple products list with type 1 and the banner's id; keyword tiles
        // use type 3.
        mBannerView.setOnBannerClickListener(data -> openSimpleProducts(1, ((Banner) data).getId(), getString(R.string.sun_cameo_table606)));
        recommendShopAdapter.setOnEventListener(this);
        recommendAdapter.setOnEventListener(this);
        // Both product lists apply the same rule: a product for which isLowerShelf is true only
        // shows a toast, and any other product opens its detail screen by id.
        recommendAdapter.setOnItemClickListener((holder, position) -> {
            Product p = recommendAdapter.getItem(position);
            if (p.isLowerShelf()) {
                showToast(R.string.sun_chatIt_item770);
            } else {
                ProductDetailActivity.start(getContext(), p.getId());
            }
        });
        differentAdapter.setOnEventListener(this);
        differentAdapter.setOnItemClickListener((holder, position) -> {
            Product p = differentAdapter.getItem(position);
            if (p.isLowerShelf()) {
                showToast(R.string.sun_chatIt_item770);
            } else {
                ProductDetailActivity.start(getContext(), p.getId());
            }
        });
        // Only buttons tagged with a String react, which is how showStatistics tags every tab. The
        // chart is blanked through showChart(null) before followShop is called, so the previous
        // tab's lines are cleared while the new data is requested.
        mChartTitleGroup.setOnCheckedChangeListener((group, checkedId) -> {
            View childAt = group.findViewById(checkedId);
            Object tag = childAt.getTag();
            if (tag instanceof String) {
                showChart(null);
                presenter.followShop((String) tag);
            }
        });
        crowdFundingAdapter.setOnEventListener(this);
        SeekBarScrollSync.bind(mGridScrollIndicator, mGridScrollView);
    }

    @Override
    public ShopHomeContract.ShopHomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void showHotProducts(List<Product> products) {
        // Hot products make both their label and their list visible; the adapter contents are
        // replaced rather than appended to.
        mRecommendLabel.setVisibility(View.VISIBLE);
        mRecommendList.setVisibility(View.VISIBLE);
        recommendAdapter.replaceAll(products);
    }

    @Override
    public void showNewProducts(List<Product> products) {
        // Only the label is made visible here; whether the new-products list shows depends on
        // which of the two label tabs was tapped last.
        mDifferentLabel.setVisibility(View.VISIBLE);
        differentAdapter.replaceAll(products);
    }

    @Override
    public void showRedEnvelopes(RedEnvelopes data) {
        // The dialog is kept so showSending can close it; confirming passes the envelope's
        // identification to the presenter's onCodeInput.
        redEnvelopesDialog = RedEnvelopesDialog.showRedEnvelopes(this, data);
        redEnvelopesDialog.setOnConfirmListener(redEnvelopes ->
                presenter.onCodeInput(redEnvelopes.getIdentification())
        );
    }

    @Override
    public void showSending() {
        // The field stays null until a red-envelopes dialog has been shown.
        // dismissAllowingStateLoss lets the dismiss go through even after the fragment's state has
        // been saved.
        if (redEnvelopesDialog != null) {
            redEnvelopesDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showSearchResult(String id, int positions) {
        // Offers numbers from 1 to positions, and the pick is passed to showHistory with the same
        // id. Example: positions 5 lets the user choose 1 through 5.
        NumberSelectorDialog.showNumberSelector(this, 1, positions)
                .setOnNumberSelectedListener(position -> showHistory(id, position));
    }

    @Override
    public void showHistory(String id, int position) {
        // Opens order confirmation with type 2; crowdfunding orders use type 3 from onItemClick.
        OrderConfirmActivity.startWithExtras(getContext(), id, position, 2);
    }

    @Override
    public void onItemClick(CrowdFunding crowdFunding) {
        // Buying into a crowdfunding item needs a session. The selectable range runs from 1 to the
        // item's slice number, and the choice is passed on as the position.
        if(!UserManager.getInstance().isLoggedIn()) {
            navigateToLogin();
            return;
        }
        NumberSelectorDialog.showNumberSelector(this, 1, crowdFunding.getProductSliceNumber())
                .setOnNumberSelectedListener(position -> OrderConfirmActivity.startWithExtras(getContext(), crowdFunding.getId(), position, 3));
    }

    @Override
    public void showCrowdFunding(List<CrowdFunding> crowdFunding) {
        // An empty list hides both the label and the list, but the adapter still receives the
        // list.
        mCrowdFundingLabel.setVisibility(crowdFunding.isEmpty() ? View.GONE : View.VISIBLE);
        mCrowdFundingList.setVisibility(crowdFunding.isEmpty() ? View.GONE : View.VISIBLE);
        crowdFundingAdapter.replaceAll(crowdFunding);
    }

    @Override
    public void stopRefreshing() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showFailure() {
        startActivity(new Intent(getContext(), PhoneBindingActivity.class));
    }

    @Override
    public void showShop(Shop shop) {
        ShopApplyActivity.start(getContext(), shop);
    }

    @Override
    public void navigateToShopManager() {
        startActivity(new Intent(getContext(), ShopManagerActivity.class));
    }

    @Override
    public void navigateToLogin() {
        UserManager.getInstance().launchLogin(getContext());
    }

    @Override
    public void showChart(List<SimpleChartData> items) {
        // The chart helper receives the list even when it is null or empty, and the legend is
        // cleared before that check, so an empty result leaves no stale legend rows.
        chartHelper.setChartData(items);
        mLegendContainer.removeAllViews();
        if (items == null || items.isEmpty()) {
            mChartNoDataView.setVisibility(View.VISIBLE);
            return;
        }
        mChartNoDataView.setVisibility(View.GONE);
        for (SimpleChartData item : items) {
            // Each item adds one inflated legend row, whose first child is colored with the item's
            // color and whose second child shows its label.
            ViewGroup group = (ViewGroup) getLayoutInflater().inflate(R.layout.item_chart_html,
                    mLegendContainer, false);
            View colorLabel = group.getChildAt(0);
            TextView labelView = (TextView) group.getChildAt(1);
            colorLabel.setBackgroundColor(item.getColor());
            labelView.setText(item.getLabel());
            mLegendContainer.addView(group);
        }
    }

    @Override
    public void showEmptyStats() {
        // Shows the refresh spinner. stopRefreshing clears it.
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void showStatistics(List<StatisticsCategory> tabs, String shopId) {
        // Rebuilds the tab row from scratch on each call. Example: with tabs a and b and shopId b,
        // tab b ends up checked; with shopId null the first tab is clicked; with a shopId that
        // matches no tab, nothing is checked and no chart is requested here.
        mChartView.setVisibility(View.VISIBLE);
        mChartTitleGroup.removeAllViews();
        for (StatisticsCategory data : tabs) {
            RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(R.layout.item_chart_tab,
                    mChartTitleGroup, false);
            radioButton.setText(data.getStatisCategoryName());
            radioButton.setTag(data.getId());
            mChartTitleGroup.addView(radioButton);
            // Weight 0 takes away any share of leftover width that the layout gives the button.
            RadioGroup.LayoutParams lp = (RadioGroup.LayoutParams) radioButton.getLayoutParams();
            lp.weight = 0;
            radioButton.setLayoutParams(lp);
            if (TextUtils.equals(shopId, data.getId())) {
                // Checking a tab here fires the group's listener, which blanks the chart and calls
                // followShop with this tab's id.
                radioButton.setChecked(true);
            }
        }
        if (shopId == null && mChartTitleGroup.getChildCount() > 0) {
            mChartTitleGroup.getChildAt(0).performClick();
        }
    }

    @Override
    public boolean isFollowing() {
        // The answer comes from the hot-products adapter's isEmpty2 rather than from any shop
        // data.
        return recommendAdapter.isEmpty2();
    }

    @Override
    public void showShops(List<Shop> shops) {
        mRecommendShopLabel.setVisibility(View.VISIBLE);
        recommendShopAdapter.replaceAll(shops);
    }

    @Override
    public void showBanners(List<Banner> banners) {
        mBannerView.setImages(banners);
    }

    private void openSimpleProducts(int type, String id, String title) {
        SimpleProductsActivity.start(getContext(), type, id, title);
    }

    @Override
    public void showKeywords(List<String> images) {
        // Each tile's tag is its 1-based index, set below, and becomes the id string for type 3.
        // Example: the third tile carries 3 and opens the list with id "3".
        View.OnClickListener listener = v -> openSimpleProducts(3, String.valueOf(v.getTag(R.id.tag_search_text)), getString(R.string.sun_cameo_table606));
        // The tiles come from the layout; this method fills existing children rather than adding
        // views, and it shows the container only when there are tiles.
        if (mImageContainer.getChildCount() > 0) {
            mImageContainer.setVisibility(View.VISIBLE);
        }
        // One string is read per existing tile, so images needs at least as many entries as there
        // are tiles; any extra strings are ignored.
        int count = mImageContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            TextView child = (TextView) mImageContainer.getChildAt(i);
            child.setTag(R.id.tag_search_text, i + 1);
            child.setText(images.get(i));
            child.setOnClickListener(listener);
        }
    }

    @Override
    public void showFollowed() {
        startActivity(new Intent(getContext(), QRCodeScanActivity.class));
    }

    @Override
    public void onProductClick(View viewRoot, Product data) {
        // Tapping a product inside a row asks the presenter to search by the product's id rather
        // than opening a screen.
        presenter.searchProduct(data.getId());
    }

    @Override
    public void onProductAction(View viewRoot, Product data) {
        // The row's action button hands the whole product to the presenter's addProduct.
        presenter.addProduct(data);
    }

    @Override
    public void onShopClick(View viewRoot, Shop data) {
        SingleShopActivity.start(getContext(), data.getId());
    }

    @Override
    public void onShopAction(View viewRoot, Shop data) {
        // Chatting with a shop needs a session; the chat is opened with the shop's name and its
        // user id.
        if (!UserManager.getInstance().isLoggedIn()) {
            UserManager.getInstance().launchLogin(getContext());
            return;
        }
        ChatActivity.start(getContext(), data.getShopName(), data.getUserId());
    }

    @Override
    public void onImageClick(View viewRoot, String url) {
    }
}
