/*
 * Runs an Alipay payV2 request on a new background thread, because the call blocks until the
 * payment UI finishes. The result map is then passed to a static Handler as a message with what =
 * 1. The handler parses it with PayResult, shows a success or failure toast, and on success posts
 * EventModel type 19 on the default EventBus.
 */
package com.welretra.ccpark.tools.pay;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import library.tools.ToastUtils;
import library.tools.core.ActivityStack;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

public class AlipayHelper {

    /**
     * The Handler is built with no Looper, so it binds to the looper of the thread that first
     * initializes this class. That first use must therefore happen on the main thread for the
     * toasts to work.
     */
    @SuppressLint("HandlerLeak")
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // msg.obj is the unchanged map returned by payV2. The cast is unchecked and
                    // relies on pay being the only sender of what = 1.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.parseResult();
                    // "9000" is the Alipay status for a successful payment
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        ToastUtils.showToast("支付成功");
                        EventModel eventModel = new EventModel();
                        // Event 19 is posted only when the status is 9000. Every other status
                        // shows the failure toast and posts nothing.
                        eventModel.eventType = 19;
                        EventBus.getDefault().post(eventModel);
                    } else {
                        ToastUtils.showToast("支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public static void pay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask runs on the activity on top of ActivityStack. Passing true to payV2 lets
                // the SDK show its own loading indicator.
                PayTask alipay = new PayTask(ActivityStack.getInstance().peek());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // The result travels back as what = 1, which is the only case handleMessage acts
                // on.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
