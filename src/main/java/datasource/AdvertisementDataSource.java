/*
 * Lists advertisements, removes one by id and publishes one from a user id, text, image path and
 * task id. loadAdvertisements also takes a refresh flag, and every call answers through an
 * Observer.
 */
package datasource;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.Advertisement;

import io.reactivex.disposables.Disposable;

import java.util.List;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 广告列表与发布的数据源。
 */
public interface AdvertisementDataSource extends DisposableCollection<Disposable> {
    void loadAdvertisements(boolean refresh, Observer<List<Advertisement>> observer);

    void removeAdvertisement(String advertId, Observer<SimpleResponse> observer);

    void addAdvertisement(String userId, String content, String imagePath, String taskId, Observer<SimpleResponse> observer);
}
