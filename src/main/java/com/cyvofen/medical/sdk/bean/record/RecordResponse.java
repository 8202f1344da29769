/*
 * Filing reply holding the Response status plus the accepted item; tests show superviseResult
 * stays null when validation fails.
 */
package com.cyvofen.medical.sdk.bean.record;

import com.cyvofen.medical.sdk.bean.supervise.SuperviseResult;
import com.cyvofen.medical.sdk.entity.Response;

import lombok.Getter;
import lombok.Setter;

/**
 * 备案结果
 */
@Getter
@Setter
public class RecordResponse extends Response {
    private SuperviseResult superviseResult;                    // 平台受理结果
}
