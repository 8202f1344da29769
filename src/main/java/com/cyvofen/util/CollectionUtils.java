/*
 * Treats a null list and a list with no elements alike as empty.
 */
package com.cyvofen.util;

import com.cyvofen.medical.entity.SysConfig;

import java.util.List;

public class CollectionUtils {

    public static boolean isEmpty(List<SysConfig> col) {
        return null == col || 0 == col.size();
    }

}
