// Stand-in for the tsclown permission library: answer of a PermissionManager request.
package com.tsclown.permission;

public interface PermissionCallback {
    /** true when every requested permission is granted. */
    void onPermissionResult(boolean granted);

    /** Called when the user denied and the system suggests explaining why the permission is needed. */
    void onPermissionRationale();
}
