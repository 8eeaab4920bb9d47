/*
 * Chat screen: the presenter pushes message lists, single messages and read or delete updates into
 * ChatAdapter, and every call that adds or replaces rows ends by posting a scroll to the last row.
 * Typed text goes through an emoji filter and a text watcher, and the send click is forwarded to
 * the presenter. A NotificationReceiver is registered with this fragment in onViewReady and
 * unregistered in onDestroy. A global-layout listener detects the soft keyboard from the visible
 * display frame, and the tip and network banners slide with a shared 600 ms translation animation.
 */
package com.module.discount.ui.fragments;

import app.contract.MessageContract;

import app.discount.presenter.ChatPresenter;

import receiver.NotificationReceiver;
import receiver.ChatInputListener;

import app.discount.listeners.ChatTipRunnable;
import app.discount.listeners.ChatScrollToBottomRunnable;
import app.discount.listeners.EmojiInputFilter;
import app.discount.listeners.ChatInputWatcher;
import app.discount.listeners.ChatTouchListener;
import app.discount.listeners.ChatViewFadeListener;

import app.util.ClipboardUtils;
import app.util.StringUtils;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.discount.data.bean.Message;
import com.module.discount.ui.adapters.ChatAdapter;
import com.module.universal.base.MBaseFragment;

import chart.DensityUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class ChatFragment extends MBaseFragment<MessageContract.MessagePresenter> implements
        MessageContract.MessageView, ChatAdapter.ChatEventListener, ChatInputListener {
    public static final String NOTIFICATION_KEY = "ARG_NOTIFICATION";
    public static final String USER_ID_KEY = "ARG_USER_ID";
    @BindView(R.id.content_panel)
    public View mContentPanel;
    @BindView(R.id.recycler_view)
    public RecyclerView mChatList;
    @BindView(R.id.user_msg)
    public AppCompatEditText mChatEdit;
    @BindView(R.id.btn_send)
    public AppCompatButton mSendBtn;
    @BindView(R.id.network_status)
    public AppCompatTextView mNetworkErrorView;
    @BindView(R.id.chat_tip)
    public AppCompatTextView mTipView;
    /**
     * Kept so onDestroyView removes the exact listener added in onViewReady; null if the view was
     * never made ready.
     */
    public KeyboardListener keyboardListener;
    /**
     * Created in the constructor, so it uses the constructing thread's looper; it delays
     * hideTipTask after a tip, and onDestroyView drops that post.
     */
    public final Handler handler;
    public final NotificationReceiver receiver;
    /**
     * Built at field initialisation, each holding this fragment, so the same instances are reused
     * for the fragment's lifetime.
     */
    public final Runnable hideTipTask = new ChatTipRunnable(this);
    public final Runnable scrollToBottomTask = new ChatScrollToBottomRunnable(this);
    public final InputFilter inputFilter = new EmojiInputFilter(this);
    public ChatAdapter chatAdapter;

    public ChatFragment() {
        handler = new Handler();
        receiver = new NotificationReceiver();
    }

    public static ChatFragment newInstance(String userId, String action) {
        Bundle args = new Bundle();
        args.putString(USER_ID_KEY, userId);
        args.putString(NOTIFICATION_KEY, action);
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static bridges that reach the private slideView and scrollToBottom and the adapter field
     * through a given fragment instance.
     */
    public static void animateView(final ChatFragment fragment, final View iconView, final boolean show) {
        fragment.slideView(iconView, show);
    }

    public static void scrollToBottomOf(final ChatFragment fragment) {
        fragment.scrollToBottom();
    }

    public static ChatAdapter getAdapter(final ChatFragment fragment) {
        return fragment.chatAdapter;
    }

    private void scrollToBottom() {
        // Posting to the list runs the scroll after the current call returns, rather than while
        // the adapter change is still being applied.
        mChatList.post(scrollToBottomTask);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    public void initData() {
        mChatList.setAdapter(chatAdapter = new ChatAdapter(getContext()));
    }

    @Override
    public void showMessages(List<Message> chatMessages) {
        chatAdapter.replaceAll(chatMessages);
        scrollToBottom();
    }

    @Override
    public void appendMessages(List<Message> chatMessages) {
        chatAdapter.addItems(chatMessages);
        scrollToBottom();
    }

    @Override
    public void showMessageRead(Message readMessage) {
        chatAdapter.updateItem(readMessage, 0);
    }

    @Override
    public void showMessageDeleted(Message deletedMessage) {
        chatAdapter.removeItem(deletedMessage);
    }

    @Override
    public String getContent() {
        return StringUtils.getText(mChatEdit);
    }

    @OnClick(R.id.btn_send)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                // The send click only notifies the presenter; the text is available to it through
                // getContent.
                presenter.onMessageLoaded();
                break;
        }
    }

    @Override
    public void onDestroy() {
        receiver.unregister(getContext());
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The layout listener is removed only if onViewReady created it, and a pending hideTipTask
        // is cancelled so it does not run after the view is gone.
        if (keyboardListener != null) {
            mContentPanel.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        }
        handler.removeCallbacks(hideTipTask);
        super.onDestroyView();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewReady() {
        mChatEdit.addTextChangedListener(new ChatInputWatcher(this));
        // setFilters replaces any filters already on the field, so the emoji filter is the only
        // one left.
        mChatEdit.setFilters(new InputFilter[]{inputFilter});
        mContentPanel.getViewTreeObserver()
                .addOnGlobalLayoutListener(keyboardListener = new KeyboardListener(this));
        mChatList.setOnTouchListener(new ChatTouchListener(this));

        chatAdapter.setOnEventListener(this);
        receiver.register(getContext(), this);
    }

    @Override
    public void showMessageEmpty() {
        // A null text clears the input field.
        mChatEdit.setText(null);
    }

    @Override
    public void onCopyMessage(String content) {
        ClipboardUtils.copyToClipboard(getContext(), content);
    }

    @Override
    public MessageContract.MessagePresenter createPresenter() {
        return new ChatPresenter();
    }

    @Override
    public void showMessageDetail(Message message) {
        chatAdapter.addItem(message);
        scrollToBottom();
    }

    @Override
    public void onDeleteMessage(Message readMessage) {
        presenter.onMessageRead(readMessage);
    }

    @Override
    public void setNetworkError(boolean connected) {
        // The banner slides in when disconnected and slides back out when connected.
        slideView(mNetworkErrorView, !connected);
    }

    private void slideView(final View view, final boolean show) {
        // Height is read before any change; if the view has not been laid out yet it is 0, and the
        // slide covers no distance.
        int height = view.getHeight();
        if (show) {
            view.setVisibility(View.VISIBLE);
            // A shown view starts one full height above its resting place and moves to 0; hiding
            // moves it back to -height. ChatViewFadeListener receives show and the view.
            view.setTranslationY(-height);
        }

        view.animate()
                .translationY(show ? 0 : -height)
                .setListener(new ChatViewFadeListener(this, show, view))
                .setDuration(600)
                .start();
    }

    @Override
    public void onSendStateClick(Message message) {
        presenter.deleteMessage(message);
    }

    @Override
    public void setContent(String content) {
        mTipView.setText(content);
        slideView(mTipView, true);
        // The tip hides 2000 ms later; each call posts another hideTipTask without cancelling an
        // earlier one.
        handler.postDelayed(hideTipTask, 2000L);
    }

    /**
     * Holds the fragment weakly so the view tree observer does not keep a destroyed fragment
     * reachable.
     */
    private static class KeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Lets the scroll fire only on the change from closed to open, not on every layout pass
         * while the keyboard stays up.
         */
        public boolean keyboardOpen;
        public final WeakReference<ChatFragment> fragmentRef;

        public KeyboardListener(ChatFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onGlobalLayout() {
            ChatFragment fragment;
            if ((fragment = fragmentRef.get()) != null && fragment.mContentPanel != null) {
                Rect rect = new Rect();
                fragment.mContentPanel.getWindowVisibleDisplayFrame(rect);

                // a visible frame cut by more than a fifth of the screen counts as an open keyboard
                int screenHeight = DensityUtils.getScreenHeight(fragment.mContentPanel.getContext());
                // Example: with a 2000 px screen and a frame bottom of 1200, the gap is 800, above
                // 400, so the keyboard counts as open; a bottom of 1950 gives 50 and clears the
                // flag.
                int keypadHeight = screenHeight - rect.bottom;
                if (!keyboardOpen && Math.abs(keypadHeight) > screenHeight / 5) {
                    keyboardOpen = true;
                    scrollToBottomOf(fragment);
                } else if (Math.abs(keypadHeight) <= screenHeight / 5) {
                    keyboardOpen = false;
                }
            }
        }
    }
}
