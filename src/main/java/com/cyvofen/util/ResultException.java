/*
 * An exception that carries an integer result code as well as its message. The constructors that
 * take a Result copy its code and use either its message or the one given, and an optional cause
 * is chained.
 */
package com.cyvofen.util;

/**
 * 自定义错误异常类
 */
public class ResultException extends Exception {

    private int code;

    public ResultException(final int resultCode, final String message) {
        super(message);
        setCode(resultCode);
    }

    public ResultException(final int resultCode, final String message, final Throwable cause) {
        super(message, cause);
        setCode(resultCode);
    }

    /**
     * Uses the Result's own message text, unlike the overloads below that supply their own.
     */
    public ResultException(Result result) {
        super(result.getMsg());
        setCode(result.getCode());
    }

    public ResultException(Result result, final String message) {
        super(message);
        setCode(result.getCode());
    }

    public ResultException(Result result, final String message, final Throwable cause) {
        super(message, cause);
        setCode(result.getCode());
    }

    public int getCode() {
        return code;
    }

    public void setCode(final int code) {
        this.code = code;
    }
}
