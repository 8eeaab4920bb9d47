/*
 * Lets the user pick a product model in two steps: a group list of ControlSystem or PowerSupply
 * entries and a list of the selected group's models. showControlSystems or showPowerSupplies fill
 * the groups and showMessageRes sets the title; they are the view side of the
 * ControlSystemContract presenter built in createPresenter. Tapping a group highlights it and
 * replaces the model list with that group's models; tapping a model reports it through the
 * matching OnModelSelectedListener overload and closes the dialog. Every branch tells the two
 * kinds apart with instanceof and casts anything else to the PowerSupply types, so all items must
 * be one of the two.
 */
package com.module.discount.ui.fragments.dialog;

import app.contract.ControlSystemContract;

import app.discount.presenter.ListPresenter;

import app.core.ErrorCallback;

import model.SectionItem;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.module.discount.R;
import com.module.discount.data.bean.ControlSystem;
import com.module.discount.data.bean.PowerSupply;
import com.module.discount.ui.widget.DynamicFrameLayout;
import com.module.discount.ui.widget.RichRecyclerView;
import com.module.universal.base.MBaseDialog;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

public class QuotationPropertyDialog
        extends MBaseDialog<ControlSystemContract.ControlSystemPresenter>
        implements ControlSystemContract.ControlSystemView {

    /**
     * Distinct bit values, 1 and 2, that showQuotationProperty puts into the arguments under
     * ARG_TYPE_KEY.
     */
    public static final int TYPE_CONTROL_SYSTEM = 1;
    public static final int TYPE_POWER_SUPPLY = 1 << 1;
    public static final String ARG_TYPE_KEY = "ARG_TYPE";

    @BindView(R.id.tv_title)
    public AppCompatTextView mTitleView;
    @BindView(R.id.load_content)
    public DynamicFrameLayout mContentView;

    @BindView(R.id.rv_list)
    public RichRecyclerView mGroupList;
    @BindView(R.id.rv_grid)
    public RichRecyclerView mChildrenList;

    public GroupAdapter groupAdapter;
    public ModelAdapter modelAdapter;

    /**
     * Set by showQuotationProperty; when null, a tapped model closes the dialog without reporting.
     */
    public OnModelSelectedListener listener;

    @Override
    public void initViews() {
        mGroupList.setAdapter(groupAdapter = new GroupAdapter(requireContext()));
        mChildrenList.setAdapter(modelAdapter = new ModelAdapter(requireContext()));
    }

    @Override
    public void initData() {
        groupAdapter.setOnItemClickListener((holder, position) -> {
            groupAdapter.selectItem(holder);
            // Reads at the holder's layout position, the same position selectItem has just stored
            // as selected.
            SectionItem item = groupAdapter.getItem(holder.getLayoutPosition());
            if (item instanceof ControlSystem) {
                modelAdapter.replaceAll(((ControlSystem) item).getModelList());
            } else {
                modelAdapter.replaceAll(((PowerSupply) item).getModelList());
            }
        });
        modelAdapter.setOnItemClickListener((holder, position) -> {
            // Unlike a group tap, this reports first and only then dismisses the dialog.
            if (listener != null) {
                SectionItem item = modelAdapter.getItem(holder.getLayoutPosition());
                if (item instanceof ControlSystem.Model) {
                    listener.onModelSelected(((ControlSystem.Model) item));
                } else {
                    listener.onModelSelected(((PowerSupply.Model) item));
                }
            }
            dismissAllowingStateLoss();
        });

        // The same layout is the ErrorCallback from getStateView, and its error action goes back
        // to the presenter's loadData.
        mContentView.setErrorAction((view) -> presenter.loadData());
    }

    @Override
    public int getLayoutId() {
        return R.layout.mkt_dialog_quotation_property;
    }

    @Override
    public ControlSystemContract.ControlSystemPresenter createPresenter() {
        return new ListPresenter();
    }

    @Override
    public void showControlSystems(List<ControlSystem> data) {
        // Appends the groups and fills the model list from the first group, matching the adapter's
        // default selectedPosition of 0 so the highlighted group and the models shown agree. An
        // empty list makes get(0) throw IndexOutOfBoundsException.
        groupAdapter.addItems(data);
        modelAdapter.addItems(data.get(0).getModelList());
    }

    @Override
    public void showPowerSupplies(List<PowerSupply> data) {
        groupAdapter.addItems(data);
        modelAdapter.addItems(data.get(0).getModelList());
    }

    @Override
    public ErrorCallback getStateView() {
        return mContentView;
    }

    @Override
    public void showMessageRes(int res) {
        // Message resources sent to this view become the dialog title.
        mTitleView.setText(res);
    }

    /**
     * Single-selection list like the bondsman dialog's group list: selectedPosition starts at 0, a
     * Boolean payload only toggles the selected state, and a full bind sets the name and the
     * selection.
     */
    private static class GroupAdapter extends BaseRecyclerAdapter<SectionItem> {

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
            if (!payloads.isEmpty()) {
                holder.itemView.setSelected((Boolean) payloads.get(0));
            } else {
                SectionItem item = getItem(holder.getLayoutPosition());
                if (item instanceof ControlSystem) {
                    holder.setText(R.id.tv_name, ((ControlSystem) item).getControlSystemName());
                } else {
                    holder.setText(R.id.tv_name, ((PowerSupply) item).getPowerSupplyName());
                }
                holder.itemView.setSelected(selectedPosition == holder.getLayoutPosition());
            }
        }

        /**
         * Returns early on the row already selected; otherwise it sends false to the old row,
         * stores the new position and selects the tapped view, so going from 0 to 3 clears row 0,
         * sets selectedPosition to 3 and selects row 3.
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

    private static class ModelAdapter extends BaseRecyclerAdapter<SectionItem> {

        public ModelAdapter(Context context) {
            super(context);
        }

        @Override
        public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemViewHolder holder = new ItemViewHolder(getLayoutInflater()
                    .inflate(R.layout.mall_item_filter_selector, parent, false));
            // The cast requires the shared row layout's root to be an AppCompatTextView; the
            // background and start alignment set here distinguish model rows from group rows.
            AppCompatTextView itemView = ((AppCompatTextView) holder.itemView);
            itemView.setBackgroundResource(R.drawable.app_selector_item_item_content);
            itemView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            return holder;
        }

        @Override
        public void bindItemViewHolder(@NonNull ItemViewHolder holder, int position,
                                       @NonNull List<Object> payloads) {
            SectionItem item = getItem(position);
            if (item instanceof ControlSystem.Model) {
                holder.setText(R.id.tv_name, ((ControlSystem.Model) item).getModel());
            } else {
                holder.setText(R.id.tv_name, ((PowerSupply.Model) item).getModel());
            }
        }
    }

    public static void showQuotationProperty(FragmentManager fragmentManager,
                                             int type,
                                             OnModelSelectedListener listener) {
        // A null manager makes the call a silent no-op: nothing is shown and the listener is never
        // called.
        if (fragmentManager == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE_KEY, type);
        QuotationPropertyDialog fragment = new QuotationPropertyDialog();
        fragment.setArguments(bundle);
        fragment.listener = listener;
        fragment.show(fragmentManager, "quotation_property");
    }

    /**
     * The model click handler's casts choose between these overloads, so an implementation must
     * handle both kinds.
     */
    public interface OnModelSelectedListener {
        void onModelSelected(ControlSystem.Model model);
        void onModelSelected(PowerSupply.Model model);
    }
}
