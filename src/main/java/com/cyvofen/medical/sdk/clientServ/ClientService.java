/*
 * Talks to the provincial supervision service. initClient exchanges the client code and secret for
 * an AES key and stores it with the client code and secret in the inherited SDK status. doServ
 * reads that status to build the URL, token and request body, posts them, and replaces the reply's
 * data with its parsed form. doServ works only after an initClient that succeeded. initClient
 * always releases first, so a failed init leaves the service uninitialized.
 */
package com.cyvofen.medical.sdk.clientServ;

import com.cyvofen.medical.sdk.BaseService;
import com.cyvofen.medical.sdk.ClientConfig;
import com.cyvofen.medical.sdk.SDKStatus;
import com.cyvofen.medical.sdk.SdkClientResponse;
import com.cyvofen.supervise.sdk.Response;
import com.cyvofen.supervise.sdk.web.DataUtil;
import com.cyvofen.supervise.sdk.web.TokenUtil;
import com.cyvofen.util.ResultException;
import com.cyvofen.util.StringUtils;
import com.cyvofen.util.web.client.RestSupportService;

import java.util.HashMap;
import java.util.Map;

/**
 * 省监管SDK核心服务类。<br>
 * SDK状态每次进入首次调用initClient方法时初始化<br>
 * 
 */
public class ClientService extends BaseService {

    /**
     * With the status cleared, doServ throws Sdk_Not_Initialized until initClient succeeds again.
     */
    public void Release() {
        this.setSdkStatus( null );
    }

    /**
     * 初始化SDK，返回解析后的AESKey到result的retData属性<br>
     * @param clientCode
     * @param clientSecret
     * @param debugConf
     * @return
     * @throws Exception
     */
    public Response initClient( String clientCode, String clientSecret, boolean debugConf ) throws Exception {
        // Releasing first means a failed init cannot leave the previous client's key and secret in
        // use.
        this.Release();
        // Sets up the shared config with the debug flag before its base URL is read on the next
        // line.
        ClientConfig.getInstance().init( debugConf );

        //拼装请求地址
        String initUrl = ClientConfig.getInstance().getBaseUrl() + "/init/" + clientCode;
        Map<String, String> headers = new HashMap<>();
        //得到当前token
        String token = TokenUtil.buildInitToken( clientCode, clientSecret );
        headers.put( "token", token );

        // The body is null: the client code travels in the URL path and the credentials only in
        // the token header.
        Response response = RestSupportService.postForEntity( initUrl, null, Response.class, headers );
        if( null != response ) {
            // The key is parsed before the code is checked, so retData is overwritten with the
            // parse result even when the code is not 0.
            String aesKey = DataUtil.parseAESKey( response, clientSecret );
            // The status is stored only when the code is 0 and the parsed key is non-empty;
            // otherwise the SDK stays released.
            if( response.getCode() == 0 && !StringUtils.isEmpty( aesKey ) ) {
                SDKStatus newSdkStatus = new SDKStatus();
                newSdkStatus.setAesKey( aesKey );
                newSdkStatus.setClientCode( clientCode );
                newSdkStatus.setClientSecret( clientSecret );
                newSdkStatus.setEncryptAesKey( response.getRetData() );
                this.setSdkStatus( newSdkStatus );
            }
            response.setRetData( aesKey );
        } else {
            // A null reply is replaced by an Empty_Service_Response result, so callers never get
            // null back.
            response = new Response();
            response.setCode( SdkClientResponse.Empty_Service_Response.getCode() );
            response.setMsg( SdkClientResponse.Empty_Service_Response.getMsg() );
        }
        return response;
    }

    /**
     * 执行服务调用<br>
     * 1.判断SDK状态，未初始化则抛出异常<br>
     * 2.数据转化<br>
     * 3.进行远程服务调用<br>
     * 4.返回结果解析<br>
     * @param servCode
     * @param data
     * @return
     * @throws Exception
     */
    public Response doServ( String servCode, String data ) throws Exception {

        if( null == this.getSdkStatus() ) {
            throw new ResultException( SdkClientResponse.Sdk_Not_Initialized );
        }

        //得到AESKey
        String aesKey = this.getSdkStatus().getAesKey();

        //拼装请求地址
        String servUrl = ClientConfig.getInstance().getBaseUrl() + "/do/" + servCode + "/" + this.getSdkStatus().getClientCode();
        //得到当前token
        String token = TokenUtil.buildServToken( aesKey, this.getSdkStatus().getClientSecret() );
        Map<String, String> headers = new HashMap<>();
        headers.put( "token", token );
        //得到客户端请求
        String bodyData = DataUtil.toReqData( data, aesKey );

        // The URL is base + "/do/" + servCode + "/" + clientCode; for example, service "S1" and
        // client "C1" give ".../do/S1/C1".
        Response response = RestSupportService.postForEntity( servUrl, bodyData, Response.class, headers );

        if( null != response ) {
            // retData now holds the parsed result, so both flags are set false to mark the data as
            // plain.
            response.setRetData( DataUtil.parseServRet( response, aesKey ) );
            response.setDataEncrypt( false );
            response.setDataZip( false );
        } else {
            response = new Response();
            response.setCode( SdkClientResponse.Empty_Service_Response.getCode() );
            response.setMsg( SdkClientResponse.Empty_Service_Response.getMsg() );
        }

        return response;
    }
}
