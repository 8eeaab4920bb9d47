/*
 * Shows one tab of messages in a refreshable list: when the presenter's getPosition() is 0 the
 * list uses a push message adapter, and otherwise a chat conversation adapter. The presenter
 * pushes data through showMessages, showMessage and showConversations, and each call is dropped
 * unless it matches the adapter chosen in initData. Tapping a conversation opens ChatActivity for
 * its receiver, while accepting or rejecting a push message first asks for confirmation and then
 * passes the message and the choice to the presenter's markRead. initData must run before
 * onViewReady, which attaches listeners to the adapter it created.
 */
package com.module.discount.ui.fragments;

import app.contract.PushMessageContract;
import app.core.ErrorCallback;
import app.discount.presenter.PushMessagePresenter;

import android.os.Bundle;

import butterknife.BindView;

import com.module.discount.R;
import com.module.discount.data.bean.Conversation;
import com.module.discount.data.bean.PushMessage;
import com.module.discount.ui.activities.ChatActivity;
import com.module.discount.ui.adapters.ChatMessagesAdapter;
import com.module.discount.ui.adapters.PushMessagesAdapter;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;
import com.module.universal.base.MBaseFragment;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.dialog.AlertDialog;

import java.util.List;

public class MessagesFragment extends MBaseFragment<PushMessageContract.PushMessagePresenter> implements
        PushMessageContract.PushMessageView, FinalRefreshRecyclerView.OnRefreshListener {
    /**
     * Bundle key under which newInstanceForPosition stores the tab index.
     */
    public static final String ARG_POSITION = "ARG_POSITION";
    @BindView(R.id.message_list) public FinalRefreshRecyclerView mMessageList;

    public BaseRecyclerAdapter<?> adapter;

    public MessagesFragment() {
    }

    public static MessagesFragment newInstanceForPosition(int position) {

        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);

        MessagesFragment fragment = new MessagesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mdiscount_fragment_messages;
    }

    @Override
    public PushMessageContract.PushMessagePresenter createPresenter() {
        return new PushMessagePresenter();
    }

    @Override
    public void initData() {
        // Position 0 selects push messages; any other position selects conversations.
        if (presenter.getPosition() == 0) {
            adapter = new PushMessagesAdapter(getContext());
        } else {
            adapter = new ChatMessagesAdapter(getContext());
        }
        mMessageList.setAdapter(adapter);
    }

    @Override
    public void showMessages(List<PushMessage> messages) {
        if (adapter instanceof PushMessagesAdapter) {
            ((PushMessagesAdapter) adapter).setItems(messages);
        }
    }

    @Override
    public void showMessage(PushMessage pushMessage) {
        if (adapter instanceof PushMessagesAdapter) {
            ((PushMessagesAdapter) adapter).updateItem(pushMessage);
        }
    }

    @Override
    public void showConversations(List<Conversation> conversations) {
        if (adapter instanceof ChatMessagesAdapter) {
            ((ChatMessagesAdapter) adapter).setItems(conversations);
        }
    }

    @Override
    public ErrorCallback getStateView() {
        // The list itself serves as the error and state view.
        return mMessageList;
    }

    @Override
    public void stopRefreshing() {
        mMessageList.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        presenter.setRefreshing(false);
    }

    @Override
    public void onViewReady() {
        // Only conversations react to item clicks; push messages are handled through the event
        // listener set below.
        adapter.setOnItemClickListener((view, position) -> {
            if (adapter instanceof ChatMessagesAdapter) {
                Conversation conversation = (Conversation) adapter.getItem(position);
                ChatActivity.start(getContext(), conversation.getRealReceiverNikeName(), conversation.getRealReceiverId());
            }
        });

        mMessageList.setOnRefreshListener(this);
        mMessageList.setErrorAction(v -> presenter.setRefreshing(true));
        if (adapter instanceof PushMessagesAdapter) {
            ((PushMessagesAdapter) adapter).setOnEventListener((pushMessage, accept) -> {
                String content;
                if (accept) {
                    // Type 5 messages name the applicant in the prompt; all other types share a
                    // generic accept or reject text.
                    if (pushMessage.getPushMsgType() == 5) {
                        content = getString(R.string.discount_accept_content_1, pushMessage.getApplicant());
                    } else {
                        content = getString(R.string.discount_accept_content_3);
                    }
                } else {
                    if (pushMessage.getPushMsgType() == 5) {
                        content = getString(R.string.discount_reject_content_1, pushMessage.getApplicant());
                    } else {
                        content = getString(R.string.discount_reject_content_3);
                    }
                }

                showConfirmDialog(content, pushMessage, accept);
            });
        }
    }

    private void showConfirmDialog(String content, PushMessage pushMessage, boolean accept) {
        // Cancel only closes the dialog; the confirm button is the only path to markRead, passing
        // the message and whether it was accepted.
        new AlertDialog.Builder(getChildFragmentManager())
                .setTitleRes(R.string.discount_conversation_hint)
                .setMessage(content)
                .setNegativeButtonRes(R.string.discount_cancel, (AlertDialog.OnButtonClickListener) null)
                .setPositiveButtonRes(R.string.discount_confirm, (dialog1, yesOrNo, dialog) -> {
                    presenter.markRead(pushMessage, accept);
                })
                .show();
    }
}
