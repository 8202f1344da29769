/*
 * Init reply holding the Response status, the encrypted session key, and the settings that govern
 * later calls.
 */
package com.cyvofen.medical.sdk.entity.internal;

import com.cyvofen.medical.sdk.entity.Response;
import com.cyvofen.medical.sdk.entity.SDKSettings;

import lombok.Getter;
import lombok.Setter;

/**
 * 初始化响应, aesKey为服务端用公钥加密的动态密钥
 */
@Getter
@Setter
public class InitResponse extends Response {
	private String aesKey;

	private SDKSettings settings;
}
