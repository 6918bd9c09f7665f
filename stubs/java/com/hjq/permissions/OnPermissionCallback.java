// Stand-in for XXPermissions 13.x-18.x (com.hjq.permissions.OnPermissionCallback), which no
// package registry serves.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** permissions: the granted ones; all: every requested permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** permissions: the denied ones; never: one of them is denied for good ("don't ask again"). */
    void onDenied(List<String> permissions, boolean never);
}
