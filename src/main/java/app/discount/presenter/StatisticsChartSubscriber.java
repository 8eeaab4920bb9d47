/*
 * Turns per-manufacturer statistics into chart series for HomePresenter. Each item is registered
 * through HomePresenter.addStatistic, but only items with month infos become a SimpleChartData
 * series. A series holds the manufacturer name, a colour from colorOf and one Entry per month. An
 * empty list returns early without calling showChart, and errors are only printed.
 */
package app.discount.presenter;

import app.contract.ShopHomeContract;
import subscriber.BaseSubscriber;

import com.github.mikephil.charting.data.Entry;
import com.module.discount.data.bean.SimpleChartData;
import com.module.discount.data.bean.StatisticsChartData;

import java.util.ArrayList;
import java.util.List;

public class StatisticsChartSubscriber extends BaseSubscriber<List<StatisticsChartData>> {

    public final HomePresenter owner;

    public StatisticsChartSubscriber(HomePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(List<StatisticsChartData> chartDataList) {
        if (chartDataList.isEmpty()) {
            return;
        }
        List<SimpleChartData> simpleDataList = new ArrayList<>();
        for (StatisticsChartData data : chartDataList) {
            // Runs before the infos check, so items without infos are still registered with the
            // owner.
            HomePresenter.addStatistic(owner, data);
            if (data.getInfos() == null || data.getInfos().isEmpty()) {
                continue;
            }
            List<Entry> values = new ArrayList<>();
            for (StatisticsChartData.Info info : data.getInfos()) {
                // The month id becomes x and the statistic price becomes y; for example, month id
                // 3 with price 120.5 gives Entry(3, 120.5).
                values.add(new Entry(info.getMonth().getId(), info.getStatisPrice()));
            }
            simpleDataList.add(new SimpleChartData(data.getManufacturerName(),
                    HomePresenter.colorOf(owner, data), values));
        }
        owner.view.showChart(simpleDataList);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
