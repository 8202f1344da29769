/*
 * Drives MedicalSDKClient end to end against PlatformStub, covering init, each call style, grant
 * checks and release. The init status is read statically from BaseService, not from the client.
 * Before each test the client is released and re-initialized with DemoClient's code and key, so
 * every test starts from the same status.
 */
package com.cyvofen.medical.sdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvofen.medical.sdk.bean.ServiceData;
import com.cyvofen.medical.sdk.bean.query.QueryResponse;
import com.cyvofen.medical.sdk.bean.record.RecordResponse;
import com.cyvofen.medical.sdk.bean.supervise.SuperviseResponse;
import com.cyvofen.medical.sdk.entity.Response;

import org.apache.commons.codec.binary.Base64;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;

import java.security.KeyPairGenerator;

import platform.DemoClient;
import platform.PlatformStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MedicalSDKClientTest {

    private static final String DOCTOR = "{\"unifiedOrgCode\":\"ORG-D\",\"idcardNo\":\"110101199001011234\",\"name\":\"张医生\"}";

    /**
     * As a class rule, the stub starts before the first test and stops after the last one.
     */
    @ClassRule
    public static final PlatformStub platform = new PlatformStub();

    private final ISDKClient client = new MedicalSDKClient();

    @Before
    public void initDemoClient() {
        // Releasing first means status left over by an earlier test cannot leak into this one.
        client.release();
        assertTrue(client.init(DemoClient.CODE, DemoClient.PRIVATE_KEY, true).success());
    }

    @Test
    public void initWithTheDemoClientSetsTheStatus() {
        // A successful init must store the session key, and the demo client's settings turn on
        // both encryption and zipping.
        SDKStatus status = BaseService.getSdkStatus();
        assertNotNull(status.getAesKey());
        assertTrue(status.getSettings().isDataEncrypt() && status.getSettings().isDataZip());
    }

    @Test
    public void initWithAWrongSecretOrAnUnknownCodeFailsAndSetsNoStatus() throws Exception {
        client.release();
        // Three failing inits follow: a freshly generated key the platform does not know, an
        // unknown client code, and text that is not a key. None of them may leave a status behind.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        String otherSecret = Base64.encodeBase64String(generator.generateKeyPair().getPrivate().getEncoded());
        assertFalse(client.init(DemoClient.CODE, otherSecret, true).success());
        assertFalse(client.init("UNKNOWN-CLIENT", DemoClient.PRIVATE_KEY, true).success());
        assertFalse(client.init(DemoClient.CODE, "not a key", true).success());
        assertNull(BaseService.getSdkStatus());
    }

    @Test
    public void putOnRecordAnswersTheDoctorsKeyOrTheValidationError() {
        // A valid doctor is keyed by its idcardNo under service code 1004.01.
        RecordResponse response = client.putOnRecord(ServiceData.ServCode_PutOnRecord_Doctor_V1, DOCTOR);
        assertTrue(response.getMsg(), response.success());
        assertEquals("110101199001011234", response.getSuperviseResult().getDataKey());
        assertEquals("1004.01", response.getSuperviseResult().getServCode());

        // With name missing, the call fails with SERVICE_DATA_FORMAT_ERROR carrying the field's
        // message, and no result is attached.
        RecordResponse invalid = client.putOnRecord(ServiceData.ServCode_PutOnRecord_Doctor_V1, "{\"idcardNo\":\"1\"}");
        assertEquals(Response.SERVICE_DATA_FORMAT_ERROR.getCode(), invalid.getCode());
        assertTrue(invalid.getMsg().contains("医生姓名不能为空"));
        assertNull(invalid.getSuperviseResult());
    }

    @Test
    public void superviseAnswersThePaymentKey() {
        SuperviseResponse response = client.supervise(ServiceData.ServCode_Supervise_Payment_Cost_V1,
                "{\"unifiedOrgCode\":\"ORG\",\"orderNo\":\"P9\",\"orderType\":\"1\",\"payDate\":\"2026-12-17 10:00:00\"}");
        assertTrue(response.getMsg(), response.success());
        // The payment key joins orderType, orderNo and org: type 1, order P9 and org ORG give
        // "1:P9[ORG]".
        assertEquals("1:P9[ORG]", response.getSuperviseResult().getDataKey());
    }

    @Test
    public void queryListsWhatWasRecordedForTheOrg() {
        // Recording under a separate org, ORG-Q, keeps records from other tests out of the
        // expected count of one.
        client.putOnRecord(ServiceData.ServCode_PutOnRecord_Doctor_V1, DOCTOR.replace("ORG-D", "ORG-Q"));
        QueryResponse response = client.query(ServiceData.ServCode_Query_MedicalInfo_V1, "{\"unifiedOrgCode\":\"ORG-Q\"}");
        assertTrue(response.getMsg(), response.success());
        assertEquals("110101199001011234", JSON.parseArray(response.getQueryResult()).getJSONObject(0).getString("dataKey"));
        assertEquals(1, JSON.parseArray(response.getQueryResult()).size());
    }

    @Test
    public void processAnswersRetDataOrTheFailureAsResponseJson() {
        String nurse = "{\"unifiedOrgCode\":\"ORG-N\",\"idcardNo\":\"N-0001\",\"name\":\"李护士\"}";
        // On success process returns the retData text, here holding key N-0001; on failure it
        // returns the Response as JSON.
        assertEquals("N-0001", JSON.parseObject(client.process(ServiceData.ServCode_PutOnRecord_Nurse_V1, nurse)).getString("dataKey"));

        JSONObject failure = JSON.parseObject(client.process(ServiceData.ServCode_PutOnRecord_Nurse_V1, "{\"name\":\"李护士\"}"));
        assertEquals(Response.SERVICE_DATA_FORMAT_ERROR.getCode(), failure.getIntValue("code"));
    }

    @Test
    public void doUnifiedServAnswersResponseJsonWithPlainRetData() {
        String message = "{\"unifiedOrgCode\":\"ORG\",\"name\":\"王患者\",\"mobileNum\":\"13800000000\",\"title\":\"复诊提醒\",\"content\":\"请复诊\"}";
        Response response = JSON.parseObject(client.doUnifiedServ(ServiceData.ServCode_ActiveMQ_UnifiedServ_V1, message), Response.class);
        assertTrue(response.getMsg(), response.success());
        // doUnifiedServ hands back retData already opened, so both flags are false.
        assertFalse(response.isDataEncrypt() || response.isDataZip());
        assertEquals("9101.01", JSON.parseObject(response.getRetData()).getString("servCode"));
    }

    @Test
    public void codesNotGrantedAreRefusedBeforeAnyRequest() {
        // 9102 is not granted to the demo client and an empty code matches no grant, so both get
        // code 201.
        Response response = JSON.parseObject(client.doUnifiedServ(ServiceData.ServCode_Unified_Electronic_Invoice_V1, "{}"), Response.class);
        assertEquals(SdkClientResponse.UnAuthorized_Serv_Code.getCode(), response.getCode());
        assertEquals(SdkClientResponse.UnAuthorized_Serv_Code.getCode(), client.query("", "{}").getCode());
    }

    @Test
    public void callsAfterReleaseAreRefused() {
        client.release();
        // After release putOnRecord reports 201, while doClientServ reports OTHER_ERROR with the
        // Sdk_Not_Initialized message.
        assertEquals(SdkClientResponse.UnAuthorized_Serv_Code.getCode(),
                client.putOnRecord(ServiceData.ServCode_PutOnRecord_Doctor_V1, DOCTOR).getCode());
        JSONObject clientServ = JSON.parseObject(client.doClientServ(ServiceData.ServCode_PutOnRecord_Doctor_V1, DOCTOR));
        assertEquals(Response.OTHER_ERROR.getCode(), clientServ.getIntValue("code"));
        assertEquals(SdkClientResponse.Sdk_Not_Initialized.getMsg(), clientServ.getString("msg"));
    }
}
