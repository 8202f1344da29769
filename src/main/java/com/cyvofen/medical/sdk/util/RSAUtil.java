/*
 * Applies RSA with PKCS#1 v1.5 padding using a private key decoded from Base64 PKCS#8 text. One
 * method encrypts text for the peer to open with its public key. The other opens text the peer
 * encrypted with that public key. Both methods parse the key again on every call.
 */
package com.cyvofen.medical.sdk.util;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

import org.apache.commons.codec.binary.Base64;

/**
 * RSA私钥加解密, 私钥为Base64编码的PKCS#8文本, 密文为Base64文本
 */
public class RSAUtil {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * 私钥加密, 由对方用公钥解密
     */
    public static String encryptByPrivateKey(String data, String privateKey) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, toPrivateKey(privateKey));
        // A single doFinal means the UTF-8 input must fit one block, key bytes minus 11; longer
        // text throws.
        return Base64.encodeBase64String(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * 私钥解密对方用公钥加密的数据
     */
    public static String decryptByPrivateKey(String data, String privateKey) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, toPrivateKey(privateKey));
        return new String(cipher.doFinal(Base64.decodeBase64(data)), StandardCharsets.UTF_8);
    }

    /**
     * Text that is not a PKCS#8 RSA key makes generatePrivate throw, as init with "not a key"
     * shows in the tests.
     */
    private static PrivateKey toPrivateKey(String privateKey) throws Exception {
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decodeBase64(privateKey)));
    }
}
