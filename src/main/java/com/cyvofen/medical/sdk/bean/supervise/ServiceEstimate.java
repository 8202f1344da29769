/*
 * Service rating report, keyed by whatever getIdempotent() returns, with no further change to the
 * value.
 */
package com.cyvofen.medical.sdk.bean.supervise;

import com.cyvofen.medical.sdk.bean.OrganizationData;

/**
 * 服务评价
 */
public class ServiceEstimate extends OrganizationData {
    @Override
    protected String buildDataKey() {
        return getIdempotent();
    }
}
