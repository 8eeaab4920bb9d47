/*
 * Binds promoted customers to rows holding an avatar, a display name, a divider and two action
 * buttons. Each bind loads the head photo with a tinted default portrait and wires both buttons to
 * eventListener, passing the customer bound to that row.
 */
package com.module.discount.ui.adapters;

import app.util.StringUtils;
import app.util.DrawableTintUtils;

import app.core.ImageRequests;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.module.discount.R;
import com.module.discount.data.bean.ExtensionCustomer;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

/**
 * 推广客户Adapter
 */
public class ExtensionCustomersAdapter extends BaseRecyclerAdapter<ExtensionCustomer> {

    public interface OnCustomerActionListener {

        /**
         * 查看详情
         *
         * @param customer 客户对象
         */
        void onCustomerDetails(ExtensionCustomer customer);

        /**
         * 发送信息
         *
         * @param customer 客户对象
         */
        void onCustomerRemind(ExtensionCustomer customer);
    }

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public ExtensionCustomersAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.dialog_item_extension_customer, parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payloads) {
        final ExtensionCustomer item = getItem(position);
        AppCompatImageView imageView = holder.findView(R.id.image_avatar);
        // The default portrait is tinted with the label color and passed to both withPlaceholder
        // and withError.
        Drawable avatarDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_default_user_head_portrait);
        avatarDrawable = DrawableTintUtils.tint(avatarDrawable, ContextCompat.getColor(getContext(), R.color.app_color_label));
        ImageRequests.load(getContext(), item.getHeadPhoto()).
                withDefaultCrop().
                withPlaceholder(avatarDrawable).withError(avatarDrawable).
                into(imageView);
        holder.setText(R.id.text_name_view, StringUtils.formatText(item.getShowName()));
        // The divider is hidden only under the last row: with 5 items, position 4 hides it and
        // positions 0 to 3 show it.
        holder.setVisibility(R.id.line_view, position == getDataSize() - 1 ? View.GONE : View.VISIBLE);
        // Taps are ignored while no listener is set. Each lambda captures this bind's item, so a
        // recycled row reports its current customer.
        holder.setOnClickListener(R.id.button_details_action, view -> {
            if (eventListener != null) eventListener.onCustomerDetails(item);
        });
        holder.setOnClickListener(R.id.button_remind_action, view -> {
            if (eventListener != null) eventListener.onCustomerRemind(item);
        });
    }

    /**
     * Replaces the single listener; null silences both buttons.
     */
    public void setOnEventListener(OnCustomerActionListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * 事件回调
     */
    public OnCustomerActionListener eventListener;
}
