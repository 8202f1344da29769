/*
 * Carries a service code and a data string as one request body; Lombok adds an all-arguments
 * constructor in field order and a toString over both fields.
 */
package com.cyvofen.medical.entity;

import lombok.AllArgsConstructor;
import lombok.ToString;

/**
 * Medical平台业务调用请求体
 */
@AllArgsConstructor
@ToString
public class MedicalServiceRequest {

    /**
     * 业务编码
     */
    private String servCode;
    /**
     * 业务数据
     */
    private String data;


    public String getServCode() {
        return servCode;
    }

    public String getData() {
        return data;
    }

    public void setServCode(String servCode) {
        this.servCode = servCode;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Required because declaring the Lombok constructor removes the implicit no-argument one.
     */
    public MedicalServiceRequest() {
    }

}
