/*
 * Request bean carrying one car number string, carNo, which is null until setCarNo is called.
 */
package com.welretra.ccpark.request;

import library.RequBean.baseBean.BaseRequestBean;

public class CarSearchRequest extends BaseRequestBean {

    private String carNo;

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }
}
