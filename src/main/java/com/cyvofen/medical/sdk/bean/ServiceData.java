/*
 * Abstract base for the business payloads exchanged by service code, holding the string codes for
 * record, supervision, query and messaging services and a static table that maps most codes to the
 * payload class expected for them. getServiceClass looks codes up in that table. getServiceData
 * uses it to parse JSON text into the mapped class with fastjson. The string overload of
 * validateData chains that parsing into the object overload, which checks the object's type
 * against the code and then runs field validation. Results travel in Response or ResultT objects
 * that start as success and are overwritten on failure. Instances also expose a data key built by
 * the subclass and an idempotent value derived from toString.
 */
package com.cyvofen.medical.sdk.bean;

import com.alibaba.fastjson.JSON;
import com.cyvofen.medical.sdk.bean.activeMQ.UnifiedServ;
import com.cyvofen.medical.sdk.bean.query.SuperviseQueryArgs;
import com.cyvofen.medical.sdk.bean.record.Department;
import com.cyvofen.medical.sdk.bean.record.DepartmentClass;
import com.cyvofen.medical.sdk.bean.record.Doctor;
import com.cyvofen.medical.sdk.bean.record.Material;
import com.cyvofen.medical.sdk.bean.record.Nurse;
import com.cyvofen.medical.sdk.bean.record.NursingProject;
import com.cyvofen.medical.sdk.bean.record.OrgExamineInfo;
import com.cyvofen.medical.sdk.bean.record.Organization;
import com.cyvofen.medical.sdk.bean.record.Pharmacist;
import com.cyvofen.medical.sdk.bean.supervise.CancelPrescription;
import com.cyvofen.medical.sdk.bean.supervise.CancelRegister;
import com.cyvofen.medical.sdk.bean.supervise.ChargeOrRefund;
import com.cyvofen.medical.sdk.bean.supervise.Complaint;
import com.cyvofen.medical.sdk.bean.supervise.MedicalRecord;
import com.cyvofen.medical.sdk.bean.supervise.MedicineDeliver;
import com.cyvofen.medical.sdk.bean.supervise.NursingAssessment;
import com.cyvofen.medical.sdk.bean.supervise.NursingHomeCareRecord;
import com.cyvofen.medical.sdk.bean.supervise.NursingOnLineRecord;
import com.cyvofen.medical.sdk.bean.supervise.PaymentOrder;
import com.cyvofen.medical.sdk.bean.supervise.PrecriptionCirculation;
import com.cyvofen.medical.sdk.bean.supervise.PrescriptionExamine;
import com.cyvofen.medical.sdk.bean.supervise.PrescriptionTCM;
import com.cyvofen.medical.sdk.bean.supervise.PrescriptionWM;
import com.cyvofen.medical.sdk.bean.supervise.RegisterRecord;
import com.cyvofen.medical.sdk.bean.supervise.ServiceEstimate;
import com.cyvofen.medical.sdk.bean.supervise.ServingCoordinates;
import com.cyvofen.medical.sdk.bean.supervise.SuperviseMaterial;
import com.cyvofen.medical.sdk.bean.supervise.SuperviseWaste;
import com.cyvofen.medical.sdk.bean.supervise.UpdatePrescription;
import com.cyvofen.medical.sdk.entity.Response;
import com.cyvofen.util.Result;
import com.cyvofen.util.ResultT;
import com.cyvofen.util.StringUtils;
import com.cyvofen.util.validation.ValidationResult;
import com.cyvofen.util.validation.ValidationUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class ServiceData {

    /**
     * Cache of the last key computed by buildDataKey; getDataKey rewrites it on every call, so
     * this class never reads it before a fresh computation.
     */
    private String dataKey;

    /**
     * These private patterns use the uppercase YYYYMMDD and HH24MISS notation, which differs from
     * the yyyyMMdd SimpleDateFormat pattern used by Converter.
     */
    private static final String dateTime = "YYYYMMDD HH24MISS";

    private static final String date = "YYYYMMDD";

    private static final String time = "HH24MISS";

    //=========================公共接口约定===========================
    //--------------------机构及人员信息接口---------------------
    /*
     * 机构准入信息传入
     */
    public static final String ServCode_PutOnRecord_OrgExamine_V1 = "1001.01";
    /**
     * Each record code declared here is paired with a payload class in serviceClassMap below.
     */
    public static final String ServCode_PutOnRecord_DeptClass_V1 = "1002.01";
    public static final String ServCode_PutOnRecord_Dept_V1 = "1003.01";
    public static final String ServCode_PutOnRecord_Doctor_V1 = "1004.01";
    public static final String ServCode_PutOnRecord_Phar_V1 = "1005.01";
    public static final String ServCode_PutOnRecord_Nurse_V1 = "1006.01";
    public static final String ServCode_PutOnRecord_Org_DeptClass_V1 = "1007.01";

    //-----------------护理机构及人员信息接口------------------
    /*
     * 护理机构基本信息
     */
    public static final String ServCode_PutOnRecord_Org_V1 = "1101.01";
    /*
     * 护理项目信息
     */
    public static final String ServCode_PutOnRecord_NursingProject_V1 = "1102.01";
    /*
     * 护理耗材信息
     */
    public static final String ServCode_PutOnRecord_Material_V1 = "1103.01";

    //---------------------------管理接口---------------------------------
    /*
     * 挂号确认接口
     */
    public static final String ServCode_Supervise_Register_V1 = "2101.01";
    /*
     * 挂号撤销接口
     */
    public static final String ServCode_Supervise_CancelRegister_V1 = "2102.01";
    /*
     * 门诊就医信息
     */
    public static final String ServCode_Supervise_MedicalRecord_V1 = "2201.01";
    /*
     * 西药处方接口
     */
    public static final String ServCode_Supervise_Prescription_WM_V1 = "2301.01";
    /*
     * 中药处方接口
     */
    public static final String ServCode_Supervise_Prescription_TCM_V1 = "2302.01";
    /*
     * 处方修改接口
     */
    public static final String ServCode_Supervise_UpdatePrescription_V1 = "2303.01";
    /*
     * 处方撤销接口
     */
    public static final String ServCode_Supervise_cancelPrescription_V1 = "2304.01";
    /*
     * 处方审核接口
     */
    public static final String ServCode_Supervise_PrescriptionExamine_V1 = "2305.01";
    /*
     * 处方流转接口
     */
    public static final String ServCode_Supervise_PrecriptionCirculation_V1 = "2306.01";
    /*
     * 药房调配接口
     */
    public static final String ServCode_Supervise_MedicineDeliver_V1 = "2307.01";
    /*
     * 费用数据上传接口
     */
    public static final String ServCode_Supervise_Cost_V1 = "2401.01";
    /*
     * 支付票据接口
     */
    public static final String ServCode_Supervise_Payment_Cost_V1 = "2402.01";
    /*
     * 服务评价接口
     */
    public static final String ServCode_Supervise_ServiceEstimate_V1 = "2501.01";
    /*
     * 投诉接口
     */
    public static final String ServCode_Supervise_Complaint_V1 = "2502.01";
    //-----------------------护理机构及人员监管接口-------------------------
    /*
     * 护理评估接口
     */
    public static final String ServCode_Supervise_NursingAssessment_V1 = "2701.01";
    /*
     * 居家护理记录信息接口
     */
    public static final String ServCode_Supervise_Nursing_HomeCare_V1 = "2703.01";
    /*
     * 护理耗材使用接口
     */
    public static final String ServCode_Supervise_Material_V1 = "2704.01";
    /*
     * 耗材废弃接口
     */
    public static final String ServCode_Supervise_Waste_V1 = "2705.01";
    /*
     * 服务轨迹坐标上传管理接口
     */
    public static final String ServCode_Supervise_ServCoordinates_V1 = "2706.01";
    /*
     * 在线护理执行接口
     */
    public static final String ServCode_Supervise_Nursing_OnLine_V1 = "2707.01";
    //---------------------------查询---------------------------------------
    /**
     * 请求数据
     */
    public static final String ServCode_Query_MedicalInfo_V1 = "3000.01";
    
    //-------------------------医疗平台通知互联网医院--------------------------
    /*
     * 通知互联网接口，并返回数据
     */
    public static final String ServCode_Query_RecordResult_V1 = "1099.01";
    /*
     * 通知互联网护理机构结果接口（护理结果接口），并返回数据
     */
    public static final String ServCode_Query_RecordNursingResult_V1 = "1199.01";
    
    //----------------------发送mq请求------------------------------------
    public static final String ServCode_ActiveMQ_UnifiedServ_V1 = "9101.01";
    
    //------------------------互联网医院接口--------------------------------
    public static final String ServCode_Unified_Electronic_Invoice_V1 = "9102.01";

    //=========================公共方法===========================

    public String getIdempotent() {
        // The value is the decimal text of toString().hashCode(), so equal toString output gives
        // equal values, and a negative hash keeps its minus sign, e.g. a hash of -42 yields "-42".
        return this.toString().hashCode() + "";
    }

    public String getDataKey() {
        // The key is rebuilt on each call rather than served from the cached field, so it reflects
        // any setter calls made since the last read.
        dataKey = buildDataKey();
        return dataKey;
    }

    /**
     * Each subclass derives the key from its own fields; getDataKey is the only caller here.
     */
    protected abstract String buildDataKey();

    //=========================公共验证方法===========================

    /**
     * 验证数据
     */
    public static Response validateData(final String servCode, final ServiceData data) {
        // Starts as success and is overwritten by at most one failure; with a non-empty code and
        // null data nothing is checked and success is returned.
        Response response = new Response().setSuccess();
        if (StringUtils.isEmpty(servCode)) {
            response.setResult(Response.Empty_Serv_Code_Error);
        } else if (null != data) {
            Class<?> dataClass = getServiceClass(servCode);
            // A null class means the code is not in serviceClassMap, so the type check is skipped
            // and the object goes straight to field validation; otherwise the object must be the
            // mapped class or a subclass of it, e.g. codes 1002.01 and 1007.01 both accept a
            // DepartmentClass.
            if (null != dataClass && !dataClass.isAssignableFrom(data.getClass())) {
                response.setResult(Response.SERVICE_DATA_FORMAT_ERROR, "并非业务编码对应的数据类型");
            } else {
                // Field errors are appended to the message after the fixed prefix, and the failure
                // code stays SERVICE_DATA_FORMAT_ERROR.
                ValidationResult validRet = ValidationUtils.validate(data);
                if (validRet.isHasErrors()) {
                    response.setResult(Response.SERVICE_DATA_FORMAT_ERROR, "数据有效性错误：" + validRet.getErrorMsg().toString());
                }
            }
        }
        return response;
    }

    public static ResultT<Object> getServiceData(final String servCode, final String data) {
        // Defaults to success with null data; each branch below replaces this with either an error
        // or the parsed object.
        ResultT<Object> result = new ResultT<>().setSuccess(null);
        if (StringUtils.isEmpty(servCode)) {
            result.setResult(Response.Empty_Serv_Code_Error);
        } else {
            Class<?> dataClass = getServiceClass(servCode);
            // Codes without a mapped class, e.g. 3000.01 or 9102.01, still succeed, with null data
            // and a message saying no business data is needed, whatever text was passed in.
            if (null == dataClass) {
                result.setMsg("成功，该业务不需要业务数据");
            } else {
                // A mapped code requires non-empty text, so null and the empty string both fail
                // here before any parsing.
                if (StringUtils.isEmpty(data)) {
                    result.setResult(Response.SERVICE_DATA_FORMAT_ERROR, "没有传入预期应有的报文数据");
                } else {
                    try {
                        // fastjson binds the JSON to the mapped class; any exception, such as one
                        // from malformed JSON, is returned as OTHER_ERROR carrying the exception's
                        // message instead of being thrown.
                        Object serviceData = JSON.parseObject(data, dataClass);
                        result.setSuccess(serviceData);
                    } catch (Exception ex) {
                        result.setResult(Response.OTHER_ERROR, ex.getMessage());
                    }
                }
            }
        }
        return result;
    }

    public static Response validateData(final String servCode, final String data) {
        Response response = new Response().setSuccess();
        // Parsing comes first, so an empty code, missing text or bad JSON is reported with the
        // same result the parser produced.
        ResultT<Object> resData = getServiceData(servCode, data);
        if (!Result.success(resData)) {
            response.setResult(resData);
        } else {
            Object serviceData = resData.getData();
            // Only parsed objects that extend ServiceData are type-checked and field-validated
            // through the object overload; null data from an unmapped code, or a payload class
            // outside that hierarchy, passes as success.
            if (null != serviceData && serviceData instanceof ServiceData) {
                response.setResult(validateData(servCode, (ServiceData) serviceData));
            } else {
                response.setSuccess();
            }
        }
        return response;
    }

    /**
     * Filled once in the static block and only read afterwards through getServiceClass; a code
     * absent from it is treated as a service that carries no payload.
     */
    private static Map<String, Class<?>> serviceClassMap;

    static {
        serviceClassMap = new HashMap<String, Class<?>>();
        serviceClassMap.put(ServiceData.ServCode_PutOnRecord_OrgExamine_V1, OrgExamineInfo.class);
        serviceClassMap.put(ServiceData.ServCode_PutOnRecord_Org_V1, Organization.class);
        serviceClassMap.put(ServCode_PutOnRecord_DeptClass_V1, DepartmentClass.class);
        // Two codes may share one class, as these two department-class entries do, and as the two
        // query-result entries below do.
        serviceClassMap.put(ServCode_PutOnRecord_Org_DeptClass_V1, DepartmentClass.class);
        serviceClassMap.put(ServCode_PutOnRecord_Dept_V1, Department.class);
        serviceClassMap.put(ServCode_PutOnRecord_Doctor_V1, Doctor.class);
        serviceClassMap.put(ServCode_PutOnRecord_Phar_V1, Pharmacist.class);
        serviceClassMap.put(ServCode_PutOnRecord_Nurse_V1, Nurse.class);
        serviceClassMap.put(ServiceData.ServCode_PutOnRecord_NursingProject_V1, NursingProject.class);
        serviceClassMap.put(ServiceData.ServCode_PutOnRecord_Material_V1, Material.class);
        //护理评估
        serviceClassMap.put(ServiceData.ServCode_Supervise_NursingAssessment_V1, NursingAssessment.class);
        //挂号确认
        serviceClassMap.put(ServiceData.ServCode_Supervise_Register_V1, RegisterRecord.class);
        //挂号撤销
        serviceClassMap.put(ServiceData.ServCode_Supervise_CancelRegister_V1, CancelRegister.class);
        //门诊就医信息
        serviceClassMap.put(ServiceData.ServCode_Supervise_MedicalRecord_V1, MedicalRecord.class);
        //处方信息
        serviceClassMap.put(ServiceData.ServCode_Supervise_Prescription_WM_V1, PrescriptionWM.class);
        serviceClassMap.put(ServiceData.ServCode_Supervise_Prescription_TCM_V1, PrescriptionTCM.class);
        serviceClassMap.put(ServiceData.ServCode_Supervise_UpdatePrescription_V1, UpdatePrescription.class);
        serviceClassMap.put(ServiceData.ServCode_Supervise_cancelPrescription_V1, CancelPrescription.class);
        //处方审核
        serviceClassMap.put(ServiceData.ServCode_Supervise_PrescriptionExamine_V1, PrescriptionExamine.class);
        //处方流转
        serviceClassMap.put(ServiceData.ServCode_Supervise_PrecriptionCirculation_V1, PrecriptionCirculation.class);
        //药房调配
        serviceClassMap.put(ServiceData.ServCode_Supervise_MedicineDeliver_V1, MedicineDeliver.class);
        //结算单
        serviceClassMap.put(ServiceData.ServCode_Supervise_Cost_V1, ChargeOrRefund.class);
        //缴费单
        serviceClassMap.put(ServiceData.ServCode_Supervise_Payment_Cost_V1, PaymentOrder.class);
        //服务评价
        serviceClassMap.put(ServiceData.ServCode_Supervise_ServiceEstimate_V1, ServiceEstimate.class);
        //投诉
        serviceClassMap.put(ServiceData.ServCode_Supervise_Complaint_V1, Complaint.class);
        //查询
        serviceClassMap.put(ServiceData.ServCode_Query_RecordResult_V1, SuperviseQueryArgs.class);
        // Both notification codes parse into SuperviseQueryArgs, so the parsed class alone does
        // not show which of the two was requested.
        serviceClassMap.put(ServiceData.ServCode_Query_RecordNursingResult_V1, SuperviseQueryArgs.class);
        //居家护理记录信息
        serviceClassMap.put(ServiceData.ServCode_Supervise_Nursing_HomeCare_V1, NursingHomeCareRecord.class);
        //护理在线执行
        serviceClassMap.put(ServiceData.ServCode_Supervise_Nursing_OnLine_V1, NursingOnLineRecord.class);
        //护理耗材使用
        serviceClassMap.put(ServiceData.ServCode_Supervise_Material_V1, SuperviseMaterial.class);
        //耗材废弃
        serviceClassMap.put(ServiceData.ServCode_Supervise_Waste_V1, SuperviseWaste.class);
        //服务轨迹
        serviceClassMap.put(ServiceData.ServCode_Supervise_ServCoordinates_V1, ServingCoordinates.class);
        //通用mq请求
        serviceClassMap.put(ServiceData.ServCode_ActiveMQ_UnifiedServ_V1, UnifiedServ.class);
    }

    public static Class<?> getServiceClass(final String servCode) {
        // getOrDefault with null behaves like get here: unknown codes, including null, return
        // null, which callers read as meaning there is no payload class.
        return serviceClassMap.getOrDefault(servCode, null);
    }

}
