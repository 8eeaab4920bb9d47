/*
 * Passes the hot keyword list straight to HomePresenter's view through showKeywords, with no empty
 * check and no error handler of its own.
 */
package app.discount.presenter;

import app.contract.ShopHomeContract;
import subscriber.BaseSubscriber;

import java.util.List;

public class StringListSubscriber extends BaseSubscriber<List<String>> {

    public final HomePresenter owner;

    public StringListSubscriber(HomePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(List<String> hotKeys) {
        owner.view.showKeywords(hotKeys);
    }
}
