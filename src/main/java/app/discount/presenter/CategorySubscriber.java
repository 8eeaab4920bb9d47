/*
 * Handles a category list load for CategoryPresenter: it shows the content state and the
 * categories, and can then select the first one. Failures are shown through the view's state view.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;

import app.view.ToastView;

import com.module.discount.data.bean.Category;

import java.util.List;

public class CategorySubscriber extends BaseSubscriber<List<Category>> {
    private final CategoryPresenter presenter;
    private final boolean selectFirst;

    public CategorySubscriber(CategoryPresenter presenter, ToastView view, boolean selectFirst) {
        super(view);
        this.presenter = presenter;
        this.selectFirst = selectFirst;
    }

    @Override
    public void onSuccess(List<Category> categories) {
        presenter.view.getStateView().showContent();
        presenter.view.showCategories(categories);
        // The first category is selected only when the flag was set and the list has entries, so
        // an empty result leaves nothing selected.
        if (selectFirst && !categories.isEmpty()) {
            presenter.selectCategory(categories.get(0).getId());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view.showError(presenter.view.getStateView(), e);
    }
}
