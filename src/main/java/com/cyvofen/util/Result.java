/*
 * Mutable code-and-message pair where 0 means success. setResult copies a template's code and
 * message into this object, so shared constants such as Empty_Result are read, not changed.
 */
package com.cyvofen.util;

/**
 * 结果对象, code为0表示成功
 */
public class Result {

    public static final Result Empty_Result = new Result(100, "空结果");

    private int code;

    private String msg;

    public Result() {
    }

    public Result(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public Result setSuccess() {
        this.code = 0;
        this.msg = "成功";
        return this;
    }

    public void setResult(Result result) {
        setResult(result, result.getMsg());
    }

    /**
     * Keeps the template's code but swaps in the caller's message, for example code 203 paired
     * with a custom text.
     */
    public void setResult(Result result, String msg) {
        this.code = result.getCode();
        this.msg = msg;
    }

    public void setResult(Result result, Exception e) {
        // Only the exception's message is kept; the exception's type is dropped.
        setResult(result, e.getMessage());
    }

    /**
     * ResultException保留其编码和信息, 其他异常为失败编码(-1)加异常信息
     */
    public void setResult(Exception e) {
        // Any exception other than ResultException becomes code -1, so it still counts as failure.
        this.code = e instanceof ResultException ? ((ResultException) e).getCode() : -1;
        this.msg = e.getMessage();
    }

    public boolean success() {
        return 0 == code;
    }

    /**
     * Null-safe form: a null result counts as failure.
     */
    public static boolean success(Result result) {
        return null != result && result.success();
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
