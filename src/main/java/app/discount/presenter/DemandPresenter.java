/*
 * Validates and submits one Demand that the view fills in through getDemand. onDemandLoaded checks
 * the required fields. When they are present it submits with the current user id and a loading
 * handle, and DemandAddCallback handles the reply; otherwise it shows a toast and sends nothing.
 */
package app.discount.presenter;

import app.core.Dismissible;

import androidx.annotation.NonNull;

import com.module.discount.data.bean.Demand;

import mvp.BaseMvpPresenter;

import app.contract.DemandContract;

import app.discount.api.DemandRepository;

import app.common.UserManager;

import app.util.StringUtils;

/**
 * 提交需求
 * */
public class DemandPresenter extends BaseMvpPresenter<DemandRepository, DemandContract.DemandView> implements DemandContract.DemandPresenter {
    /**
     * Created once and never replaced, so getDemand always returns the same instance and edits
     * made through it persist across repeated submit attempts.
     */
    private final Demand demand = new Demand();

    @Override
    public void onDemandLoaded() {
        view.showDemandEmpty();
        if (isDemandValid(demand)) {
            //getUserId:获取用户id
            String param1 = UserManager.getInstance().getUserId();
            //显示加载
            Dismissible param2 = view.showLoading();
            //提交需求
            model.submitDemand(param1, demand, new DemandAddCallback(this, param2));
        } else {
            //参数不足
            view.showToast(2131755563);
        }
    }

    @Override
    public Demand getDemand() {
        return demand;
    }

    //校验需求的必填字段
    private boolean isDemandValid(Demand demand) {
        if (demand == null) return false;
                // Every listed field must be non-empty, except the problem description, which is
                // skipped when the service type is 1. For example, service type 2 with an empty
                // description fails.
                return StringUtils.isNotEmpty (demand.getCategoryId ())
                && StringUtils.isNotEmpty (demand.getSpefId ())
                && (demand.getServiceType() == 1 || StringUtils.isNotEmpty(demand.getProblemDesc()))
                && StringUtils.isNotEmpty(demand.getContacts())
                && StringUtils.isNotEmpty(demand.getContactMode())
                && StringUtils.isNotEmpty(demand.getAddress());
    }

    @NonNull
    @Override
    public DemandRepository createModel() {
        return new DemandRepository();
    }

}
