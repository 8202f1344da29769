/*
 * Initializes the SDK. callInit posts a signed Request to the configured init URL, and init turns
 * a successful reply into a new SDKStatus that it stores through setSdkStatus. The server's AES
 * key arrives RSA-encrypted; it is decrypted with the client secret and then encrypted again for
 * the stored status. Errors are reported inside the returned InitResponse instead of being thrown.
 */
package com.cyvofen.medical.sdk.init;

import com.cyvofen.medical.sdk.BaseService;
import com.cyvofen.medical.sdk.ClientConfig;
import com.cyvofen.medical.sdk.SDKStatus;
import com.cyvofen.medical.sdk.entity.Response;
import com.cyvofen.medical.sdk.entity.SDKSettings;
import com.cyvofen.medical.sdk.entity.internal.InitResponse;
import com.cyvofen.medical.sdk.entity.internal.Request;
import com.cyvofen.medical.sdk.util.RSAUtil;
import com.cyvofen.util.StringUtils;
import com.cyvofen.util.validation.ValidationResult;

/**
 * SDK初始化
 */
public class InitService extends BaseService{
	
	/**
	 * SDK初始化
	 */
	public Response init(String clientCode, String clientSecret, boolean debugMode) {
		InitResponse initResult;
		try {
			initResult = callInit(clientCode, clientSecret, debugMode);
			if (Response.success(initResult)) {
				SDKStatus newSdkStatus = new SDKStatus();
				String srcAesKey = initResult.getAesKey();
				// A missing or empty key leaves aesKey null, which makes encryptAesKey null as
				// well; validate() decides whether that status is acceptable.
				String aesKey = StringUtils.isEmpty(srcAesKey) ? null :RSAUtil.decryptByPrivateKey(srcAesKey, clientSecret);
				String encryptAesKey = StringUtils.isEmpty(aesKey) ? null : RSAUtil.encryptByPrivateKey(aesKey, clientSecret);
				SDKSettings settings = initResult.getSettings();
				newSdkStatus.setClientCode(clientCode);
				newSdkStatus.setClientSecret(clientSecret);
				newSdkStatus.setAesKey(aesKey);
				newSdkStatus.setEncryptAesKey(encryptAesKey);
				newSdkStatus.setSettings(settings);
				ValidationResult vRet = newSdkStatus.validate();
				// When validation fails, the reply becomes OTHER_ERROR and any earlier status is
				// replaced with null, so the SDK is left uninitialized.
				if (vRet.isHasErrors()) {
					initResult.setResult(Response.OTHER_ERROR, vRet.getErrorMsg().toString());
					setSdkStatus(null);
				} else {
					setSdkStatus(newSdkStatus);
				}
			} else {
				if (null == initResult) {
					initResult = new InitResponse();
					initResult.setResult(Response.Empty_Result);
				}
			}
		} catch (Exception e) {
			// This also catches RSA failures and exceptions thrown while callInit builds the
			// signed Request.
			initResult = new InitResponse();
			initResult.setResult(Response.OTHER_ERROR, e);
		}
		return initResult;
	}

	/**
	 * 执行初始化
	 */
	private InitResponse callInit(String clientCode, String clientSecret, boolean debugMode) throws Exception {
		//构建初始化请求request
		Request request = new Request(clientCode, clientSecret);
		InitResponse response = null;
		
		try {
			// Errors from the post become an OTHER_ERROR response, and a null reply becomes
			// Empty_Result, so init never receives null from here.
			response = postForEntity(ClientConfig.getInstance().getSdkInitURL(), request, InitResponse.class);
			if (null == response) {
				response = new InitResponse();
				response.setResult(Response.Empty_Result);
			}
		} catch (Exception ex) {
			response = new InitResponse();
			response.setResult(Response.OTHER_ERROR, ex);
		}
		return response;
	}
}
