/*
 * Holds one invoice record: an int id and status, a double amount, code and number strings, a
 * creation time and a title.
 */
package com.welretra.ccpark.model;

import library.model.BaseModel;

public class InvoiceRecord extends BaseModel {

    private int id;
    /**
     * status is a bare int with no defined values here; an unset record reads 0.
     */
    private int status;
    private double amount;
    /**
     * The code and number are strings, so any leading zeros in them are kept exactly as given,
     * which a numeric type would drop.
     */
    private String invoiceCode;
    private String invoiceNumber;
    private String createTime;
    private String invoiceTitle;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }
}
