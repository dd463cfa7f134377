/*
 * Request bean with a user id, an amount and an int operateType. All three are primitives, so an
 * unset field reads 0 and cannot be told from an explicit 0.
 */
package com.welretra.ccpark.request;

import library.RequBean.baseBean.BaseRequestBean;

public class RechargeBean extends BaseRequestBean {

    private long userId;
    private double amount;
    private int operateType;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }
}
