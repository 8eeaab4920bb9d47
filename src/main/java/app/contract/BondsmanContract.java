/*
 * Pairs a guarantor presenter with a view that can show either plain guarantor names or full
 * guarantor records, plus a loading state.
 */
package app.contract;

import app.view.LoadingView;
import com.module.discount.data.bean.CreditBondsman;
import mvp.ComponentLifecycle;
import mvp.MvpView;

import java.util.List;

public interface BondsmanContract {

  /**
   * A selection arrives by name as a plain string, not as a guarantor record.
   */
  interface BondsmanPresenter extends ComponentLifecycle {

    /**
     * 选择保证人
     *
     * @param bondsmanName 保证人姓名
     */
    void onBondsmanSelected(String bondsmanName);

    /**
     * 加载业务员列表成功的回调
     */
    void onBondsmanLoaded();

  }

  interface BondsmanView extends MvpView, LoadingView {

    /**
     * 显示保证人列表
     *
     * @param data 数据
     */
    void showBondsmanNames(List<String> data);

    /**
     * 显示保证人
     *
     * @param data 数据
     */
    void showBondsmen(List<CreditBondsman.Data> data);


  }
}
