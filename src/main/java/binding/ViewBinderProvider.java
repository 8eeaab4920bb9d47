/*
 * Holds one process-wide view-binding strategy that the app can install. get() falls back to a
 * binder returning a no-op unbinder, so binding with nothing installed never meets null and simply
 * binds nothing.
 */
package binding;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * 全局的视图绑定策略（App 安装 ButterKnife 实现）；未安装时绑定什么也不做
 */
public final class ViewBinderProvider {

    public interface Listener {
        ViewUnbinder bind(Fragment target, View source);

        ViewUnbinder bind(Activity target);
    }

    private static final ViewBinderProvider INSTANCE = new ViewBinderProvider();

    private static final ViewUnbinder NO_OP_UNBINDER = () -> {
    };

    private static final Listener NO_OP = new Listener() {
        @Override
        public ViewUnbinder bind(Fragment target, View source) {
            return NO_OP_UNBINDER;
        }

        @Override
        public ViewUnbinder bind(Activity target) {
            return NO_OP_UNBINDER;
        }
    };

    /**
     * Marked volatile so a listener set on one thread is seen by get() on another thread without
     * locking.
     */
    private volatile Listener listener;

    private ViewBinderProvider() {
    }

    public static ViewBinderProvider getInstance() {
        return INSTANCE;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** The installed binder, or one that binds nothing. */
    public static Listener get() {
        Listener l = INSTANCE.listener;
        return l != null ? l : NO_OP;
    }
}
