/*
 * Exercises ClientService against PlatformStub. Init returns the session key as retData, serving
 * returns retData already opened, and a released service throws ResultException. It also shows
 * that MedicalSDKClient.doClientServ gives the same key once the service has initialized the
 * shared status.
 */
package com.cyvofen.medical.sdk.clientServ;

import com.alibaba.fastjson.JSON;
import com.cyvofen.medical.sdk.BaseService;
import com.cyvofen.medical.sdk.MedicalSDKClient;
import com.cyvofen.medical.sdk.SdkClientResponse;
import com.cyvofen.supervise.sdk.Response;
import com.cyvofen.util.ResultException;

import org.junit.ClassRule;
import org.junit.Test;

import platform.DemoClient;
import platform.PlatformStub;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

public class ClientServiceTest {

    private static final String DEPT_CLASS = "{\"unifiedOrgCode\":\"ORG-C\",\"deptClassCode\":\"0101\","
            + "\"authorizeDate\":\"20260101\",\"effectiveDate\":\"20260101\",\"expireDate\":\"20301231\"}";

    @ClassRule
    public static final PlatformStub platform = new PlatformStub();

    private final ClientService service = new ClientService();

    @Test
    public void initClientThenServeAnswersPlainRetData() throws Exception {
        Response init = service.initClient(DemoClient.CODE, DemoClient.PRIVATE_KEY, true);
        assertEquals(0, init.getCode());
        // The retData from initClient equals the key stored in BaseService's static status.
        assertEquals(BaseService.getSdkStatus().getAesKey(), init.getRetData());

        Response response = service.doServ("1002.01", DEPT_CLASS);
        assertEquals(0, response.getCode());
        assertFalse(response.isDataEncrypt() || response.isDataZip());
        // The dept class key is deptClassCode followed by the org in brackets: 0101 and ORG-C give
        // "0101[ORG-C]".
        assertEquals("0101[ORG-C]", JSON.parseObject(response.getRetData()).getString("dataKey"));

        // A fresh client with no init of its own succeeds, because the status set by the service
        // is static.
        Response viaClient = JSON.parseObject(new MedicalSDKClient().doClientServ("1002.01", DEPT_CLASS), Response.class);
        assertEquals("0101[ORG-C]", JSON.parseObject(viaClient.getRetData()).getString("dataKey"));
    }

    @Test
    public void tokenTimeIsTheEpochSecondInAnyZone() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // Init must still succeed with UTC as the default zone; the finally block restores the
        // zone so other tests are unaffected.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            assertEquals(0, service.initClient(DemoClient.CODE, DemoClient.PRIVATE_KEY, true).getCode());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void initClientWithAnUnknownCodeSetsNoStatus() throws Exception {
        Response init = service.initClient("UNKNOWN-CLIENT", DemoClient.PRIVATE_KEY, true);
        assertFalse(0 == init.getCode());
        // A failed init leaves retData null and sets no status.
        assertNull(init.getRetData());
        assertNull(BaseService.getSdkStatus());
    }

    @Test
    public void serveAfterReleaseIsRefused() throws Exception {
        service.initClient(DemoClient.CODE, DemoClient.PRIVATE_KEY, true);
        // After Release, doServ throws ResultException with code 202 instead of returning a
        // Response.
        service.Release();
        try {
            service.doServ("1002.01", DEPT_CLASS);
            fail();
        } catch (ResultException e) {
            assertEquals(SdkClientResponse.Sdk_Not_Initialized.getCode(), e.getCode());
        }
    }
}
