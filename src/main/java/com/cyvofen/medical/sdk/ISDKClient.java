package com.cyvofen.medical.sdk;

import com.cyvofen.medical.sdk.bean.query.QueryResponse;
import com.cyvofen.medical.sdk.bean.record.RecordResponse;
import com.cyvofen.medical.sdk.bean.supervise.SuperviseResponse;
import com.cyvofen.medical.sdk.entity.Response;

/**
 * SDK相关接口定义
 */
public interface ISDKClient {

    /**
     * 初始化sdk
     * @param clientCode 接入端编码
     * @param clientSecret 接入端密码
     * @param debugMode 是否使用调试服务地址
     * @return Response
     */
    Response init(String clientCode, String clientSecret, boolean debugMode);

    /**
     * 释放SDK
     */
    void release();

    /**
     * 客户端服务调用接口
     * @param servCode 服务接口编码
     * @param data 业务数据, 由servCode决定, json string
     * @return String 业务返回数据(json string)
     */
    String doClientServ(String servCode, String data);
   /**
     * 生成归档相关数据
     * @param servCode 服务编码
     * @param data 业务数据, 由servCode决定, json string
     * @return RecordResponse
     */
    RecordResponse putOnRecord(String servCode, String data);

    /**
     * 相关数据查询
     * @param servCode 服务编码
     * @param data 业务数据, 由servCode决定, json string
     * @return QueryResponse 查询结果
     */
    QueryResponse query(String servCode, String data);

    /**
     * 统一处理入口
     * @param servCode serviceCode
     * @param data 业务数据, 由servCode决定
     * @return Json String
     */
    String process(String servCode, String data);

    /**
     * 统一接入服务调用接口
     * @param servCode 服务接口编码
     * @param data 业务数据, 由servCode决定, json string
     * @return String 业务返回数据(json string)
     */
    String doUnifiedServ(String servCode, String data);

    /**
     * 监管数据上报
     * @param servCode 监管servCode
     * @param data 业务数据, 由servCode决定, json string
     * @return SuperviseResponse
     */
    SuperviseResponse supervise(String servCode, String data);
}
