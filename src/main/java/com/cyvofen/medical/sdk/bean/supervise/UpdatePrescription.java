/*
 * Describes a change to an existing prescription, found by its in-hospital code. It carries the
 * change time and an optional replacement Western medicine or Chinese medicine prescription. Its
 * data key is the inherited idempotent value, not any of its own fields.
 */
package com.cyvofen.medical.sdk.bean.supervise;

import com.cyvofen.medical.sdk.bean.OrganizationData;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Size;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 修改处方
 * 
 */
@Getter
@Setter
@ToString(callSuper = true)
public class UpdatePrescription extends OrganizationData {
    @NotBlank(message = "处方编码必须填写")
    private String             hosRxCode;         //院内处方编码
    @NotBlank(message = "变更处方的时间必须填写")
    @Size(min = 15, message = "处方变更日期时间为格式 yyyyMMdd HHmmss （注意日期和时间中间的空格）")
    private String             updateDatetime;    //变更处方的时间（"20171229 100200"）
    private PrescriptionWM     newPrescriptionWM; //新的西医处方
    private PrescriptionTCM    newPrescriptionTCM; //新的中药处方
    
    @Override
    protected String buildDataKey() {
        // Two updates with the same inherited idempotent value therefore produce the same key.
        return this.getIdempotent();
    }
    
}
