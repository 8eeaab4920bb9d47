/*
 * Fills ChatFragment's six bound fields from the inflated layout and attaches a ChatClickListener
 * to the send button; on unbind it nulls the fields and detaches that listener. Every lookup is
 * required, so a missing id or wrong view class throws during construction, before the later
 * fields are assigned.
 */
package com.module.discount.ui.fragments;

import app.discount.listeners.ChatClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;

public class ChatFragment_ViewBinding implements Unbinder {
    public ChatFragment target;

    public View sendBtnView;

    @UiThread
    public ChatFragment_ViewBinding(final ChatFragment target, View source) {
        this.target = target;


        target.mContentPanel = Utils.findRequiredView(source, R.id.content_panel, "field 'mContentPanel'");
        target.mChatList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mChatList'", RecyclerView.class);
        target.mChatEdit = Utils.findRequiredViewAsType(source, R.id.user_msg, "field 'mChatEdit'", AppCompatEditText.class);
        View view;
        // Fetched once as a plain View so one instance serves the typed field, the kept reference
        // and the listener.
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'mSendBtn' and method 'onClick'");
        target.mSendBtn = Utils.castView(view, R.id.btn_send, "field 'mSendBtn'", AppCompatButton.class);
        sendBtnView = view;
        view.setOnClickListener(new ChatClickListener(this, target));
        target.mNetworkErrorView = Utils.findRequiredViewAsType(source, R.id.network_status, "field 'mNetworkErrorView'", AppCompatTextView.class);
        target.mTipView = Utils.findRequiredViewAsType(source, R.id.chat_tip, "field 'mTipView'", AppCompatTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChatFragment target = this.target;
        // Nulling target first turns a repeated unbind into an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mContentPanel = null;
        target.mChatList = null;
        target.mChatEdit = null;
        target.mSendBtn = null;
        target.mNetworkErrorView = null;
        target.mTipView = null;

        // The send button is the only view given a listener here, so it is the only one detached.
        sendBtnView.setOnClickListener(null);
        sendBtnView = null;
    }
}
