/*
 * Handle whose dismiss closes what was shown, as returned by showLoading.
 */
package app.core;

public interface Dismissible {
    void dismiss();
}
