/*
 * Shows company cases as image-and-description cards. In editable mode it adds one extra add row
 * at the end while there are fewer than four cases. The add row reports taps through onAddClick.
 * Case rows report long presses through the optional CompanyCaseEventListener and are disabled
 * when the adapter is not editable. getDataSize and getDataViewType apply the same rule, so the
 * extra row's count and its position always agree.
 */
package com.module.discount.ui.adapters;

import app.core.ImageRequests;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.module.discount.R;
import com.module.discount.data.bean.CompanyCase;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import chart.DensityUtils;

import java.util.List;

/**
 * 公司案例（末尾可带一个添加项）
 */
public class CompanyCaseAdapter extends BaseRecyclerAdapter<CompanyCase> {
    //new view type
    public static final int VIEW_TYPE_ADD = 1;
    public CompanyCaseEventListener eventListener;
    /**
     * Fixed at construction, so whether the add row can appear never changes for this adapter.
     */
    public final boolean editable;

    public CompanyCaseAdapter(Context context, boolean editableParam) {
        super(context);
        editable = editableParam;
    }

    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ADD) { //new view type
            // The add layout is wrapped in a FrameLayout carrying RecyclerView layout params with
            // 8dp margins on every side, so the add card is inset from its neighbours.
            FrameLayout frameLayout = new FrameLayout(getContext());
            View itemView = getLayoutInflater().inflate(R.layout.module_discount_item_company_case_add, frameLayout, false);
            ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            int margin = DensityUtils.dpToPx(getContext(), 8);
            params.topMargin = margin;
            params.leftMargin = margin;
            params.rightMargin = margin;
            params.bottomMargin = margin;
            frameLayout.setLayoutParams(params);
            frameLayout.addView(itemView);

            return new ItemViewHolder(frameLayout);
        }

        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.module_discount_item_company_case, parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull ItemViewHolder holderParam, int position, @NonNull List<Object> payloads) {
        if (holderParam.getItemViewType() == VIEW_TYPE_ADD) { //new view type
            // The whole add row is the tap target.
            holderParam.itemView.setOnClickListener(v -> {
                if (eventListener != null) eventListener.onAddClick();
            });

            return;
        }

        // The position argument is used. The add row never reaches this line, because it returned
        // above.
        CompanyCase companyCase = getItem(position);
        holderParam.setText(R.id.descriptionTextView, companyCase.getDesc());
        ImageRequests.load(getContext(), companyCase.getImageUrl())
                .withDefaultOptions()
                .into((ImageView) holderParam.findView(R.id.imageView));

        //设置可编辑或禁用模式下的布局
        holderParam.itemView.setOnLongClickListener(view -> {
            if (eventListener != null) {
                eventListener.onItemLongClick(companyCase);
            }
            return true;
        });

        // Non-editable mode disables the card view; the long-press listener is still attached
        // above.
        holderParam.itemView.setEnabled(editable);
    }

    public void setOnEventListener(CompanyCaseEventListener eventListenerParam) {
        eventListener = eventListenerParam;
    }

    @Override
    public int getDataSize() {
        int dataSize = super.getDataSize();

        // At four or more cases, or when not editable, the count is the plain data size.
        if (!editable || dataSize >= 4) {
            return dataSize;
        }

        // Example: 3 cases in editable mode give 4 rows, and position 3 becomes the add row.
        return dataSize + 1; //最多只有四项数据
    }

    @Override
    public int getDataViewType(int position) {
        // The add type is returned only for position super.getDataSize(), the slot right after the
        // last case.
        if (!editable || super.getDataSize() >= 4 || position != super.getDataSize()) {
            return super.getDataViewType(position);
        }

        return VIEW_TYPE_ADD; //new view type
    }

    public interface CompanyCaseEventListener {
        void onAddClick();

        void onItemLongClick(CompanyCase companyCase);
    }
}
