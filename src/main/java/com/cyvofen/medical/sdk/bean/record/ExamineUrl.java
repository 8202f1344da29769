/*
 * Holds approval form URLs for subject and organisation filings; toString shows only inherited
 * fields, since no field here is explicitly included.
 */
package com.cyvofen.medical.sdk.bean.record;

import com.cyvofen.medical.sdk.bean.OrganizationData;
import com.cyvofen.medical.sdk.bean.supervise.UrlInfo;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 审批单Url信息
 */
@Getter
@Setter
@ToString(callSuper = true, onlyExplicitlyIncluded = true)
public class ExamineUrl extends OrganizationData {
    @NotNull(message = "科目备案审批单信息必须填写")
    @Valid
    private UrlInfo[] deptClass;

    @NotNull(message = "机构备案审批单信息必须填写")
    @Valid
    private UrlInfo[] OrgInfo;

    @Override
    protected String buildDataKey() {
        return getIdempotent();
    }
}
