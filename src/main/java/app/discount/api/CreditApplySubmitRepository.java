/*
 * Builds a form map from a CreditApplyInfo and the user id, posts it with
 * CreditApi.submitCreditApply, and gives the raw SimpleResponse to the observer.
 */
package app.discount.api;

import alderio.CreditApi;

import app.contract.CreditApplySubmitContract;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.CreditApplyInfo;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.HashMap;
import java.util.Map;

import app.network.RxSchedulers;

import app.util.StringUtils;

public class CreditApplySubmitRepository extends DisposableStore implements CreditApplySubmitContract {

    @Override
    public void submitCreditApply(String userId, CreditApplyInfo info, Observer<SimpleResponse> observer) {
        Map<String, String> params = new HashMap<>();
        // The id key is sent only when StringUtils.hasText accepts it. A new application therefore
        // carries no id entry, while an existing one sends its id.
        if (StringUtils.hasText(info.getId())) {
            params.put("id", info.getId());
        }
        // The remaining fields are always put. HashMap accepts null values, so a missing field
        // still appears as a key mapped to null.
        params.put("userId", userId);
        params.put("applicant", info.getApplicant());
        params.put("phone", info.getPhone());
        params.put("applicantID", info.getApplicantID());
        params.put("contactCompany", info.getContactCompany());
        params.put("guaranteeLbsId", info.getGuaranteeLbsId());
        provide(CreditApi.class)
                .submitCreditApply(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DisposableStore.ObserverAdapter<>(1, observer));
    }
}
