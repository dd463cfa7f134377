/*
 * Receives WeChat's sign-in reply through the Open SDK and turns it into an EventBus event for
 * whichever screen is listening. Both a fresh start and a reused instance pass their intent to
 * handleIntent, which calls onReq or onResp. An intent it cannot handle closes the screen at once.
 */
package com.welretra.ccpark.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welretra.ccpark.R;

import library.App.AppConfig;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Started by WeChat with the answer to WeChatHelper.login: posts event 20 with the sign-in code
 * (null when the user refused) and closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_wechat_back);
        // The third argument asks the SDK to check WeChat's signature.
        api = WXAPIFactory.createWXAPI(this, AppConfig.wechatAppId, true);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent returns this newer one.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests started from WeChat are not handled; the screen simply closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Replies of other types close without posting any event.
        if (resp instanceof SendAuth.Resp) {
            EventModel event = new EventModel();
            event.eventType = 20;
            event.eventData = ((SendAuth.Resp) resp).code;
            EventBus.getDefault().post(event);
        }
        finish();
    }
}
