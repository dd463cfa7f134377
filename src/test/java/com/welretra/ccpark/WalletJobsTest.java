/*
 * Drives the wallet, top-up, withdrawal, transaction, coupon and pay-settings screens against the
 * stub server kept by the inherited test base, and checks both what the screens show and what the
 * server records. Each test logs in the ready account, starts screens with start(), picks up
 * launched intents with nextStarted(), and polls with waitUntil() while background requests
 * finish. fromWeChat() sends a WeChat answer through the SDK's message channel and returns the
 * intent the SDK would start, so the entry activities handle it as they would on a device.
 * payStayFromWallet() creates paid stays straight through the API, so the list screens have
 * records to show.
 */
package com.welretra.ccpark;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.welretra.ccpark.view.activity.ApplayTiXianActivity;
import com.welretra.ccpark.view.activity.MainActivityTab;
import com.welretra.ccpark.view.activity.MyCouponActivity;
import com.welretra.ccpark.view.activity.MyWalletActivity;
import com.welretra.ccpark.view.activity.MyWalletOneActivity;
import com.welretra.ccpark.view.activity.PaySetActivity;
import com.welretra.ccpark.view.activity.TradeDetailActivity;
import com.welretra.ccpark.wxapi.WXEntryActivity;
import com.welretra.ccpark.wxapi.WXPayEntryActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

import library.App.AppConfig;
import server.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J30-J35 (wallet, top up, withdraw, transactions, coupons, pay settings) and the WeChat callback screens.
 * The WeChat SDK's classes carry no stack map frames (made for dex), so the JVM verifier refuses them unless
 * Robolectric instruments (rewrites) them.
 */
public class WalletJobsTest extends JobTestBase {
    /**
     * The ready account. Its balance and user record are read back from the stub server to check
     * what the screens did.
     */
    private static final String PHONE = StubServer.READY_PHONE;

    /** J30: the balance comes from appUser/info; the auto-pay switch is saved with appUser/update and shown again. */
    @Test
    public void walletShowsBalanceAndKeepsAutoPaySwitch() {
        logIn();
        MyWalletOneActivity wallet = start(MyWalletOneActivity.class);
        TextView balance = wallet.findViewById(R.id.balance);
        // The balance text is filled in only after appUser/info answers, so an empty text means
        // the answer has not arrived yet.
        waitUntil(() -> balance.length() > 0);
        assertEquals(String.valueOf(server.balanceOf(PHONE)), balance.getText().toString());
        CompoundButton autoPay = wallet.findViewById(R.id.switchButton);
        // The switch starts off for the ready account, so one click must turn it on and send the
        // update.
        assertFalse(autoPay.isChecked());
        autoPay.performClick();
        waitUntil(() -> {
            // Each poll first runs the callbacks posted to the main looper, so work queued by the
            // click can go on between checks of the server record.
            shadowOf(getMainLooper()).runToEndOfTasks();
            // The stored value is compared as an Integer, so a 2 kept as a Long or a String would
            // not match.
            return Integer.valueOf(2).equals(server.user(PHONE).get("autoPay"));
        });
        // The first screen is finished and a new one is started, so the checked state below has to
        // come back from the server rather than from the old view.
        wallet.finish();

        MyWalletOneActivity again = start(MyWalletOneActivity.class);
        TextView balance2 = again.findViewById(R.id.balance);
        waitUntil(() -> balance2.length() > 0);
        CompoundButton held = again.findViewById(R.id.switchButton);
        assertTrue(held.isChecked());
        // Held past a tap without a drag, then let go: it stays on.
        long down = SystemClock.uptimeMillis();
        held.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        held.dispatchTouchEvent(MotionEvent.obtain(down, down + 600, MotionEvent.ACTION_UP, 5, 5, 0));
        // Advancing the looper by a second lets any delayed callback posted by the down and up
        // events run before the state is checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(held.isChecked());
    }

    /** J31: a listed amount by WeChat, then a typed one by Alipay: the server prepares each order, the SDK finds no app, nothing is paid. */
    @Test
    public void topUpHandsPreparedOrdersToTheSdksAndStaysUnpaid() throws Exception {
        logIn();
        double before = server.balanceOf(PHONE);
        MyWalletActivity topUp = start(MyWalletActivity.class);
        GridView amounts = topUp.findViewById(R.id.gridview);
        // Cell 0 is a listed amount. No WeChat app is present, so the WeChat path ends in the
        // install-WeChat toast after the server has prepared the order.
        amounts.getChildAt(0).performClick();
        topUp.findViewById(R.id.wx).performClick();
        topUp.findViewById(R.id.payNow).performClick();
        waitUntil(() -> "请安装微信".equals(lastToast()));
        // The WeChat order is kept so the Alipay order below can be told apart by the same
        // lastPreparedOrder().
        String wxOrder = server.lastPreparedOrder();
        assertNotNull(wxOrder);

        // A fresh screen, so the earlier amount and method do not carry over.
        topUp = start(MyWalletActivity.class);
        amounts = topUp.findViewById(R.id.gridview);
        // Cell 5 opens the custom-amount layout. After "66" is confirmed and the looper is idled,
        // that cell's own price text shows 66.
        amounts.getChildAt(5).performClick();
        assertEquals(View.VISIBLE, topUp.findViewById(R.id.bottomLayout).getVisibility());
        ((TextView) topUp.findViewById(R.id.etPrice)).setText("66");
        topUp.findViewById(R.id.sure).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("66", ((TextView) amounts.getChildAt(5).findViewById(R.id.price)).getText().toString());
        topUp.findViewById(R.id.zfb).performClick();
        Thread.sleep(1000); // ToastUtils drops a toast within 1 s of the last one
        topUp.findViewById(R.id.payNow).performClick();
        // Only an order number different from the WeChat one proves the Alipay request reached the
        // server.
        waitUntil(() -> server.lastPreparedOrder() != null && !wxOrder.equals(server.lastPreparedOrder()));
        waitUntil(() -> "支付失败".equals(lastToast()));
        // A delta of 0, because neither failed payment may change the balance at all.
        assertEquals(before, server.balanceOf(PHONE), 0);
    }

    /** J32: from the wallet, an amount over the balance is refused; a granted WeChat sign-in sends the withdrawal, a refused one nothing. */
    @Test
    public void withdrawAfterWeChatSignInReachesTheServer() throws Exception {
        logIn();
        double before = server.balanceOf(PHONE);
        // The withdraw button only launches an intent. Starting the form with that same intent
        // keeps whatever extras the wallet put in it.
        start(MyWalletOneActivity.class).findViewById(R.id.tixian).performClick();
        Intent form = nextStarted();
        assertEquals(ApplayTiXianActivity.class.getName(), form.getComponent().getClassName());
        ApplayTiXianActivity withdraw = start(ApplayTiXianActivity.class, form);
        TextView amount = withdraw.findViewById(R.id.price);
        // One more than the balance is refused at once, with no wait, so this check is made on the
        // click without a server answer.
        amount.setText(String.valueOf(before + 1));
        withdraw.findViewById(R.id.sure).performClick();
        assertEquals("您的余额不足", lastToast());
        Thread.sleep(1100);
        // A lone "." is not a usable amount, so the form asks for one.
        amount.setText(".");
        withdraw.findViewById(R.id.sure).performClick();
        assertEquals("请输入提现金额", lastToast());
        Thread.sleep(1100);
        // 42.5 passes both checks and starts the WeChat sign-in, which ends in the install-WeChat
        // toast because no app is present.
        amount.setText("42.5");
        withdraw.findViewById(R.id.sure).performClick();
        assertEquals("请安装微信", lastToast());
        // From here, the withdrawal waits for the sign-in answer delivered to WXEntryActivity.
        Thread.sleep(1100); // ToastUtils drops a toast within 1 s of the last one

        // A denied answer shows the failure toast. After a pause and an idle, the balance is
        // unchanged and the form is still open, so nothing was sent.
        SendAuth.Resp refused = new SendAuth.Resp();
        refused.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        start(WXEntryActivity.class, fromWeChat(".wxapi.WXEntryActivity", refused));
        assertEquals("code+授权失败", lastToast());
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertEquals(before, server.balanceOf(PHONE), 0);
        assertFalse(withdraw.isFinishing());

        // A granted answer with a code sends the withdrawal. The form finishing marks its end, and
        // the 0.001 tolerance covers double rounding of balance minus 42.5.
        SendAuth.Resp granted = new SendAuth.Resp();
        granted.errCode = BaseResp.ErrCode.ERR_OK;
        granted.code = "signin-code";
        start(WXEntryActivity.class, fromWeChat(".wxapi.WXEntryActivity", granted));
        waitUntil(withdraw::isFinishing);
        assertEquals(before - 42.5, server.balanceOf(PHONE), 0.001);
        // The first fundetails page lists the withdrawal with two decimals and a minus sign.
        assertTrue(call("userConsumeHistory/fundetails/1/10", null).contains("\"price\":\"-42.50\""));
    }

    /** J33: transactions, newest first, 10 a page: a wallet payment heads the list; scrolling to the end loads the next page. */
    @Test
    public void transactionsShowAWalletPaymentAndPage() throws Exception {
        logIn();
        String paid = null;
        // Only the last paid amount is kept. With the list newest first, that amount should appear
        // on the first page.
        for (int i = 0; i < 7; i++) {
            paid = payStayFromWallet(false); // with the ready account's own, more than 10 records
        }
        String newest = paid;
        TradeDetailActivity trades = start(TradeDetailActivity.class);
        RecyclerView list = trades.findViewById(R.id.xrecycleview);
        waitUntil(() -> texts(list).contains(newest));
        List<String> shown = texts(list);
        // The label is expected two texts before the amount in the flattened texts of the list.
        assertEquals("停车费(余额)", shown.get(shown.indexOf(newest) - 2));
        int firstPage = list.getAdapter().getItemCount();
        // scrollToPosition jumps without changing the scroll state, so the idle state is reported
        // by a direct call. That call triggers the check for loading more.
        list.scrollToPosition(firstPage - 1);
        shadowOf(getMainLooper()).idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // More items than the first page held means the second page was fetched and appended.
        waitUntil(() -> list.getAdapter().getItemCount() > firstPage);
    }

    /** Transactions and coupons ask for a failed page again, and a page without a list ends them. */
    @Test
    public void walletListsAskForAFailedPageAgain() throws Exception {
        logIn();
        // Both paths name page 2 with a size of 10, the first later page each screen asks for.
        laterPageAskedAgainAfterFailure(start(TradeDetailActivity.class), "userConsumeHistory/fundetails/2/10");
        laterPageAskedAgainAfterFailure(start(MyCouponActivity.class), "coupon/listByUserId/2/10");
    }

    /** J34: my coupons from the drawer (20): usable ones plain, a used one and an expired one sealed. */
    @Test
    public void couponsFromDrawerShowUsableUsedAndExpired() throws Exception {
        logIn();
        // Paying with the first usable coupon marks the 5 coupon as used. That gives the used seal
        // checked below.
        payStayFromWallet(true); // uses the 5 yuan cash coupon
        MainActivityTab main = start(MainActivityTab.class);
        // The drawer entry launches the coupon screen with fromActivity 20. The screen is started
        // with that intent so it sees the same extra.
        main.findViewById(R.id.myCoupon).performClick();
        Intent intent = nextStarted();
        assertEquals(20, intent.getIntExtra("fromActivity", 0));
        MyCouponActivity coupons = start(MyCouponActivity.class, intent);
        RecyclerView list = coupons.findViewById(R.id.xrecycleview);
        // The row for the 10 coupon showing up means the list has loaded.
        waitUntil(() -> texts(list).contains("10"));
        // seal() gives the drawable resource of a shown seal and 0 for none: 5 is used, 10 is
        // expired, and 8.5 and 3 are usable.
        assertEquals(R.mipmap.bg_seal_use, seal(list, "5"));
        assertEquals(0, seal(list, "8.5"));
        assertEquals(R.mipmap.bg_seal_pass, seal(list, "10"));
        assertEquals(0, seal(list, "3"));
    }

    /** J35: pay settings switch between balance, WeChat and Alipay. */
    @Test
    public void paySettingsSwitchBetweenMethods() {
        // Each click changes the hint at once, with no log-in and no server answer awaited.
        PaySetActivity paySet = start(PaySetActivity.class);
        TextView hint = paySet.findViewById(R.id.selectPayType);
        paySet.findViewById(R.id.zfbPay).performClick();
        assertEquals("开启支付宝支付后，离场后自动扣款", hint.getText().toString());
        paySet.findViewById(R.id.yuePay).performClick();
        assertEquals("开启余额支付后，离场后自动扣款", hint.getText().toString());
        paySet.findViewById(R.id.wxPay).performClick();
        assertEquals("开启微信支付后，离场后自动扣款", hint.getText().toString());
    }

    /** WeChat's pay answers: a cancelled payment leaves the top-up open with the failure; a paid one closes it (event 18). */
    @Test
    public void weChatPayAnswerClosesTheTopUpOnlyWhenPaid() {
        logIn();
        // The top-up screen is opened first, so the pay answer has an open screen it may close.
        MyWalletActivity topUp = start(MyWalletActivity.class);
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The entry screen finishes itself right after handling a cancelled answer, while the
        // top-up stays open with the failure toast.
        assertTrue(start(WXPayEntryActivity.class, fromWeChat(".wxapi.WXPayEntryActivity", cancelled)).isFinishing());
        assertEquals("支付失败", lastToast());
        assertFalse(topUp.isFinishing());

        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        start(WXPayEntryActivity.class, fromWeChat(".wxapi.WXPayEntryActivity", paid));
        // Only ERR_OK closes the top-up. The entry screen's own finishing is not checked here.
        assertTrue(topUp.isFinishing());
    }

    /** The intent WeChat starts an entry screen with: the answer in the SDK's message channel, with WeChat's token. */
    private Intent fromWeChat(String entry, BaseResp answer) {
        Bundle bundle = new Bundle();
        // The answer is written into the bundle in the SDK's own format, and the token entry is
        // added beside it.
        answer.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The target is this app's package plus the entry path, e.g. ".wxapi.WXPayEntryActivity"
        // appended to the package name.
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = args.targetPkgName + entry;
        args.content = "weixin://sendresp?appid=" + AppConfig.wechatAppId;
        args.bundle = bundle;
        args.launchMode = 0;
        // Robolectric records the activity that send() starts instead of launching it, and
        // nextStarted() takes that intent.
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        Intent intent = nextStarted();
        // The entry activity must be exported, since WeChat starts it from another app.
        assertTrue("WeChat may start it", RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.exported);
        return intent;
    }

    /** The seal drawn on the coupon row showing this value (price or discount): 0 for none. */
    private static int seal(RecyclerView list, String value) {
        // Only rows attached as children are searched. Rows without a leftBg view are skipped, and
        // the first row whose texts include the value wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            ImageView seal = row.findViewById(R.id.leftBg);
            if (seal != null && texts(row).contains(value)) {
                // getCreatedFromResId gives the resource the drawable was loaded from, which is
                // compared with the R.mipmap ids.
                return seal.getVisibility() == View.VISIBLE ? shadowOf(seal.getDrawable()).getCreatedFromResId() : 0;
            }
        }
        // A missing row fails the test instead of returning 0, which would read as "no seal".
        throw new AssertionError("no coupon row of " + value);
    }

    /** Pays a new stay of the ready account from the wallet, with its first usable coupon or none, through the server's API; returns the amount as the transactions list shows it. */
    private String payStayFromWallet(boolean withCoupon) throws Exception {
        // The balance is read before paying so the paid amount can be derived from the change.
        double before = server.balanceOf(PHONE);
        int stay = server.parkCar(PHONE, "京AD88888", 1, 90);
        // The stay id from parkCar leads through parkCarHistory/info to the order number that
        // payTheFee takes.
        String orderNo = new JSONObject(call("parkCarHistory/info/" + stay, null)).getString("flowOrderNo");
        JSONArray usable = new JSONObject(call("coupon/listByUserIdAndOrder/1/10", null)).getJSONArray("list");
        call("userConsumeHistory/payTheFee", new JSONObject().put("singleNumber", orderNo)
                .put("couponId", withCoupon ? usable.getJSONObject(0).getInt("id") : 0).toString());
        // Example: a balance going from 100.00 to 95.50 gives "-4.50". Locale.ROOT keeps the
        // decimal point a dot.
        return String.format(Locale.ROOT, "-%.2f", before - server.balanceOf(PHONE));
    }
}
