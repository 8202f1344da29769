/*
 * Returns true for null or the empty string; whitespace-only text counts as non-empty.
 */
package com.cyvofen.util;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return null == str || "".equals(str);
    }

}
