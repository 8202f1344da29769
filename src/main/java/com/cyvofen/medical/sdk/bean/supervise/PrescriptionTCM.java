/*
 * Chinese-medicine prescription report, keyed by whatever getIdempotent() returns, with no further
 * change to the value.
 */
package com.cyvofen.medical.sdk.bean.supervise;

import com.cyvofen.medical.sdk.bean.OrganizationData;

/**
 * 中药处方
 */
public class PrescriptionTCM extends OrganizationData {
    @Override
    protected String buildDataKey() {
        return getIdempotent();
    }
}
