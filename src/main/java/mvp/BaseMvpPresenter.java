/*
 * Binds one view and one model: attach stores the view and builds a fresh model through
 * createModel, and detach clears that model's disposables and drops both references. The lifecycle
 * callbacks are empty hooks for subclasses, while attach and detach are final.
 */
package mvp;

import androidx.annotation.NonNull;

/**
 * Abstract class for providing info about states of the components lifecycle
 */
public abstract class BaseMvpPresenter<M extends DisposableCollection, V extends MvpView>
    implements ComponentLifecycle {

    public V view;

    public M model;

    public BaseMvpPresenter() {

    }

    /** The attached view, null before attach and after detach. */
    public V getView() {
        return view;
    }

    public M getModel() {
        return model;
    }

    @NonNull
    public abstract M createModel();

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public final void attach(@NonNull MvpView view) {
        this.view = (V) view;
        model = createModel();
    }

    @Override
    public final void detach() {
        // Model is null before the first attach or after an earlier detach, so a repeated detach
        // does nothing to it.
        if (model != null) {
            model.clear();
            model = null;
        }
        view = null;
    }
}
