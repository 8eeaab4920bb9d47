/*
 * Saves and shares a quotation image drawn from a NestedScrollView, with the save reporting a
 * String and the WeChat share a Boolean, and loads a quotation's generate info by id.
 */
package datasource;

import androidx.core.widget.NestedScrollView;

import com.module.discount.data.bean.QuotationGenerateInfo;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 报价单图片保存与分享的数据源。
 */
public interface ImageShareDataSource extends DisposableCollection<Disposable> {
    void saveImageToAlbum(NestedScrollView view, Observer<String> observer);

    void loadQuotationGenerateInfo(String quotationId, Observer<QuotationGenerateInfo> observer);

    void shareImageToWechat(NestedScrollView view, Observer<Boolean> observer);
}
