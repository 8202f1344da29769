/*
 * Holds one medical waste delivery record: who delivered it, when and where, what was delivered
 * and picture links. Its data key is built from the disposal batch number, the service code and
 * the inherited unified organization code.
 */
package com.cyvofen.medical.sdk.bean.supervise;

import com.cyvofen.medical.sdk.bean.OrganizationData;

import javax.validation.constraints.NotBlank;

import lombok.Getter;
import lombok.Setter;

/**
 * 医疗废物处置信息Data实体类
 * 
 */
@Getter
@Setter
public class SuperviseWaste extends OrganizationData {
    private String        dynamicId;
    private String        wasteDisposalCode;     //处置批次号
    /**
     * Must be non-blank under bean validation, because it is one of the three parts of the data
     * key.
     */
    @NotBlank
    private String        oriServiceCode;
    private String        deliverIdcardTypeCode; //投递人证件类型
    private String        deliverIdcardNo;       //投递人证件号 
    private String        deliverName;           //投递人姓名
    private String        deliveTime;            //投递时间
    private String        deliverAddress;        //投递地址
    @NotBlank(message = "投递物不能为空")
    private String        content;               //投递物内容
    private UrlInfo[]     contentPic;            //投递物图片集合

    @Override
    protected String buildDataKey() {
        // Joins three values as "batch:service[org]", so batch "B1", service "S9" and org "X" give
        // "B1:S9[X]". String.format writes a null part as the text "null".
        return String.format( "%s:%s[%s]", this.getWasteDisposalCode(), this.getOriServiceCode(), this.getUnifiedOrgCode() );
    }
}
