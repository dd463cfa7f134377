/*
 * Request bean for one invoice title saved for a user. It holds its own id and the invoice title
 * id, the title text, type and identifier, contact fields, a default marker, a use time string and
 * a delete flag. LookUpManageModel extends it without changes, so any field added here appears
 * there too.
 */
package com.welretra.ccpark.request;

import library.RequBean.baseBean.BaseRequestBean;

/**
 * Holds id and invoiceTitleId as two separate ints. Setting one does not set the other.
 */
public class SavedInvoiceTitle extends BaseRequestBean {
   /**
    * id is an int, while InvoiceTitleRequest uses long. Copying this id there widens it; the
    * reverse needs a cast that truncates values above Integer.MAX_VALUE.
    */
   private int id;
   private int invoiceTitleId;
   /**
    * userId is an int here, while the other requests in this package use long. Ids above
    * Integer.MAX_VALUE do not fit.
    */
   private int userId;
   private String invoiceTitle;
   /**
    * titleType is an int, as in InvoiceTitleRequest, so the value copies across directly.
    */
   private int titleType;
   private String identifier;
   private String userInbox;
   private String address;
   private String phone;
   /**
    * The spelling isDefualt is shared by the field, getter and setter. Bean property names follow
    * the accessors, so renaming only one splits the property.
    */
   private int isDefualt;
   /**
    * useTime is kept as a String with no parsing. Any format given is stored unchanged, and an
    * unset value is null.
    */
   private String useTime;
   /**
    * Unset int flags read 0, the same as an explicit 0.
    */
   private int deleteFlag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInvoiceTitleId() {
        return invoiceTitleId;
    }

    public void setInvoiceTitleId(int invoiceTitleId) {
        this.invoiceTitleId = invoiceTitleId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public int getTitleType() {
        return titleType;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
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

    public int getIsDefualt() {
        return isDefualt;
    }

    public void setIsDefualt(int isDefualt) {
        this.isDefualt = isDefualt;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }
}
