/*
 * Takes marker taps on the company location map and consumes them without any further action.
 */
package app.listeners;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.module.discount.ui.activities.CompanyLocationActivity;

public class CompanyLocationMarkerListener implements BaiduMap.OnMarkerClickListener {

    public final CompanyLocationActivity activity;

    public CompanyLocationMarkerListener(CompanyLocationActivity activity) {
        this.activity = activity;
    }


    /**
     * Returns true for every marker, reporting each tap as handled to the map.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return true;
    }
}
