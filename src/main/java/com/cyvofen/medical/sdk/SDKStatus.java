/*
 * Holds the state a client builds on init: credentials, SDK version, the AES key pair used for
 * request data and the server's settings. The bean-validation annotations mark the required
 * fields, but validate checks them by hand and does not read the annotations or their messages.
 * BaseService keeps one instance as shared state and replaces its settings whenever a successful
 * response brings new ones.
 */
package com.cyvofen.medical.sdk;

import com.cyvofen.medical.sdk.entity.SDKSettings;
import com.cyvofen.util.StringUtils;
import com.cyvofen.util.validation.ValidationResult;

import java.util.HashMap;
import java.util.Map;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * SDK状态
 */
public class SDKStatus {

    @NotBlank(message = "没有有效的接入端编码")
    private String clientCode;
    @NotBlank(message = "没有有效的接入端授权证书")
    private String clientSecret;
    @NotBlank(message = "没有正确的SDK版本号")
    private String sdkVersion = "1.0";
    /**
     * SDK调用数据加解密使用的密钥
     */
    @NotBlank(message = "没有得到动态授权码")
    private String aesKey;
    /**
     * 与aesKey对应, 随加密请求传输
     */
    @NotBlank(message = "没有正确的加密授权码")
    private String encryptAesKey;
    @NotNull(message = "没有获取到SDK配置信息")
    private SDKSettings settings;

    /**
     * Fails when any one of the six fields is empty or null, and then gives a single generic
     * "error" entry instead of naming the field.
     */
    public ValidationResult validate() {
        ValidationResult result = new ValidationResult();
        if(StringUtils.isEmpty(clientCode)
                || StringUtils.isEmpty(clientSecret)
                || StringUtils.isEmpty(sdkVersion)
                || StringUtils.isEmpty(aesKey)
                || StringUtils.isEmpty(encryptAesKey)
                || null == settings) {
            result.setHasErrors(true);
            Map<String, String> msg = new HashMap<>();
            msg.put("error", "没有正确初始化客户端信息");
            result.setErrorMsg(msg);
        }
        return result;
    }

    public String getClientCode() {
        return clientCode;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getAesKey() {
        return aesKey;
    }

    public String getEncryptAesKey() {
        return encryptAesKey;
    }

    public SDKSettings getSettings() {
        return settings;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }

    public void setEncryptAesKey(String encryptAesKey) {
        this.encryptAesKey = encryptAesKey;
    }

    public void setSettings(SDKSettings settings) {
        this.settings = settings;
    }
}
