package app.view;

/**
 * Marker interface for a paged view.
 */
public interface PageView {
}
