/*
 * Runs one pass through every call style of the SDK client: init with the demo client's code and
 * key, then putOnRecord, supervise and query, which return typed beans, then process,
 * doUnifiedServ and doClientServ, which return JSON text. It ends with a refused code that was not
 * granted and a call made after release. All calls share the client's init status, so init must
 * come first and release must come last.
 */
import com.alibaba.fastjson.JSON;
import com.cyvofen.medical.sdk.ISDKClient;
import com.cyvofen.medical.sdk.MedicalSDKClient;
import com.cyvofen.medical.sdk.bean.ServiceData;

import platform.DemoClient;

/**
 * Calls each SDK service once against the platform stand-in (start it first, see README).
 */
public class SdkExample {

    public static void main(String[] args) {
        ISDKClient client = new MedicalSDKClient();
        // Every later call depends on this init succeeding; without a status they are refused.
        print("init", client.init(DemoClient.CODE, DemoClient.PRIVATE_KEY, true));

        String doctor = "{\"unifiedOrgCode\":\"ORG-EXAMPLE\",\"idcardTypeCode\":\"01\",\"idcardNo\":\"110101199001011234\","
                + "\"name\":\"张医生\",\"genderCode\":\"1\"}";
        print("putOnRecord", client.putOnRecord(ServiceData.ServCode_PutOnRecord_Doctor_V1, doctor));

        String payment = "{\"unifiedOrgCode\":\"ORG-EXAMPLE\",\"orderNo\":\"P9\",\"orderType\":\"1\",\"totalAmount\":12.5,"
                + "\"payDate\":\"2026-12-17 10:00:00\"}";
        print("supervise", client.supervise(ServiceData.ServCode_Supervise_Payment_Cost_V1, payment));

        print("query", client.query(ServiceData.ServCode_Query_MedicalInfo_V1, "{\"unifiedOrgCode\":\"ORG-EXAMPLE\"}"));

        String nurse = "{\"unifiedOrgCode\":\"ORG-EXAMPLE\",\"idcardNo\":\"N-0001\",\"name\":\"李护士\"}";
        // process returns text, not a bean: the retData JSON on success, or the Response as JSON
        // on failure.
        System.out.println("process -> " + client.process(ServiceData.ServCode_PutOnRecord_Nurse_V1, nurse));

        String message = "{\"unifiedOrgCode\":\"ORG-EXAMPLE\",\"name\":\"王患者\",\"mobileNum\":\"13800000000\","
                + "\"title\":\"复诊提醒\",\"content\":\"请于明日上午复诊\"}";
        System.out.println("doUnifiedServ -> " + client.doUnifiedServ(ServiceData.ServCode_ActiveMQ_UnifiedServ_V1, message));

        String deptClass = "{\"unifiedOrgCode\":\"ORG-EXAMPLE\",\"deptClassCode\":\"0101\",\"authorizeDate\":\"20260101\","
                + "\"effectiveDate\":\"20260101\",\"expireDate\":\"20301231\"}";
        System.out.println("doClientServ -> " + client.doClientServ(ServiceData.ServCode_PutOnRecord_DeptClass_V1, deptClass));

        // 9102 is not among this client's granted codes, so it is answered with code 201 and never
        // sent.
        System.out.println("doUnifiedServ (9102 not granted) -> "
                + client.doUnifiedServ(ServiceData.ServCode_Unified_Electronic_Invoice_V1, "{}"));

        client.release();
        // After release the same doctor call is answered with code 201 rather than a record
        // result.
        print("putOnRecord after release", client.putOnRecord(ServiceData.ServCode_PutOnRecord_Doctor_V1, doctor));
    }

    private static void print(String call, Object response) {
        System.out.println(call + " -> " + JSON.toJSONString(response));
    }
}
