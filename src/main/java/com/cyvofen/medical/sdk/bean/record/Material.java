/*
 * Nursing material record; its data key is getIdempotent()'s value, returned unchanged.
 */
package com.cyvofen.medical.sdk.bean.record;

/**
 * 护理耗材信息
 */
public class Material extends RecordData {
    @Override
    protected String buildDataKey() {
        return getIdempotent();
    }
}
