/*
 * Wraps a single recipientAddress string for a request; it stays null until its setter is called,
 * and no format check is made.
 */
package com.welretra.ccpark.request;

import library.RequBean.baseBean.BaseRequestBean;

public class RecipientAddressRequest extends BaseRequestBean {
    private String recipientAddress;

    public String getRecipientAddress() {
        return recipientAddress;
    }

    public void setRecipientAddress(String recipientAddress) {
        this.recipientAddress = recipientAddress;
    }
}
