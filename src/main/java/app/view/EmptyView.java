/*
 * Exposes the hosting activity's intent so presenters can read its launch extras.
 */
package app.view;

import android.content.Intent;

/**
 * An activity view: presenters read their extras from its intent.
 */
public interface EmptyView {

    Intent getIntent();
}
