/*
 * Lists bank cards, one line per card, formatted from a string resource filled with the opening
 * bank and getSubBankCardNumber().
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

public class BankCardsAdapter extends BaseRecyclerAdapter<BankCard> {
    public BankCardsAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.item_bank_card, parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull ItemViewHolder itemHolder, int position, @NonNull List<Object> payloads) {
        BankCard bankCard = getItem(position);

        // The two arguments fill the resource's placeholders in order, bank first and card number
        // part second; payloads are ignored, so every bind redraws the whole line.
        itemHolder.setText(R.id.bank_card_info, getContext().getString(2131755079
                , bankCard.getOpeningBank(), bankCard.getSubBankCardNumber()));
    }
}
