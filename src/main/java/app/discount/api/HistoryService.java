/*
 * Reads and writes locally stored history entries through the database history DAO, keyed by an
 * integer type. Each method wraps one DAO call in a SingleOnSubscribe, turns it into a Maybe with
 * toMaybe, composes RxSchedulers.applySingle() and reports through a SingleObserverAdapter.
 */
package app.discount.api;

import app.core.subscriber.BooleanCallback;

import contract.HistoryApi;

import com.module.discount.data.bean.History;

import database.ApiManager;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

import io.reactivex.SingleOnSubscribe;

import app.network.RxSchedulers;

public class HistoryService extends DisposableStore implements HistoryApi {
    @Override
    public void loadHistory(int type, Observer<List<History>> observer) {
        toMaybe((SingleOnSubscribe<List<History>>) emitter -> emitter.onSuccess(ApiManager.getInstance().historyDao().queryByForm(type))).compose(RxSchedulers.applySingle()).subscribe(new SingleObserverAdapter(1, observer));
    }

    @Override
    public void hasHistory(int type, BooleanCallback callback) {
        // The result is true when the stored count for that type is above zero: 0 rows gives false
        // and 3 gives true. It is delivered to a BooleanCallback, not an Observer.
        toMaybe((SingleOnSubscribe<Boolean>) emitter -> emitter.onSuccess(ApiManager.getInstance().historyDao().countHistory(type) > 0L)).compose(RxSchedulers.applySingle()).subscribe(new SingleObserverAdapter(3, callback));
    }

    @Override
    public void addHistory(int type, String content, Observer<Long> callback) {
        // The observer receives the Long that insertWord returns.
        toMaybe((SingleOnSubscribe<Long>) emitter -> emitter.onSuccess(ApiManager.getInstance().historyDao().insertWord(type, content))).compose(RxSchedulers.applySingle()).subscribe(new SingleObserverAdapter(2, callback));
    }
}
