package mvp;

import androidx.annotation.NonNull;

/**
 * An object listener that receives the following callbacks
 * about component states are changed.
 * @see #onCreate()
 * @see #onStart()
 * @see #onResume()
 * @see #pause()
 * @see #onDestroy()
 */

public interface ComponentLifecycle {

    /**
     * See <code>Activity#onCreate(Bundle)</code>.
     */
    void onCreate();

    /**
     * See <code>Activity#onStart()</code>.
     */
    void onStart();

    /**
     * See <code>Activity#onResume()</code>.
     */
    void onResume();

    /**
     * See <code>Activity#onPause()</code>.
     */
    void pause();

    /**
     * See <code>Activity#onDestroy()</code>.
     */
    void onDestroy();

    /**
     * MvpPresenter calls this on each registered component after its own model has been created,
     * with the same view.
     */
    void attach(@NonNull MvpView view);

    void detach();
}
