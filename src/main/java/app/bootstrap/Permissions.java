/*
 * Groups permission names; the nested class holds the push message permission.
 */
package app.bootstrap;

public final class Permissions {

    public static final class JPushPermission {

        public static final String MESSAGE_PERMISSION = "com.module.discount.permission.JPUSH_MESSAGE";
    }
}
