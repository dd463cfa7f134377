/*
 * Uses the WeChat Open SDK to start payments and logins, and follows a login through WeChat's
 * OAuth endpoints. pay and login each create and register a fresh IWXAPI in the static api field,
 * then check that WeChat is installed before sending a request. getAccessToken takes the code from
 * the login response and exchanges it for an access token and openid over OkGo. Its success
 * callback chains into getUserInfo, whose result is only logged. Both HTTP requests are tagged
 * with the caller's context.
 */
package com.welretra.ccpark.tools.pay;

import android.content.Context;
import android.text.TextUtils;

import com.welretra.ccpark.model.PayOrder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import library.App.AppConfig;
import library.tools.ToastUtils;
import library.tools.util.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WeChatHelper {

    /**
     * The field is null until pay or login runs, and each of those calls replaces it.
     */
    private static IWXAPI api;
    private static String accessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token";
    private static String userInfoUrl = "https://api.weixin.qq.com/sns/userinfo";

    /**
     * Returns false whenever api has not been created yet, even if WeChat is installed. That is
     * why pay and login create api before calling this.
     */
    public static boolean isWeChatInstalled() {
        boolean installed = false;
        if (api != null) {
            installed = api.isWXAppInstalled();
        }
        return installed;
    }

    public static void pay(Context context, PayOrder payOrder) {
        api = WXAPIFactory.createWXAPI(context, AppConfig.wechatAppId);
        api.registerApp(AppConfig.wechatAppId);
        if (!isWeChatInstalled()) {
            ToastUtils.showToast("请安装微信");
            return;
        }
        // Every field except packageValue is copied from payOrder. Nothing is signed here, so the
        // order must arrive already signed.
        PayReq req = new PayReq();
        req.appId = payOrder.getAppid();
        req.partnerId = payOrder.getPartnerid();
        req.prepayId = payOrder.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = payOrder.getNoncestr();
        req.timeStamp = payOrder.getTimestamp();
        req.sign = payOrder.getSign();
        api.sendReq(req);
    }

    public static void login(Context context) {
        // Unlike pay, this uses the three-argument factory with checkSignature set to true.
        api = WXAPIFactory.createWXAPI(context, AppConfig.wechatAppId, true);
        api.registerApp(AppConfig.wechatAppId);
        if (!isWeChatInstalled()) {
            ToastUtils.showToast("请安装微信");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope asks for access to profile data. The fixed state value comes
        // back with the authorization response.
        req.scope = "snsapi_userinfo";
        req.state = "ccpark";
        api.sendReq(req);
    }

    /**
     * code is the authorization code from the login response. If it is null or empty, the method
     * shows a toast and sends no request.
     */
    public static void getAccessToken(final Context context, String code) {
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("code+授权失败");
            return;
        }
        // The app id and secret from AppConfig go out as query parameters. Tagging with context
        // lets the requests be cancelled by that tag.
        OkGo.get(accessTokenUrl)
                .params("appid", AppConfig.wechatAppId)
                .params("secret", AppConfig.wechatAppSecret)
                .params("code", code)
                .params("grant_type", "authorization_code")
                .tag(context)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.logDebug("sendAuth access token response received");
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // optString returns an empty string for a missing field. A response
                            // without a token therefore makes getUserInfo stop at its empty check
                            // and show a toast instead of sending another request.
                            String accessToken = jsonObject.optString("access_token");
                            String openId = jsonObject.optString("openid");
                            getUserInfo(context, accessToken, openId);
                        } catch (JSONException e) {
                            // Malformed JSON is only printed; the user sees no message and the
                            // chain stops here.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    public static void getUserInfo(Context context, String accessToken, String openId) {
        // Both values are required; if either is empty the method shows a toast and makes no
        // request.
        if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(openId)) {
            ToastUtils.showToast("access_token+openid+授权失败");
            return;
        }
        OkGo.get(userInfoUrl).params("access_token", accessToken).params("openid", openId)
                .tag(context)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.logDebug("sendAuth=" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String nickName = jsonObject.optString("nickname");
                            String openId = jsonObject.optString("openid");
                            // The nickname from the response is only logged. It is neither
                            // returned nor stored, so callers receive nothing from this lookup.
                            LogUtil.logDebug("nickname" + nickName);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }
}
