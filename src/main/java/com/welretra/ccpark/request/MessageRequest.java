/*
 * Carries a recvUser id and an int deleteFlag for a request through plain accessors; each value
 * reads as 0 until its setter is called.
 */
package com.welretra.ccpark.request;

import library.RequBean.baseBean.BaseRequestBean;

public class MessageRequest extends BaseRequestBean {
    private long recvUser;
    private int deleteFlag;

    public long getRecvUser() {
        return recvUser;
    }

    public void setRecvUser(long recvUser) {
        this.recvUser = recvUser;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }
}
