/*
 * Creates, edits and loads one invoice title record. save and update read the same form fields
 * from bind, run the same ordered checks and post an InvoiceTitleRequest; update also sends the
 * record id and uses PUT. info fetches a record by id with GET, parses the reply with Gson into
 * InvoiceTitle, and fills the form fields and the two title-type markers. id must therefore be set
 * before info or update is called. The type field links the methods: info sets it from the loaded
 * record, and both senders send it.
 */
package com.welretra.ccpark.viewmodel;

import android.text.TextUtils;

import com.welretra.ccpark.R;
import com.welretra.ccpark.databinding.ActivityAddLookUpBinding;
import com.welretra.ccpark.model.InvoiceTitle;
import com.welretra.ccpark.request.InvoiceTitleRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import library.RequBean.RequestBean;
import library.RequBean.ResponseBean;
import library.RequBean.baseBean.BaseRequestBean;
import library.tools.http.HttpClient;
import library.tools.ToastUtils;
import library.tools.core.SharedPrefs;
import library.tools.util.StringValidator;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;

public class InvoiceTitleViewModel extends BaseVModel<ActivityAddLookUpBinding> {

    /**
     * Title type sent as-is with each save or update; info rewrites it to 1 when the loaded record
     * has type 1 and to 2 for any other value.
     */
    public int type = 1;
    public int fromActivity = 12;
    /**
     * Record id; info puts it in the request path and update sends it in the body, while save does
     * not use it.
     */
    public long id;
    public String invoiceId;

    private Gson gson = new GsonBuilder().create();
    /**
     * Gson target type for info; the reply data is parsed as a single InvoiceTitle object.
     */
    private Type typeToken = new TypeToken<InvoiceTitle>() {
    }.getType();


    public void save() {
        String title = bind.nameEdit.getText().toString();
        String identifier = bind.codeEdit.getText().toString();
        String inbox = bind.emailEdit.getText().toString();
        // Checks run in order and stop at the first failure, so only one toast shows: empty name,
        // empty taxpayer id, taxpayer id rejected by StringValidator.isValidIdText, then empty
        // email. Phone, address, bank and account are optional and are sent even when empty.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast("请填写抬头名称");
        } else if (TextUtils.isEmpty(identifier)) {
            ToastUtils.showToast("请填写纳税人识别号");
        } else if (!StringValidator.isValidIdText(identifier)) {
            ToastUtils.showToast("纳税人识别号为15-20位");
        } else if (TextUtils.isEmpty(inbox)) {
            ToastUtils.showToast("请填写收票人邮箱");
        } else {
            InvoiceTitleRequest request = new InvoiceTitleRequest();
            request.setTitleType(type);
            request.setInvoiceTitle(title);
            request.setIdentifier(identifier);
            request.setUserInbox(inbox);
            request.setUserId(SharedPrefs.getLong("userId"));
            request.setPhone(bind.phoneEdit.getText().toString());
            request.setAddress(bind.addressEdit.getText().toString());
            request.setBankAddress(bind.bankEdit.getText().toString());
            request.setBankAccount(bind.accountEdit.getText().toString());
            request.setDeleteFlag(1);

            RequestBean requestBean = new RequestBean();
            requestBean.setPath("zjtc-park-app/selfInvoiceTitle/save");
            requestBean.setBsrqBean(request);
            subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext, true) {
                @Override
                public void onSuccess(ResponseBean response) {
                    // Success is reported only when the reply carries data; a success reply with
                    // null data shows nothing and leaves the screen as it is.
                    if (response.getData() != null) {
                        ToastUtils.showToast("新增发票抬头成功");
                        updataView.onActionSuccess();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtils.showToast(msg);
                }
            });
        }
    }

    public void update() {
        String title = bind.nameEdit.getText().toString();
        String identifier = bind.codeEdit.getText().toString();
        String inbox = bind.emailEdit.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast("请填写抬头名称");
        } else if (TextUtils.isEmpty(identifier)) {
            ToastUtils.showToast("请填写纳税人识别号");
        } else if (!StringValidator.isValidIdText(identifier)) {
            ToastUtils.showToast("纳税人识别号为15-20位");
        } else if (TextUtils.isEmpty(inbox)) {
            ToastUtils.showToast("请填写收票人邮箱");
        } else {
            InvoiceTitleRequest request = new InvoiceTitleRequest();
            request.setTitleType(type);
            request.setInvoiceTitle(title);
            request.setIdentifier(identifier);
            request.setUserInbox(inbox);
            request.setUserId(SharedPrefs.getLong("userId"));
            request.setPhone(bind.phoneEdit.getText().toString());
            request.setAddress(bind.addressEdit.getText().toString());
            request.setBankAddress(bind.bankEdit.getText().toString());
            request.setBankAccount(bind.accountEdit.getText().toString());
            request.setDeleteFlag(1);
            request.setId(id);

            RequestBean requestBean = new RequestBean();
            requestBean.setPath("zjtc-park-app/selfInvoiceTitle/update");
            // save sets no request method and so uses whatever RequestBean defaults to, while
            // update asks for PUT on the update path with the id in the body.
            requestBean.setRequestMethod("PUT");
            requestBean.setBsrqBean(request);
            subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext, true) {
                @Override
                public void onSuccess(ResponseBean response) {
                    if (response.getData() != null) {
                        ToastUtils.showToast("修改成功");
                        updataView.onActionSuccess();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtils.showToast(msg);
                }
            });
        }
    }

    public void info() {
        RequestBean requestBean = new RequestBean();
        requestBean.setPath("zjtc-park-app/selfInvoiceTitle/info/" + id);
        requestBean.setRequestMethod("GET");
        // An empty BaseRequestBean is attached because the id travels in the path, not in the
        // body.
        requestBean.setBsrqBean(new BaseRequestBean());
        subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean response) {
                if (response.getData() != null) {
                    // Prefixing "" turns the data object into its string form before Gson parses
                    // it.
                    InvoiceTitle i = gson.fromJson("" + response.getData(), typeToken);
                    // Any title type other than 1 is folded into 2, so a later update sends only 1
                    // or 2.
                    type = 1 == i.getTitleType() ? 1 : 2;
                    // The red check icon marks the chosen type and the grey icon marks the other;
                    // for title type 1, danweiText gets the red mark, otherwise personText does.
                    if (1 == i.getTitleType()) {
                        bind.danweiText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.duihao_hong, 0, 0, 0);
                        bind.personText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.duihao_hui, 0, 0, 0);
                    } else {
                        bind.danweiText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.duihao_hui, 0, 0, 0);
                        bind.personText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.duihao_hong, 0, 0, 0);
                    }

                    bind.nameEdit.setText(i.getInvoiceTitle());
                    bind.codeEdit.setText(i.getIdentifier());
                    bind.emailEdit.setText(i.getUserInbox());
                    bind.addressEdit.setText(i.getAddress());
                    bind.phoneEdit.setText(i.getPhone());
                    bind.bankEdit.setText(i.getBankAddress());
                    bind.accountEdit.setText(i.getBankAccount());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }
}
