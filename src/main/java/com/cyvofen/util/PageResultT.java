package com.cyvofen.util;

import java.util.List;

/**
 * 响应对象
 *
 * @param <T> the generic type
 */
public class PageResultT<T extends List> extends ResultT<T> {


    /**
     * the totalCount
     */
    private long totalCount;

    /**
     * Instantiates a new PageResultT.
     */
    public PageResultT() {
    }

    /**
     * totalCount stays 0 here. Only setResult copies it.
     */
    public PageResultT(Result result) {
        super(result);
    }

    /**
     * Copies the base fields and then totalCount, and returns this for chaining.
     */
    public PageResultT<T> setResult(PageResultT<T> result) {
        super.setResult(result);
        setTotalCount(result.getTotalCount());
        return this;
    }

    /**
     * Gets the totalCount.
     *
     * @return the totalCount
     */
    public long getTotalCount() {
        return this.totalCount;
    }

    /**
     * Sets the totalCount.
     *
     * @param totalCount the totalCount
     */
    public void setTotalCount(final long totalCount) {
        this.totalCount = totalCount;
    }
}
