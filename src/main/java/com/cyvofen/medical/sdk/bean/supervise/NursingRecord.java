/*
 * Holds one nursing service record whose Bean Validation annotations state the required fields and
 * the code and length rules a validator enforces. Lombok generates the accessors and a toString
 * that leaves out the inherited organization fields. buildDataKey joins the service code with the
 * inherited organization code.
 */
package com.cyvofen.medical.sdk.bean.supervise;

import com.cyvofen.medical.sdk.bean.OrganizationData;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.PositiveOrZero;
import javax.validation.constraints.Size;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 护理服务记录
 */
@Setter
@Getter
@ToString
public class NursingRecord extends OrganizationData {

    private String nursingRecCode;                                    // 服务记录编号

    private String dynamicId;

    @NotBlank(message = "服务编号不能为空")
    private String oriServiceCode;                                    // 服务编号

    @NotNull(message = "服务项目编码不能为空")
    private String[] oriNursingPrjCodes;                              // 服务项目编号

    @NotNull(message = "评估编号不能为空")
    private String[] oriNurseAsmtCodes;                               // 评估编号

    @Pattern(regexp = "^01|02|03|04|05|06|07|99$")
    @Size(min = 2, max = 2, message = "护士证件类型编码只能填01:居民身份证,02:居民户口簿,03:护照,04:军官证,05:驾驶证,06:港澳居民来往内地通行证,07:台湾居民来往内地通行证,99:其他有效证件。")
    private String nurseIdcardTypeCode;                               // 护士证件类型

    @NotBlank(message = "护士证件号码不能为空")
    private String nurseIdcardNo;                                     // 护士证件号码

    @NotBlank(message = "护士姓名不能为空")
    private String nurseName;                                         // 护士姓名

    @Pattern(regexp = "^01|02|03|04|05|06|07|99$")
    @Size(min = 2, max = 2, message = "患者证件类型编码只能填01:居民身份证,02:居民户口簿,03:护照,04:军官证,05:驾驶证,06:港澳居民来往内地通行证,07:台湾居民来往内地通行证,99:其他有效证件。")
    private String patIdcardTypeCode;                                 // 患者证件类型

    @NotBlank(message = "患者证件号码不能为空")
    private String patIdcardNo;                                       // 患者证件号码

    @NotBlank(message = "患者姓名不能为空")
    private String patName;                                           // 患者姓名

    /**
     * Only non-blankness and a length of 15 are checked, which is the length of yyyyMMdd, a space
     * and HHmmss (8 + 1 + 6); the digits are not parsed as a time.
     */
    @NotBlank(message = "护士开始服务时间不能为空")
    @Size(min = 15, max = 15, message = "护士开始服务时间 格式yyyyMMdd HHmmss 注意日期与时间间的空格")
    private String startTime;                                         // 护士开始服务时间 ：格式yyyyMMdd HHmmss 注意日期与时间间的空格

    @NotBlank(message = "护士完成服务时间不能为空")
    @Size(min = 15, max = 15, message = "护士完成服务时间 格式yyyyMMdd HHmmss 注意日期与时间间的空格")
    private String finishTime;                                        // 护士完成服务时间 ：格式yyyyMMdd HHmmss 注意日期与时间间的空格

    @Digits(integer = 8, fraction = 2, message = "数字精度为8位整数，2位小数")
    @PositiveOrZero(message = "服务费用不能为负数")
    private double sevicePrice = 0.0;                                 // 服务费用

    private UrlInfo[] applyLog;                                       // 申请单

    private UrlInfo[] dischargeSummary;                               // 出院小结

    private UrlInfo[] clinicMedicalRecords;                           // 门诊就诊病历

    private UrlInfo[] nursingOrders;                                  // 护理医嘱

    private UrlInfo [] recordLog;                                     // 护理服务记录

    @Override
    protected String buildDataKey() {
        // For example, oriServiceCode S100 and organization code ORG1 give S100[ORG1], and a null
        // part is formatted as the text null.
        return String.format("%s[%s]", getOriServiceCode(), getUnifiedOrgCode());
    }
}
