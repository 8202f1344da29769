/*
 * Encrypts and decrypts UTF-8 text with AES-GCM under a Base64 key. encrypt draws a fresh 12-byte
 * IV on each call and prepends it to the ciphertext, which carries a 128-bit tag, then
 * Base64-encodes both together. decrypt splits that prefix off again, so the two methods depend on
 * the same layout constants.
 */
package com.cyvofen.medical.sdk.util;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

/**
 * AES加解密, 密钥为Base64编码的AES密钥; 密文为Base64(12字节IV + AES/GCM密文)
 */
public class AESUtil {

    private static final String TRANSFORMATION = "AES/GCM/NoPadding";

    private static final int IV_LENGTH = 12;

    private static final int TAG_BITS = 128;

    public static String encrypt(String data, String key) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        // A new random IV per call matters, because reusing an IV under one GCM key breaks its
        // secrecy.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.decodeBase64(key), "AES"), new GCMParameterSpec(TAG_BITS, iv));
        byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeBase64String(ByteBuffer.allocate(IV_LENGTH + encrypted.length).put(iv).put(encrypted).array());
    }

    public static String decrypt(String data, String key) throws Exception {
        byte[] bytes = Base64.decodeBase64(data);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The IV is read from the first 12 bytes; a wrong key or altered bytes make doFinal throw
        // AEADBadTagException.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.decodeBase64(key), "AES"), new GCMParameterSpec(TAG_BITS, bytes, 0, IV_LENGTH));
        return new String(cipher.doFinal(bytes, IV_LENGTH, bytes.length - IV_LENGTH), StandardCharsets.UTF_8);
    }
}
