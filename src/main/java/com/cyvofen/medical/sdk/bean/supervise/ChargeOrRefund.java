/*
 * Charge or refund report, keyed by whatever getIdempotent() returns, with no further change to
 * the value.
 */
package com.cyvofen.medical.sdk.bean.supervise;

import com.cyvofen.medical.sdk.bean.OrganizationData;

/**
 * 费用数据
 */
public class ChargeOrRefund extends OrganizationData {
    @Override
    protected String buildDataKey() {
        return getIdempotent();
    }
}
