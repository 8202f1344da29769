/*
 * Base for the SDK service classes: it packs outgoing calls into ServiceRequest objects and
 * unpacks ServiceResponse objects, all driven by one static SDKStatus shared by every subclass.
 * That status supplies client credentials, AES keys and settings; setSdkStatus replaces it and
 * null clears it. Settings carried by a successful response overwrite the stored ones, so later
 * requests follow the server's zip, encryption and allowed-code choices.
 */
package com.cyvofen.medical.sdk;

import com.cyvofen.medical.sdk.entity.Response;
import com.cyvofen.medical.sdk.entity.SDKSettings;
import com.cyvofen.medical.sdk.entity.internal.ServiceRequest;
import com.cyvofen.medical.sdk.entity.internal.ServiceResponse;
import com.cyvofen.util.ResultException;
import com.cyvofen.util.StringUtils;
import com.cyvofen.util.web.client.RestSupportService;

import java.util.Arrays;

/**
 * 基础服务类
 */
public abstract class BaseService extends RestSupportService{

    private static SDKStatus sdkStatus;

    /**
     * Throws Sdk_Not_Initialized when no status is set. With null settings the data goes out as
     * given; otherwise it is zipped before it is encrypted, the reverse of decryptAndUnzip in
     * handleResponse.
     */
    protected ServiceRequest buildServiceReqest(String servCode, String data)
            throws Exception{
        if(null == getSdkStatus()) {
            throw new ResultException(SdkClientResponse.Sdk_Not_Initialized);
        }
        ServiceRequest request = new ServiceRequest(
                getSdkStatus().getClientCode()
                , getSdkStatus().getClientSecret());
        request.setServCode(servCode);
        request.setData(data);
        SDKSettings settings = getSdkStatus().getSettings();
        if(null != settings
                && settings.isDataZip()) {
            request.zipData();
        }
        if(null != settings
                && settings.isDataEncrypt()) {
            // Data is encrypted with the plain aesKey, and encryptAesKey is attached for the
            // receiving side.
            request.encryptData(getSdkStatus().getAesKey());
            request.setAesKey(getSdkStatus().getEncryptAesKey());
        }
        return request;
    }

    protected void handleResponse(ServiceResponse response) throws Exception {
        if(Response.success(response)) {
            SDKStatus status = getSdkStatus();
            if(null != status) {
                if(response.getSettings() != null) {
                    status.setSettings(response.getSettings());
                }
                response.decryptAndUnzip(status.getAesKey());
            }else {
                // A success that arrives without a status is turned into Sdk_Not_Initialized
                // instead of being decoded.
                response.setResponse(SdkClientResponse.Sdk_Not_Initialized);
            }
        }
    }

    /**
     * 检查当前sdk调用请求合法性
     */
    protected Response checkSdkCall(String servCode, String data) {
        Response response = checkServiceAuthority(servCode);
        if(Response.success(response)) {
        }
        return response;
    }

    /**
     * 业务编码权限判断
     */
    private Response checkServiceAuthority(String servCode) {
        Response response = new Response();
        // Starts as unauthorized for servCode and becomes success only when all checks below pass;
        // an empty code, or a missing status, settings or code list, stays unauthorized.
        response.setResult(SdkClientResponse.UnAuthorized_Serv_Code, servCode);
        if(!StringUtils.isEmpty(servCode)) {
            SDKStatus sdkStatus = getSdkStatus();
            if(null != sdkStatus) {
                SDKSettings settings = sdkStatus.getSettings();
                if(null != settings
                        && null != settings.getValidServCodes()) {
                    // Only the part before the first dot is checked, so "A1.query" is authorized
                    // when "A1" is listed.
                    String servBaseCode = servCode.contains(".")
                            ? servCode.split("\\.")[0]
                            : servCode;
                    if(Arrays.asList(settings.getValidServCodes()).contains(servBaseCode)) {
                        response.setSuccess();
                    }
                }
            }
        }
        return response;
    }

    protected String getAesKey() {
        return null == getSdkStatus() ? null : getSdkStatus().getAesKey();
    }

    public static SDKStatus getSdkStatus() {
        return sdkStatus;
    }

    public static void setSdkStatus(SDKStatus sdkStatus) {
        BaseService.sdkStatus = sdkStatus;
    }
}
