/*
 * Records how a prescription is delivered and paid for, keyed like PrescriptionExamine by hospital
 * prescription code and organization code.
 */
package com.cyvofen.medical.sdk.bean.supervise;

import com.cyvofen.medical.sdk.bean.OrganizationData;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import lombok.Getter;
import lombok.Setter;

/**
 * 处方流转单
 */
@Getter
@Setter
public class PrecriptionCirculation extends OrganizationData {
    @NotBlank(message = "处方编码必须填写")
    private String hosRxCode;                               // 医院处方编码
    
    private String supplyOrgName;                           // 配送单位
    
    @Pattern(regexp = "^0|1$")
    @Size(min = 1, max = 1, message = "交付方式只能填1或0")
    private String deliveryTypeCode;                        // 交付方式编码：0或1
    
    @Pattern(regexp = "^0|1|2$")
    @Size(min = 1, max = 1, message = "支付方式只能填0或1或2")
    private String payTypeCode;                             // 支付方式编码：0、1或2
    
    @Override
    protected String buildDataKey() {
        return String.format("%s[%s]", getHosRxCode(), getUnifiedOrgCode());
    }
}
