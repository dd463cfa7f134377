/*
 * Request bean for user profile data: a long id, avatar URL, nickname, email, birthday, password,
 * new password, registered phone and address, all with plain accessors.
 */
package com.welretra.ccpark.request;

import library.RequBean.baseBean.BaseRequestBean;

public class AppUserBean extends BaseRequestBean {

    /**
     * id is a long and reads 0 when unset, which a receiver cannot tell apart from a real id of 0.
     */
    private long id;
    private String avatarUrl;
    private String nickname;
    private String email;
    /**
     * birthday is a String; nothing here checks its format or that it names a real date.
     */
    private String birthday;
    /**
     * password and newPassword are separate fields held as given; this class neither compares nor
     * transforms them.
     */
    private String password;
    private String newPassword;
    private String registerPhone;
    private String address;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getRegisterPhone() {
        return registerPhone;
    }

    public void setRegisterPhone(String registerPhone) {
        this.registerPhone = registerPhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
