/*
 * Tests the zip-and-encrypt round trip on Response and ServiceRequest. Each test puts a plain JSON
 * payload with Chinese text into the object, applies zipAndEncrypt with a Base64 16-byte key, and
 * checks the data and both flags. It then reverses the step with decryptAndUnzip. The tests also
 * fix two rules: a wrong key leaves the ciphertext in place with an error code, and a response
 * whose result is a failure is never transformed.
 */
package com.cyvofen.medical.sdk.entity;

import com.cyvofen.medical.sdk.entity.internal.ServiceRequest;

import org.apache.commons.codec.binary.Base64;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class ResponseTest {

    /**
     * Base64 of 16 ASCII bytes; OTHER_KEY has the same length, so the wrong-key test differs only
     * in the key's value, not its size.
     */
    private static final String KEY = Base64.encodeBase64String("0123456789abcdef".getBytes());

    private static final String OTHER_KEY = Base64.encodeBase64String("fedcba9876543210".getBytes());

    private static final String DATA = "{\"name\":\"张医生\",\"idcardNo\":\"110101199001011234\"}";

    @Test
    public void responseDataComesBackThroughZipAndEncryption() {
        Response response = new Response().setSuccess();
        response.setRetData(DATA);
        response.zipAndEncrypt(KEY);
        assertTrue(response.isDataZip() && response.isDataEncrypt());
        assertNotEquals(DATA, response.getRetData());

        response.decryptAndUnzip(KEY);
        assertEquals(DATA, response.getRetData());
        assertFalse(response.isDataZip() || response.isDataEncrypt());
    }

    @Test
    public void wrongKeyGivesDecryptErrorAndKeepsTheData() {
        Response response = new Response().setSuccess();
        response.setRetData(DATA);
        // zipAndEncrypt returns the same response, so the chained getRetData captures the
        // ciphertext for comparison after the failed decryption.
        String encrypted = response.zipAndEncrypt(KEY).getRetData();

        response.decryptAndUnzip(OTHER_KEY);
        // Decrypting with another key sets an error code rather than throwing, and leaves both the
        // encrypted text and the encrypt flag as they were.
        assertEquals(Response.Data_Decrypt_Error.getCode(), response.getCode());
        assertEquals(encrypted, response.getRetData());
        assertTrue(response.isDataEncrypt());
    }

    @Test
    public void failedResponseIsLeftPlain() {
        Response response = new Response();
        // The result is a failure before the call, so zipAndEncrypt leaves the payload alone: the
        // data stays readable and both flags stay false.
        response.setResult(Response.OTHER_ERROR);
        response.setRetData(DATA);
        response.zipAndEncrypt(KEY);
        assertEquals(DATA, response.getRetData());
        assertFalse(response.isDataZip() || response.isDataEncrypt());
    }

    @Test
    public void requestDataComesBackThroughZipAndEncryption() {
        ServiceRequest request = new ServiceRequest();
        request.setData(DATA);
        request.zipAndEncrypt(KEY);
        assertTrue(request.isDataZip() && request.isDataEncrypt());
        assertNotEquals(DATA, request.getData());

        request.decryptAndUnzip(KEY);
        assertEquals(DATA, request.getData());
        assertFalse(request.isDataZip() || request.isDataEncrypt());
    }
}
