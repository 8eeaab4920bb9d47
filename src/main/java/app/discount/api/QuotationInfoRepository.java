/*
 * Submits a quotation area to QuotationApi as a map of string parameters. The observer receives
 * the full Response<QuotationInfo>, not unwrapped.
 */
package app.discount.api;

import datasource.QuotationInfoDataSource;

import app.util.StringUtils;

import com.module.discount.data.Response;
import com.module.discount.data.bean.QuotationInfo;

import alderio.QuotationApi;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.HashMap;
import java.util.Map;

import app.common.UserManager;

import app.network.RxSchedulers;

public class QuotationInfoRepository extends DisposableStore implements QuotationInfoDataSource
{
    @Override
    public void submitQuotationInfo(QuotationInfo quotation, Observer<Response<QuotationInfo>> observer)
    {
        Map<String, String> params = new HashMap<>();
        // The user id comes from the UserManager singleton, not from the quotation. The next five
        // keys are always present, even when their values are null or empty.
        params.put("userId", UserManager.getInstance().getUserId());
        params.put("displayWidth", quotation.getDisplayWidth());
        params.put("displayHeight", quotation.getDisplayHeight());
        params.put("categoryId", quotation.getCategoryId());
        params.put("controlSystemId", quotation.getControlSystemId());
        params.put("powerSupplyId", quotation.getPowerSupplyId());
        // Border profile and other are optional; empty values leave those keys out of the request
        // entirely.
        if (StringUtils.isNotEmpty(quotation.getBorderProfile()))
        {
            params.put("borderProfile", quotation.getBorderProfile());
        }
        if (StringUtils.isNotEmpty(quotation.getOther()))
        {
            params.put("other", quotation.getOther());
        }

        provide(QuotationApi.class).addQuotationArea(params)
                                   .compose(RxSchedulers.applyObservable())
                                   .subscribe(new ObserverAdapter<>(1, observer));
    }
}
