/*
 * One upload call that takes an order number and a file path, with the SimpleResponse delivered to
 * the Observer.
 */
package app.discount.service;

import com.module.discount.data.SimpleResponse;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 付款凭证上传的数据源。
 */
public interface FileUploadService extends DisposableCollection<Disposable> {
    void uploadFile(String orderNo, String filePath, Observer<SimpleResponse> observer);
}
