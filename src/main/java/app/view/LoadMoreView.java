/*
 * Exposes a fragment's argument bundle so presenters can read what it was created with.
 */
package app.view;

import android.os.Bundle;

/**
 * A fragment view: presenters read their arguments from it.
 */
public interface LoadMoreView {

    Bundle getArguments();
}
