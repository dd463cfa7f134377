/*
 * Gathers one invoice's contact phone and email, title, integer type and status, description,
 * amount, creation time and the list of InvoiceDetail entries it covers; it only stores these
 * values.
 */
package com.welretra.ccpark.model;

import java.util.List;

import library.model.BaseModel;

public class InvoiceInfo extends BaseModel {

    private String phone;
    private String invoiceTitle;
    private int invoiceType;
    private String description;
    /**
     * amount is stored independently of historyList; no method here sums the details' prices, so
     * keeping the two consistent is up to the code that sets them.
     */
    private double amount;
    private String createTime;
    private String email;
    private int status;
    /**
     * Stays null until setHistoryList is called, so readers must handle a null list as well as an
     * empty one.
     */
    private List<InvoiceDetail> historyList;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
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

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<InvoiceDetail> getHistoryList() {
        return historyList;
    }

    /**
     * Stores the caller's list reference itself, so later changes made to that list through any
     * other reference are visible here too.
     */
    public void setHistoryList(List<InvoiceDetail> historyList) {
        this.historyList = historyList;
    }
}
