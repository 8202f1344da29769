/*
 * Tests ServiceData's static checks without the platform. They cover mapping a service code to its
 * payload class and parsing JSON into it, bean validation with per-field messages, and validation
 * of nested links. They also cover a payload of the wrong type, an empty code, a code with no
 * payload class, and empty or malformed data.
 */
package com.cyvofen.medical.sdk.bean;

import com.alibaba.fastjson.JSON;
import com.cyvofen.medical.sdk.bean.activeMQ.UnifiedServ;
import com.cyvofen.medical.sdk.bean.record.Doctor;
import com.cyvofen.medical.sdk.bean.record.ExamineUrl;
import com.cyvofen.medical.sdk.bean.record.Nurse;
import com.cyvofen.medical.sdk.bean.supervise.UrlInfo;
import com.cyvofen.medical.sdk.entity.Response;
import com.cyvofen.util.ResultT;
import com.cyvofen.util.validation.ValidationUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ServiceDataTest {

    private static final String DOCTOR = "{\"unifiedOrgCode\":\"ORG1\",\"idcardTypeCode\":\"01\","
            + "\"idcardNo\":\"110101199001011234\",\"name\":\"张医生\",\"genderCode\":\"1\"}";

    @Test
    public void validDoctorPassesAndIsKeyedByIdcardNo() {
        // validateData and getServiceData both take the code plus raw JSON; the parsed Doctor's
        // key is its idcardNo.
        assertTrue(ServiceData.validateData(ServiceData.ServCode_PutOnRecord_Doctor_V1, DOCTOR).success());
        ResultT<Object> parsed = ServiceData.getServiceData(ServiceData.ServCode_PutOnRecord_Doctor_V1, DOCTOR);
        assertEquals("110101199001011234", ((Doctor) parsed.getData()).getDataKey());
    }

    @Test
    public void invalidDoctorFailsWithTheMessageOfEachViolatedField() {
        // A blank name and genderCode 7 each add a "path=message" entry to the single combined
        // message.
        Response response = ServiceData.validateData(ServiceData.ServCode_PutOnRecord_Doctor_V1,
                "{\"idcardNo\":\"110101199001011234\",\"name\":\" \",\"genderCode\":\"7\"}");
        assertEquals(Response.SERVICE_DATA_FORMAT_ERROR.getCode(), response.getCode());
        assertTrue(response.getMsg(), response.getMsg().contains("name=医生姓名不能为空"));
        assertTrue(response.getMsg(), response.getMsg().contains("genderCode=性别编码不符合要求"));
    }

    @Test
    public void nestedLinksAreValidated() {
        UrlInfo link = new UrlInfo();
        link.setName("审批单");
        ExamineUrl examineUrl = new ExamineUrl();
        // A link with a name but no url inside an array is reported under its indexed path,
        // deptClass[0].url.
        examineUrl.setDeptClass(new UrlInfo[] {link});
        // validateData also accepts an already-built object, here under code 1000.01, and reports
        // the unset OrgInfo too.
        Response response = ServiceData.validateData("1000.01", examineUrl);
        assertEquals(Response.SERVICE_DATA_FORMAT_ERROR.getCode(), response.getCode());
        assertTrue(response.getMsg(), response.getMsg().contains("deptClass[0].url=链接地址不能为空"));
        assertTrue(response.getMsg(), response.getMsg().contains("OrgInfo=机构备案审批单信息必须填写"));
    }

    @Test
    public void unifiedMessageTakesARealIdNumber() {
        // An 18-character ID ending in X must pass, so the ID rule has to allow a final X.
        UnifiedServ message = JSON.parseObject("{\"unifiedOrgCode\":\"ORG1\",\"name\":\"王患者\",\"mobileNum\":\"13800000000\","
                + "\"idcardNo\":\"11010519491231002X\",\"title\":\"复诊提醒\",\"content\":\"请复诊\"}", UnifiedServ.class);
        assertFalse(ValidationUtils.validate(message).isHasErrors());
    }

    @Test
    public void payloadOfAnotherTypeIsRejected() {
        // An object of a different bean class is rejected before any field checks, with a fixed
        // message.
        Response response = ServiceData.validateData(ServiceData.ServCode_PutOnRecord_Doctor_V1, new Nurse());
        assertEquals(Response.SERVICE_DATA_FORMAT_ERROR.getCode(), response.getCode());
        assertEquals("并非业务编码对应的数据类型", response.getMsg());
    }

    @Test
    public void emptyCodeIsRejected() {
        // An empty code is rejected with Empty_Serv_Code_Error before the data is looked at.
        assertEquals(Response.Empty_Serv_Code_Error.getCode(), ServiceData.validateData("", DOCTOR).getCode());
    }

    @Test
    public void codeWithNoPayloadClassNeedsNoData() {
        // 9102 maps to no payload class, so any data, even non-JSON, passes and the data stays
        // null.
        ResultT<Object> result = ServiceData.getServiceData(ServiceData.ServCode_Unified_Electronic_Invoice_V1, "not json");
        assertTrue(result.success());
        assertNull(result.getData());
        assertTrue(ServiceData.validateData(ServiceData.ServCode_Unified_Electronic_Invoice_V1, "not json").success());
    }

    @Test
    public void missingOrMalformedDataIsRejected() {
        // Empty data is a format error, while unparseable JSON falls to OTHER_ERROR instead.
        assertEquals(Response.SERVICE_DATA_FORMAT_ERROR.getCode(),
                ServiceData.validateData(ServiceData.ServCode_PutOnRecord_Doctor_V1, "").getCode());
        assertEquals(Response.OTHER_ERROR.getCode(),
                ServiceData.validateData(ServiceData.ServCode_PutOnRecord_Doctor_V1, "{idcardNo:").getCode());
    }
}
