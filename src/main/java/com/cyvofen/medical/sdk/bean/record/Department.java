/*
 * Department record; its data key is getIdempotent()'s value, returned unchanged.
 */
package com.cyvofen.medical.sdk.bean.record;

/**
 * 科室信息
 */
public class Department extends RecordData {
    @Override
    protected String buildDataKey() {
        return getIdempotent();
    }
}
