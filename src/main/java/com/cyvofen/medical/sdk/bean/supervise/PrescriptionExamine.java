/*
 * Records a pharmacist's review of a prescription, where only the prescription code is required.
 * Its key, for example RX1[ORG1], matches the one PrecriptionCirculation builds for the same
 * prescription and organization.
 */
package com.cyvofen.medical.sdk.bean.supervise;

import com.cyvofen.medical.sdk.bean.OrganizationData;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Size;

import lombok.Getter;
import lombok.Setter;

/**
 * 处方审核
 */
@Setter
@Getter
public class PrescriptionExamine extends OrganizationData {
    @NotBlank(message = "处方编码必须填写")
    private String hosRxCode;                   // 医院处方编码
    
    private String seniorPharName;              // 药师姓名
    
    /**
     * Only the length of 18 is checked, and a null number passes.
     */
    @Size(min = 18, max = 18, message = "药剂师身份证号不符合18位")
    private String seniorPharIdcardNo;          // 药师身份证号码
    
    private String seniorPharCaSign;            // CA签名数据
    
    private String examineStatus;               // 审核状态
    
    private String examineOpinion;              // 审核意见
    
    @Override
    protected String buildDataKey() {
        return String.format("%s[%s]", getHosRxCode(), getUnifiedOrgCode());
    }
}
