/*
 * Shows each bank card as a single line of text in which the opening bank and the sub card number
 * fill the two arguments of one format string resource.
 */
package com.module.discount.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.module.discount.R;
import com.module.discount.data.bean.BankCard;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

public class SimpleBankCardsAdapter extends BaseRecyclerAdapter<BankCard> {

    public SimpleBankCardsAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.item_simple_bank_card, parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payload) {
        // The card is read by the holder's layout position, not by the position argument.
        BankCard item = getItem(holder.getLayoutPosition());
        holder.setText(R.id.bank_card_info, getContext().getString(2131755079,
                item.getOpeningBank(), item.getSubBankCardNumber()));
    }
}
