/*
 * Carries an int autoPay value and a String id in a BaseRequestBean subclass, each set and read
 * through a plain accessor.
 */
package com.welretra.ccpark.request;

import library.RequBean.baseBean.BaseRequestBean;

public class AutoPayRequest extends BaseRequestBean {
    private int autoPay;
    private String id;

    public int getAutoPay() {
        return autoPay;
    }

    public void setAutoPay(int autoPay) {
        this.autoPay = autoPay;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
