package com.cyvofen.supervise.sdk.web;

import com.cyvofen.medical.sdk.util.RSAUtil;

import java.time.Instant;

public class TokenUtil {

    /**
     * token = RSA(私钥，clientCode|时间戳)
     * @param clientCode 客户端授权码
     * @param clientSecret 客户端授权私钥，RSA算法
     * @return
     * @throws Exception
     */
    public static String buildInitToken(String clientCode, String clientSecret) throws Exception {
        return buildToken(clientCode, clientSecret);
    }

    /**
     * token = RSA(私钥，aesKey|时间戳)
     * @param aesKey 动态密钥，通过init接口获得
     * @param clientSecret 客户端授权私钥，RSA算法
     * @return
     * @throws Exception
     */
    public static String buildServToken(String aesKey, String clientSecret) throws Exception {
        return buildToken(aesKey, clientSecret);
    }

    private static String buildToken(String key, String clientSecret) throws Exception {
        assert null!=key && !"".equals(key) : "buildToken:传入无效Key";
        assert null!=clientSecret && !"".equals(clientSecret) : "buildToken:传入无效clientSecret";

        // The epoch second, the same in every time zone.
        long timeStamp = Instant.now().getEpochSecond();

        // For example, key "abc" at second 1000 gives "abc|1000" before RSA encryption.
        String tokenKey = key + "|" + timeStamp;

        return RSAUtil.encryptByPrivateKey(tokenKey, clientSecret);
    }

}
