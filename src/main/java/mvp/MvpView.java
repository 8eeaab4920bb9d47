/*
 * Views attached to presenters; adds an Android Context to MessageView.
 */
package mvp;

import android.content.Context;

import app.core.MessageView;

public interface MvpView extends MessageView {

    Context getContext();
}
