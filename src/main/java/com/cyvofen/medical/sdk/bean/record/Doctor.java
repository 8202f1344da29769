/*
 * Describes a doctor filed with an organisation; Bean Validation checks identity, gender, practice
 * and title codes against fixed code sets, and the ID number serves as the record key.
 */
package com.cyvofen.medical.sdk.bean.record;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 医生信息
 */
@Getter
@Setter
@ToString(callSuper = true)
public class Doctor extends RecordData {
    /* ---------------------- Property ---------------------- */
    @Pattern(regexp = "^0[1-7]|99$", message = "证件类型编号不符合要求")
    private String idcardTypeCode;                                  // 证件类型编码

    @NotBlank(message = "医生证件号码不能为空")
    private String idcardNo;                                        // 医生证件号码

    @NotBlank(message = "医生姓名不能为空")
    private String name;                                            // 医生姓名

    /**
     * The whole value must match, so accepted codes are 0, 1, 2, 5, 6 or 9; null passes, as it
     * does for every pattern here.
     */
    @Pattern(regexp = "^[0-2]|[5-6]|9$", message = "性别编码不符合要求")
    private String genderCode;                                      // 性别编码

    @Size(min = 8, max = 8, message = "生日日期格式 yyyyMMdd")
    private String birthdate;                                       // 生日日期（格式 yyyyMMdd）

    private String practisingCertCode;                              // 执业资格证书编码

    private String titleCertCode;                                   // 职称证书编码

    @Pattern(regexp = "^[1-4]$", message = "执业类型编码不符合要求")
    private String practisingTypeCode;                              // 执业类型编码

    /**
     * Accepts A11–A19, A20–A26, A31, A41 and A51–A59.
     */
    @Pattern(regexp = "^(A1[1-9]|A2[0-6]|A31|A41|A5[1-9])$", message = "执业范围编码不符合要求")
    private String practisingScopeCode;                             // 执业范围编码

    /**
     * Alternation binds loosest, so with a full match the accepted codes are 23 and 231 to 235.
     */
    @Pattern(regexp = "^23|23[1-5]$", message = "医生职称编码不符合要求,请参考国家GBT8561-2001《专业技术职务代码》表")
    private String doctorTitleCode;                                 // 医生职称编码

    private String practisingOrgCode1;                              // 执业机构组织机构代码1

    private String practisingOrgCode2;                              // 执业机构组织机构代码2

    private String practisingOrgCode3;                              // 执业机构组织机构代码3

    /* ---------------------- Method ---------------------- */
    @Override
    protected String buildDataKey() {
        // The ID number alone keys the record, so two doctors with the same number share a key.
        return getIdcardNo();
    }
}
