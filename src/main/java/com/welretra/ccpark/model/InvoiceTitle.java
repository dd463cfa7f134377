/*
 * Holds one invoice title entry: an integer title type, the title text, an identifier, an inbox
 * string, an address, a phone and a bank address and account, all as plain settable values.
 */
package com.welretra.ccpark.model;

import library.model.BaseModel;

public class InvoiceTitle extends BaseModel {

    /**
     * titleType is an int whose values are not defined here; 0 is what an unset instance reports.
     */
    private int titleType;
    private String invoiceTitle;
    private String identifier;
    private String userInbox;
    private String address;
    private String phone;
    private String bankAddress;
    /**
     * bankAccount is a String, so a long digit sequence is held exactly as given, without the
     * overflow or lost leading zeros a numeric type would bring.
     */
    private String bankAccount;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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
}
