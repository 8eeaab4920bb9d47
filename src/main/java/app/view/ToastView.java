/*
 * Lets request subscribers stop the pull-to-refresh spinner once a request has ended.
 */
package app.view;

/**
 * A page with a pull-to-refresh spinner; the subscriber base classes close it when a request ends.
 */
public interface ToastView {

    void stopRefreshing();
}
