/*
 * Drives an order confirmation screen through flows chosen by params.from. Each start fetches the
 * flow's data; bindPreOrder or bindCrowdFundingOrder display it, and bindPreOrder ends by pricing
 * the order in onLogout. loadAccount either submits a new order for the flow or, once orderNo is
 * set, pays that order directly. Payment goes either to an offline display or to the PayPresenter
 * component registered here.
 */
package app.discount.presenter;

import app.util.NumberUtils;

import app.core.Dismissible;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.module.discount.data.bean.Address;
import com.module.discount.data.bean.CrowdFundingPreOrder;
import com.module.discount.data.bean.CurrencyGroup;
import com.module.discount.data.bean.PayInfo;
import com.module.discount.data.bean.PreOrder;

import mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

import app.contract.AccountInfoContract;

import app.discount.api.OrderApiImpl;

import app.common.UserManager;

import app.common.TaggedValue;

import app.util.CollectionUtils;

import app.event.EventTracker;

import model.SectionItem;
import org.greenrobot.eventbus.Subscribe;

/**
 * 确认订单
 *
 * */
public class PreOrderPresenter extends MvpPresenter<OrderApiImpl, AccountInfoContract.AccountInfoView> implements AccountInfoContract.AccountInfoPresenter {

    /**
     * Static entry that forwards to the package-private instance method.
     */
    public static void bindCrowdFundingOrder(PreOrderPresenter p, CrowdFundingPreOrder order) { p.bindCrowdFundingOrder(order); }

    /**
     * Parsed in onCreate. from picks the flow: 1 cart, 2 one product, 3 crowd-funding deposit. Other
     * values match no case in the switches.
     */
    private IntentParams params;

    /**
     * Set only by bindPreOrder. It stays null after bindCrowdFundingOrder, which makes onLogout do
     * nothing.
     */
    private PreOrder preOrder;

    /**
     * Null until an order exists. Once it is set, isVerified returns true and loadAccount pays
     * this order instead of creating one.
     */
    private String orderNo;

    private String payMoney;

    @Override
    public int getUserType() {
        // 来源
        return params.from;
    }

    @Override
    public void loadAccount() {
        // An existing order is paid again rather than resubmitted. view.getPageSize() supplies the
        // payment type, so 3 takes the offline branch in payWithInfo.
        if (orderNo != null) {
            payWithInfo(view.getPageSize(), orderNo, payMoney);
        } else {
            // 创建订单
            String name = view.getNickname();
            boolean authorized = view.isAuthorized();
            boolean member = view.isMember();
            int pageSize = view.getPageSize();
            // A blank name stops before any loading indicator or request.
            if (TextUtils.isEmpty(name)) {
                view.showToast(2131755643);
                return;
            }
            Dismissible toastView = view.showLoading();
            // Case 2 submits through submitCrowdFundingOrder and case 3 through
            // submitDepositOrder; a value outside 1 to 3 submits nothing.
            switch (params.from) {
                case 1:
                    submitOrder(name, authorized, member, pageSize, toastView);
                    break;
                case 2:
                    submitCrowdFundingOrder(name, authorized, member, pageSize, toastView);
                    break;
                case 3:
                    submitDepositOrder(name, pageSize, toastView);
                    break;
            }
        }
    }


    /**
     * Prices the loaded pre-order. If not authorized, the quota without red pocket is applied to
     * the item total; if authorized, the red pocket money is subtracted first and then the quota
     * usable with red pocket. The reduction comes off in both cases. Example: total 100,
     * authorized, red pocket 10, quota 30, member, reduction 5 gives 90, then 60, then 55.
     */
    @Override
    public void onLogout() {
        // Before bindPreOrder has stored data there is nothing to price, so the view is left
        // untouched.
        if (preOrder == null) return;
        // 计算合计金额
        double total = sumAmount(preOrder.getProductVoList());
        double payment, redpocket;
        // 是否是红包支付
        if (!view.isAuthorized()) {
            view.showLoginPrompt();
            redpocket = preOrder.getNotRedpocketUseCreditQuota().doubleValue();
            payment = applyRedpocket(total, redpocket);
        } else {
            // 红包金额
            redpocket = preOrder.getUseRedpocketMoney();
            view.showEmail(NumberUtils.toBigDecimalString(redpocket));
            total = NumberUtils.subtract2(total, redpocket);
            payment = applyRedpocket(total, preOrder.getCanRedpocketUseCreditQuota().doubleValue());
        }
        // 减去优惠金额
        payment = NumberUtils.subtract2(payment, preOrder.getOrderReductionMoney().doubleValue());
        // Stored in payMoney, which loadAccount passes to payWithInfo once an order number exists.
        payMoney = NumberUtils.toBigDecimalString(payment);

        view.showPhone(payMoney);
    }

    /**
     * Shows loading and then fetches by flow. 1 fetches the pre-order, 2 the pre-order detail and
     * 3 the crowd-funding pre-order, both of these for params.orderId and params.number; other
     * values fetch nothing.
     */
    @Override
    public void onBindPhone() {
        // 显示加载等待
        view.getStateView().showLoading();
        switch (params.from) {
            case 1:
                loadPreOrder();
                break;
            case 2:
                createDepositOrder();
                break;
            case 3:
                createOrder();
                break;
        }
    }

    /**
     * getPayPresenter retrieves this component by class; without it, non-offline payment has no
     * PayPresenter.
     */
    @Override
    public void registerComponents(@NonNull MvpPresenter.PresenterComponents components) {
        components.add(new PayPresenter());
    }

    private PayPresenter getPayPresenter() {
        return getComponent(PayPresenter.class);
    }

    @Override
    public boolean isVerified() {
        // 是否已生成订单号
        return orderNo != null;
    }

    @Subscribe
    public void onAddressReceived(TaggedValue event) {
        // Only TAG_ADDRESS_RESULT is handled, and its payload must be an Address or the cast
        // throws ClassCastException.
        if (event.hasTag("TAG_ADDRESS_RESULT")) {
            view.showAddress((Address) event.payload);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventTracker.register(this);
        // onBindPhone, loadAccount, getUserType and payWithInfo all read params, so it must be
        // parsed before any of them run.
        params = IntentParams.parse(view.getIntent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventTracker.unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        onBindPhone();
    }

    /**
     * 分组集合
     *
     * @param productVoList 商品集合
     * @return 分组列表
     */
    private List<SectionItem> buildGroups(List<PreOrder.Item> productVoList) {
        // 分组
        return CollectionUtils.mapGroups(productVoList, (currency, group) -> {
            // For each key and group that CollectionUtils.mapGroups passes, this builds a
            // CurrencyGroup header from the key, followed by the group's items. The header's child
            // count is the group size, so three items become four entries.
            List<SectionItem> sectionedGroup = new ArrayList<>();
            CurrencyGroup currencyGroup = new CurrencyGroup(currency);
            sectionedGroup.add(currencyGroup);
            sectionedGroup.addAll(group);
            currencyGroup.setChildCount(group.size());
            return sectionedGroup;
        });
    }

    /**
     * A zero quota or a non-member shows the edit dialog and returns the payment unchanged.
     * Otherwise the quota is shown and subtracted, so 80 with quota 20 gives 60.
     */
    private double applyRedpocket(double payment, double kredpocket) {
        if (kredpocket == 0 || !view.isMember()) {
            // 无可用额度或非会员
            view.showEditDialog();
        } else {
            // 显示并扣除额度
            view.showNickname(NumberUtils.toBigDecimalString(kredpocket));
            payment = NumberUtils.subtract2(payment, kredpocket);
        }
        return payment;
    }

    /**
     * Missing INTENT_NUMBER and INTENT_FROM extras both default to 1, and orderId is null without
     * INTENT_ID.
     */
    private static class IntentParams {
        public String orderId;
        public int number, from;

        public IntentParams() {
        }

        public static IntentParams fromIntent(Intent intent) {
            IntentParams params = new IntentParams();
            // 订单Id
            params.orderId = intent.getStringExtra("INTENT_ID");
            params.number = intent.getIntExtra("INTENT_NUMBER", 1);
            params.from = intent.getIntExtra("INTENT_FROM", 1);
            return params;
        }

        public static IntentParams parse(Intent intent) {
            return fromIntent(intent);
        }
    }

    /**
     * Stores the pre-order before anything else, because the closing onLogout call reads preOrder
     * and returns early while it is null.
     */
    void bindPreOrder(PreOrder preOrder) {
        this.preOrder = preOrder;
        view.getStateView().showContent();
        // 显示地址
        if (preOrder.getDefaultShippingVo() != null) {
            view.showAddress(preOrder.getDefaultShippingVo());
        }
        // [分组显示，按照币种进行显示分组]
        view.showTags(buildGroups(preOrder.getProductVoList()));
        // 显示收款账户
        if (preOrder.getUnderPayAccountInfoVo() != null) {
            view.showAccount(preOrder.getUnderPayAccountInfoVo());
        }
        if (!preOrder.isCanUseRedpocketPay()) {
            view.showSaveFailure();
        }
        if (!preOrder.isCanUseCreditQuota() || preOrder.getUserCreditQuota().doubleValue() == 0) {
            view.showSaveSuccess();
        }
        double amount = sumAmount(this.preOrder.getProductVoList());
        view.showCompany(NumberUtils.toBigDecimalString(amount),
                NumberUtils.toBigDecimalString(preOrder.getUseRedpocketMoney().doubleValue()),
                NumberUtils.toBigDecimalString(preOrder.getUserCreditQuota().doubleValue()));
        // 决定是不是要显示优惠
        if (preOrder.getOrderReductionMoney().doubleValue() != 0) {
            // 显示优惠金额
            view.showAvatar(NumberUtils.toBigDecimalString(preOrder.getOrderReductionMoney().doubleValue()));
        }
        // 计算应付金额
        onLogout();
    }

    /**
     * Shows a crowd-funding pre-order with at most one product. It leaves preOrder unset and shows
     * the deposit and total through showBankInfo instead of pricing through onLogout.
     */
    void bindCrowdFundingOrder(CrowdFundingPreOrder order) {
        view.getStateView().showContent();
        view.showEditDialog();
        view.showSaveSuccess();
        view.showLoginPrompt();
        view.showSaveFailure();
        if (order.getProductVo() != null) {
            order.getProductVo().setTailType(1);
            // 分类显示用
            List<SectionItem> groups = buildGroups(CollectionUtils.asList(new PreOrder.Item[]{order.getProductVo()}));
            view.showTags(groups);
        }
        if (order.getUnderPayAccountInfo() != null) {
            // 显示收款账户
            view.showAccount(order.getUnderPayAccountInfo());
        }
        view.showBankInfo(NumberUtils.toBigDecimalString(order.getDepositMoney().doubleValue()),
                NumberUtils.toBigDecimalString(order.getTotalMoney().doubleValue()));
        if (order.getDefaultShipping() != null) {
            // 会设置地址
            view.showAddress(order.getDefaultShipping());
        }
    }

    /**
     * Adds each item's amount with NumberUtils.add2, starting from 0. A null or empty list gives
     * 0, and items of 12.5 and 7.5 give 20.
     */
    private double sumAmount(List<PreOrder.Item> productVoList) {
        double total = 0;
        if (productVoList != null && !productVoList.isEmpty()) {
            for (PreOrder.Item item : productVoList) {
                total = NumberUtils.add2(total, item.getAmount());
            }
        }
        return total;
    }

    private void loadPreOrder() {
        String id = UserManager.getInstance().getUserId();
        model.fetchPreOrder(id, new PreOrderSubscriber(this));
    }

    private void createOrder() {
        String id = UserManager.getInstance().getUserId();
        model.fetchCrowdFundingPreOrder(id, params.orderId, params.number, new CrowdFundingPreOrderObserver(this));
    }

    private void createDepositOrder() {
        String id = UserManager.getInstance().getUserId();
        model.fetchPreOrderDetail(id, params.orderId, params.number, new PreOrderCallback(this));
    }

    /**
     * Arguments bind by position: loadAccount's authorized, member and page size arrive as payma,
     * authorized and pay, and pay also goes to OrderSubmitSubscriber.
     */
    private void submitOrder(String username, boolean payma, boolean authorized, int pay, Dismissible toastView) {
        String id = UserManager.getInstance().getUserId();
        // 提交订单
        model.fetchOrderDetailByFlags(id, username, payma, authorized, pay, new OrderSubmitSubscriber(this, toastView, pay));
    }

    private void submitCrowdFundingOrder(String username, boolean payma, boolean authorized, int pay, Dismissible toastView) {
        String id = UserManager.getInstance().getUserId();
        // 提交订单
        model.fetchOrderDetail(id, params.orderId, username, params.number, payma, authorized, pay, new OrderPaidSubscriber(this, toastView, pay));
    }

    /**
     * The CrowdFundingOrderCallback created here stores the returned order number and deposit and
     * then calls pay.
     */
    private void submitDepositOrder(String username, int pay, Dismissible toastView) {
        String id = UserManager.getInstance().getUserId();
        // 提交订单
        model.fetchCrowdFundingSimpleOrder(id, username, params.orderId, params.number, pay, new CrowdFundingOrderCallback(this, toastView, pay));
    }


    @NonNull
    @Override
    public OrderApiImpl createModel() {
        // 支付接口
        return new OrderApiImpl();
    }

    /**
     * Package-private so CrowdFundingOrderCallback can store the order and read it back before
     * paying.
     */
    String getOrderNo() {
        return orderNo;
    }

    void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    String getPayMoney() {
        return payMoney;
    }

    void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    /**
     * @param payment     支付类型
     * @param orderNo     订单号
     * @param finalAmount 最后支付金额
     */
    void pay(int payment, String orderNo, String finalAmount) {
        payWithInfo(payment, orderNo, finalAmount);
    }

    private void payWithInfo(int payment, String orderNo, String finalAmount) {
        // Maps the flow to the PayInfo source: 3 stays 3, and 1, 2 or any other value becomes 1.
        int from = params.from == 3 ? 3 : 1;
        PayInfo payInfo = PayInfo.obtain(from, payment, orderNo, finalAmount);
        // 线下支付
        if (payment == 3) {
            view.showPayInfo(payInfo);
            EventTracker.post("TAG_UNDER_LINE_PAY");
        } else {
            PayPresenter payPresenter = getPayPresenter();
            // 选择支付信息
            payPresenter.selectPayInfo(payInfo);
        }
    }
}
