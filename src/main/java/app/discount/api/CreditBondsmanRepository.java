/*
 * Loads the distributor locations from LbsApi and regroups them into one CreditBondsman per key,
 * each holding the id and company name of its locations. The grouping runs in the pipeline's map
 * step after unwrapping. It ends by moving the bondsman whose city matches the stored current city
 * to the front. moveCurrentCityFirst is public and static, so other code can reorder a list the
 * same way.
 */
package app.discount.api;

import alderio.LbsApi;

import app.contract.CreditBondsmanContract;

import app.util.CollectionUtils;
import app.util.StringUtils;

import com.module.discount.data.bean.CreditBondsman;
import com.module.discount.data.bean.LocationInfo;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.common.AppPreferences;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class CreditBondsmanRepository extends DisposableStore implements CreditBondsmanContract {

    @Override
    public void getBondsmen(Observer<List<CreditBondsman>> observer) {
        provide(LbsApi.class)
                .getDistributorList()
                .compose(RxSchedulers.applySchedulers())
                .flatMap(ResponseMapper.unwrap())
                .map(locations -> {
                    // Each key from collectByKey becomes a bondsman's city, and the bondsmen list
                    // follows this map's iteration order.
                    Map<String, List<LocationInfo>> map = CollectionUtils.collectByKey(locations);

                    List<CreditBondsman> bondsmen = new ArrayList<>();
                    for (Map.Entry<String, List<LocationInfo>> entry : map.entrySet()) {
                        CreditBondsman bondsman = new CreditBondsman();
                        bondsman.setCity(entry.getKey());

                        List<CreditBondsman.Data> data = new ArrayList<>();
                        for (LocationInfo info : entry.getValue()) {
                            // From each location, only the id and company name of its getLbs()
                            // object are kept.
                            data.add(new CreditBondsman.Data(info.getLbs().getId(), info.getLbs().getCompanyName()));
                        }
                        bondsman.setDataList(data);
                        bondsmen.add(bondsman);
                    }

                    // 把当前城市放在第一个
                    moveCurrentCityFirst(bondsmen);

                    return bondsmen;
                })
                .subscribe(new DisposableStore.ObserverAdapter<>(1, observer));
    }

    public static void moveCurrentCityFirst(List<CreditBondsman> bondsmen) {
        String city = AppPreferences.getInstance().getString("KEY_CURRENT_CITY");
        // When no city is stored, the list keeps the order built above.
        if (city == null) {
            return;
        }

        for (CreditBondsman bondsman : bondsmen) {
            if (StringUtils.isEqual(city, bondsman.getCity())) {
                // Removing inside the for-each works only because the loop breaks right after;
                // continuing would make the iterator throw ConcurrentModificationException. For
                // example, [A, B, C] with current city C becomes [C, A, B], and only the first
                // match moves.
                bondsmen.remove(bondsman);
                bondsmen.add(0, bondsman);
                break;
            }
        }
    }
}
