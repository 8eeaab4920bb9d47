/*
 * Hands presenters the ErrorCallback that switches the page between loading, empty and error
 * states.
 */
package app.view;

import app.core.ErrorCallback;

/**
 * A page whose content area shows the loading, empty and error states.
 */
public interface LoadingView {

    ErrorCallback getStateView();
}
