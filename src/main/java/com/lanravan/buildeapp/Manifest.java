/*
 * Exposes one permission name string as a constant inside a nested class.
 */
package com.lanravan.buildeapp;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.lanravan.buildeapp.permission.JPUSH_MESSAGE";
    }
}
