/*
 * Outpatient visit report, keyed by whatever getIdempotent() returns, with no further change to
 * the value.
 */
package com.cyvofen.medical.sdk.bean.supervise;

import com.cyvofen.medical.sdk.bean.OrganizationData;

/**
 * 门诊就医信息
 */
public class MedicalRecord extends OrganizationData {
    @Override
    protected String buildDataKey() {
        return getIdempotent();
    }
}
