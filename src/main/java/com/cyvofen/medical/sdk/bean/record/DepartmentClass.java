/*
 * Records one diagnosis and treatment subject an organisation is admitted for, with admission,
 * effective and expiry dates as eight-character strings, keyed by subject and organisation code.
 */
package com.cyvofen.medical.sdk.bean.record;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Size;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 科目信息
 */
@Getter
@Setter
@ToString(callSuper = true)
public class DepartmentClass extends RecordData {
    /* ---------------------- Property ---------------------- */
    @NotBlank(message = "准入的诊疗科目编码不能为空")
    private String deptClassCode;                                   // 准入的诊疗科目编码

    private String deptClassName;                                   // 准入的诊疗科目名称

    /**
     * Size checks only the length, so any eight characters pass; the YYYYMMDD form is not parsed.
     */
    @NotBlank(message = "准入日期不能为空")
    @Size(min = 8, max = 8, message = "日期的格式为YYYYMMDD")
    private String authorizeDate;                                   // 准入日期

    @NotBlank(message = "生效日期不能为空")
    @Size(min = 8, max = 8, message = "日期的格式为YYYYMMDD")
    private String effectiveDate;                                   // 生效日期

    @NotBlank(message = "到期日期不能为空")
    @Size(min = 8, max = 8, message = "日期的格式为YYYYMMDD")
    private String expireDate;                                      // 到期日期

    /* ---------------------- Method ---------------------- */
    @Override
    protected String buildDataKey() {
        // Subject "03" in organisation "ORG1" gives "03[ORG1]"; a null part prints as "null".
        return String.format("%s[%s]", getDeptClassCode(), getUnifiedOrgCode());
    }
}
