package com.cyvofen.medical.sdk.entity;

import lombok.Getter;
import lombok.Setter;

/**
 * SDK配置信息, 由服务端下发
 */
@Getter
@Setter
public class SDKSettings {
	// 业务数据是否压缩
	private boolean dataZip;

	// 业务数据是否加密
	private boolean dataEncrypt;

	// 有权调用的业务编码(点号前的部分)
	private String[] validServCodes;
}
