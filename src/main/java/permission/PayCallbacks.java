/*
 * Request codes let one implementer tell several permission requests apart.
 */
package permission;

/**
 * 权限申请结果回调（名字沿用旧代码，实际与支付无关）
 */
public interface PayCallbacks {

    void onPermissionGranted(int requestCode);

    void onPermissionDenied(int requestCode, String[] deniedPermissions);
}
