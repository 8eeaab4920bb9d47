/*
 * Submits a location-based business entry to LbsApi.addLbs as a flat string map built from an
 * LbsInfo and the caller's user id. The raw Response<LbsInfo> goes through RxSchedulers.ioToMain()
 * to the caller's Observer without extraction.
 */
package app.discount.api;

import alderio.LbsApi;

import contract.LbsInfoApi;

import android.text.TextUtils;

import com.module.discount.data.Response;
import com.module.discount.data.bean.LbsInfo;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.HashMap;
import java.util.Map;

import app.network.RxSchedulers;

public class LbsInfoService extends DisposableStore implements LbsInfoApi {
    @Override
    public void saveLbsInfo(String userId, LbsInfo lbsInfo, boolean isDirectAdd, Observer<Response<LbsInfo>> callback) {
        final Map<String, String> params = new HashMap<>();
        // The id is sent only when the entry already has one. A null or empty id leaves the "id"
        // key out of the map entirely.
        if (!TextUtils.isEmpty(lbsInfo.getId())) {
            params.put("id", lbsInfo.getId());
        }
        params.put("userId", userId);
        params.put("companyName", lbsInfo.getCompanyName());
        params.put("mainBusiness", lbsInfo.getMainBusiness());
        params.put("contracts", lbsInfo.getContacts());
        params.put("contactPhone", lbsInfo.getContactPhone());
        params.put("province", lbsInfo.getProvince());
        params.put("city", lbsInfo.getCity());
        params.put("address", lbsInfo.getAddress());
        // Coordinates are sent as their String.valueOf text, so 31.2 is sent as "31.2".
        params.put("longitude", String.valueOf(lbsInfo.getLongitude()));
        params.put("latitude", String.valueOf(lbsInfo.getLatitude()));
        // The direct-add flag is encoded as "1" for true and "0" for false.
        params.put("whetherDirectAdd", isDirectAdd ? "1" : "0");

        provide(LbsApi.class)
                .addLbs(params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ObserverAdapter(1, callback));
    }
}
