/*
 * Presenter for a bank card list that can sit in either of two views: one read through getIntent
 * and one read through getArguments. createModel reads an origin code into fromWhere and picks one
 * of three BankCardApi implementations from it. onStart and each TAG_BANK_CARDS_CHANGED event
 * reload the cards with the loading state shown. deleteCard hands the deletion result to
 * BindCardSubscriber. Event registration is paired between onCreate and onDestroy.
 */
package app.discount.presenter;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.Subscribe;

import app.contract.BankCardListContract;
import app.core.Dismissible;
import app.discount.api.BankCardRepository;
import app.discount.api.ShopBankCardRepository;
import app.discount.api.BankCardService;
import app.common.TaggedValue;

import contract.BankCardApi;

import com.module.discount.data.bean.BankCard;

import mvp.BaseMvpPresenter;

import app.event.EventTracker;

public class BankCardListPresenter extends BaseMvpPresenter<BankCardApi, BankCardListContract.BankCardListBaseView>
        implements BankCardListContract.BankCardListPresenter {
    /**
     * Origin code set only in createModel; it reads 0 until createModel has run, so getFromWhere
     * called earlier returns 0.
     */
    public int fromWhere;

    @Override
    public void onCreate() {
        EventTracker.register(this);
    }

    @Override
    public void onDestroy() {
        EventTracker.unregister(this);
    }

    @Override
    public void loadCards(boolean reloading) {
        // When reloading is false the state view is left as it is; in both cases
        // BankCardListCallback receives the result.
        if (reloading) {
            view.getStateView().showLoading();
        }
        model.getBankCards(new BankCardListCallback(this, view));
    }

    @Override
    public int getFromWhere() {
        return fromWhere;
    }

    @Override
    public void onStart() {
        loadCards(true);
    }

    @Override
    @NonNull
    public BankCardApi createModel() {
        // The model implementation depends on where the list was opened from
        if (view instanceof BankCardListContract.BankCardListView) {
            // The view must already be attached here. Any view that is not a BankCardListView is
            // cast to BankCardListSelectView, and both read the same INTENT_FROM_WHERE key with 11
            // as the default.
            fromWhere = ((BankCardListContract.BankCardListView) view).getIntent().getIntExtra("INTENT_FROM_WHERE", 11);
        } else {
            fromWhere = ((BankCardListContract.BankCardListSelectView) view).getArguments().getInt("INTENT_FROM_WHERE", 11);
        }
        // A value of 11, which is also the default, selects ShopBankCardRepository. A value of 12
        // selects BankCardRepository. Any other value selects BankCardService.
        if(fromWhere == 11){
            return  new ShopBankCardRepository();
        }
        if(fromWhere == 12){
            return  new BankCardRepository();
        }
        return new BankCardService();
    }

    @Subscribe
    public void onBankCardsChanged(TaggedValue event) {
        // Events with any other tag are ignored.
        if (event.hasTag("TAG_BANK_CARDS_CHANGED")) {
            loadCards(true);
        }
    }

    @Override
    public void deleteCard(BankCard card) {
        // The Dismissible from showLoading goes to BindCardSubscriber, and card must be non-null
        // because its id is read here.
        Dismissible dismissible = view.showLoading();
        model.deleteBankCard(card.getId(), new BindCardSubscriber(this, dismissible, card));
    }
}
