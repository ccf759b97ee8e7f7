/*
 * Reports whether a permission is still missing. lacksPermissions checks each name in turn and
 * returns true as soon as one is denied.
 */
package com.wellaria.beauty4emp.permissionschecker;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class Checker {
    /**
     * Holds the application context rather than the context passed in, so the checker does not
     * keep an Activity alive.
     */
    private final Context mContext;

    public Checker(Context context) {
        this.mContext = context.getApplicationContext();
    }

    /**
     * Stops at the first denied name. For example, with CAMERA granted and a second name denied,
     * the result is true after two checks. Passing no names at all returns false.
     */
    public boolean lacksPermissions(String... permissions) {
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    private boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_DENIED;
    }
}
