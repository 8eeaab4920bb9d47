/*
 * Groups Android permission strings into arrays that can be passed straight to a permission
 * request, such as PermissionDialog.Builder.setPermissions. Location and storage each bundle two
 * related permissions.
 */
package app.permission;

import android.Manifest;

/**
 * 权限组
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    public static final class Permission {
        public static final String[] LOCATION = {
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        public static final String[] CAMERA = {Manifest.permission.CAMERA};
        public static final String[] STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        private Permission() {
        }
    }
}
