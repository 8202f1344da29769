package com.cyvofen.medical.sdk.bean.record;

/**
 * 机构准入信息
 */
public class OrgExamineInfo extends Hospital {
}
