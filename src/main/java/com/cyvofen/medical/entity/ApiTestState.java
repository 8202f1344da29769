/*
 * Plain holder for one state record: three codes, a state and a creation time, each kept as a
 * String with no format or range check, so callers must agree on the values they store.
 */
package com.cyvofen.medical.entity;

public class ApiTestState {

    private String unifiedOrgCode;
    private String orgCode;
    private String servCode;

    private String state;
    /**
     * Kept as text; nothing here parses, compares or orders it.
     */
    private String createTime;

    public String getUnifiedOrgCode() {
        return unifiedOrgCode;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getServCode() {
        return servCode;
    }

    public String getState() {
        return state;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setUnifiedOrgCode(String unifiedOrgCode) {
        this.unifiedOrgCode = unifiedOrgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setServCode(String servCode) {
        this.servCode = servCode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
