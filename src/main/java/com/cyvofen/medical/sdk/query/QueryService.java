/*
 * Sends a health-information query through the check, build and post sequence. It posts to the
 * query URL and copies the reply's retData into a QueryResponse as the query result.
 */
package com.cyvofen.medical.sdk.query;

import com.cyvofen.medical.sdk.BaseService;
import com.cyvofen.medical.sdk.ClientConfig;
import com.cyvofen.medical.sdk.bean.query.QueryResponse;
import com.cyvofen.medical.sdk.entity.Response;
import com.cyvofen.medical.sdk.entity.internal.ServiceRequest;
import com.cyvofen.medical.sdk.entity.internal.ServiceResponse;

public class QueryService extends BaseService{
	/**
	 * 健康信息查询
	 */
	public QueryResponse queryMedicalInfo(String servCode, String data) throws Exception {
		QueryResponse response = new QueryResponse();
		Response checkRes = checkSdkCall(servCode, data);
		if (!Response.success(checkRes)) {
			response.setResult(checkRes);
		} else {
			ServiceRequest queryRequest = buildServiceReqest(servCode, data);
			ServiceResponse svcResponse = postForEntity(ClientConfig.getInstance().getSdkQueryURL(), queryRequest,
					ServiceResponse.class);
			if (Response.success(svcResponse)) {
				handleResponse(svcResponse);
				// handleResponse can change the outcome, so success is tested again before retData
				// is used.
				if (Response.success(svcResponse)) {
					response.setQueryResult(svcResponse.getRetData());
				}
			}
			// The reply's result is copied for every posted call, failures included, so callers
			// read the status from the returned bean.
			response.setResult(svcResponse);
		}
		return response;
	}
}
