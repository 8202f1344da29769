/*
 * Supervision reply holding the Response status plus the accepted item's service code and data
 * key.
 */
package com.cyvofen.medical.sdk.bean.supervise;

import com.cyvofen.medical.sdk.entity.Response;

import lombok.Getter;
import lombok.Setter;

/**
 * 监管上报结果
 */
@Getter
@Setter
public class SuperviseResponse extends Response {
    private SuperviseResult superviseResult;                    // 平台受理结果
}
