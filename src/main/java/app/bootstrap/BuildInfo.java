/*
 * Holds fixed build settings as compile-time constants, which Java inlines into any code that
 * reads them.
 */
package app.bootstrap;

public final class BuildInfo {
    public static final String APPLICATION_ID = "com.module.discount";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 213;
    public static final String VERSION_NAME = "";
    public static final String CHANNEL = "";
}
