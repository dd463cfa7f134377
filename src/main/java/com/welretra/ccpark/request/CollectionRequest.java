/*
 * Pairs a collTableId with a long userId for a request; both are primitives, so an unset field
 * reads back as 0 rather than null.
 */
package com.welretra.ccpark.request;

import library.RequBean.baseBean.BaseRequestBean;

public class CollectionRequest extends BaseRequestBean {
    private int collTableId;
    private long userId;

    public int getCollTableId() {
        return collTableId;
    }

    public void setCollTableId(int collTableId) {
        this.collTableId = collTableId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
