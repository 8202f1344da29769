/*
 * Builds the signed identity block that SDK requests carry. The constructor fixes the SDK version
 * and takes the client code and the current time in seconds, then signs "clientCode|checkTime"
 * with the client's RSA key.
 */
package com.cyvofen.medical.sdk.entity.internal;

import com.cyvofen.medical.sdk.util.RSAUtil;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.Date;

@Getter
@Setter
@ToString
@NoArgsConstructor
public class Request {
	private String clientCode;

	private String sdkVer;

	private long checkTime;

	private String checkSign;

	public Request(String clientCode, String clientSecret) throws Exception {
		this.sdkVer = "1.0";
		this.clientCode = clientCode;
		// Whole epoch seconds, not milliseconds; for example, 12345678 ms gives 12345.
		this.checkTime = new Date().getTime() / 1000;
		StringBuffer sb = new StringBuffer();
		sb.append(clientCode).append("|").append(this.checkTime);
		// The signed text for client "abc" at time 12345 is "abc|12345", processed by
		// RSAUtil.encryptByPrivateKey with clientSecret as the key.
		this.checkSign = RSAUtil.encryptByPrivateKey(sb.toString(), clientSecret);
	}
}
