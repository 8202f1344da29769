/*
 * Query arguments for supervision data: organisation data plus service codes and a time window,
 * keyed by the inherited idempotent value.
 */
package com.cyvofen.medical.sdk.bean.query;

import com.cyvofen.medical.sdk.bean.OrganizationData;

import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 监管查询参数
 */
@Getter
@Setter
@ToString(callSuper = true)
public class SuperviseQueryArgs extends OrganizationData {
    /* ---------------------- Property ---------------------- */
    private List<String> servCodeList;                          // 服务代码列表

    /**
     * Neither bound has a constraint, so either may be null.
     */
    private Date beginTime;                                     // 开始时间

    private Date endTime;                                       // 结束时间

    /* ---------------------- Method ---------------------- */
    @Override
    protected String buildDataKey() {
        // The key comes from the inherited idempotent value, not from any query field.
        return getIdempotent();
    }
}
