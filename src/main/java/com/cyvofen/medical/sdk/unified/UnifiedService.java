/*
 * Checks the call arguments, builds a service request and posts it to the configured unified
 * endpoint, so every call that does not throw returns a ServiceResponse. A failed check is copied
 * into a fresh response and no request is sent. A successful reply is passed to handleResponse
 * from BaseService.
 */
package com.cyvofen.medical.sdk.unified;

import com.cyvofen.medical.sdk.BaseService;
import com.cyvofen.medical.sdk.ClientConfig;
import com.cyvofen.medical.sdk.SdkClientResponse;
import com.cyvofen.medical.sdk.entity.Response;
import com.cyvofen.medical.sdk.entity.internal.ServiceRequest;
import com.cyvofen.medical.sdk.entity.internal.ServiceResponse;

public class UnifiedService extends BaseService {

    /**
     * 调用统一业务接口
     * @param servCode
     * @param data
     * @return ServiceResponse
     */
    public ServiceResponse unifiedService(String servCode, String data) throws Exception {
        ServiceResponse res = new ServiceResponse();
        Response baseResponse = checkSdkCall(servCode, data);
        if(!Response.success(baseResponse)) {
            res.setResult(baseResponse);
        } else {
            ServiceRequest reqData = buildServiceReqest(servCode, data);
            // 业务接口
            res = postForEntity(ClientConfig.getInstance().getUnifiedURL(),
                    reqData, ServiceResponse.class);
            if(Response.success(res)) {
                handleResponse(res);
            }
            // A null reply from the post is replaced with an empty-response marker, so callers
            // never receive null from this method.
            if(null == res) {
                res = new ServiceResponse();
                res.setResponse(SdkClientResponse.Empty_Service_Response);
            }
        }
        return res;
    }



}
