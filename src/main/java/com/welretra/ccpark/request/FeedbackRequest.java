/*
 * Request bean carrying a long user id and a description string; the description is null until
 * setDescription is called and is not length-checked here.
 */
package com.welretra.ccpark.request;

import library.RequBean.baseBean.BaseRequestBean;

public class FeedbackRequest extends BaseRequestBean {

    private long userId;
    private String description;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
