package app.discount.api;

import callback.BooleanCallback;

import contract.HistoryApi;

import com.module.discount.data.bean.History;

import scan.ApiManager;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

import oc.P_2;

import rxhelper.RxSchedulers;

public class HistoryService extends DisposableStore implements HistoryApi {
    @Override
    public void loadHistory(int type, Observer<List<History>> observer) {
        // History is read from the local DAO on the io scheduler, filtered by type.
        toMaybe((P_2<List<History>>) emitter -> emitter.onSuccess(ApiManager.getInstance().historyDao().getHistoryList(type))).a(RxSchedulers.ioScheduler()).a(new SingleObserverAdapter(1, observer));
    }

    @Override
    public void hasHistory(int type, BooleanCallback callback) {
        // The row count is mapped to a boolean, so zero rows gives false.
        toMaybe((P_2<Boolean>) emitter -> emitter.onSuccess(ApiManager.getInstance().historyDao().countHistory(type) > 0L)).a(RxSchedulers.ioScheduler()).a(new SingleObserverAdapter(3, callback));
    }

    @Override
    public void addHistory(int type, String content, Observer<Long> callback) {
        // The observer receives the long value returned by insertHistory.
        toMaybe((P_2<Long>) emitter -> emitter.onSuccess(ApiManager.getInstance().historyDao().insertHistory(type, content))).a(RxSchedulers.ioScheduler()).a(new SingleObserverAdapter(2, callback));
    }
}
