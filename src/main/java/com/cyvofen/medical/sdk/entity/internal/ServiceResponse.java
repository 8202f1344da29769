/*
 * Service call reply: the Response status plus an SDKSettings block the platform may send with it.
 */
package com.cyvofen.medical.sdk.entity.internal;

import com.cyvofen.medical.sdk.entity.Response;
import com.cyvofen.medical.sdk.entity.SDKSettings;

import lombok.Getter;
import lombok.Setter;

/**
 * 业务调用响应
 */
@Getter
@Setter
public class ServiceResponse extends Response {
	private SDKSettings settings;
}
