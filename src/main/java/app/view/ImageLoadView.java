package app.view;

/**
 * Marker interface for a view that loads images.
 */
public interface ImageLoadView {
}
