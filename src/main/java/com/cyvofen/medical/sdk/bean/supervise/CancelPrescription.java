/*
 * Prescription cancellation report, keyed by whatever getIdempotent() returns, with no further
 * change to the value.
 */
package com.cyvofen.medical.sdk.bean.supervise;

import com.cyvofen.medical.sdk.bean.OrganizationData;

/**
 * 处方撤销
 */
public class CancelPrescription extends OrganizationData {
    @Override
    protected String buildDataKey() {
        return getIdempotent();
    }
}
