/*
 * Query reply holding the Response status plus the result as raw JSON text, which callers parse
 * themselves (tests read it as an array).
 */
package com.cyvofen.medical.sdk.bean.query;

import com.cyvofen.medical.sdk.entity.Response;

import lombok.Getter;
import lombok.Setter;

/**
 * 查询结果
 */
@Getter
@Setter
public class QueryResponse extends Response {
    private String queryResult;                                 // 查询结果(json string)
}
