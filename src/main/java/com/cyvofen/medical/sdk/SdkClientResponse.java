/*
 * Failure results for the SDK client; codes 201, 202 and 203 are non-zero, so success() reports
 * each one as a failure.
 */
package com.cyvofen.medical.sdk;

import com.cyvofen.util.Result;

/**
 * SDK客户端结果编码
 */
public class SdkClientResponse {
    public static final Result UnAuthorized_Serv_Code  = new Result( 201, "无权调用的业务编码" );
    public static final Result Sdk_Not_Initialized     = new Result( 202, "SDK未初始化" );
    public static final Result Empty_Service_Response  = new Result( 203, "服务端返回空结果" );
}
