/*
 * Shows a chat conversation as a list of sent and received message bubbles, choosing the row
 * layout from whether each Message was sent by the user. Binding fills in the text and an avatar
 * loaded through ImageRequests, with a tinted person icon as placeholder and error image. It shows
 * a time header above a message when it starts the list or follows a long gap. On sent rows a
 * progress view stays visible until the message is marked sent. Taps on that view and long-press
 * menu choices are passed to the optional ChatEventListener.
 */
package com.module.discount.ui.adapters;

import app.core.ImageRequests;
import app.util.DrawableTintUtils;
import app.util.StringUtils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;

import com.module.discount.R;
import com.module.discount.data.bean.Message;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

/**
 * 聊天适配器
 */
public class ChatAdapter extends BaseRecyclerAdapter<Message> {
    public static final int VIEW_TYPE_RECEIVED = 1; //接收消息
    public static final int VIEW_TYPE_SENT = 2; //发出消息
    /**
     * May stay null; every callback site checks it first, so taps simply do nothing until
     * setOnEventListener is called.
     */
    public ChatEventListener eventListener;

    public ChatAdapter(Context context) {
        super(context);
    }

    @Override
    public int getDataViewType(int position) {
        Message message = getItem(position);
        return message.isSentMessage() ? VIEW_TYPE_SENT : VIEW_TYPE_RECEIVED;
    }

    @Override
    public void bindItemViewHolder(@NonNull ItemViewHolder holderParam, int position, @NonNull List<Object> payloads) {
        Message message = getItem(position);
        // Any non-empty payload means only the send state changed, so only the progress view is
        // refreshed and text, avatar and listeners are left as they were.
        if (!payloads.isEmpty()) {
            holderParam.setVisibility(R.id.pb, !message.isSent() ? View.VISIBLE : View.INVISIBLE); //检测发送状态
            return;
        }

        holderParam.setText(R.id.chatTextView, message.getMsg());
        // The time header is shown for the first row, or when this message is more than 1000*60*10
        // create-time units later than the previous one.
        if (shouldShowTime(message, holderParam.getLayoutPosition())) {
            holderParam.setVisibility(R.id.chatTimeLayout, View.VISIBLE);
            holderParam.setText(R.id.chatTimeTextView, StringUtils.formatTime(message.getCreateTime()));
        } else {
            // Clearing the text as well as hiding the header keeps a recycled row from showing an
            // old time.
            holderParam.setVisibility(R.id.chatTimeLayout, View.GONE);
            holderParam.setText(R.id.chatTimeTextView, null);
        }

        // The same tinted icon is used for both the placeholder and the error image.
        Resources resources = getContext().getResources();
        Drawable drawable = resources.getDrawable(R.drawable.ic_person_black_24dp);
        drawable = DrawableTintUtils.tint(drawable, resources.getColor(R.color.colorDividerLine));

        int itemViewType = holderParam.getItemViewType();
        if (itemViewType == VIEW_TYPE_SENT) {
            //self
            ImageRequests.load(getContext(), message.getHeadPhoto())
                    .withPlaceholder(drawable)
                    .withError(drawable)
                    .withDefaultCrop()
                    .into((ImageView) holderParam.findView(R.id.iv_icon));
            // Only sent rows carry this listener; the listener receives the message so it can, for
            // example, resend it.
            holderParam.setOnClickListener(R.id.pb, view -> {
                if (eventListener != null) {
                    eventListener.onSendStateClick(message);
                }
            });

            holderParam.setVisibility(R.id.pb, !message.isSent() ? View.VISIBLE : View.INVISIBLE);
        } else {
            ImageRequests.load(getContext(), message.getHeadPhoto())
                    .withPlaceholder(drawable)
                    .withError(drawable)
                    .withDefaultCrop()
                    .into((ImageView) holderParam.findView(R.id.iv_icon));
        }

        // Returning true consumes the long press, so no ordinary click follows it.
        holderParam.setOnLongClickListener(R.id.chatTextView, view -> {
            showPopupMenu(view, message);
            return true;
        });
    }

    public void setOnEventListener(ChatEventListener value) {
        eventListener = value;
    }

    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_SENT gets the received layout.
        @LayoutRes int resource = viewType == VIEW_TYPE_SENT ? R.layout.module_discount_item_sent_message : R.layout.module_discount_item_received_message;
        return new ItemViewHolder(getLayoutInflater().inflate(resource, parent, false));
    }

    /**
     * 是否显示时间
     */
    private boolean shouldShowTime(Message item, int position) {
        if (position == 0) {
            return true;
        }

        // Example: previous at 0 and this at 600,001 gives a gap of 600,001, which is over
        // 600,000, so the time shows; at exactly 600,000 it does not.
        Message preChatMsg = getItem(position - 1);
        return item.getCreateTime() - preChatMsg.getCreateTime() > 1000 * 60 * 10;
    }

    private void showPopupMenu(View view, final Message message) {
        PopupMenu popupMenu = new PopupMenu(getContext(), view);
        popupMenu.inflate(R.menu.chat_message_menu);
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            int itemId = menuItem.getItemId();
            if (itemId == R.id.copyChatMessageMenu) {
                // The copied text is read back from the long-pressed TextView, so it is whatever
                // was bound there.
                String messageValue = StringUtils.valueOf(((TextView) view).getText());
                if (eventListener != null) eventListener.onCopyMessage(messageValue);
            } else if (itemId == R.id.deleteChatMessageMenu) {
                if (eventListener != null) eventListener.onDeleteMessage(message);
            }

            // Returning false reports the menu click as not handled.
            return false;
        });

        popupMenu.show();
    }

    public interface ChatEventListener {
        void onDeleteMessage(Message message);

        void onSendStateClick(Message message);

        void onCopyMessage(String text);
    }
}
