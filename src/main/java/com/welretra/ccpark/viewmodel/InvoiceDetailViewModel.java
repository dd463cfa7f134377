package com.welretra.ccpark.viewmodel;

import android.text.TextUtils;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.adapter.InvoiceDetailAdapter;
import com.welretra.ccpark.databinding.InvoiceDetailBinding;
import com.welretra.ccpark.model.InvoiceDetail;
import com.welretra.ccpark.model.InvoiceInfo;
import com.welretra.ccpark.request.RecipientAddressRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.RequBean.RequestBean;
import library.RequBean.ResponseBean;
import library.RequBean.baseBean.BaseRequestBean;
import library.tools.ToastUtils;
import library.tools.http.HttpClient;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;

/**
 * Loads a single invoice by id and fills the detail layout with its values. It also lists the
 * records the invoice covers and can email the invoice to the address that was loaded.
 * `getAdapter` must run before `invoiceInfo`'s success callback, because that callback refreshes
 * the adapter directly. `invoiceInfo` must succeed before `sendEmail`, which sends to the address
 * the load stored.
 */
public class InvoiceDetailViewModel extends BaseVModel<InvoiceDetailBinding> {

    /**
     * The caller sets this before calling `invoiceInfo`; it is appended to the request path.
     */
    public int invoiceId; // 发票id
    /**
     * This field keeps its default value of 8 and is not read anywhere in the shown code.
     */
    public int from = 8;
    private InvoiceDetailAdapter adapter;
    /**
     * The adapter holds this same list instance, so the list is refilled in place and never
     * replaced.
     */
    private List<InvoiceDetail> itemInvoiceModels = new ArrayList<>();
    private Gson gson = new GsonBuilder().create();
    /**
     * A TypeToken gives Gson the target type for the single invoice object in the response data.
     */
    private Type type = new TypeToken<InvoiceInfo>() {
    }.getType();
    /**
     * This is filled only by a successful `invoiceInfo` call; until then `sendEmail` would send
     * null.
     */
    public String emailAddress;

    /**
     * The adapter is created lazily on the first call and reused afterwards, always backed by
     * `itemInvoiceModels`.
     */
    public InvoiceDetailAdapter getAdapter() {
        if (adapter == null) {
            adapter = new InvoiceDetailAdapter(mContext, R.layout.item_invoice_detail, itemInvoiceModels);
        }
        return adapter;
    }

    public void invoiceInfo() {
        RequestBean requestBean = new RequestBean();
        requestBean.setPath("zjtc-park-app/userBilling/info/" + invoiceId);
        // This is a GET request, so the id travels in the path and the empty base bean carries no
        // fields.
        requestBean.setRequestMethod("GET");
        requestBean.setBsrqBean(new BaseRequestBean());
        subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean bean) {

                // The data is turned into text with + "" and parsed again as JSON into an
                // InvoiceInfo.
                InvoiceInfo invoiceInfo = gson.fromJson(bean.getData() + "", type);
                String phoneNUm = invoiceInfo.getPhone();
                // The middle digits of the phone number are masked. For example, "13812345678"
                // becomes "138" + "****" + "5678". The code takes characters 0–2 and everything
                // from index 7 onward, so it expects at least seven characters.
                phoneNUm = !TextUtils.isEmpty(phoneNUm) ? phoneNUm.substring(0, 3) + "****" + phoneNUm.substring(7, phoneNUm.length()) : "";
                // 开票抬头
                bind.taitou.setText(invoiceInfo.getInvoiceTitle());
                // 发票类型
                bind.leixing.setText(1 == invoiceInfo.getInvoiceType() ? "电子发票" : "");
                // 发票内容
                bind.content.setText(invoiceInfo.getDescription());
                // 发票金额
                bind.price.setText("¥ " + invoiceInfo.getAmount());
                // 申请时间
                bind.applayTime.setText(invoiceInfo.getCreateTime());
                // 手机号码
                bind.phone.setText(phoneNUm);
                // 邮箱地址
                bind.email.setText(invoiceInfo.getEmail());
                emailAddress = invoiceInfo.getEmail();
                // Status 2 shows as completed with a green button. Status 1 shows as in progress,
                // and any other value shows as failed. Both of those non-final states hide the
                // bottom layout.
                if (2 == invoiceInfo.getStatus()) {
                    bind.next.setText("已完成");
                    bind.next.setBackgroundColor(mContext.getResources().getColor(R.color.c7fe28a));
                } else {
                    bind.next.setText(1 == invoiceInfo.getStatus() ? "开票中" : "失败");
                    bind.bottomLayout.setVisibility(View.GONE);
                }
                // 包含运单
                List<InvoiceDetail> invoiceDetailList = invoiceInfo.getHistoryList();
                // A null or empty history list only sets the count to 0; it does not clear
                // `itemInvoiceModels`.
                if (invoiceDetailList != null && invoiceDetailList.size() > 0) {
                    bind.containsWayBill.setText("包含运单(" + invoiceDetailList.size() + ")");
                    itemInvoiceModels.clear();
                    itemInvoiceModels.addAll(invoiceDetailList);
                } else {
                    bind.containsWayBill.setText("包含运单(0)");
                }
                // This uses the field directly, so it relies on `getAdapter` having already been
                // called.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String content) {
                ToastUtils.showToast(content);
            }
        });
    }

    /**
     * The request body carries only the recipient address, taken from the last invoice that was
     * loaded.
     */
    public void sendEmail() {

        RecipientAddressRequest recipientAddressRequest = new RecipientAddressRequest();
        recipientAddressRequest.setRecipientAddress(emailAddress);

        RequestBean requestBean = new RequestBean();
        requestBean.setPath("zjtc-park-app/mail/sendMimeMessage");
        requestBean.setBsrqBean(recipientAddressRequest);

        subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean bean) {
                ToastUtils.showToast("发送成功");
            }

            @Override
            public void onError(int code, String content) {
                ToastUtils.showToast(content);
            }
        });
    }
}
