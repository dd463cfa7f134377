/*
 * Request bean for a consume operation: a long user id, an int amount, int operate type and pay
 * way codes, and a terminal type string.
 */
package com.welretra.ccpark.request;

import library.RequBean.baseBean.BaseRequestBean;

public class ConsumeRequestBean extends BaseRequestBean {

    private long userId;
    /**
     * amount is an int, unlike the double amounts in other request beans; a fractional value must
     * be converted before setting, and a cast such as (int) 12.5 gives 12.
     */
    private int amount;
    private int operateType;
    private int payWay;
    private String terminalType;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }
}
