package app.discount.presenter;

import app.contract.HistoryContract;
import subscriber.BaseSubscriber;

import com.module.discount.data.bean.History;

import java.util.List;

/**
 * Passes loaded search history to the view.
 */
public class HistorySubscriber extends BaseSubscriber<List<History>> {

    public final HistoryPresenter presenter;

    public HistorySubscriber(HistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<History> histories) {
        // An empty list reaches the view too, which then hides the history area.
        presenter.view.showHistories(histories);
    }
}
