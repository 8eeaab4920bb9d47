/*
 * Shows a two-level picker of credit bondsmen: a list of group names beside a grid of
 * CreditBondsman.Data entries, with a DynamicFrameLayout serving as the loading and error view.
 * showBondsmanNames and showBondsmen are the view side of the BondsmanContract presenter built in
 * createPresenter, and they fill the names and the entries. Tapping a name highlights it and hands
 * it to the presenter; tapping an entry closes the dialog and passes that entry to the listener
 * set by showBondsmanSelector. initViews creates both adapters and initData wires their clicks, so
 * initData relies on initViews having run first.
 */
package com.module.discount.ui.fragments.dialog;

import app.contract.BondsmanContract;

import app.discount.presenter.CreditBondsmenPresenter;

import app.core.ErrorCallback;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.module.discount.R;
import com.module.discount.data.bean.CreditBondsman;
import com.module.discount.ui.widget.DynamicFrameLayout;
import com.module.universal.base.MBaseDialog;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

public class CreditBondsmanSelectorDialog
        extends MBaseDialog<BondsmanContract.BondsmanPresenter>
        implements BondsmanContract.BondsmanView {

    public GroupAdapter groupAdapter;
    public BondsmanAdapter bondsmanAdapter;

    @BindView(R.id.rv_list)
    public RecyclerView mGroupList;
    @BindView(R.id.rv_grid)
    public RecyclerView mChildList;
    @BindView(R.id.load_content)
    public DynamicFrameLayout mContentView;

    /**
     * Set by showBondsmanSelector; when null, picking an entry still closes the dialog but reports
     * nothing.
     */
    public OnBondsmanSelectedListener listener;

    @Override
    public void initViews() {
        mGroupList.setAdapter(groupAdapter = new GroupAdapter(requireContext()));
        mChildList.setAdapter(bondsmanAdapter = new BondsmanAdapter(requireContext()));
    }

    @Override
    public void initData() {
        groupAdapter.setOnItemClickListener((holder, position) -> {
            // Highlight the tapped name before handing it to the presenter; the grid itself
            // changes only when showBondsmen is called.
            groupAdapter.selectItem(holder);
            presenter.onBondsmanSelected(groupAdapter.getItem(position));
        });
        bondsmanAdapter.setOnItemClickListener((holder, position) -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onBondsmanSelected(bondsmanAdapter.getItem(position));
            }
        });

        // getStateView returns this same layout as the ErrorCallback, and its error action goes
        // back to the presenter's onBondsmanLoaded.
        mContentView.setErrorAction((view) -> presenter.onBondsmanLoaded());
    }

    @Override
    public int getLayoutId() {
        return R.layout.mkt_dialog_creid_bondsman_selector;
    }

    @Override
    public BondsmanContract.BondsmanPresenter createPresenter() {
        return new CreditBondsmenPresenter();
    }

    @Override
    public void showBondsmanNames(List<String> names) {
        // Appends rather than replaces, so each call adds its names after those already shown,
        // while showBondsmen swaps out the whole grid.
        groupAdapter.addItems(names);
    }

    @Override
    public void showBondsmen(List<CreditBondsman.Data> data) {
        bondsmanAdapter.replaceAll(data);
    }

    @Override
    public ErrorCallback getStateView() {
        return mContentView;
    }

    public static void showBondsmanSelector(@NonNull AppCompatActivity activity,
                                            OnBondsmanSelectedListener listener) {
        CreditBondsmanSelectorDialog fragment = new CreditBondsmanSelectorDialog();
        fragment.listener = listener;
        fragment.show(activity.getSupportFragmentManager(), "bondsman");
    }

    public interface OnBondsmanSelectedListener {
        void onBondsmanSelected(CreditBondsman.Data data);
    }

    /**
     * Keeps one highlighted row; selectedPosition starts at 0, so the first name is drawn selected
     * before any tap.
     */
    private static class GroupAdapter extends BaseRecyclerAdapter<String> {

        public int selectedPosition;

        public GroupAdapter(Context context) {
            super(context);
        }

        @Override
        public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder(getLayoutInflater().inflate(R.layout.mall_item_filter_selector,
                    parent, false));
        }

        @Override
        public void bindItemViewHolder(@NonNull ItemViewHolder holder, int position,
                                       @NonNull List<Object> payloads) {
            // A payload means only the selection changed: selectItem sends Boolean false to the
            // previously selected row, so its text stays as bound and just the selected state is
            // updated.
            if (!payloads.isEmpty()) {
                holder.itemView.setSelected((Boolean) payloads.get(0));
            } else {
                holder.setText(R.id.tv_name, getItem(holder.getLayoutPosition()));
                holder.itemView.setSelected(selectedPosition == holder.getLayoutPosition());
            }
        }

        /**
         * Ignores taps on the row that is already selected. Otherwise it clears the old row
         * through a payload and marks the new view directly; with selectedPosition 0, tapping row
         * 2 sends false to row 0, stores 2 and selects row 2. If row 0 is fully rebound instead,
         * it reads the updated selectedPosition and still comes out unselected.
         */
        public void selectItem(ItemViewHolder holder) {
            if (holder.itemView.isSelected()) {
                return;
            }
            int position = holder.getLayoutPosition();
            if (selectedPosition == position) {
                return;
            }
            notifyItemChanged(selectedPosition, false);
            selectedPosition = position;
            holder.itemView.setSelected(true);
        }
    }

    private static class BondsmanAdapter extends BaseRecyclerAdapter<CreditBondsman.Data> {

        public BondsmanAdapter(Context context) {
            super(context);
        }

        @Override
        public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemViewHolder holder = new ItemViewHolder(getLayoutInflater()
                    .inflate(R.layout.mall_item_filter_selector, parent, false));
            // Reuses the group row layout, so that layout's root must be an AppCompatTextView; the
            // background and start alignment set here make grid entries look unlike group names.
            AppCompatTextView itemView = ((AppCompatTextView) holder.itemView);
            itemView.setBackgroundResource(R.drawable.app_selector_item_item_content);
            itemView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            return holder;
        }

        @Override
        public void bindItemViewHolder(@NonNull ItemViewHolder holder, int position,
                                       @NonNull List<Object> payloads) {
            holder.setText(R.id.tv_name, getItem(position).getName());
        }
    }
}
