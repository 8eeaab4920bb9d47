/*
 * Reads and writes search history for the view's current page index: loadHistory fetches the list,
 * loadMore stores the view's keyword, and clearHistory runs the model's hasHistory call with
 * HistoryClearSubscriber.
 */
package app.discount.presenter;

import androidx.annotation.NonNull;

import app.contract.HistoryContract;
import app.discount.api.HistoryService;
import app.util.StringUtils;

import mvp.BaseMvpPresenter;

/**
 * 搜索历史
 */
public class HistoryPresenter extends BaseMvpPresenter<HistoryService, HistoryContract.HistoryView>
        implements HistoryContract.HistoryPresenter {

    @NonNull
    @Override
    public HistoryService createModel() {
        return new HistoryService();
    }

    @Override
    public void loadHistory() {
        model.loadHistory(view.getPageIndex(), new HistorySubscriber(this));
    }

    @Override
    public void loadMore() {
        String keyword = view.getKeyword();
        // A null or empty keyword is never stored.
        if (StringUtils.isEmpty(keyword)) {
            return;
        }
        model.addHistory(view.getPageIndex(), keyword, new HistoryObserver(this, keyword));
    }

    @Override
    public void clearHistory() {
        model.hasHistory(view.getPageIndex(),  new HistoryClearSubscriber(this));
    }
}
