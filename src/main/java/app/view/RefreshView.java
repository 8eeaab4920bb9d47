package app.view;

/**
 * A list with load-more paging.
 */
public interface RefreshView {

    /**
     * Ends the load-more run; false turns load-more off (no further page).
     */
    void finishLoadMore(boolean success);
}
