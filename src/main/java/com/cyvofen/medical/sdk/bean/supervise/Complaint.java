/*
 * Complaint report, keyed by whatever getIdempotent() returns, with no further change to the
 * value.
 */
package com.cyvofen.medical.sdk.bean.supervise;

import com.cyvofen.medical.sdk.bean.OrganizationData;

/**
 * 投诉
 */
public class Complaint extends OrganizationData {
    @Override
    protected String buildDataKey() {
        return getIdempotent();
    }
}
