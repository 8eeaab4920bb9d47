/*
 * Drives the user center screen: profile header, badge counts, a grid of entries and
 * pull-to-refresh. initData builds the message menu item and the invite text, binds badge views
 * and registers this fragment as a badge listener, which onDestroyView removes again. onViewReady
 * attaches handlers and needs the menu item that initData created. Taps go through onClick, which
 * either opens a screen or calls a PersonalPresenter method. The presenter answers through the
 * CreditApplyView methods, and each of those opens a screen or updates the header text. Login
 * state is read from UserManager on every click, so a logged-out user is sent to login.
 */
package com.module.discount.ui.fragments;

import app.common.BadgeManager;
import app.common.UserManager;
import app.contract.CreditApplyContract;
import app.core.ImageRequests;
import app.discount.listeners.PersonalFragmentRefreshRunnable;
import app.discount.presenter.PersonalPresenter;
import app.util.DrawableTintUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.discount.data.bean.CreditApplyInfo;
import com.module.discount.data.bean.Shop;
import com.module.discount.ui.activities.AddressesActivity;
import com.module.discount.ui.activities.AppQRCodeActivity;
import com.module.discount.ui.activities.BrowseRecordsActivity;
import com.module.discount.ui.activities.BusinessCardActivity;
import com.module.discount.ui.activities.CreditApplyActivity;
import com.module.discount.ui.activities.CreditApplyProgressActivity;
import com.module.discount.ui.activities.ExtensionActivity;
import com.module.discount.ui.activities.MessagesActivity;
import com.module.discount.ui.activities.OrdersActivity;
import com.module.discount.ui.activities.PhoneBindingActivity;
import com.module.discount.ui.activities.RedEnvelopesActivity;
import com.module.discount.ui.activities.SettingActivity;
import com.module.discount.ui.activities.ShopApplyActivity;
import com.module.discount.ui.activities.ShopManagerActivity;
import com.module.discount.ui.activities.UserCreditLineActivity;
import com.module.discount.ui.activities.UserDemandsActivity;
import com.module.discount.ui.activities.UserLocationsActivity;
import com.module.discount.ui.activities.UserQuotationListActivity;
import com.module.universal.base.MBaseFragment;
import com.module.universal.widget.TitleBar;

import java.util.Locale;

public class PersonalFragment
		extends MBaseFragment<CreditApplyContract.CreditApplyPresenter>
		implements CreditApplyContract.CreditApplyView, BadgeManager.OnBadgeCountChangeListener {

	@BindView(R.id.titleBar_layout) public TitleBar mTitleBar;
	@BindView(R.id.swipe_refresh_layout) public SwipeRefreshLayout mRefreshLayout;

	@BindView(R.id.personal_avatar_image) public AppCompatImageView mAvatarImage;
	@BindView(R.id.personal_username_text) public AppCompatTextView mUsernameText;
	@BindView(R.id.personal_state_text) public AppCompatTextView mStateText;
	@BindView(R.id.personal_invite_item_view) public AppCompatTextView mInviteItemView;
	@BindView(R.id.personal_shop_item_view) public View mShopItemView;
	@BindView(R.id.personal_unpaid_item_view) public View mUnpaidItemView;

	/**
	 * Created in initData; onViewReady dereferences it, so initData has to run first.
	 */
	public MenuItem messageMenuItem;

	/**
	 * Posted with a 400 ms delay after each pull-to-refresh; the same instance is reused for every
	 * post.
	 */
	public final Runnable refreshRunnable = new PersonalFragmentRefreshRunnable(this);

	public static PersonalFragment newInstance() {
		Bundle args = new Bundle();
		PersonalFragment fragment = new PersonalFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_user_center;
	}

	@Override
	public void initData() {
		// Adds the message entry to the title bar menu, and the next line keeps it shown as an
		// icon at all times.
		messageMenuItem = mTitleBar.getMenu().add(R.string.title_message_center).setIcon(R.drawable.ic_message_outline);
		messageMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		DrawableTintUtils.tint(messageMenuItem, getResources().getColor(R.color.menuItemIconColor));
		mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

		// Joins the two strings with two spaces between them.
		String text = String.format(Locale.getDefault(), "%s  %s",
				getString(R.string.personal_invite_us), getString(R.string.personal_invite_button));
		final SpannableString spannable = new SpannableString(text);
		// Both spans start at the fixed offset 6 and run to the end, whatever the lengths of the
		// strings. For example, a four-character first string plus the two spaces puts the second
		// string at offset 6. A text shorter than 6 characters makes setSpan throw
		// IndexOutOfBoundsException.
		spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSecondary)), 6, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(new RelativeSizeSpan(0.75F), 6, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		mInviteItemView.setText(spannable);

		// Hands the badge views to the shared BadgeManager instance and registers this fragment
		// for count changes.
		BadgeManager.getInstance().bindMessageBadge(mTitleBar);
		BadgeManager.getInstance().bindShopOrderBadge(mShopItemView);
		BadgeManager.getInstance().bindUnpaidBadge(mUnpaidItemView);
		BadgeManager.getInstance().addOnBadgeCountChangeListener(this);
	}

	@Override
	public void onLogout() {
		// Restores the default avatar and the login prompt, then asks the presenter to
		// loadAgreement.
		ImageRequests.load(getContext(), R.drawable.ic_face_white_48)
				.into(mAvatarImage);
		mUsernameText.setText(R.string.title_login_at_once);
		presenter.loadAgreement();
	}

	@Override
	public void onLogin() {
		// Reuses showSubmitting to put the display name in the header before the avatar loads.
		showSubmitting();
		// The same default face image serves as both the placeholder and the error image.
		ImageRequests.load(getContext(), UserManager.getInstance().getHeadImage())
				.withPlaceholderRes(R.drawable.ic_face_white_48)
				.withErrorRes(R.drawable.ic_face_white_48)
				.withDefaultCrop()
				.into(mAvatarImage);
	}

	@Override
	public void showSubmitting() {
		String displayName = UserManager.getInstance().getDisplayName();
		// A null display name leaves the header text unchanged, for example the login prompt that
		// onLogout set.
		if (null != displayName) {
			mUsernameText.setText(displayName);
		}
	}

	@Override
	public void hideSubmitting() {
		// In this fragment, the callback only opens UserCreditLineActivity.
		startActivity(new Intent(getContext(), UserCreditLineActivity.class));
	}

	@Override
	public void onBadgeCountChanged(String key, int count) {
		// endsWith is called on the constant, not on the key. The test passes when key equals
		// KEY_HAS_MEW_SHOP_ORDER or is a trailing part of it, and only when count is -1, which
		// clears the state text.
		if ("KEY_HAS_MEW_SHOP_ORDER".endsWith(key) && count == -1) {
			mStateText.setText(null);
		}
	}

	@Override
	public CreditApplyContract.CreditApplyPresenter createPresenter() {
		return new PersonalPresenter();
	}

	@Override
	public void showEmpty() {
		// Opens the credit-apply progress screen instead of showing an empty state here.
		startActivity(new Intent(getContext(), CreditApplyProgressActivity.class));
	}

	@Override
	public void showShop(Shop shop) {
		// Passes the presenter's Shop directly to the shop-apply screen.
		ShopApplyActivity.start(getContext(), shop);
	}

	@Override
	public void showApplyInfo(CreditApplyInfo info) {
		CreditApplyActivity.start(getContext(), info);
	}

	@Override
	public void navigateToLogin() {
		UserManager.getInstance().launchLogin(getContext());
	}

	@Override
	public void showSuccess() {
		startActivity(new Intent(getContext(), PhoneBindingActivity.class));
	}

	@Override
	public void showFailure() {
		startActivity(new Intent(getContext(), ShopManagerActivity.class));
	}

	@Override
	public void showError(String msg) {
		// The message is dropped while BadgeManager reports a new shop order; onBadgeCountChanged
		// can clear the text again.
		if (!BadgeManager.getInstance().hasNewShopOrder()) {
			mStateText.setText(msg);
		}
	}

	@OnClick({R.id.personal_avatar_image, R.id.personal_username_text,
			R.id.personal_shop_item_view, R.id.personal_service_item_view,
			R.id.personal_coupon_item_view, R.id.personal_unpaid_item_view,
			R.id.personal_orders_status4_item_view, R.id.personal_orders_status3_item_view,
			R.id.personal_orders_status2_item_view, R.id.personal_address_item_view,
			R.id.personal_demands_item_view, R.id.personal_locations_item_view,
			R.id.personal_redEnvelope_item_view, R.id.personal_invite_item_view,
			R.id.personal_qrCode_item_view, R.id.personal_businessCard_item_view,
			R.id.personal_card_item_view, R.id.personal_quotation_item_view,
			R.id.personal_browseRecords_item_view,})
	public void onClick(View v) {
		// Read once per click. Every case below checks it, so a logged-out tap never opens a
		// screen or calls the presenter from inside the switch.
		final boolean isLoggedIn = UserManager.getInstance().isLoggedIn();

		switch (v.getId()) {
			case R.id.personal_invite_item_view:
				if (isLoggedIn) {
					// The invite entry calls presenter.onAgree rather than opening a screen.
					presenter.onAgree();
				}
				break;
			case R.id.personal_shop_item_view:
				if (isLoggedIn) {
					// The shop entry calls presenter.onReject.
					presenter.onReject();
				}
				break;
			case R.id.personal_service_item_view:
				if (isLoggedIn) {
					startActivity(new Intent(getContext(), ExtensionActivity.class));
				}
				break;
			case R.id.personal_coupon_item_view:
				if (isLoggedIn) {
					// Order entries pass a status to OrdersActivity: coupon passes 0 and unpaid
					// passes 1. The status2, status3 and status4 views pass 4, 3 and 2, the
					// reverse of their names.
					OrdersActivity.start(getContext(), 0);
				}
				break;
			case R.id.personal_unpaid_item_view:
				if (isLoggedIn) {
					OrdersActivity.start(getContext(), 1);
				}
				break;
			case R.id.personal_orders_status2_item_view:
				if (isLoggedIn) {
					OrdersActivity.start(getContext(), 4);
				}
				break;
			case R.id.personal_orders_status3_item_view:
				if (isLoggedIn) {
					OrdersActivity.start(getContext(), 3);
				}
				break;
			case R.id.personal_orders_status4_item_view:
				if (isLoggedIn) {
					OrdersActivity.start(getContext(), 2);
				}
				break;
			case R.id.personal_address_item_view:
				if (isLoggedIn) {
					AddressesActivity.startWithChoice(getContext(), false);
				}
				break;
			case R.id.personal_demands_item_view:
				if (isLoggedIn) {
					startActivity(new Intent(getContext(), UserDemandsActivity.class));
				}
				break;
			case R.id.personal_locations_item_view:
				if (isLoggedIn) {
					startActivity(new Intent(getContext(), UserLocationsActivity.class));
				}
				break;
			case R.id.personal_redEnvelope_item_view:
				if (isLoggedIn) {
					startActivity(new Intent(getContext(), RedEnvelopesActivity.class));
				}
				break;
			case R.id.personal_qrCode_item_view:
				if (isLoggedIn) {
					startActivity(new Intent(getContext(), AppQRCodeActivity.class));
				}
				break;
			case R.id.personal_businessCard_item_view:
				if (isLoggedIn) {
					// The business-card entry calls presenter.submitApply, while the card entry
					// below opens BusinessCardActivity directly.
					presenter.submitApply();
				}
				break;
			case R.id.personal_card_item_view:
				if (isLoggedIn) {
					startActivity(new Intent(getContext(), BusinessCardActivity.class));
				}
				break;
			case R.id.personal_quotation_item_view:
				if (isLoggedIn) {
					startActivity(new Intent(getContext(), UserQuotationListActivity.class));
				}
				break;
			case R.id.personal_browseRecords_item_view:
				if (isLoggedIn) {
					startActivity(new Intent(getContext(), BrowseRecordsActivity.class));
				}
				break;
			// Avatar and name do nothing when logged in. When logged out they still reach
			// navigateToLogin below.
			case R.id.personal_avatar_image:
			case R.id.personal_username_text:
			default:
				break;
		}
		// any entry asks a signed-out user to log in first
		if (!isLoggedIn) {
			navigateToLogin();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with the listener registration in initData, so the shared BadgeManager instance no
		// longer holds this fragment once its views are destroyed.
		BadgeManager.getInstance().removeOnBadgeCountChangeListener(this);
	}

	@Override
	public void onViewReady() {
		// The title bar's navigation button opens settings whether or not the user is logged in.
		mTitleBar.setNavigationOnClickListener(v -> startActivity(new Intent(getContext(), SettingActivity.class)));
		messageMenuItem.setOnMenuItemClickListener(v -> {
			if (UserManager.getInstance().isLoggedIn()) {
				startActivity(new Intent(getContext(), MessagesActivity.class));
			} else {
				navigateToLogin();
			}
			// Returns true in both branches, marking the click as handled.
			return true;
		});
		mRefreshLayout.setOnRefreshListener(() -> {
			// Calls cancelApply first, then posts refreshRunnable on the refresh layout 400 ms
			// later.
			presenter.cancelApply();
			mRefreshLayout.postDelayed(refreshRunnable, 400);
		});
	}
}
