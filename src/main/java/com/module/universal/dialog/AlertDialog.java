/*
 * Builds and shows a centered alert dialog whose title, message, buttons, custom layout and
 * listeners are collected by Builder into a DialogController.DialogParams object. create() stores
 * the params twice: as a snapshot in the fragment arguments through toBundle, and as a live
 * reference on the dialog. show() then commits the dialog under the tag "alert". At runtime, a
 * DialogController made in onAttach does the work. It restores saved state in onCreate, inflates
 * the content view, and then receives the params and binds the view in onViewCreated, before being
 * destroyed in onDestroy.
 */
package com.module.universal.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.NiceAppCompatDialog;

import com.module.universal.R;

import com.module.universal.dialog.DialogController;

public class AlertDialog extends NiceAppCompatDialog {
    /**
     * Mirrors the platform DialogInterface value, so the action passed to OnButtonClickListener
     * can be compared with either this constant or the platform one.
     */
    public static final int BUTTON_POSITIVE = DialogInterface.BUTTON_POSITIVE;
    public static final int BUTTON_NEGATIVE = DialogInterface.BUTTON_NEGATIVE;

    /**
     * Keeps a reference, not a copy. create() passes the Builder's own object, so later Builder
     * calls change what an already created dialog receives if they run before onViewCreated hands
     * the params to the controller.
     */
    public void setParams(DialogController.DialogParams params) {
        this.params = params;
    }

    /**
     * Does nothing before onAttach, because controller is only created there. Once attached, the
     * dismissal is delegated to the controller.
     */
    public void release() {
        if (controller != null) {
            controller.dismiss();
        }
    }

    public interface OnViewCreatedListener {
        /**
         * 当对话框的内容布局创建完成后，会回调此方法
         * @param dialog DialogFragment
         * @param contentView 内容视图
         */
        void onViewCreated2(@NonNull AlertDialog dialog, @NonNull View contentView);
    }

    public interface OnButtonClickListener {
        /**
         * button被点击时回调
         * @param dialog DialogFragment
         * @param v 被点击的按钮
         * @param action 被点击的按钮，BUTTON_NEGATIVE 或者 BUTTON_POSITIVE
         */
        void onClick(@NonNull AlertDialog dialog, @NonNull View v, int action);
    }

    public interface OnDismissListener {
        /**
         * 对话框消失时回调
         */
        void onDismiss();
    }

    public static class Builder {
        /**
         * There is one params object per Builder, and each setter writes into it and returns the
         * Builder for chaining. Every dialog made by create() shares this same object.
         */
        public final DialogController.DialogParams params = new DialogController.DialogParams();

        /**
         * The theme given here goes to params.style, which is a different field from params.theme
         * written by setTheme.
         */
        public Builder(FragmentManager fragmentManager, int theme) {
            params.fragmentManager = fragmentManager;
            params.style = theme;
        }

        public Builder(FragmentManager fragmentManager) {
            // Falls back to this module's AppCompat_Dialog style resource.
            this(fragmentManager, R.style.AppCompat_Dialog);
        }

        /**
         * 设置对话框是否可以被取消
         * @param cancelable 是否可以被取消
         * @return Builder
         */
        public Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        /**
         * 原始标题，此处将会清除通过 setTitleRes 设置的标题资源
         * @param title 标题的CharSequence
         * @return Builder
         */
        public Builder setTitle(CharSequence title) {
            params.title = title;
            // Zero means no resource. This is how the text form and the resource form of each
            // label clear one another, and the same pairing holds for the message and both
            // buttons.
            params.titleRes = 0;
            return this;
        }

        /**
         * 标题资源id，此处将会清除通过 setTitle 设置的标题字符串
         * @param titleRes 标题字符串资源id
         * @return Builder
         */
        public Builder setTitleRes(@StringRes int titleRes) {
            params.title = null;
            params.titleRes = titleRes;
            return this;
        }

        /**
         * 原始内容，此处将会清除通过 setMessageRes 设置的内容资源
         * @param message 内容的CharSequence
         * @return Builder
         */
        public Builder setMessage(CharSequence message) {
            params.message = message;
            params.messageRes = 0;
            return this;
        }

        /**
         * 内容资源id，此处将会清除通过 setMessage 设置的内容字符串
         * @param messageRes 内容字符串资源id
         * @return Builder
         */
        public Builder setMessageRes(@StringRes int messageRes) {
            params.message = null;
            params.messageRes = messageRes;
            return this;
        }

        /**
         * 设置主题
         * @param theme 主题资源
         * @return Builder
         */
        public Builder setTheme(int theme) {
            params.theme = theme;
            return this;
        }

        /**
         * 设置确定按钮被点击时的监听器，此处将会清除通过 setPositiveButtonRes 设置的按钮字符串资源
         * @param positiveText 按钮文本
         * @param positiveListener 点击时的监听器
         * @return Builder
         */
        public Builder setPositiveButton(CharSequence positiveText, final OnButtonClickListener positiveListener) {
            params.positiveText = positiveText;
            params.positiveRes = 0;
            params.positiveListener = positiveListener;
            return this;
        }

        /**
         * 设置确定按钮被点击时的监听器，此处将会清除通过 setPositiveButton 设置的按钮字符串资源
         * @param positiveButtonTextRes 按钮文本资源
         * @param positiveListener 点击时的监听器
         * @return Builder
         */
        public Builder setPositiveButtonRes(@StringRes int positiveButtonTextRes, final OnButtonClickListener positiveListener) {
            params.positiveText = null;
            params.positiveRes = positiveButtonTextRes;
            params.positiveListener = positiveListener;
            return this;
        }

        /**
         * 设置取消按钮被点击时的监听器，此处将会清除通过 setNegativeButtonRes 设置的按钮字符串资源
         * @param negativeText 按钮文本
         * @param negativeListener 点击时的监听器
         * @return Builder
         */
        public Builder setNegativeButton(CharSequence negativeText, final OnButtonClickListener negativeListener) {
            params.negativeText = negativeText;
            params.negativeRes = 0;
            params.negativeListener = negativeListener;
            return this;
        }

        /**
         * 设置取消按钮被点击时的监听器，此处将会清除通过 setNegativeButton 设置的按钮字符串资源
         * @param negativeButtonTextRes 按钮文本资源
         * @param negativeListener 点击时的监听器
         * @return Builder
         */
        public Builder setNegativeButtonRes(@StringRes int negativeButtonTextRes, final OnButtonClickListener negativeListener) {
            params.negativeText = null;
            params.negativeRes = negativeButtonTextRes;
            params.negativeListener = negativeListener;
            return this;
        }

        /**
         * 设置视图加载后的监听器
         * @param listener 视图加载后的监听器
         * @return Builder
         */
        public Builder setOnViewCreatedListener(final OnViewCreatedListener listener) {
            params.onViewCreatedListener = listener;
            return this;
        }

        /**
         * 对话框消失时的监听器
         * @param listener 监听器
         * @return Builder
         */
        public Builder setOnDismissListener(final OnDismissListener listener) {
            params.onDismissListener = listener;
            return this;
        }

        /**
         * 显示自定义布局
         * @param layoutResId 布局id
         * @return Builder
         */
        public Builder setLayout(@LayoutRes int layoutResId) {
            params.layoutRes = layoutResId;
            return this;
        }

        /**
         * 显示自定义布局
         * @param layoutResId 布局id
         * @param layoutParams 布局参数
         * @return Builder
         */
        public Builder setContentView(@LayoutRes int layoutResId, final FrameLayout.LayoutParams layoutParams) {
            // Unlike setLayout, this also stores layout parameters for the custom content. Calling
            // setLayout afterwards replaces only the layout id and keeps these parameters.
            params.layoutRes = layoutResId;
            params.layoutParams = layoutParams;
            return this;
        }

        /**
         * 创建并显示弹窗
         */
        public AlertDialog show() {
            // The dialog is shown through the FragmentManager given to the constructor, tagged
            // "alert". The fragment transaction commits asynchronously, so the returned dialog may
            // not be attached yet.
            final AlertDialog dialog = create();
            dialog.show(params.fragmentManager, "alert");
            return dialog;
        }

        /**
         * 创建对话框
         * @return AlertDialog 对话框
         */
        public AlertDialog create() {
            final AlertDialog dialog = new AlertDialog();
            // The arguments get a bundle built by toBundle at this moment, while setParams below
            // hands over the live object that later Builder calls can still modify.
            dialog.setArguments(params.toBundle());
            dialog.setParams(params);
            return dialog;
        }
    }

    public DialogController controller;
    public DialogController.DialogParams params;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The controller is created here rather than in a constructor because it needs a Context,
        // which the fragment only has once attached.
        controller = new DialogController(context, this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // This runs only on recreation, when the controller rebuilds its state from the saved
            // bundle. On a first creation nothing is restored, and the controller depends on
            // params later.
            controller.restoreState(savedInstanceState);
        }
    }

    @Nullable
    @Override
    public View onCreateDialogContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        // Inflation is delegated to the controller. The params have not been applied yet at this
        // point; that happens in onViewCreated.
        return controller.createView(inflater, parent);
    }

    @Override
    public void onViewCreated(@NonNull View contentView, @Nullable Bundle savedInstanceState) {
        // applyParams runs before bindView, so binding sees the values collected by the Builder.
        controller.applyParams(params);
        controller.bindView(contentView);
    }

    @Override
    public void onDialogAttachWindow(@NonNull Window window) {
        window.setGravity(Gravity.CENTER);
        // Width is fixed by a dimension resource while height wraps the content, so only the
        // dialog's height depends on what it shows.
        window.setLayout(getResources().getDimensionPixelSize(R.dimen.universal_dialog_alert_fixed_width),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This relies on onAttach having created the controller, which the fragment lifecycle
        // ensures happens before onDestroy.
        controller.destroy();
    }
}
