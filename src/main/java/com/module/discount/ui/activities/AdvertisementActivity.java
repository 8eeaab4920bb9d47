/*
 * Paged advertisement feed. The swipe listener, the retry actions and the adapter's image, comment
 * and praise events are routed to the presenter or to other screens. The presenter answers through
 * showAds, appendAds, showAd and the refresh and load-more callbacks. Load-more is switched off by
 * finishLoadMore when no page remains and back on by stopRefreshing. Comments are typed in a
 * CommentEditDialog whose submit is forwarded to presenter.submitAd, and the dialog is kept in a
 * field so showLoadMore can close it.
 */
package com.module.discount.ui.activities;

import app.contract.AdvertisementContract;

import app.core.ErrorCallback;

import app.discount.presenter.AdvertPresenter;

import app.listeners.AdvertisementRefreshListener;

import app.common.UserManager;

import mvp.ComponentLifecycle;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.module.discount.R;
import com.module.discount.data.bean.Advertisement;
import com.module.discount.data.bean.User;
import com.module.discount.ui.adapters.AdvertisementAdapter;
import com.module.discount.ui.fragments.dialog.CommentEditDialog;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;
import com.module.universal.base.MBaseActivity;

import java.util.List;

public class AdvertisementActivity extends MBaseActivity<AdvertisementContract.AdvertisementPresenter>
    implements AdvertisementContract.AdvertisementView, AdvertisementAdapter.AdvertisementEventListener {

  /**
   * Holds the most recent comment dialog, replaced on each comment click; it stays null until the
   * first one.
   */
  public CommentEditDialog commentDialog;

  @BindView(R.id.advertisement_list) public FinalRefreshRecyclerView mAdvertisementList;
  public AdvertisementAdapter adapter;
  /**
   * One listener instance is reused by every dialog created in onCommentClick.
   */
  public final CommentEditDialog.CommentSubmitListener commentListener = (advertisement, replyTo, content) -> {
    presenter.submitAd(advertisement, replyTo, content);
  };

  // Give the swipe listener access to the presenter.
  public static ComponentLifecycle getPresenter(AdvertisementActivity activity) {
    return activity.presenter;
  }

  /**
   * Returns the same presenter as getPresenter.
   */
  public static ComponentLifecycle getPresenterAlt(AdvertisementActivity activity) {
    return activity.presenter;
  }

  @Override public int getLayoutId() {
    return R.layout.activity_advertisement;
  }

  @Override public void initViews() {
    mAdvertisementList.setAdapter(adapter = new AdvertisementAdapter(this));
  }

  @Override
  public void initData() {
    adapter.setOnEventListener(this);
    mAdvertisementList.setOnSwipeListener(new AdvertisementRefreshListener(this));
    // A failed page load retries with loadAds, while the full error action calls
    // reloadAds(true).
    mAdvertisementList.setLoadingMoreErrorRetryListener(v -> presenter.loadAds());
    mAdvertisementList.setErrorAction(v -> presenter.reloadAds(true));
  }

  @Override public AdvertisementContract.AdvertisementPresenter createPresenter() {
    return new AdvertPresenter();
  }

  @Override public ErrorCallback getStateView() {
    return mAdvertisementList;
  }

  /**
   * Turns load-more back on, since finishLoadMore may have disabled it after the last page.
   */
  @Override public void stopRefreshing() {
    mAdvertisementList.setRefreshing(false);
    mAdvertisementList.setLoadMoreEnabled(true);
  }

  @Override public void finishLoadMore(boolean hasMore) {
    mAdvertisementList.setLoadingMore(false);
    // With no further pages, load-more stays off until the next stopRefreshing.
    if (!hasMore) {
      mAdvertisementList.setLoadMoreEnabled(false);
    }
  }

  @Override public void showAds(List<Advertisement> advertisements) {
    adapter.replaceAll(advertisements);
  }

  @Override public void appendAds(List<Advertisement> advertisements) {
    adapter.addItems(advertisements);
  }

  @Override public void showEmpty() {
    // An empty result is reported through the load-more error slot with a null value rather than
    // through the state view.
    mAdvertisementList.setLoadingMoreError(null);
  }

  @Override public void showLoadMore() {
    // Dismisses only a dialog that exists and is showing, so a call before any comment click does
    // nothing.
    if (commentDialog != null && commentDialog.isShowing()) {
      // dismissAllowingStateLoss avoids the exception a plain dismiss raises after the activity's
      // state has been saved.
      commentDialog.dismissAllowingStateLoss();
    }
  }

  @Override public void showAd(Advertisement advertisement, int position) {
    adapter.updateItem(advertisement, position);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    menu.add(R.string.message_ads).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    // Returns true without calling super, so the menu is shown with the publish item added here.
    return true;
  }

  @Override public boolean handleMenuItem(MenuItem menuItem) {
    // Matched by title against message_ads; any other item is still reported as handled.
    if (TextUtils.equals(getString(R.string.message_ads), menuItem.getTitle())) {
      startActivity(new Intent(this, AdvertisementPublishActivity.class));
    }
    return true;
  }

  @Override public void navigateToLogin() {
    // Login is launched through the UserManager singleton.
    UserManager.getInstance().launchLogin(this);
  }

  @Override public void onImageClick(View view, String image) {
    // Passes the tapped view so the preview can start with a transition from it.
    ImagePreviewActivity.startWithTransition(this, view, image);
  }

  @Override public void onCommentClick(Advertisement advertisement, User replyTo) {
    // A new dialog is built for every click, carrying the advertisement and the user being replied
    // to.
    commentDialog = CommentEditDialog.newInstance(advertisement, replyTo, commentListener);
    commentDialog.showIfNotShowing(this);
  }

  @Override public void onPraiseClick(Advertisement advertisement) {
    // A praise tap is sent to presenter.openAd.
    presenter.openAd(advertisement);
  }
}
