/*
 * Drives the shop home screen. Each start fires a batch of independent HomeService loads, each
 * answered by its own subscriber class built with this presenter. Tagged EventTracker events (red
 * envelopes, scan results, looping runs, position updates) trigger single actions. Code-entry
 * calls are forwarded to a registered RedEnvelopePresenter component and product calls to a
 * CartPresenterSimple component. Shared state reachable through the static accessors includes the
 * last followed code and a manufacturer-to-colour map. A single-thread scheduler polls cached
 * random products every ten seconds until pause stops it.
 */
package app.discount.presenter;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.common.AppPreferences;
import app.common.TaggedValue;
import app.common.UserManager;
import app.contract.ShopHomeContract.ShopHomePresenter;
import app.contract.ShopHomeContract.ShopHomeView;
import app.core.Dismissible;
import app.discount.api.HomeService;
import app.event.EventTracker;
import app.util.CallHelper;
import app.util.StringUtils;
import app.util.UrlUtils;

import app.permission.PermissionDialog;

import com.module.discount.R;
import com.module.discount.data.bean.Product;
import com.module.discount.data.bean.RedEnvelopes;
import com.module.discount.data.bean.StatisticsChartData;
import com.module.discount.service.LoopingService;

import mvp.MvpPresenter;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.Subscribe;

public class HomePresenter extends MvpPresenter<HomeService, ShopHomeView>
        implements ShopHomePresenter {

    // Static accessors used by the callback classes.
    public static String getScanResult(HomePresenter p) { return p.scanResult; }
    /**
     * These wrappers forward to the package-private instance methods further down.
     */
    public static void addStatistic(HomePresenter p, StatisticsChartData stats) { p.addStatistic(stats); }
    public static int colorOf(HomePresenter p, StatisticsChartData stats) { return p.colorOf(stats); }


    /**
     * Period between polls of cached random products; the first poll runs at once when the timer
     * starts.
     */
    public static final long REFRESH_INTERVAL_MS = 10_000;

    /** manufacturer name → chart color */
    public final Map<String, Integer> colorByManufacturer = new LinkedHashMap<>();

    /**
     * Null until restartRefreshTimer first runs, and set back to null by stopRefreshTimer.
     */
    public ScheduledExecutorService scheduler;
    /**
     * Set by followShop before the chart request is sent, so it holds the most recent followed
     * code even if that request fails.
     */
    public String scanResult;
    /**
     * Kept in one field so every scheduler that restartRefreshTimer creates runs the same task
     * instance.
     */
    public final Runnable refreshTask = this::pollData;
    /**
     * Lets onResume skip the statistics and looping reloads on the first resume, because
     * reloadStats in onStart has already issued them.
     */
    public boolean firstResume = true;

    private RedEnvelopePresenter getShopPresenter() {
        return getComponent(RedEnvelopePresenter.class);
    }

    private CartPresenterSimple getFavoritePresenter() {
        return getComponent(CartPresenterSimple.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Pairs with the unregister in onDestroy; without it the @Subscribe handler below receives
        // no events.
        EventTracker.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventTracker.unregister(this);
    }

    @Subscribe
    public void onReceiveRedEnvelopes(TaggedValue value) {
        // Each tag picks exactly one action, and an event with none of these tags is ignored. The
        // red-envelope amount shown is the constant 50.00.
        if (value.hasTag("TAG_RED_ENVELOPES_RECEIVED")){
            getView().showRedEnvelopes(new RedEnvelopes(50.00));
        }else if(value.hasTag("TAG_QE_CODE_RESULT")){
            // The payload is cast to String. A URL is opened through CallHelper and returns early;
            // any other text is sent on as a code through onSend to the red-envelope component.
            String s = (String) value.payload;
            if (UrlUtils.isUrl(s)) {
                CallHelper.openUrl(getView().getContext(), s);
                return;
            }
            onSend(s);
        } else if (value.hasTag("TAG_LOOPING_RUN")) {
            loadLooping();
        }else if (value.hasTag("TAG_POSITION_SUCCESS")){ //定位成功，重新加载数据
            loadPositions();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with stopLooping in pause, so the service is restarted each time the screen
        // resumes.
        LoopingService.startLoopingService(getView().getContext());

        if (!firstResume) {
            loadStatistics();
            loadLooping();
        }
        firstResume = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        reloadStats();
    }


    @Override
    public void registerComponents(@NonNull PresenterComponents components) {
        // These are the component types that getShopPresenter and getFavoritePresenter look up;
        // removing one leaves those forwarding calls without a registered component.
        components.addAll(new RedEnvelopePresenter(), new CartPresenterSimple());
    }

    @Override
    @NonNull
    public HomeService createModel() {
        return new HomeService();
    }

    @Override
    public void onCodeInput(String code) {
        getShopPresenter().onCodeInput(code);
    }

    @Override
    public void followShop(String code) {
        scanResult = code;
        getModel().loadStatisticsChart(code, new StatisticsChartSubscriber(this));
    }

    @Override
    public void onSend(String code) {
        getShopPresenter().onSend(code);
    }

    @Override
    public void refreshShopStatus() {
        PermissionDialog.Builder builder =
                new PermissionDialog.Builder((Fragment) getView());
        // Scanning needs the camera. When it is granted the view shows the followed state; when it
        // is denied a scan-empty error toast appears.
        builder.setPermissions(new String[]{Manifest.permission.CAMERA})
                .setMessage(R.string.message_permission_scan)
                .setOnGrantedListener(requestCode -> getView().showFollowed())
                .setOnDeniedListener((requestCode, permissions) -> getView().showToast(R.string.error_scan_empty));
        builder.show();
    }

    @Override
    public void reloadStats() {
        loadBanners2();
        loadSlides();
        loadStatistics();
        loadLooping();
        loadRedEnvelopes();
        loadShops();
        if (AppPreferences.getInstance().contains("KEY_CURRENT_LOCATION")) {
            loadPositions();
        } else {
            getView().showEmptyStats();
        }
    }

    private void loadPositions() {
        getModel().loadStatisticsCategories(new CategoryListSubscriber(this));
    }

    private void loadStatistics() {
        getModel().listCrowdFunding(new CrowdFundingSubscriber(this));
    }

    private void loadSlides() {
        getModel().loadRecommendProducts(new ProductSelectSubscriber(this));
    }

    private void loadRedEnvelopes() {
        getModel().loadSearchKeywords(new StringListSubscriber(this));
    }

    private void loadBanners2() {
        getModel().loadBanners(new BannerSubscriber(this, getView()));
    }

    private void loadLooping() {
        getModel().loadRandomProducts(new RandomProductsSubscriber(this));
    }

    private void loadShops() {
        getModel().loadShops(new ShopListSubscriber(this));
    }

    @Override
    public void searchProduct(String text) {
        getFavoritePresenter().searchProduct(text);
    }

    @Override
    public void addProduct(Product product) {
        getFavoritePresenter().addProduct(product);
    }

    /**
     * Returns the colour addStatistic assigned to the manufacturer, or the entry's own colour when
     * none has been assigned yet.
     */
    int colorOf(StatisticsChartData stats) {
        Integer color = colorByManufacturer.get(stats.getManufacturerName());
        return color == null ? stats.getColor() : color;
    }

    /**
     * Assigns each manufacturer a colour the first time it is seen and keeps it afterwards. The
     * loop repeats the read while the colour is already held by another manufacturer, so no two
     * manufacturers in the map share a colour.
     */
    void addStatistic(StatisticsChartData stats) {
        if (!colorByManufacturer.containsKey(stats.getManufacturerName())) {
            int color;
            do {
                color = stats.getColor();
            } while (colorByManufacturer.containsValue(color));
            colorByManufacturer.put(stats.getManufacturerName(), color);
        }
    }

    @Override
    public void loadHomeData() {
        // Nothing is loaded when there is no user id. The loading dialog handle is passed to
        // ResultSubscriber together with the presenter.
        String phone = UserManager.getInstance().getUserId();
        if (StringUtils.isEmpty(phone)) {
            return;
        }
        //显示加载提示框
        Dismissible view = getView().showLoading();
        getModel().isShopFavorite(getView().getContext(), phone,
                new ResultSubscriber(this, view));
    }


    private void pollData() {
        // Runs on the scheduler's worker thread once per period, not on the thread that started
        // the timer.
        getModel().loadCachedRandomProducts(new ProductListSubscriber(this));
    }

    void restartRefreshTimer() {
        // The previous executor gets shutdownNow, which attempts to interrupt a poll in flight,
        // before the replacement is created. This stops the old executor from scheduling further
        // polls.
        ScheduledExecutorService current = scheduler;
        if (current != null && !current.isShutdown()) {
            scheduler.shutdownNow();
        }
        // A new executor is created on every restart. RandomProductsSubscriber calls this after each
        // random-products load, so polling starts over at that point.
        scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleAtFixedRate(refreshTask, 0, REFRESH_INTERVAL_MS,
                TimeUnit.MILLISECONDS);
    }

    private void stopRefreshTimer() {
        if (scheduler != null) {
            // shutdown lets a running poll finish but schedules no more. Clearing the field means
            // a later restartRefreshTimer skips its shutdown step and simply creates a new
            // executor.
            scheduler.shutdown();
            scheduler = null;
        }
    }

    @Override
    public void loadBanners() {
        if (!UserManager.getInstance().isLoggedIn()) {
            getView().navigateToLogin();
            return;
        }
        if (UserManager.getInstance().isShopOwner()) {
            getView().navigateToShopManager();
            return;
        }
        if (StringUtils.isEmpty(UserManager.getInstance().getPhone())) {
            getView().showToast(R.string.error_product_shelf_no_phone);
            getView().showFailure();
            return;
        }
        Dismissible dismissible = getView().showLoading();
        String phone = UserManager.getInstance().getUserId();
        getModel().loadShop(phone, new HomeShopStatusSubscriber(this, dismissible));
    }

    @Override
    public void pause() {
        super.pause();
        // Polling and the looping service both stop here. Polling resumes only when
        // restartRefreshTimer is called again.
        stopRefreshTimer();
        LoopingService.stopLooping(getView().getContext());
    }
}
