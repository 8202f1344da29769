/*
 * Wraps and unwraps payloads exchanged with the supervise service. parseAESKey recovers the
 * session AES key from an init response using the client's RSA private key. parseServRet uses that
 * key to open service responses. toReqData compresses and then AES-encrypts outgoing data, the
 * reverse of the decrypt-then-decompress order used on responses.
 */
package com.cyvofen.supervise.sdk.web;

import com.cyvofen.supervise.sdk.Response;
import com.cyvofen.medical.sdk.util.AESUtil;
import com.cyvofen.medical.sdk.util.RSAUtil;
import com.cyvofen.supervise.sdk.utils.ZipUtil;

public class DataUtil {

    /**
     * init 结果解密，获取aesKey
     * @return aesKey
     * @throws Exception
     */
    public static String parseAESKey(Response response, String clientSecret) throws Exception {
        // These asserts run only when the JVM has assertions enabled; otherwise a null response
        // fails at getCode().
        assert null != response : "传入参数response不能为空";
        assert null != clientSecret && !"".equals(clientSecret) : "传入的客户端授权私钥clientSecret不能为空";
        String aesKey = null;
        // Any nonzero code yields null rather than an exception, so callers must check the result.
        if (response.getCode() == 0) {
            aesKey = response.getRetData();
            // 根据DataEncrypt参数解密
            if (response.isDataEncrypt()) {
                aesKey = RSAUtil.decryptByPrivateKey(aesKey, clientSecret);
            }
            // 根据DataZip参数解压
            if (response.isDataZip()) {
                aesKey = ZipUtil.unCompress(aesKey);
            }
        }
        return aesKey;
    }

    /**
     * serv 结果解密，获取result
     * @return retData
     * @throws Exception
     */
    public static String parseServRet(Response response, String aesKey) throws Exception {
        assert null != response : "传入参数response不能为空";
        assert null != aesKey && !"".equals(aesKey) : "传入的客户端动态密钥（aesKey，通过init接口获得）不能为空";
        String retData = null;
        if (response.getCode() == 0) {
            retData = response.getRetData();
            // 根据DataEncrypt参数解密
            if (response.isDataEncrypt()) {
                retData = AESUtil.decrypt(retData, aesKey);
            }
            // 根据DataZip参数解压
            if (response.isDataZip()) {
                retData = ZipUtil.unCompress(retData);
            }
        }
        return retData;
    }

    /**
     * 构造请求
     * @param oriData
     * @param aesKey
     * @return retData
     * @throws Exception
     */
    public static String toReqData(String oriData, String aesKey) throws Exception {
        // Null or empty data passes through unencrypted, so the key is asserted only when there is
        // data to encrypt.
        assert null == oriData || "".equals(oriData) || (null != aesKey && !"".equals(aesKey)) : "传入的客户端动态密钥（aesKey，通过init接口获得）不能为空";
        String retData = oriData;
        if (null != oriData && !"".equals(oriData)) {
            // 压缩并加密
            retData = AESUtil.encrypt(ZipUtil.compress(oriData), aesKey);
        }
        return retData;
    }

}
