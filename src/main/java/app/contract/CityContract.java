package app.contract;

import app.view.NetworkView;
import com.module.discount.data.bean.CitiesInfo;
import mvp.ComponentLifecycle;
import mvp.MvpView;

import java.util.List;

/**
 *  搜索城市的契约类
 */
public interface CityContract {

  /**
   * Presenter for picking a city. The chosen city and the search key arrive as plain strings.
   */
  interface CityPresenter extends ComponentLifecycle {

    /**
     * 城市选择完成的事件
     *
     * @param result 城市
     */
    void onCitySelected(String result);

    /**
     * 搜索城市
     *
     * @param key 关键字
     */
    void searchCities(String key);

    /**
     * 开始定位
     */
    void startLocating();

    /**
     * 加载城市列表
     */
    void loadCities();
  }

  /**
   * View for cities. The list comes as plain names, while showCityInfo takes a full CitiesInfo.
   * Network state arrives through NetworkView.
   */
  interface CityView extends MvpView, NetworkView {

    /**
     * 正在定位
     */
    void showLocating();

    /**
     * 显示城市
     *
     * @param data 数据
     */
    void showCities(List<String> data);

    /**
     * 显示城市信息
     *
     * @param data 数据
     */
    void showCityInfo(CitiesInfo data);

    /**
     * 定位失败
     */
    void showLocationFailed();

    /**
     * 显示城市名称
     *
     * @param city city
     */
    void showCityName(String city);
  }
}
