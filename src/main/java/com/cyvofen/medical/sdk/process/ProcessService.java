/*
 * Runs a flow-control service call. checkSdkCall validates the inputs, buildServiceReqest packs
 * the data, and the request is posted to the process URL. When the check fails, its result is
 * returned and no network call is made.
 */
package com.cyvofen.medical.sdk.process;

import com.cyvofen.medical.sdk.BaseService;
import com.cyvofen.medical.sdk.ClientConfig;
import com.cyvofen.medical.sdk.SdkClientResponse;
import com.cyvofen.medical.sdk.entity.Response;
import com.cyvofen.medical.sdk.entity.internal.ServiceRequest;
import com.cyvofen.medical.sdk.entity.internal.ServiceResponse;

/**
 * 流程控制
 */
public class ProcessService extends BaseService{
	/**
	 * 流程控制
	 */
	public ServiceResponse processService(String servCode, String data) throws Exception {
		ServiceResponse response = new ServiceResponse();
		Response checkRes = checkSdkCall(servCode, data);
		if (!Response.success(checkRes)) {
			response.setResult(checkRes);
		} else {
			ServiceRequest processRequest = buildServiceReqest(servCode, data);
			response = postForEntity(ClientConfig.getInstance().getProcessURL(), processRequest, ServiceResponse.class);
			// handleResponse runs only on successful replies, and the raw ServiceResponse is
			// returned as it is, without wrapping it in a result bean.
			if (Response.success(response)) {
				handleResponse(response);
			}
			if (null == response) {
				response = new ServiceResponse();
				response.setResponse(SdkClientResponse.Empty_Service_Response);
			}
		}
		return response;
	}
}
