/*
 * Shows the sketches loaded for SketchCropPresenter. An empty list shows a toast with the same
 * message id that onFailure passes to showError, and the sketches already shown are left as they
 * were.
 */
package app.discount.presenter;

import app.contract.DesignSketchContract;
import app.core.Dismissible;
import com.module.discount.data.bean.DesignSketch;

import java.util.List;

import subscriber.BaseSubscriber;

public class SketchListSubscriber extends BaseSubscriber<List<DesignSketch>> {
    public final SketchCropPresenter presenter;

    public SketchListSubscriber(SketchCropPresenter presenter, Dismissible dismissible) {
        super(dismissible);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<DesignSketch> data) {
        if (data.isEmpty()) {
            presenter.view.showToast(2131755561);
        } else {
            presenter.view.showDesignSketches(data);
        }
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view.showError(e, 2131755561);
    }
}
