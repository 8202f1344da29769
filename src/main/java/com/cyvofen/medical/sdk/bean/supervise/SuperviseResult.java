/*
 * One accepted item, named by code and key; for a doctor filing, servCode 1004.01 with the
 * doctor's idcardNo as dataKey.
 */
package com.cyvofen.medical.sdk.bean.supervise;

import lombok.Getter;
import lombok.Setter;

/**
 * 平台受理的一条数据
 */
@Getter
@Setter
public class SuperviseResult {
    private String servCode;                                    // 业务编码

    private String dataKey;                                     // 数据主键
}
