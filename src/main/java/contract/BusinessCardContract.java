/*
 * Business card data source. Create, fetch and update return a BusinessCard through an Observer,
 * and uploadCompanyCase returns the CompanyCase.
 */
package contract;

import androidx.core.widget.NestedScrollView;

import com.module.discount.data.bean.BusinessCard;
import com.module.discount.data.bean.CompanyCase;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 名片数据源。
 */
public interface BusinessCardContract extends DisposableCollection<Disposable> {
    void createBusinessCard(BusinessCard businessCard, Observer<BusinessCard> observer);

    void fetchBusinessCard(Observer<BusinessCard> observer);

    void updateBusinessCard(BusinessCard businessCard, Observer<BusinessCard> observer);

    void uploadCompanyCase(CompanyCase companyCase, Observer<CompanyCase> observer);

    /**
     * Takes the scroll view that holds the card content and reports a Boolean through the
     * Observer.
     */
    void shareCardImage(NestedScrollView contentView, Observer<Boolean> observer);
}
