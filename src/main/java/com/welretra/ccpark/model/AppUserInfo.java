/*
 * Holds one user's profile values (id, nickname, registered phone, credit score, avatar URL,
 * balance, auto-pay value, email, address, birthday and sex) with plain getters and setters that
 * do no checks. Unset fields keep Java's defaults of 0, 0.0 or null.
 */
package com.welretra.ccpark.model;

import library.model.BaseModel;

public class AppUserInfo extends BaseModel {

    private long id;
    private String nickname;
    private String registerPhone;
    private int creditScore;
    private String avatarUrl;
    /**
     * Money is kept as a double, so sums or comparisons of balances carry binary rounding, and
     * nothing here formats the value for display.
     */
    private double balance;
    /**
     * An int code whose meanings are not defined in this class; the setter accepts any value.
     */
    private int autoPay;
    private String email;
    private String address;
    /**
     * Kept as text exactly as set; nothing here parses or validates the date.
     */
    private String birthday;
    private int sex;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRegisterPhone() {
        return registerPhone;
    }

    public void setRegisterPhone(String registerPhone) {
        this.registerPhone = registerPhone;
    }

    public int getCreditScore() {
        return creditScore;
    }

    public void setCreditScore(int creditScore) {
        this.creditScore = creditScore;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getAutoPay() {
        return autoPay;
    }

    public void setAutoPay(int autoPay) {
        this.autoPay = autoPay;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
