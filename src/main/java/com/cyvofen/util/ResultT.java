/*
 * Result with a payload. ResultT(result) copies a failure's code and message, and setSuccess(data)
 * sets code 0 and then stores the data.
 */
package com.cyvofen.util;

/**
 * 带数据的结果对象
 *
 * @param <T> the generic type
 */
public class ResultT<T> extends Result {

    private T data;

    public ResultT() {
    }

    public ResultT(Result result) {
        setResult(result);
    }

    public ResultT<T> setSuccess(T data) {
        setSuccess();
        this.data = data;
        return this;
    }

    public T getData() {
        return data;
    }
}
