/*
 * Wires up PersonalFragment's layout by looking up each required view and storing eight of them in
 * the fragment's fields. It attaches a click listener to each of the nineteen entries listed in
 * the fragment's @OnClick annotation, and each listener is built from this binding and the
 * fragment. The binding keeps its own reference to every clickable view, so unbind can clear those
 * listeners after it has nulled the fragment's fields. unbind may run only once per binding.
 */
package com.module.discount.ui.fragments;

import app.discount.listeners.PersonalShopClickListener;
import app.discount.listeners.PersonalUnpaidClickListener;
import app.discount.listeners.PersonalExtensionClickListener;
import app.discount.listeners.PersonalAllOrdersClickListener;
import app.discount.listeners.PersonalOrdersStatus4ClickListener;
import app.discount.listeners.PersonalOrdersStatus3ClickListener;
import app.discount.listeners.PersonalOrdersStatus2ClickListener;
import app.discount.listeners.PersonalAddressClickListener;
import app.discount.listeners.PersonalDemandsClickListener;
import app.discount.listeners.PersonalLocationsClickListener;
import app.discount.listeners.PersonalRedEnvelopesClickListener;
import app.discount.listeners.PersonalQrCodeClickListener;
import app.discount.listeners.PersonalBusinessCardClickListener;
import app.discount.listeners.PersonalCardClickListener;
import app.discount.listeners.PersonalEntryClickListener;
import app.discount.listeners.PersonalAvatarClickListener;
import app.discount.listeners.PersonalUsernameClickListener;
import app.discount.listeners.PersonalInviteClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.universal.widget.TitleBar;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Set to null first in unbind; a null target marks the binding as already cleared.
   */
  public PersonalFragment target;

  /**
   * Held only so that unbind can remove its listener. The View fields below follow the same
   * pattern.
   */
  public View avatarClickView;

  public View usernameClickView;

  public View inviteClickView;

  public View shopItemClickView;

  public View unpaidItemClickView;

  /**
   * Holds personal_service_item_view, which PersonalFragment.onClick turns into ExtensionActivity.
   */
  public View extensionClickView;

  /**
   * Holds personal_coupon_item_view; onClick opens OrdersActivity with status 0 for it.
   */
  public View allOrdersClickView;

  /**
   * Holds personal_orders_status2_item_view; onClick maps it to OrdersActivity status 4.
   */
  public View ordersStatus2ClickView;

  /**
   * Holds personal_orders_status3_item_view; onClick maps it to status 3.
   */
  public View ordersStatus3ClickView;

  /**
   * Holds personal_orders_status4_item_view; onClick maps it to status 2.
   */
  public View ordersStatus4ClickView;

  public View addressClickView;

  public View demandsClickView;

  public View locationsClickView;

  public View redEnvelopesClickView;

  public View qrCodeClickView;

  public View businessCardClickView;

  public View cardClickView;

  public View quotationClickView;

  public View browseRecordsClickView;

  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and its description string names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar_layout, "field 'mTitleBar'", TitleBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // Views that are both a field and a click target are found once and then cast with castView,
    // so a type mismatch error names the field.
    avatarClickView = Utils.findRequiredView(source, R.id.personal_avatar_image, "field 'mAvatarImage' and method 'onClick'");
    target.mAvatarImage = Utils.castView(avatarClickView, R.id.personal_avatar_image, "field 'mAvatarImage'", AppCompatImageView.class);
    avatarClickView.setOnClickListener(new PersonalAvatarClickListener(this, target));
    usernameClickView = Utils.findRequiredView(source, R.id.personal_username_text, "field 'mUsernameText' and method 'onClick'");
    target.mUsernameText = Utils.castView(usernameClickView, R.id.personal_username_text, "field 'mUsernameText'", AppCompatTextView.class);
    usernameClickView.setOnClickListener(new PersonalUsernameClickListener(this, target));
    // mStateText has no click handler, so only the typed lookup is needed.
    target.mStateText = Utils.findRequiredViewAsType(source, R.id.personal_state_text, "field 'mStateText'", AppCompatTextView.class);
    inviteClickView = Utils.findRequiredView(source, R.id.personal_invite_item_view, "field 'mInviteItemView' and method 'onClick'");
    target.mInviteItemView = Utils.castView(inviteClickView, R.id.personal_invite_item_view, "field 'mInviteItemView'", AppCompatTextView.class);
    inviteClickView.setOnClickListener(new PersonalInviteClickListener(this, target));
    shopItemClickView = Utils.findRequiredView(source, R.id.personal_shop_item_view, "field 'mShopItemView' and method 'onClick'");
    // mShopItemView is declared as a plain View, so the found view is assigned without a cast.
    target.mShopItemView = shopItemClickView;
    shopItemClickView.setOnClickListener(new PersonalShopClickListener(this, target));
    unpaidItemClickView = Utils.findRequiredView(source, R.id.personal_unpaid_item_view, "field 'mUnpaidItemView' and method 'onClick'");
    target.mUnpaidItemView = unpaidItemClickView;
    unpaidItemClickView.setOnClickListener(new PersonalUnpaidClickListener(this, target));
    // From here on, the views carry only a click handler and are not copied into the fragment.
    extensionClickView = Utils.findRequiredView(source, R.id.personal_service_item_view, "method 'onClick'");
    extensionClickView.setOnClickListener(new PersonalExtensionClickListener(this, target));
    allOrdersClickView = Utils.findRequiredView(source, R.id.personal_coupon_item_view, "method 'onClick'");
    allOrdersClickView.setOnClickListener(new PersonalAllOrdersClickListener(this, target));
    // The order entries are bound in the order status4, status3, status2, matching their order in
    // @OnClick.
    ordersStatus4ClickView = Utils.findRequiredView(source, R.id.personal_orders_status4_item_view, "method 'onClick'");
    ordersStatus4ClickView.setOnClickListener(new PersonalOrdersStatus4ClickListener(this, target));
    ordersStatus3ClickView = Utils.findRequiredView(source, R.id.personal_orders_status3_item_view, "method 'onClick'");
    ordersStatus3ClickView.setOnClickListener(new PersonalOrdersStatus3ClickListener(this, target));
    ordersStatus2ClickView = Utils.findRequiredView(source, R.id.personal_orders_status2_item_view, "method 'onClick'");
    ordersStatus2ClickView.setOnClickListener(new PersonalOrdersStatus2ClickListener(this, target));
    addressClickView = Utils.findRequiredView(source, R.id.personal_address_item_view, "method 'onClick'");
    addressClickView.setOnClickListener(new PersonalAddressClickListener(this, target));
    demandsClickView = Utils.findRequiredView(source, R.id.personal_demands_item_view, "method 'onClick'");
    demandsClickView.setOnClickListener(new PersonalDemandsClickListener(this, target));
    locationsClickView = Utils.findRequiredView(source, R.id.personal_locations_item_view, "method 'onClick'");
    locationsClickView.setOnClickListener(new PersonalLocationsClickListener(this, target));
    redEnvelopesClickView = Utils.findRequiredView(source, R.id.personal_redEnvelope_item_view, "method 'onClick'");
    redEnvelopesClickView.setOnClickListener(new PersonalRedEnvelopesClickListener(this, target));
    qrCodeClickView = Utils.findRequiredView(source, R.id.personal_qrCode_item_view, "method 'onClick'");
    qrCodeClickView.setOnClickListener(new PersonalQrCodeClickListener(this, target));
    businessCardClickView = Utils.findRequiredView(source, R.id.personal_businessCard_item_view, "method 'onClick'");
    businessCardClickView.setOnClickListener(new PersonalBusinessCardClickListener(this, target));
    cardClickView = Utils.findRequiredView(source, R.id.personal_card_item_view, "method 'onClick'");
    cardClickView.setOnClickListener(new PersonalCardClickListener(this, target));
    quotationClickView = Utils.findRequiredView(source, R.id.personal_quotation_item_view, "method 'onClick'");
    // The quotation entry uses the generic PersonalEntryClickListener, not a class named after it.
    quotationClickView.setOnClickListener(new PersonalEntryClickListener(this, target));
    browseRecordsClickView = Utils.findRequiredView(source, R.id.personal_browseRecords_item_view, "method 'onClick'");
    // Every listener class forwards to onClick alike, so this entry shares the quotation entry's.
    browseRecordsClickView.setOnClickListener(new PersonalEntryClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared before the listeners, so no fragment view reference
    // remains after unbind.
    target.mTitleBar = null;
    target.mRefreshLayout = null;
    target.mAvatarImage = null;
    target.mUsernameText = null;
    target.mStateText = null;
    target.mInviteItemView = null;
    target.mShopItemView = null;
    target.mUnpaidItemView = null;

    // Each listener is detached before its view reference is dropped, because after that the
    // binding has no way back to the view.
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    usernameClickView.setOnClickListener(null);
    usernameClickView = null;
    inviteClickView.setOnClickListener(null);
    inviteClickView = null;
    shopItemClickView.setOnClickListener(null);
    shopItemClickView = null;
    unpaidItemClickView.setOnClickListener(null);
    unpaidItemClickView = null;
    extensionClickView.setOnClickListener(null);
    extensionClickView = null;
    allOrdersClickView.setOnClickListener(null);
    allOrdersClickView = null;
    ordersStatus4ClickView.setOnClickListener(null);
    ordersStatus4ClickView = null;
    ordersStatus3ClickView.setOnClickListener(null);
    ordersStatus3ClickView = null;
    ordersStatus2ClickView.setOnClickListener(null);
    ordersStatus2ClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    demandsClickView.setOnClickListener(null);
    demandsClickView = null;
    locationsClickView.setOnClickListener(null);
    locationsClickView = null;
    redEnvelopesClickView.setOnClickListener(null);
    redEnvelopesClickView = null;
    qrCodeClickView.setOnClickListener(null);
    qrCodeClickView = null;
    businessCardClickView.setOnClickListener(null);
    businessCardClickView = null;
    cardClickView.setOnClickListener(null);
    cardClickView = null;
    quotationClickView.setOnClickListener(null);
    quotationClickView = null;
    browseRecordsClickView.setOnClickListener(null);
    browseRecordsClickView = null;
  }
}
