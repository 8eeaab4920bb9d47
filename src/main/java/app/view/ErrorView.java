/*
 * Lets presenters redirect to login without knowing which screen does it.
 */
package app.view;

/**
 * Sends the user to the login screen when an action needs a logged-in user.
 */
public interface ErrorView {

    void navigateToLogin();
}
