package org.ow2.dragon.util;

/**
 * String checks shared by the services.
 */
public final class StringHelper {

    private StringHelper() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
