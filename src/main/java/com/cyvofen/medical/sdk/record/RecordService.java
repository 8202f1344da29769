/*
 * Submits a filing request. Once checkSdkCall passes, the packed data goes to the URL that
 * ClientConfig derives from servCode. On success, the reply's retData is parsed from JSON into a
 * SuperviseResult attached to the RecordResponse.
 */
package com.cyvofen.medical.sdk.record;

import com.alibaba.fastjson.JSON;
import com.cyvofen.medical.sdk.BaseService;
import com.cyvofen.medical.sdk.ClientConfig;
import com.cyvofen.medical.sdk.bean.record.RecordResponse;
import com.cyvofen.medical.sdk.bean.supervise.SuperviseResult;
import com.cyvofen.medical.sdk.entity.Response;
import com.cyvofen.medical.sdk.entity.internal.ServiceRequest;
import com.cyvofen.medical.sdk.entity.internal.ServiceResponse;
import com.cyvofen.util.StringUtils;

public class RecordService extends BaseService{
	/**
	 * 执行备案操作
	 */
	public RecordResponse putOnRecord(String servCode, String data) throws Exception {
		RecordResponse response = new RecordResponse();
		Response checkRes = checkSdkCall(servCode, data);
		if (!Response.success(checkRes)) {
			response.setResult(checkRes);
		} else {
			ServiceRequest recordRequest = buildServiceReqest(servCode, data);
			ServiceResponse svcResponse = postForEntity(ClientConfig.getInstance().getDoURL(servCode), recordRequest,
					ServiceResponse.class);
			if (Response.success(svcResponse)) {
				handleResponse(svcResponse);
				// handleResponse may turn success into failure, so the status is checked a second
				// time before any parsing.
				if (Response.success(svcResponse)) {
					// Empty retData leaves superviseResult unset, so an empty string is never
					// parsed.
					if (!StringUtils.isEmpty(svcResponse.getRetData())) {
						response.setSuperviseResult(JSON.parseObject(svcResponse.getRetData(), SuperviseResult.class));
					}
				}
			}
			// The reply's result code is copied even when the call failed.
			response.setResult(svcResponse);
		}
		return response;
	}
}
