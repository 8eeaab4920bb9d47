/*
 * Delivers a loaded category list to CategoryPresenter's view as subcategories after switching the
 * state view to content, and passes any error to the view.
 */
package app.discount.presenter;

import com.module.discount.data.bean.Category;

import mvp.Observer;

import java.util.List;

public class CategoryObserver implements Observer<List<Category>> {
    private final CategoryPresenter presenter;

    public CategoryObserver(CategoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<Category> subcategories) {
        presenter.view.getStateView().showContent();
        presenter.view.showSubCategories(subcategories);
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(e);
    }
}
