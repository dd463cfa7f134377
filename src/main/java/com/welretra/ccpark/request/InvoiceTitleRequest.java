/*
 * Request bean carrying one invoice title record: the owner, the title type, the title text with
 * its identifier, contact fields, bank details and a delete flag. Getters and setters only pass
 * values through, with no checks, so nulls and any int codes are kept as given.
 */
package com.welretra.ccpark.request;

import library.RequBean.baseBean.BaseRequestBean;

public class InvoiceTitleRequest extends BaseRequestBean {

    /**
     * id and userId are long, unlike the int ids of SavedInvoiceTitle. Values copied from that
     * class widen without loss, but copying back needs a cast that cuts values above
     * Integer.MAX_VALUE.
     */
    private long id;
    private long userId;
    /**
     * titleType is an unchecked int code; any value set is kept, and an unset one reads 0.
     */
    private int titleType;
    private String invoiceTitle;
    private String identifier;
    private String userInbox;
    private String phone;
    private String address;
    private String bankAddress;
    private String bankAccount;
    /**
     * deleteFlag is a primitive int, so an unset flag reads 0, the same as an explicit 0.
     */
    private int deleteFlag;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getTitleType() {
        return titleType;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getUserInbox() {
        return userInbox;
    }

    public void setUserInbox(String userInbox) {
        this.userInbox = userInbox;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }
}
