/*
 * Owns a view, a model and a set of child presenters, and passes its own lifecycle on to those
 * children. attach stores the view, builds the model, lets the subclass register children in
 * components, then attaches each child to the same view. Each lifecycle callback is forwarded to
 * the children in registry order, which is why overrides must call super. detach first detaches
 * every child and empties the registry, then clears the model's disposables and drops the view, so
 * the next attach registers children again from nothing.
 */
package mvp;

import android.util.SparseArray;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.core.util.ObjectsCompat;

public abstract class MvpPresenter<M extends DisposableCollection, V extends MvpView>
    implements ComponentLifecycle {

    public V view;

    public M model;

    /**
     * Created once and kept across attach cycles; only its backing array is dropped on detach and
     * rebuilt by the next registerComponents.
     */
    public final PresenterComponents components;

    public MvpPresenter() {
        components = new PresenterComponents();
    }

    @SuppressWarnings("unchecked")
    public final <P extends ComponentLifecycle> P getComponent(Class<P> presenterType) {
        // Finds a child only when presenterType is the exact runtime class it was added with,
        // since add keys by the hash code of component.getClass().
        return (P) PresenterComponents.findComponent(components, presenterType);
    }

    @SuppressWarnings("unchecked")
    public final <P extends ComponentLifecycle> P getComponentAt(int index) {
        // index is a position in the SparseArray's ascending key order; keys are class hash codes,
        // so this is generally not the order of registration.
        return (P) PresenterComponents.getComponentAt(components, index);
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

    /**
     * Called on every attach, after createModel; register children here with components.add or
     * addAll.
     */
    public abstract void registerComponents(@NonNull PresenterComponents components);

    @Override
    @CallSuper
    public void onCreate() {
        notifyCreate();
    }

    @Override
    @CallSuper
    public void onStart() {
        notifyStart();
    }

    @Override
    @CallSuper
    public void onResume() {
        notifyResume();
    }

    @Override
    @CallSuper
    public void pause() {
        notifyPause();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        notifyDestroy();
    }

    @Override
    public final void attach(@NonNull MvpView view) {
        this.view = (V) view;
        model = createModel();
        // Runs after createModel, so getModel is already set while children are registered, and
        // before notifyAttach, which attaches only what is registered by then.
        registerComponents(components);
        notifyAttach(view);
    }

    @Override
    public final void detach() {
        // Children are detached and the registry emptied before the parent's own model is cleared.
        detachAll();
        if (model != null) {
            model.clear();
            model = null;
        }
        view = null;
    }

    private void detachAll() {
        // Size is read once before the loop, so children must not add or remove registry entries
        // while being notified.
        final int size = PresenterComponents.size(components);
        for (int i = 0; i < size; i++) {
            ComponentLifecycle presenter = PresenterComponents.getComponentAt(components, i);
            if (presenter != null) {
                presenter.detach();
            }
        }
        PresenterComponents.clear(components);
    }

    private void notifyAttach(@NonNull MvpView view) {
        final int size = PresenterComponents.size(components);
        for (int i = 0; i < size; i++) {
            ComponentLifecycle presenter = PresenterComponents.getComponentAt(components, i);
            if (presenter != null) {
                presenter.attach(view);
            }
        }
    }

    private void notifyCreate() {
        final int size = PresenterComponents.size(components);
        for (int i = 0; i < size; i++) {
            ComponentLifecycle presenter = PresenterComponents.getComponentAt(components, i);
            if (presenter != null) {
                presenter.onCreate();
            }
        }
    }

    private void notifyStart() {
        final int size = PresenterComponents.size(components);
        for (int i = 0; i < size; i++) {
            ComponentLifecycle presenter = PresenterComponents.getComponentAt(components, i);
            if (presenter != null) {
                presenter.onStart();
            }
        }
    }

    private void notifyResume() {
        final int size = PresenterComponents.size(components);
        for (int i = 0; i < size; i++) {
            ComponentLifecycle presenter = PresenterComponents.getComponentAt(components, i);
            if (presenter != null) {
                presenter.onResume();
            }
        }
    }

    private void notifyPause() {
        final int size = PresenterComponents.size(components);
        for (int i = 0; i < size; i++) {
            ComponentLifecycle presenter = PresenterComponents.getComponentAt(components, i);
            if (presenter != null) {
                presenter.pause();
            }
        }
    }

    private void notifyDestroy() {
        final int size = PresenterComponents.size(components);
        for (int i = 0; i < size; i++) {
            ComponentLifecycle presenter = PresenterComponents.getComponentAt(components, i);
            if (presenter != null) {
                presenter.onDestroy();
            }
        }
    }

    public static class PresenterComponents {

        public static int size(@NonNull PresenterComponents registry) {
            return registry.size();
        }

        public SparseArray<ComponentLifecycle> components;

        public PresenterComponents() {

        }

        public static ComponentLifecycle findComponent(@NonNull PresenterComponents registry,
                                                  @NonNull Class componentType) {
            return registry.findComponent(componentType);
        }

        public static ComponentLifecycle getComponentAt(@NonNull PresenterComponents registry, int index) {
            return registry.componentAt(index);
        }

        public static void clear(@NonNull PresenterComponents registry) {
            registry.clear();
        }

        private int size() {
            return components == null ? 0 : components.size();
        }

        /**
         * Registers new component. Call this method inside
         * {@link MvpPresenter#registerComponents(PresenterComponents)}
         * to register new components.
         */
        public final void add(@NonNull ComponentLifecycle component) {
            if (components == null) {
                components = new SparseArray<>();
            }
            // Keyed by the runtime class's hash code, so adding a second instance of the same
            // class replaces the first one.
            components.put(ObjectsCompat.hashCode(component.getClass()), component);
        }

        /**
         * Registers a list of components.
         */
        public void addAll(@NonNull ComponentLifecycle... components_) {
            for (ComponentLifecycle model : components_) {
                add(model);
            }
        }

        /**
         * Returns a presenter associated with given type.
         */
        @SuppressWarnings("unchecked")
        private <P extends ComponentLifecycle> P findComponent(@NonNull Class<P> componentType) {
            if (components == null) {
                return null;
            }
            // A supertype or interface is keyed by its own Class hash code, so looking a child up
            // by it does not reach the registered subclass.
            return (P) components.get(ObjectsCompat.hashCode(componentType));
        }

        /**
         * Returns a presenter associated with given key mapping.
         */
        @SuppressWarnings("unchecked")
        private <P extends ComponentLifecycle> P componentAt(int index) {
            if (components == null) {
                return null;
            }
            // Valid indices run from 0 to size() - 1.
            return (P) components.valueAt(index);
        }

        /**
         * Removes the registered components.
         */
        private void clear() {
            if (components != null) {
                components.clear();
                // Nulling the array makes size() return 0 until add creates a new one.
                components = null;
            }
        }
    }
}
