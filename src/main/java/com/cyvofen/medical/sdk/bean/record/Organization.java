package com.cyvofen.medical.sdk.bean.record;

/**
 * 护理机构基本信息
 */
public class Organization extends Hospital {
}
