/*
 * Lets a presenter close the screen it drives with a single call.
 */
package app.view;

/**
 * A screen that the presenter may close.
 */
public interface NetworkView {

    void finish();
}
