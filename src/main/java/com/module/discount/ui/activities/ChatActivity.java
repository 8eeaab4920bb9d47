/*
 * Hosts a single chat fragment under a title bar, using the peer's display name, user id and an
 * optional notification string passed as intent extras. The fragment is rebuilt both at creation
 * and whenever a new intent arrives, and the web socket service is stopped when the screen is
 * destroyed.
 */
package com.module.discount.ui.activities;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.module.discount.R;
import com.module.discount.service.WebSocketService;
import com.module.discount.ui.fragments.ChatFragment;
import com.module.universal.base.BaseActivity;
import com.module.universal.widget.TitleBar;

/**
 * 聊天界面.
 */
public class ChatActivity extends BaseActivity {

  public static final String EXTRA_USER = "INTENT_USER";
  public static final String EXTRA_USER_ID = "INTENT_USER_ID";
  public static final String EXTRA_NOTIFICATION = "INTENT_NOTIFICATION";

  @BindView(R.id.title_bar) public TitleBar mTitleBar;

  /**
   * Use this launcher so the extras are set under the keys that loadFragment reads. The
   * notification may be null.
   */
  public static void start(Context context, String user, String uid, String notification) {
    context.startActivity(new Intent(context, ChatActivity.class)
            .putExtra(EXTRA_USER, user)
            .putExtra(EXTRA_USER_ID, uid)
            .putExtra(EXTRA_NOTIFICATION, notification)
    );
  }

  public static void start(Context context, String user, String uid) {
    // Plain launches carry no notification, so loadFragment reads a null extra.
    start(context, user, uid, null);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_chat;
  }

  @Override
  public void initViews() {
    loadFragment(getIntent());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The socket is shut down only after the activity's own teardown has run.
    WebSocketService.stopWebSocket();
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // A new intent replaces the current conversation instead of opening a second screen.
    loadFragment(intent);
  }

  private void loadFragment(Intent intent) {
    String user = intent.getStringExtra(EXTRA_USER);
    String uid = intent.getStringExtra(EXTRA_USER_ID);
    // The title is whatever user string came in the intent, which may be null.
    mTitleBar.setTitle(user);
    ChatFragment fragment = ChatFragment.newInstance(uid, intent.getStringExtra(EXTRA_NOTIFICATION));
    // replace swaps out any earlier chat fragment. commitAllowingStateLoss lets the commit go
    // through even after the state has been saved, for example when a new intent arrives while the
    // activity is in the background.
    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
  }
}
