/*
 * Item-click handler for an advertisement's comment list. It looks up the adapter's event listener
 * and passes the advertisement and the clicked comment's user to onCommentClick.
 */
package comment;

import com.module.discount.data.bean.Advertisement;
import com.module.discount.ui.adapters.AdvertisementAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import support.ItemViewListener;

/**
 * A tap on a comment of an advertisement replies to that comment's author.
 */
public class CommentItemListener implements ItemViewListener {
    public final AdvertisementAdapter adapter;
    public final Advertisement advertisement;

    public CommentItemListener(AdvertisementAdapter adapter, Advertisement advertisement) {
        this.adapter = adapter;
        this.advertisement = advertisement;
    }

    @Override
    public void onItemClick(ItemViewHolder holder, int position) {
        AdvertisementAdapter.AdvertisementEventListener listener = AdvertisementAdapter.getEventListener(adapter);
        // Ignores the click when no listener is set or the position falls outside the comment
        // list, e.g. -1.
        if (listener == null || position < 0 || position >= advertisement.getUserAdvertComments().size()) return;
        listener.onCommentClick(advertisement, advertisement.getUserAdvertComments().get(position).getUser());
    }
}
