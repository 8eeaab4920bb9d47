/*
 * Receives item clicks from the user demands list; onItemClick has an empty body, so a click
 * changes nothing and the stored activity is not touched.
 */
package app.listeners;

import support.ItemViewListener;

import com.module.discount.ui.activities.UserDemandsActivity;
import com.module.universal.base.adapter.ItemViewHolder;

public class UserDemandsItemCallback implements ItemViewListener {

    public final UserDemandsActivity activity;

    public UserDemandsItemCallback(UserDemandsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ItemViewHolder itemViewHolder, int position) {
    }
}
