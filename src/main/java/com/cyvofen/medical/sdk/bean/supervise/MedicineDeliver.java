/*
 * Pharmacy dispensing report, keyed by whatever getIdempotent() returns, with no further change to
 * the value.
 */
package com.cyvofen.medical.sdk.bean.supervise;

import com.cyvofen.medical.sdk.bean.OrganizationData;

/**
 * 药房调配
 */
public class MedicineDeliver extends OrganizationData {
    @Override
    protected String buildDataKey() {
        return getIdempotent();
    }
}
