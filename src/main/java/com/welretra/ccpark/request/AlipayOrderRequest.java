/*
 * Request bean carrying one order number string; it adds only that field to BaseRequestBean.
 */
package com.welretra.ccpark.request;

import library.RequBean.baseBean.BaseRequestBean;

public class AlipayOrderRequest extends BaseRequestBean {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
