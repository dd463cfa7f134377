/*
 * Request bean for a token request: MainTabVModel.login fills the user name and password from
 * stored values, sets grant_type to "password" and sends it to the oauth/token path.
 */
package com.welretra.ccpark.request;

import library.RequBean.baseBean.BaseRequestBean;

public class LoginRequestBean extends BaseRequestBean {

    private String username;
    private String password;
    private String grant_type;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getGrant_type() {
        return grant_type;
    }

    public void setGrant_type(String grant_type) {
        this.grant_type = grant_type;
    }
}
