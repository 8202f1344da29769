/*
 * Nursing assessment report, keyed by whatever getIdempotent() returns, with no further change to
 * the value.
 */
package com.cyvofen.medical.sdk.bean.supervise;

import com.cyvofen.medical.sdk.bean.OrganizationData;

/**
 * 护理评估
 */
public class NursingAssessment extends OrganizationData {
    @Override
    protected String buildDataKey() {
        return getIdempotent();
    }
}
