/*
 * Records whether an organisation offers home sickbeds and rounds visits, keyed by its
 * organisation code.
 */
package com.cyvofen.medical.sdk.bean.record;

import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 机构信息
 */
@Getter
@Setter
@ToString(callSuper = true)
public class Hospital extends RecordData {
    /* ---------------------- Property ---------------------- */
    @Pattern(regexp = "^0|1$")
    @Size(min = 1, max = 1, message = "具备家庭病床只能填1或者0（1:具备，0：不具备）。")
    private String hasHomeSickbed;   // 是否具备家庭病床


    /**
     * Accepts only "0" or "1"; null passes both constraints, so the flag is optional.
     */
    @Pattern(regexp = "^0|1$")
    @Size(min = 1, max = 1, message = "具备巡诊服务只能填1或者0（1:具备，0：不具备）。")
    private String hasRoundsVisits;   // 是否具备巡诊服务

    /* ---------------------- Method ---------------------- */
    @Override
    protected String buildDataKey() {
        // The key is the inherited organisation code.
        return getUnifiedOrgCode();
    }
}
