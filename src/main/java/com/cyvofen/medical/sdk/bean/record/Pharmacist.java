/*
 * Pharmacist record; its data key is getIdempotent()'s value, returned unchanged.
 */
package com.cyvofen.medical.sdk.bean.record;

/**
 * 药师信息
 */
public class Pharmacist extends RecordData {
    @Override
    protected String buildDataKey() {
        return getIdempotent();
    }
}
