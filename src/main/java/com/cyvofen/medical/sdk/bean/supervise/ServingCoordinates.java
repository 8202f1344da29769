/*
 * Service track coordinates report, keyed by whatever getIdempotent() returns, with no further
 * change to the value.
 */
package com.cyvofen.medical.sdk.bean.supervise;

import com.cyvofen.medical.sdk.bean.OrganizationData;

/**
 * 服务轨迹坐标
 */
public class ServingCoordinates extends OrganizationData {
    @Override
    protected String buildDataKey() {
        return getIdempotent();
    }
}
