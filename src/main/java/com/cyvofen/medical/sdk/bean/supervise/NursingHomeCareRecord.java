package com.cyvofen.medical.sdk.bean.supervise;

/**
 * 居家护理记录信息
 */
public class NursingHomeCareRecord extends NursingRecord {
}
