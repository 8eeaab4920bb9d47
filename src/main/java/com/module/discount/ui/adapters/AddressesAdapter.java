/*
 * Adapter for delivery addresses in which a new or updated default address takes the default flag
 * away from the first existing default item. addAddress() and updateAddress() clear that flag,
 * insert or replace the item, then re-sort the list. Each row shows the receiver, with a coloured
 * label in front when the address is the default, plus the phone and full address. The edit button
 * reports the row's address to the OnAddressSelectListener.
 */
package com.module.discount.ui.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.module.discount.R;
import com.module.discount.data.bean.Address;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.Iterator;
import java.util.List;

public class AddressesAdapter extends BaseRecyclerAdapter<Address> {
  public OnAddressSelectListener eventListener;

  public interface OnAddressSelectListener {
    void onAddressSelect(Address address);
  }

  public AddressesAdapter(Context context) {
    super(context);
  }

  public void setOnEventListener(OnAddressSelectListener eventListener) {
    this.eventListener = eventListener;
  }

  public void addAddress(Address address) {
    // The old default is cleared before the new item is added, so that the following sort sees
    // only the new address flagged.
    if (address.isDefault()) {
      // 清除默认地址状态
      clearOtherDefault();
    }

    // Inserting at index 0 is only temporary: sortItems() runs right after and decides the final
    // position.
    addItem(0, address);
    sortItems();
  }

  public void updateAddress(Address address) {
    if (address.isDefault()) {
      // 清除默认地址状态
      clearOtherDefault();
    }

    updateItem(address);
    sortItems();
  }

  /**
   * The loop stops at the first default item it finds and clears only that one, redrawing that row
   * alone instead of the whole list.
   */
  private void clearOtherDefault() {
    Iterator<Address> iterator = getItems().iterator();

    while (iterator.hasNext()) {
      Address item = iterator.next();
      if (item.isDefault()) {
        item.setDefault(false);

        // Only the changed row is refreshed, with 0 as the extra argument instead of a full
        // rebind.
        updateItem(item, 0);
        break;
      }
    }
  }

  @Override
  public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int type) {
    return new ItemViewHolder(getLayoutInflater(), parent, R.layout.item_address);
  }

  @Override
  public void bindItemViewHolder(@NonNull ItemViewHolder itemHolder, int position, @NonNull List<Object> payloads) {
    Address address = getItem(position);

    // Any non-empty payload redraws only the receiver text, which holds the default label and is
    // the only part that changes when the flag flips.
    if (!payloads.isEmpty()) {
      itemHolder.setText(R.id.address_item_receiver, buildReceiverText(address.getReceiverName(), address.isDefault()));
    } else {
      itemHolder.setText(R.id.address_item_receiver, buildReceiverText(address.getReceiverName(), address.isDefault()));
      itemHolder.setText(R.id.address_item_phone, address.getReceiverPhone());
      itemHolder.setText(R.id.address_item_address, address.getActualAddress(getContext()));

      /*设置编辑事件 */
      itemHolder.setOnClickListener(R.id.btn_address_edit, v -> {
        // The listener is read when the tap happens, so setting it after the rows are bound still
        // works; a null listener ignores the tap.
        if (eventListener != null) {
          eventListener.onAddressSelect(address);
        }
      });
    }
  }

  /**
   * A non-default address returns the plain name. A default one returns the label, two spaces,
   * then the name, with only the label coloured.
   */
  private SpannableStringBuilder buildReceiverText(String target, boolean isDefault) {
    SpannableStringBuilder sb = new SpannableStringBuilder(target);

    if (isDefault) {
      SpannableString spannableString = new SpannableString(getContext().getString(2131755152));
      spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.address_default_label_color)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

      // Both inserts go at index 0, so the spaces are added first and the label then lands before
      // them.
      sb.insert(0, "  ");
      sb.insert(0, spannableString);
    }

    return sb;
  }
}
