/*
 * Request bean naming a user by long id with an int dataType selector; both read 0 until set and
 * are passed through unchecked.
 */
package com.welretra.ccpark.request;

import library.RequBean.baseBean.BaseRequestBean;

public class ParkingHistoryRequest extends BaseRequestBean {

    private long userId;
    private int dataType;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }
}
