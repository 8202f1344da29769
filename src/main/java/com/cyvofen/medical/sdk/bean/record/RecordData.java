package com.cyvofen.medical.sdk.bean.record;

import com.cyvofen.medical.sdk.bean.OrganizationData;

/**
 * 备案数据
 */
public abstract class RecordData extends OrganizationData {
}
