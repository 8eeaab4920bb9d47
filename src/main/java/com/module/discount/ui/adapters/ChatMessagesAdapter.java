/*
 * Lists the user's conversations, one fixed layout per row. Each row shows the other party's
 * avatar, nickname, last message and its time, plus a red dot while the conversation has unread
 * messages. The avatar is loaded through ImageRequests with a person icon as both placeholder and
 * error image.
 */
package com.module.discount.ui.adapters;

import app.core.ImageRequests;
import app.util.DrawableTintUtils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.module.discount.R;
import com.module.discount.data.bean.Conversation;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

/**
 * 会话列表适配器（我的消息）
 */
public class ChatMessagesAdapter extends BaseRecyclerAdapter<Conversation> {
    public ChatMessagesAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.module_discount_item_chat_message, parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull ItemViewHolder holderParam, int position, @NonNull List<Object> payloads) {
        Conversation conversation = getItem(position);

        // A fresh drawable is fetched on every bind, so each row gets its own icon instance.
        Resources resources = getContext().getResources();
        Drawable drawable = resources.getDrawable(R.drawable.ic_person_black_24dp);
        DrawableTintUtils.tint(drawable, resources.getColor(R.color.colorDividerLine));
        ImageRequests.load(getContext(), conversation.getRealReceiverHeadPhoto())
                .withDefaultCrop()
                .withPlaceholder(drawable)
                .withError(drawable)
                .into((ImageView) holderParam.findView(R.id.iv_icon));
        holderParam.setText(R.id.sender, conversation.getRealReceiverNikeName());
        holderParam.setText(R.id.chatTextView, conversation.getLastChatMsg());
        holderParam.setText(R.id.conversationTimeTextView, conversation.getLastChatMsgTime());
        // INVISIBLE rather than GONE keeps the dot's space, so the row layout does not shift when
        // the unread state changes.
        holderParam.setVisibility(R.id.redHotImageView, conversation.isUnreadMsg() ? View.VISIBLE : View.INVISIBLE);
    }
}
