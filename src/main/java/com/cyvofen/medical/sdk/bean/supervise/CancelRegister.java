/*
 * Registration cancellation report, keyed by whatever getIdempotent() returns, with no further
 * change to the value.
 */
package com.cyvofen.medical.sdk.bean.supervise;

import com.cyvofen.medical.sdk.bean.OrganizationData;

/**
 * 挂号撤销
 */
public class CancelRegister extends OrganizationData {
    @Override
    protected String buildDataKey() {
        return getIdempotent();
    }
}
