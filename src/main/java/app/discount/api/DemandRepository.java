/*
 * Turns a Demand into a form map, posts it with InstallDugApi.addInstallDug, and gives the raw
 * SimpleResponse to the observer. Required fields are always put, even when null. The three
 * optional text fields are added only when StringUtils.hasText accepts them.
 */
package app.discount.api;

import alderio.InstallDugApi;

import contract.DemandContract;

import app.util.StringUtils;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.Demand;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.HashMap;
import java.util.Map;

import app.network.RxSchedulers;

public class DemandRepository extends DisposableStore implements DemandContract {

    @Override
    public void submitDemand(String userId, Demand demand, Observer<SimpleResponse> observer) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("categoryId", demand.getCategoryId());
        params.put("spefId", demand.getSpefId());
        // String.valueOf turns the service type into text, because every value in the map must be
        // a String.
        params.put("serviceType", String.valueOf(demand.getServiceType()));
        // When an optional field is left out, the request carries no key for it at all rather than
        // an empty value; the same rule applies to problemDesc and other below.
        if (StringUtils.hasText(demand.getProjectName())) {
            params.put("projectName", demand.getProjectName());
        }
        params.put("displayWide", demand.getDisplayWide());
        params.put("displayLong", demand.getDisplayLong());
        params.put("address", demand.getAddress());
        if (StringUtils.hasText(demand.getProblemDesc())) {
            params.put("problemDesc", demand.getProblemDesc());
        }
        params.put("contacts", demand.getContacts());
        params.put("contactMode", demand.getContactMode());
        if (StringUtils.hasText(demand.getOther())) {
            params.put("other", demand.getOther());
        }
        provide(InstallDugApi.class)
                .addInstallDug(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DisposableStore.ObserverAdapter<>(1, observer));
    }
}
