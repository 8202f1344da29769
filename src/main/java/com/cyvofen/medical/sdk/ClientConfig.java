/*
 * Holds the SDK's server endpoints in one eagerly created shared instance. init picks a base URL
 * from the supervise.client.properties resource, using the debug or the normal key. It falls back
 * to a built-in address when that key is missing or empty, and derives each endpoint by appending
 * a fixed path. Every URL getter returns null until init has run, and a later init call replaces
 * all endpoints.
 */
package com.cyvofen.medical.sdk;

import com.cyvofen.util.StringUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * sdk接口参数配置
 */
public class ClientConfig {

    private String sdkInitURL;
    private String sdkSuperviseURL;
    private String sdkQueryURL ;
    private String sdkRecordUrl ;
    private String processURL ;
    /**
     * 统一接入地址
     */
    private String unifiedURL ;
    /**
     * 客户端接入地址
     */
    private String clientURL ;
    /**
     * 调试模式
     */
    private boolean debugMode ;
    /**
     * 单例
     */
    private static ClientConfig instance = new ClientConfig();

    private String baseUrl ;

    private static final String DEFAULT_PROPERTIES = "/supervise.client.properties";

    /**
     * The flag only selects which key and fallback are used; it is not stored in debugMode, which
     * only setDebugMode changes.
     */
    public void init(boolean debugMode) {
        baseUrl = debugMode
                ? ClientConfig.getPropValue("xk.config.sdk.server.urls.base.debug")
                : ClientConfig.getPropValue("xk.config.sdk.server.urls.base");
        if(StringUtils.isEmpty(baseUrl)) {
            //若为空, 则取默认值
            baseUrl = debugMode
                    ? "http://debug.api.service.example:8080/api/open/"
                    : "http://api.service.example:80/api/open/";
        }
        sdkInitURL = baseUrl + "initSupervise";
        sdkQueryURL = baseUrl + "doQuery";
        sdkRecordUrl = baseUrl + "doPutOnRecord";
        sdkSuperviseURL = baseUrl + "doSupervise";
        processURL = baseUrl + "doProcess";
        unifiedURL = baseUrl + "doUnified";
        // No trailing slash here, unlike getDoURL, which appends "do/" and then the service code.
        clientURL = baseUrl + "do";
    }

    public String getDoURL(String servCode) {
        // Like the fields above, baseUrl ends in "/". For example, servCode "X1" gives baseUrl + "do/X1".
        return String.format("%sdo/%s", baseUrl, servCode);
    }

    /**
     * Reopens and reparses the resource on each call. A missing resource or any read error is
     * printed and returns null, the same as an absent key, which init treats as a reason to use
     * the default.
     */
    public static String getPropValue(String propKey) {
        try (InputStream inputStream =
                     ClientConfig.class.getResourceAsStream(DEFAULT_PROPERTIES);
             BufferedReader bf = new BufferedReader(
                     new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
            Properties props = new Properties();
            props.load(bf);
            return props.getProperty(propKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getSdkInitURL() {
        return sdkInitURL;
    }

    public String getSdkSuperviseURL() {
        return sdkSuperviseURL;
    }

    public String getSdkQueryURL() {
        return sdkQueryURL;
    }

    public String getSdkRecordUrl() {
        return sdkRecordUrl;
    }

    public String getProcessURL() {
        return processURL;
    }

    public String getUnifiedURL() {
        return unifiedURL;
    }

    public String getClientURL() {
        return clientURL;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public static ClientConfig getInstance() {
        return instance;
    }
}
