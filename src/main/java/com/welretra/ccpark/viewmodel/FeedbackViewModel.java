/*
 * Submits a piece of user feedback text to the server. `saveIdea` reads the text from the bound
 * input field and rejects an empty entry before any request is made. It then sends the stored user
 * id and the text, and closes the screen once the server confirms.
 */
package com.welretra.ccpark.viewmodel;

import android.text.TextUtils;

import com.welretra.ccpark.databinding.FeedBackBinding;
import com.welretra.ccpark.request.FeedbackRequest;

import library.RequBean.RequestBean;
import library.RequBean.ResponseBean;
import library.tools.ToastUtils;
import library.tools.http.HttpClient;
import library.tools.core.SharedPrefs;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;

public class FeedbackViewModel extends BaseVModel<FeedBackBinding> {

    public void saveIdea() {
        String content = bind.input.getText().toString();
        // TextUtils.isEmpty only rejects an empty string, so input made of spaces alone still
        // passes and gets sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("请输入您要反馈的内容");
            return;
        }
        FeedbackRequest feedbackRequest = new FeedbackRequest();
        // The user id comes from the value that the login flow saved under "userId", so this
        // screen expects the user to have logged in first.
        feedbackRequest.setUserId(SharedPrefs.getLong("userId"));
        feedbackRequest.setDescription(content);

        RequestBean requestBean = new RequestBean();
        requestBean.setPath("zjtc-park-app/suggestions/save");
        requestBean.setBsrqBean(feedbackRequest);

        // The subscription is kept in the base-class field, so only the most recent request stays
        // referenced. The progress dialog shows while the request runs and takes the success or
        // error callback.
        subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean bean) {
                ToastUtils.showToast("提交成功,感谢您的反馈!");
                // The screen closes only on success; on error the toast appears and the typed text
                // stays in place for a retry.
                updataView.finishActivity();
            }

            @Override
            public void onError(int code, String content) {
                ToastUtils.showToast(content);
            }
        });
    }
}
