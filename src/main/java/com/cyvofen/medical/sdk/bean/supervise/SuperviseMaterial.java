/*
 * Nursing material usage report, keyed by whatever getIdempotent() returns, with no further change
 * to the value.
 */
package com.cyvofen.medical.sdk.bean.supervise;

import com.cyvofen.medical.sdk.bean.OrganizationData;

/**
 * 护理耗材使用
 */
public class SuperviseMaterial extends OrganizationData {
    @Override
    protected String buildDataKey() {
        return getIdempotent();
    }
}
