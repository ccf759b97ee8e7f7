/*
 * Wraps TextUtils.isEmpty: a null or zero-length string counts as empty.
 */
package com.wellaria.beauty4emp.permissionschecker;

import android.text.TextUtils;

public class PermissionsUtils {

    public static boolean isEmpty(String text) {
        if (TextUtils.isEmpty(text)){
            return true;
        }else {
            return false;
        }
    }
}
