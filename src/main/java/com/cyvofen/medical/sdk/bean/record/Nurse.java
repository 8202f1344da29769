/*
 * Describes a nurse filed with an organisation, with certificate photo URLs and a filing user
 * identifier; Bean Validation checks its codes and lengths, and the ID number is the record key.
 */
package com.cyvofen.medical.sdk.bean.record;

import com.cyvofen.medical.sdk.bean.supervise.UrlInfo;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 护士备案
 */
@Getter
@Setter
@ToString(callSuper = true)
public class Nurse extends RecordData {
    /* ---------------------- Property ---------------------- */
    @Pattern(regexp = "^0[1-7]|99$", message = "证件类型编号不符合要求")
    private String idcardTypeCode;                                  // 证件类型编码

    @NotBlank(message = "护士证件号码不能为空")
    @Size(max = 30, message = "护士证件号码不能超过30个字符")
    private String idcardNo;                                        // 护士证件号码

    @NotBlank(message = "护士姓名不能为空")
    @Size(max = 50, message = "护士姓名不能超过50个字符")
    private String name;                                            // 护士姓名

    /**
     * Accepts 0, 1, 2, 5, 6 or 9 when set; null passes.
     */
    @Pattern(regexp = "^[0-2]|[5-6]|9$", message = "性别编码不符合要求")
    private String genderCode;                                      // 性别编码

    @Size(min = 8, max = 8, message = "生日日期格式 yyyyMMdd")
    private String birthdate;                                       // 生日日期（格式 yyyyMMdd）

    @Size(max = 50, message = "护士执业资格证编号不能超过50个字符")
    private String nurseCertNo;                                     // 护士执业资格证编号

    /**
     * With a full match only 25 and 251 to 255 pass, so the 50-character limit never binds.
     */
    @Size(max = 50, message = "护士职称编码不能超过50个字符")
    @Pattern(regexp = "^25|25[1-5]$", message = "护士职称编码不符合要求,请参考国家GBT8561-2001《专业技术职务代码》表")
    private String nurseTitleCode;                                  // 护士职称编码

    /**
     * Only the length is checked; the yyyyMMdd form is not parsed.
     */
    @Size(min = 8, max = 8, message = "从业开始时间日期格式 yyyyMMdd")
    private String obtainEmploymentTime;                            // 从业开始时间

    private UrlInfo[] certPics;                                     // 证件照片

    private String dynamicId;                                       // 备案用户唯一标识

    /* ---------------------- Method ---------------------- */
    @Override
    protected String buildDataKey() {
        // Keyed by the ID number alone, not by the type code.
        return getIdcardNo();
    }
}
