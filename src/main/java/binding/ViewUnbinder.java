/*
 * Gives the single call that releases views bound through a ViewBinderProvider listener.
 */
package binding;

/**
 * Releases the views bound by a ViewBinderProvider.Listener.
 */
public interface ViewUnbinder {

    void unbind();
}
