package contract;

import com.module.discount.data.SimpleResponse;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 提现（店铺或业务员）的数据源。
 */
public interface ShareContract extends DisposableCollection<Disposable> {
    void getShopSetting(String id, Observer<String> observer);

    void updateShopSetting(String accountNumber, String openAccountBank, String openAccountName, String branch, String code, Observer<SimpleResponse> observer);
}
