/*
 * Carries one message sent to a patient through the unified service platform, with every field
 * checked by Bean Validation; a blank or overlong required text fails validation.
 */
package com.cyvofen.medical.sdk.bean.activeMQ;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Size;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 统一服务平台消息传参
 */
@Getter
@Setter
@ToString(callSuper = true)
public class UnifiedServ {
    @NotBlank(message = "医疗机构编码不能为空")
    @Size(max = 18, message = "医疗机构编码不能超过18个字符")
    private String unifiedOrgCode;                                          // 医疗机构编码

    @NotBlank(message = "患者姓名不能为空")
    @Size(max = 12, message = "患者姓名不能超过12个字符")
    private String name;                                                    // 患者姓名

    @NotBlank(message = "手机号码不能为空")
    @Size(max = 11, message = "手机号码不能超过11个字符")
    private String mobileNum;                                               // 手机号码

    /**
     * Optional: a null value passes, but any value given must be exactly 18 characters long.
     */
    @Size(min = 18, max = 18, message = "身份证号不符合18位")
    private String idcardNo;                                                // 身份证号

    @NotBlank(message = "消息标题不能为空")
    @Size(max = 15, message = "消息标题不能超过15个字符")
    private String title;                                                   // 消息标题

    /**
     * Limits count Java characters, so a 60-character Chinese message fits.
     */
    @NotBlank(message = "消息内容不能为空")
    @Size(max = 60, message = "消息内容不能超过60个字符")
    private String content;                                                 // 消息内容
}
