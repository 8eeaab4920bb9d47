/*
 * Shows the categories that reach this observer in the view reached through the field named
 * presenter, which holds a CategoryProductFragment. Empty lists show the empty state, and errors
 * go to the state view.
 */
package app.discount.presenter;

import com.module.discount.data.bean.SternCategory;

import mvp.Observer;

import java.util.List;

public class SternCategorySubscriber implements Observer<List<SternCategory>> {

    public final CategoryProductFragment presenter;

    public SternCategorySubscriber(CategoryProductFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<SternCategory> cats) {
        if (cats.isEmpty()) {
            presenter.view.getStateView().showEmpty();
        }
        else {
            // This branch calls no method on the state view and passes the whole list to
            // showCategories.
            presenter.view.showCategories(cats);
        }
    }

    @Override
    public void onError(Throwable t) {
        presenter.view.showError(presenter.view.getStateView(), t);
    }
}
