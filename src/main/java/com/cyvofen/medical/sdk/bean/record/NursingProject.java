/*
 * Nursing project record; its data key is getIdempotent()'s value, returned unchanged.
 */
package com.cyvofen.medical.sdk.bean.record;

/**
 * 护理项目信息
 */
public class NursingProject extends RecordData {
    @Override
    protected String buildDataKey() {
        return getIdempotent();
    }
}
