/*
 * Receives WeChat's payment result through the Open SDK and reports it to the app. The SDK routes
 * a new or reused intent to onReq or onResp, and an intent it cannot parse closes the screen at
 * once. Every path ends in finish, so the screen does not stay open after handling.
 */
package com.welretra.ccpark.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welretra.ccpark.R;

import library.App.AppConfig;
import library.tools.ToastUtils;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Started by WeChat with the result of WeChatHelper.pay: posts event 18 when it is paid (the waiting
 * screen asks the server whether the order is paid), else shows the failure, and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_wechat_back);
        // Uses the two-argument form, without the signature-check flag.
        api = WXAPIFactory.createWXAPI(this, AppConfig.wechatAppId);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the intent just handled.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Replies to commands other than payment close without any message.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Any code other than ERR_OK, such as a user cancel, falls into the else branch and
            // shows the failure toast.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventModel event = new EventModel();
                event.eventType = 18;
                EventBus.getDefault().post(event);
            } else {
                ToastUtils.showToast("支付失败");
            }
        }
        finish();
    }
}
