package com.cyvofen.medical.sdk.bean.supervise;

/**
 * 在线护理执行记录
 */
public class NursingOnLineRecord extends NursingRecord {
}
