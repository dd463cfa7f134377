/*
 * Turns a chosen invoice title and a set of order and parking-record ids into a saved invoice
 * application. The caller fills the public fields before calling `addInvoice`. That method then
 * reads the title, description and email from the bound form and posts them together with those
 * fields. When the save succeeds, it opens the detail screen for the new invoice using the id the
 * server returns.
 */
package com.welretra.ccpark.viewmodel;

import android.content.Intent;
import android.text.TextUtils;

import com.welretra.ccpark.databinding.ActivityInvoiceInfoBinding;
import com.welretra.ccpark.request.InvoiceSaveRequest;
import com.welretra.ccpark.view.activity.InvoiceDetailActivity;

import library.RequBean.RequestBean;
import library.RequBean.ResponseBean;
import library.tools.ToastUtils;
import library.tools.http.HttpClient;
import library.tools.core.SharedPrefs;
import library.tools.util.LogUtil;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;

public class InvoiceAddViewModel extends BaseVModel<ActivityInvoiceInfoBinding> {

    public String parkId;
    public String parkIdTing;
    public String parkIdYu;
    /**
     * The price field is never read in this class; no amount is sent in the save request.
     */
    public double price;
    /**
     * This is the id of the chosen invoice title, and it is sent as invoiceTitleId rather than as
     * the id of an invoice.
     */
    public int invoiceId;

    public void addInvoice() {
        String taitouContent = bind.name.getText().toString();
        // The title text is the only field checked here; the description and email are sent as
        // they are, even when empty.
        if (TextUtils.isEmpty(taitouContent)) {
            ToastUtils.showToast("请选择发票抬头");
            return;
        }
        InvoiceSaveRequest invoiceSaveRequest = new InvoiceSaveRequest();
        invoiceSaveRequest.setUserId(SharedPrefs.getLong("userId"));
        // Type 1 is the value that the detail screen displays as an electronic invoice.
        invoiceSaveRequest.setInvoiceType(1);
        invoiceSaveRequest.setDescription(bind.description.getText().toString());
        invoiceSaveRequest.setInvoiceTitleId(invoiceId);
        invoiceSaveRequest.setInvoiceTitle(taitouContent);
        // The server receives the order ids and parking ids exactly as the caller stored them
        // here, for example a comma-joined list such as "5,9", or null if the caller never set
        // them.
        invoiceSaveRequest.setCarFlowOrderId(parkIdYu);
        invoiceSaveRequest.setCarParkId(parkIdTing);
        invoiceSaveRequest.setEmail(bind.email.getText().toString());

        RequestBean requestBean = new RequestBean();
        requestBean.setPath("zjtc-park-app/userBilling/save");
        requestBean.setBsrqBean(invoiceSaveRequest);

        subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean bean) {
                // The data is cast straight to String, so any other type in the response would
                // throw a ClassCastException here.
                String result = (String) bean.getData();
                LogUtil.logDebug("=========" + result);
                // The id arrives as numeric text, which may carry a decimal part. For example,
                // "12.0" is parsed to 12.0 and then truncated to 12.
                int id = Double.valueOf(result).intValue();
                Intent intent = new Intent(mContext, InvoiceDetailActivity.class);
                // Tag 9 marks this entry to the detail screen as coming from a new application,
                // while the history list uses 8.
                intent.putExtra("fromActivity", 9);
                intent.putExtra("invoiceId", id);
                updataView.navigate(intent, true);
            }

            @Override
            public void onError(int code, String content) {
                ToastUtils.showToast(content);
            }
        });
    }
}
