/*
 * Abstract ServiceData base that carries an organization's code, unified social credit code and
 * name, with Lombok getters and explicit setters.
 */
package com.cyvofen.medical.sdk.bean;

import lombok.Getter;

public abstract class OrganizationData extends ServiceData{

	public OrganizationData(){
		super();
	}

	//组织机构代码
	@Getter
	private String orgCode;
	//统一社会信用代码
	@Getter
	private String unifiedOrgCode;
	//名称
	@Getter
	private String orgName;

	public void setOrgCode(final String orgCode) {
		this.orgCode = orgCode;
	}

	public void setUnifiedOrgCode(final String unifiedOrgCode) {
		this.unifiedOrgCode = unifiedOrgCode;
	}

	public void setOrgName(final String orgName) {
		this.orgName = orgName;
	}
	
	@Override
	public String toString() {
		// ServiceData.getIdempotent hashes this text, so for subclasses that do not override it
		// the value depends only on these three fields.
		return "OrganizationData(orgCode=" + this.getOrgCode() + ", unifiedOrgCode=" + this.getUnifiedOrgCode() + ", orgName=" + this.getOrgName() + ")";
	}
	
}
