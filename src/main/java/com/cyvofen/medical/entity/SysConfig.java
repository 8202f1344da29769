/*
 * Holds one code/name/value configuration entry and offers static helpers to look up a value by
 * code in a list and to read a value as a flag.
 */
package com.cyvofen.medical.entity;

import com.cyvofen.util.CollectionUtils;
import com.cyvofen.util.StringUtils;

import java.util.List;
import java.util.Optional;

public class SysConfig {

    private String sysConfigCode;
    private String sysConfigName;
    private String sysConfigValue;

    /**
     * Scans the list in order and returns the value of the first entry whose code equals code
     * exactly, so among duplicate codes the earliest wins; an empty list or code, or no match,
     * gives null.
     */
    public static String getValue(List<SysConfig> cfgList, String code) {
        String retValue = null;
        if(!CollectionUtils.isEmpty(cfgList)
                && !StringUtils.isEmpty(code)) {
            Optional<SysConfig> tag = cfgList.stream()
                    .filter(c -> code.equals(c.getSysConfigCode()))
                    .findFirst();
            if(null != tag && tag.isPresent()) {
                retValue = tag.get().getSysConfigValue();
            }
        }
        return retValue;
    }

    /**
     * The regex must match the whole string, so only "1" or "true" give true; "TRUE", "yes" or "1
     * " all give false.
     */
    public static boolean getBoolean(String cfgValue) {
        return !StringUtils.isEmpty(cfgValue)
                && (cfgValue.matches("1|true"));
    }

    public String getSysConfigCode() {
        return sysConfigCode;
    }

    public String getSysConfigName() {
        return sysConfigName;
    }

    public String getSysConfigValue() {
        return sysConfigValue;
    }

    public void setSysConfigCode(String sysConfigCode) {
        this.sysConfigCode = sysConfigCode;
    }

    public void setSysConfigName(String sysConfigName) {
        this.sysConfigName = sysConfigName;
    }

    public void setSysConfigValue(String sysConfigValue) {
        this.sysConfigValue = sysConfigValue;
    }
}
