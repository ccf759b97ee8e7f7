/*
 * Holds the app's custom permission names as string constants in a nested permission class, so
 * code can refer to them by field.
 */
package com.wellaria.beauty4emp;

/**
 * 权限申明类，用来申明权限等
 */

public final class Manifest {
    public static final class  permission {

        public static final String MIPUSH_RECEIVE = "com.wellaria.beauty4emp.permission.MIPUSH_RECEIVE";
        public static final String MESSAGE = "com.wellaria.beauty4emp.push.permission.MESSAGE";
        public static final String C2D_MESSAGE = "com.wellaria.beauty4emp.permission.C2D_MESSAGE";

    }
}
