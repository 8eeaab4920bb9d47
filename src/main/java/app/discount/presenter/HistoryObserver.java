/*
 * Receives the row id returned by saving a history entry and shows a new History built from the
 * stored name for any id other than -1.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;

import com.module.discount.data.bean.History;

public class HistoryObserver extends BaseSubscriber<Long> {
    private final HistoryPresenter presenter;
    private final String historyName;

    public HistoryObserver(HistoryPresenter presenter, String historyName) {
        this.presenter = presenter;
        this.historyName = historyName;
    }

    @Override
    public void onNext(Long rowId) {
        if (rowId != -1) {
            presenter.view.showHistory(new History(historyName));
        }
    }
}
