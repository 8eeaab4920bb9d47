/*
 * Checks runtime permissions and reports the outcome through listeners and callbacks.
 * Builder.show() dispatches at once if everything is already granted. Otherwise it optionally
 * shows a rationale dialog, then request() adds a headless PermissionDialog to the fragment's
 * child manager or the activity's support manager and asks the system through it.
 * onRequestPermissionsResult then removes that fragment, works out which permissions were denied
 * and hands them back to the same Builder's dispatch().
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import permission.PayCallbacks;

/**
 * 权限申请：已授权的直接回调；否则先弹出说明（设置了 message 时），再由一个无界面的 Fragment
 * 发起系统申请并接收结果，所以宿主不需要转发 onRequestPermissionsResult。
 */
public class PermissionDialog extends Fragment {

    /**
     * Tag under which the headless fragment is added to the fragment manager.
     */
    private static final String TAG = "PermissionDialog";

    public interface OnGrantedListener {
        void onGranted(int requestCode);
    }

    public interface OnDeniedListener {
        void onDenied(int requestCode, String[] denied);
    }

    /**
     * The builder that started this request, held only in memory; it is read and cleared once,
     * when the result arrives.
     */
    private Builder request;

    public static class Builder {
        private final Activity activity;
        private final Fragment fragment;
        /**
         * A LinkedHashSet drops duplicate permissions and keeps them in the order they were added,
         * which is the order they are requested in.
         */
        private final Set<String> permissions = new LinkedHashSet<>();
        @StringRes
        private int message;
        /**
         * Default request code; it already fits the 16-bit limit applied in setRequestCode.
         */
        private int requestCode = 0x100;
        private PayCallbacks callbacks;
        private OnGrantedListener grantedListener;
        private OnDeniedListener deniedListener;

        public Builder(Activity activity) {
            this.activity = activity;
            this.fragment = null;
        }

        public Builder(Fragment fragment) {
            this.activity = null;
            this.fragment = fragment;
        }

        /**
         * Replaces the whole set, unlike addPermission, which appends to it.
         */
        public Builder setPermissions(String... perms) {
            permissions.clear();
            return addPermission(perms);
        }

        public Builder addPermission(String... perms) {
            if (perms != null) {
                Collections.addAll(permissions, perms);
            }
            return this;
        }

        /** The rationale shown before the system request. */
        public Builder setMessage(@StringRes int message) {
            this.message = message;
            return this;
        }

        /** Only the lower 16 bits are usable with FragmentActivity. */
        public Builder setRequestCode(int requestCode) {
            // Example: 0x12345 is stored as 0x2345, and that masked value is what listeners
            // receive.
            this.requestCode = requestCode & 0xffff;
            return this;
        }

        public Builder setCallbacks(PayCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public Builder setOnGrantedListener(OnGrantedListener listener) {
            this.grantedListener = listener;
            return this;
        }

        public Builder setOnDeniedListener(OnDeniedListener listener) {
            this.deniedListener = listener;
            return this;
        }

        /**
         * Runs synchronously on the caller's thread. It does nothing when the fragment is detached
         * and has no context.
         */
        public void show() {
            Context context = fragment != null ? fragment.getContext() : activity;
            if (context == null) {
                return;
            }
            // An empty permission set also takes this branch and reports success.
            if (missing(context).isEmpty()) {
                dispatch(new String[0]);
            } else if (message != 0) {
                // The dialog cannot be cancelled, so exactly one of its two buttons decides what
                // happens next.
                new AlertDialog.Builder(context)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> request())
                        .setNegativeButton(android.R.string.cancel,
                                (dialog, which) -> dispatch(missing(context).toArray(new String[0])))
                        .show();
            } else {
                request();
            }
        }

        /**
         * Lists the permissions that are not granted right now, keeping the set's order.
         */
        private List<String> missing(Context context) {
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            return denied;
        }

        private void request() {
            FragmentManager manager = fragment != null ? fragment.getChildFragmentManager()
                    : activity instanceof FragmentActivity
                    ? ((FragmentActivity) activity).getSupportFragmentManager() : null;
            // Committing a transaction after the state has been saved throws
            // IllegalStateException, so that case falls back to a direct request.
            if (manager == null || manager.isStateSaved()) {
                // No host for the headless fragment: ask directly; the answer is not delivered.
                if (activity != null) {
                    ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), requestCode);
                }
                return;
            }
            PermissionDialog host = new PermissionDialog();
            host.request = this;
            // commitNow attaches the fragment synchronously, because Fragment.requestPermissions
            // throws if the fragment is not yet attached.
            manager.beginTransaction().add(host, TAG).commitNow();
            // All permissions are requested, including those already granted; the system answers
            // for each of them.
            host.requestPermissions(permissions.toArray(new String[0]), requestCode);
        }

        /**
         * An empty array means success. Both the listener and the PayCallbacks are notified when
         * both are set.
         */
        private void dispatch(String[] denied) {
            if (denied.length == 0) {
                if (grantedListener != null) {
                    grantedListener.onGranted(requestCode);
                }
                if (callbacks != null) {
                    callbacks.onPermissionGranted(requestCode);
                }
            } else {
                if (deniedListener != null) {
                    deniedListener.onDenied(requestCode, denied);
                }
                if (callbacks != null) {
                    callbacks.onPermissionDenied(requestCode, denied);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The field is cleared before anything else, so a repeated delivery finds no builder and
        // cannot dispatch twice.
        Builder builder = request;
        request = null;
        FragmentManager manager = getFragmentManager();
        if (manager != null) {
            // The state may already be saved when the result arrives, so the loss-tolerant commit
            // is used to avoid a crash.
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
        // After a process restart the builder is gone and nobody waits for the answer.
        if (builder == null || requestCode != builder.requestCode) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A missing result entry counts as denied, which guards against grantResults being
            // shorter than permissions.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // A cancelled request answers empty arrays: it grants nothing, so what is missing is denied.
        if (grantResults.length == 0) {
            denied.addAll(builder.missing(requireContext()));
        }
        builder.dispatch(denied.toArray(new String[0]));
    }
}
