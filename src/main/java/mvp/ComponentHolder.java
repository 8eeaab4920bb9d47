package mvp;

import android.util.SparseArray;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.core.util.ObjectsCompat;

import io.reactivex.disposables.Disposable;

/**
 * An abstract class for storing and managing disposable
 * */
public abstract class ComponentHolder extends DisposableStore {

    public final ComponentRegistry registry;

    public ComponentHolder() {
        registry = new ComponentRegistry();
        // This runs inside the constructor, before subclass field initialisers, so
        // registerComponents must not rely on subclass fields.
        registerComponents(registry);
    }

    /**
     * Registers {@link DisposableCollection} instances
     */
    public abstract void registerComponents(@NonNull ComponentRegistry registry);

    @Override
    @CallSuper
    public void clear() {
        // The holder's own disposables are disposed first, then each component is cleared and the
        // registry emptied. This class never registers components again, so later lookups return
        // null.
        super.clear();
        releaseComponents();
    }

    /**
     * Retrieves registered {@link DisposableCollection} with given class type. The class of type
     * must be contain in {@link ComponentHolder#registerComponents(ComponentRegistry)}
     */
    @SuppressWarnings("unchecked")
    public final <M extends DisposableCollection> M getComponent(Class<M> componentType) {
         // Lookup is by the hash of the exact class, so asking for a supertype or interface
         // returns null.
         return (M) ComponentRegistry.findComponent(registry, componentType);
    }

    /**
     * Retrieves registered {@link DisposableCollection} with given key mapping. The class of type
     * must be contain in {@link ComponentHolder#registerComponents(ComponentRegistry)}.
     * @param index registered position.
     */
    @SuppressWarnings("unchecked")
    public final <M extends DisposableCollection> M getComponentById(int index) {
        // index is a position in a SparseArray ordered by key (the class hash), not the
        // registration order.
        return (M) ComponentRegistry.getComponentAt(registry, index);
    }

    /**
     * Returns a {@link Disposable} from all registered components.
     * @param key a map key which is used to find associated {@link Disposable} object.
     * @return a disposable object with the specified task.
     */
    public Disposable findDisposable(int key) {
        // Only registered components are searched, never disposables stored in this holder itself.
        // The first match in class-hash order is returned.
        for (int i = 0; i < ComponentRegistry.size(registry); i++) {
            DisposableCollection container = ComponentRegistry.getComponentAt(registry, i);
            if (container != null) {
                Disposable disposable = (Disposable) container.get2(key);
                if (disposable != null) {
                    return disposable;
                }
            }
        }
        return null;
    }

    /**
     * Checks if the given key is associated with any registered disposable task.
     */
    public boolean hasActiveDisposable(int key) {
        for (int i = 0; i < ComponentRegistry.size(registry); i++) {
            DisposableCollection disposables = ComponentRegistry.getComponentAt(registry, i);
            if (disposables != null && disposables.isActive(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Destroys the specific task with the given key.
     */
    public boolean removeDisposable(int key) {
        for (int i = 0; i < ComponentRegistry.size(registry); i++) {
            DisposableCollection disposables = ComponentRegistry.getComponentAt(registry, i);
            // Stops at the first component that removes the key. Other components holding the same
            // key keep it.
            if (disposables != null && disposables.remove(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks if there is a registered disposable operation that is associated with the specified
     * key.
     */
    public boolean hasDisposable(int key) {
        for (int i = 0; i < ComponentRegistry.size(registry); i++) {
            DisposableCollection disposables = ComponentRegistry.getComponentAt(registry, i);
            if (disposables != null && disposables.contains2(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears every registered component and then empties the registry.
     */
    private void releaseComponents() {
        for (int i = 0; i < ComponentRegistry.size(registry); i++) {
            DisposableCollection component = ComponentRegistry.getComponentAt(registry, i);
            if (component != null) {
                component.clear();
            }
        }
        ComponentRegistry.clear(registry);
    }

    /**
     * Registry that associates {@link DisposableCollection} instances with their classes.
     */
    public static class ComponentRegistry  {

        /**
         * Returns a number of registered components.
         */
        public static int size(@NonNull ComponentRegistry registry) {
            return registry.size();
        }

        /**
         * Keyed by ObjectsCompat.hashCode of the component class.
         */
        public SparseArray<DisposableCollection> components;

        public ComponentRegistry() {

        }

        public static DisposableCollection findComponent(@NonNull ComponentRegistry registry,
                                                  @NonNull Class componentType) {
            return registry.findComponent(componentType);
        }

        public static DisposableCollection getComponentAt(@NonNull ComponentRegistry registry, int index) {
            return registry.componentAt(index);
        }

        public static void clear(@NonNull ComponentRegistry registry) {
            registry.clear();
        }

        private int size() {
            return components == null ? 0 : components.size();
        }

        /**
         * Registers new component. Call this method inside
         * {@link ComponentHolder#registerComponents(ComponentRegistry)}
         * to register new components.
         */
        public final void add(@NonNull DisposableCollection component) {
            if (components == null) {
                components = new SparseArray<>();
            }
            // Each class keeps only one entry. For example, addAll(x1, x2) with two instances of
            // one class leaves x2.
            components.put(ObjectsCompat.hashCode(component.getClass()), component);
        }

        /**
         * Registers a list of components.
         */
        public void addAll(@NonNull DisposableCollection... components_) {
            for (DisposableCollection model : components_) {
                add(model);
            }
        }

        /**
         * Returns a component associated with given type.
         */
        @SuppressWarnings("unchecked")
        private <M extends DisposableCollection> M findComponent(@NonNull Class<M> componentType) {
            if (components == null) {
                return null;
            }
            return (M) components.get(ObjectsCompat.hashCode(componentType));
        }

        /**
         * Returns a component associated with given key mapping.
         */
        @SuppressWarnings("unchecked")
        private <M extends DisposableCollection> M componentAt(int index) {
            if (components == null) {
                return null;
            }
            return (M) components.valueAt(index);
        }

        /**
         * Removes the registered components.
         */
        private void clear() {
            if (components != null) {
                components.clear();
                components = null;
            }
        }
    }
}
