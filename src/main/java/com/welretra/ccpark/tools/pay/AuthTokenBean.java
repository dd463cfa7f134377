/*
 * Request bean holding appid, secret, code and grant_type as plain strings. As in
 * LoginRequestBean, grant_type keeps its underscore in the field and the accessors, so the bean
 * property name stays grant_type.
 */
package com.welretra.ccpark.tools.pay;

import library.RequBean.baseBean.BaseRequestBean;

public class AuthTokenBean extends BaseRequestBean {

    private String appid;
    private String secret;
    private String code;
    private String grant_type;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getGrant_type() {
        return grant_type;
    }

    public void setGrant_type(String grant_type) {
        this.grant_type = grant_type;
    }
}
