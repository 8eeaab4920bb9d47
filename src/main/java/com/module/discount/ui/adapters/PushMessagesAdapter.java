/*
 * Shows push messages, each row holding its time, title, body and a confirm area that is visible
 * only when the message needs confirmation. Message type 5 swaps both button labels for their
 * alternate strings. Both buttons report to one listener, and a boolean says which button was
 * pressed.
 */
package com.module.discount.ui.adapters;

import app.util.StringUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.module.discount.R;
import com.module.discount.data.bean.PushMessage;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

/**
 * 推送消息
 */
public class PushMessagesAdapter extends BaseRecyclerAdapter<PushMessage> {

    /**
     * May be null, in which case button clicks do nothing.
     */
    public OnMessageActionListener listener ;

    public PushMessagesAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int itemType) {
        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.item_messages, parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payloads) {
        PushMessage message = getItem(position);
        holder.setText(R.id.txtDatetime, StringUtils.formatDatetime(message.getPushTime()));
        holder.setText(R.id.txtTitle, message.getPushTitle());
        holder.setText(R.id.txtMessage, message.getMsg());
        // GONE rather than INVISIBLE, so rows that need no confirmation take up no space for the
        // buttons.
        holder.setVisibility(R.id.viewConfirm, message.needConfirm() ? View.VISIBLE : View.GONE);

        // Only type 5 gets the alternate confirm and delete labels; every other type uses the
        // defaults.
        holder.setText(R.id.btnConfirm, message.getPushMsgType() == 5 ? R.string.text_message_confirm_alt : R.string.text_message_confirm);
        holder.setText(R.id.btnDelete, message.getPushMsgType() == 5 ? R.string.text_message_delete_alt : R.string.text_message_delete);

        // The listeners are set again on each bind and capture this row's message, so a recycled
        // holder reports the message it currently shows.
        holder.setOnClickListener(R.id.btnDelete, v -> {
            if (listener != null) {
                listener.onMessageAction(message, false);
            }
        });
        holder.setOnClickListener(R.id.btnConfirm, v -> {
            if (listener != null) {
                listener.onMessageAction(message, true);
            }
        });
    }

    /**
     * 设置事件监听
     */
    public void setOnEventListener(OnMessageActionListener listener) {
        this.listener = listener;
    }

    public interface OnMessageActionListener {

        /**
         * 删除或确认操作
         * @param message 消息信息
         * @param isConfirm 是否确认， true 确认， false 删除
         */
        void onMessageAction(PushMessage message, boolean isConfirm);
    }
}
