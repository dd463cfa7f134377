/*
 * Request bean for saving an invoice: user id, int invoice type, description, title id and title
 * text, car flow order id, car park id and email, all stored without validation.
 */
package com.welretra.ccpark.request;

import library.RequBean.baseBean.BaseRequestBean;

public class InvoiceSaveRequest extends BaseRequestBean {

    private long userId;
    private int invoiceType;
    private String description;
    /**
     * invoiceTitleId is an int and invoiceTitle is text; both are kept, and nothing here checks
     * that they describe the same title.
     */
    private int invoiceTitleId;
    private String invoiceTitle;
    /**
     * carFlowOrderId and carParkId are strings even though other ids in this package are numeric,
     * so a caller holding numeric ids must convert them before setting.
     */
    private String carFlowOrderId;
    private String carParkId;
    private String email;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getInvoiceTitleId() {
        return invoiceTitleId;
    }

    public void setInvoiceTitleId(int invoiceTitleId) {
        this.invoiceTitleId = invoiceTitleId;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getCarFlowOrderId() {
        return carFlowOrderId;
    }

    public void setCarFlowOrderId(String carFlowOrderId) {
        this.carFlowOrderId = carFlowOrderId;
    }

    public String getCarParkId() {
        return carParkId;
    }

    public void setCarParkId(String carParkId) {
        this.carParkId = carParkId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
