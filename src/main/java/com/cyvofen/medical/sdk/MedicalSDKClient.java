/*
 * Implements the client interface by giving each call a fresh service object and turning its
 * outcome into the type the interface promises. init sets up the shared ClientConfig for the
 * chosen mode and then runs InitService; release clears the static status inherited from
 * BaseService. The record, query and supervise calls return typed responses, while process,
 * doUnifiedServ and doClientServ return JSON text built with fastjson. These six calls catch any
 * exception and return it as an error result instead of throwing.
 */
package com.cyvofen.medical.sdk;

import com.alibaba.fastjson.JSON;
import com.cyvofen.medical.sdk.bean.query.QueryResponse;
import com.cyvofen.medical.sdk.bean.record.RecordResponse;
import com.cyvofen.medical.sdk.bean.supervise.SuperviseResponse;
import com.cyvofen.medical.sdk.clientServ.ClientService;
import com.cyvofen.medical.sdk.entity.Response;
import com.cyvofen.medical.sdk.entity.internal.ServiceResponse;
import com.cyvofen.medical.sdk.init.InitService;
import com.cyvofen.medical.sdk.process.ProcessService;
import com.cyvofen.medical.sdk.query.QueryService;
import com.cyvofen.medical.sdk.record.RecordService;
import com.cyvofen.medical.sdk.supervise.SuperviseService;
import com.cyvofen.medical.sdk.unified.UnifiedService;

/**
 * MedicalSDKClient, ISDKClient的实现
 **/

public class MedicalSDKClient extends BaseService implements ISDKClient{

    @Override
    public Response init(String clientCode, String clientSecret, boolean debugMode) {
        //初始化配置项
        ClientConfig.getInstance().init(debugMode);
        // Runs after ClientConfig.init, so the shared config already holds the endpoints for this
        // mode.
        InitService initService = new InitService();
        return initService.init(clientCode, clientSecret, debugMode);
    }

    @Override
    public void release() {
        // Clears the status shared by all BaseService subclasses; afterwards buildServiceReqest
        // throws Sdk_Not_Initialized and the service-code check reports unauthorized until a new
        // status is set.
        setSdkStatus(null);
    }

    @Override
    public RecordResponse putOnRecord(String servCode, String data) {
        try {
            RecordService recordService = new RecordService();
            return recordService.putOnRecord(servCode, data);
        } catch (Exception e) {
            RecordResponse response = new RecordResponse();
            // The exception is stored in the response's result rather than thrown, so callers must
            // check the result.
            response.setResult(e);
            return response;
        }
    }

    @Override
    public QueryResponse query(String servCode, String data) {
        try {
            QueryService queryService = new QueryService();
            return queryService.queryMedicalInfo(servCode, data);
        } catch (Exception e) {
            QueryResponse response = new QueryResponse();
            response.setResult(e);
            return response;
        }
    }

    @Override
    public String process(String servCode, String data) {
        Response response = new Response();
        String retString;
        try {
            ProcessService processService = new ProcessService();
            ServiceResponse sdkRes = processService.processService(servCode, data);
            if(null == sdkRes) {
                // A null service result maps to Empty_Result rather than to an error code.
                response.setResult(Response.Empty_Result);
                retString = JSON.toJSONString(response);
            }else {
                // On success the service's raw retData string is returned as-is, with no wrapper,
                // while failures and empty results are serialized Response objects, so the JSON
                // shape depends on the outcome.
                if(Response.success(sdkRes)) {
                    retString = sdkRes.getRetData();
                }else {
                    retString = JSON.toJSONString(response.setResponse(sdkRes));
                }
            }
        } catch (Exception e) {
            response.setResult(e);
            retString = JSON.toJSONString(response);
        }
        return retString;
    }

    @Override
    public String doUnifiedServ(String servCode, String data) {
        Response response;
        try {
            UnifiedService unifiedService = new UnifiedService();
            ServiceResponse sdkRes = unifiedService.unifiedService(servCode, data);
            // Unlike process, success is also wrapped through setResponse, so every outcome here
            // is a serialized Response.
            if(null == sdkRes) {
                response = new Response();
                response.setResult(Response.Empty_Result);
            }else {
                //处理统一接口返回结果
                response = new Response().setResponse(sdkRes);
            }
        } catch (Exception e) {
            response = new Response();
            response.setResult(e);
        }
        return JSON.toJSONString(response);
    }

    @Override
    public String doClientServ(String servCode, String data) {
        // Uses the Response type from the com.cyvofen.supervise.sdk package, not this package's
        // Response; only its code and message are filled here.
        com.cyvofen.supervise.sdk.Response response;
        try {
            ClientService clientService = new ClientService();
            response = clientService.doServ(servCode, data);
            if(null == response) {
                response = new com.cyvofen.supervise.sdk.Response();
                response.setCode(Response.Empty_Result.getCode());
                response.setMsg(Response.Empty_Result.getMsg());
            }
        } catch (Exception e) {
            response = new com.cyvofen.supervise.sdk.Response();
            // Any exception maps to OTHER_ERROR with the exception's message as text, which may be
            // null.
            response.setCode(Response.OTHER_ERROR.getCode());
            response.setMsg(e.getMessage());
        }
        return JSON.toJSONString(response);
    }

    @Override
    public SuperviseResponse supervise(String servCode, String data) {
        try {
            SuperviseService superviseService = new SuperviseService();
            return superviseService.supervise(servCode, data);
        } catch (Exception e) {
            SuperviseResponse response = new SuperviseResponse();
            response.setResult(e);
            return response;
        }
    }
}
