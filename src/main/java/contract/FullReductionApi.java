/*
 * Full-reduction promotion data source. It lists a shop's offers and, for a given FullReduction,
 * toggles its enable type (returning the updated object), saves it or deletes it.
 */
package contract;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.FullReduction;

import io.reactivex.disposables.Disposable;

import java.util.List;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 满减活动数据源。
 */
public interface FullReductionApi extends DisposableCollection<Disposable> {
    void loadFullReductions(String shopId, Observer<List<FullReduction>> callback);

    void toggleEnableType(FullReduction fullReduction, Observer<FullReduction> callback);

    void saveFullReduction(FullReduction fullReduction, Observer<SimpleResponse> callback);

    void deleteFullReduction(FullReduction fullReduction, Observer<SimpleResponse> callback);
}
