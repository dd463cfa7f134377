/*
 * Request bean pairing a user's long id with an int sex code; both read 0 until their setters are
 * called.
 */
package com.welretra.ccpark.request;

import library.RequBean.baseBean.BaseRequestBean;

public class AppUserSexBean extends BaseRequestBean {

    private long id;
    private int sex;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
