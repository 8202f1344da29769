/*
 * Wire form of a service reply; the two flags say whether retData is still encrypted or zipped.
 */
package com.cyvofen.supervise.sdk;

import lombok.Getter;
import lombok.Setter;

/**
 * 服务调用结果, code为0表示成功
 */
@Getter
@Setter
public class Response {

    private int code;

    private String msg;

    private String retData;

    private boolean dataEncrypt;

    private boolean dataZip;
}
