/*
 * Request bean carrying only a long user id, which reads 0 until set.
 */
package com.welretra.ccpark.request;

import library.RequBean.baseBean.BaseRequestBean;

public class UserConsumeRequest extends BaseRequestBean {

    private long userId;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
