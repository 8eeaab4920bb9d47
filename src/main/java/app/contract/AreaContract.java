/*
 * Declares the data source for area locations, verification requests and a permission check. Each
 * result comes back through an Observer.
 */
package app.contract;

import android.content.Context;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.LocationInfo;

import io.reactivex.disposables.Disposable;

import java.util.List;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 区域位置列表与认证的数据源。
 */
public interface AreaContract extends DisposableCollection<Disposable> {
    void getLocationList(String keyword, Observer<List<LocationInfo>> observer);

    void requestVerify(String location, String contact, Observer<SimpleResponse> observer);

    /**
     * Takes a Context plus text and an image URL. Its answer is a Boolean observer, which a
     * BooleanCallback can fill.
     */
    void checkPermission(Context context, String title, String content, String imageUrl, Observer<Boolean> observer);
}
