/*
 * Runs the wallet top-up screen: a fixed list of amounts shown by PriceAdapter, a choice recorded
 * in curPos by onClick, and recharge, which picks a request by payType, fetches an order and
 * passes it to the Alipay or WeChat helper. The last option is a custom amount: its price starts
 * at -1, tapping it opens the input panel, and changeLastValue writes the typed amount into it.
 * getAdapter must run before initData or changeLastValue, because both refresh the adapter. Each
 * request is kept in the base class's subscription field.
 */
package com.welretra.ccpark.viewmodel;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.adapter.PriceAdapter;
import com.welretra.ccpark.databinding.MyWalletBinding;
import com.welretra.ccpark.model.PayOrder;
import com.welretra.ccpark.model.PriceOption;
import com.welretra.ccpark.request.ConsumeRequestBean;
import com.welretra.ccpark.tools.pay.AlipayHelper;
import com.welretra.ccpark.tools.pay.WeChatHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.RequBean.RequestBean;
import library.RequBean.ResponseBean;
import library.adapter.baseAdapter.BindingListAdapter;
import library.tools.http.HttpClient;
import library.tools.ToastUtils;
import library.tools.core.SharedPrefs;
import library.tools.util.ActivityUtils;
import library.tools.util.LogUtil;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;

public class RechargeVModel extends BaseVModel<MyWalletBinding> implements BindingListAdapter.OnItemClickListener {
    /**
     * Order matters: the last entry is always the custom-amount slot that onClick and
     * changeLastValue handle.
     */
    private List<PriceOption> myWalletModels = new ArrayList<>();
    private PriceAdapter adapter;
    private Gson gsonZfb = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<PayOrder>() {
    }.getType();
    private Type typeZfb = new TypeToken<String>() {
    }.getType();
    /**
     * -1 means nothing is chosen yet; both recharge methods reject it with a toast.
     */
    public int curPos = -1; //当前选择项
    public int amount;
    /**
     * Any value other than 2 or 3 makes recharge do nothing.
     */
    public int payType = 2; //当前支付方式  支付宝： 3 微信： 2

    public void initData() {
        PriceOption w50 = new PriceOption();
        PriceOption w100 = new PriceOption();
        PriceOption w200 = new PriceOption();
        PriceOption w300 = new PriceOption();
        PriceOption w500 = new PriceOption();
        PriceOption w1000 = new PriceOption();
        w50.setPrice(50);
        w100.setPrice(100);
        w200.setPrice(200);
        w300.setPrice(300);
        w500.setPrice(500);
        // A price of -1 marks the custom slot as not yet entered, so choosing it without typing an
        // amount fails the price < 1 check.
        w1000.setPrice(-1);
        myWalletModels.add(w50);
        myWalletModels.add(w100);
        myWalletModels.add(w200);
        myWalletModels.add(w300);
        myWalletModels.add(w500);
        myWalletModels.add(w1000);
        adapter.notifyDataSetChanged();
    }

    public void recharge() {
        switch (payType) {
            case 2:
                rechargeWx();
                break;
            case 3:
                rechargeZfb();
                break;
        }
    }

    //充值到用户
    public void rechargeZfb() {
        if (curPos < 0) {
            ToastUtils.showToast("请选择充值金额");
        } else {
            int price = myWalletModels.get(curPos).getPrice();
            // Catches the custom slot while it is still -1, and a typed amount of 0.
            if (price < 1) {
                ToastUtils.showToast("请选择充值金额");

            } else {
                final ConsumeRequestBean consumeRequest = new ConsumeRequestBean();
                consumeRequest.setUserId(SharedPrefs.getLong("userId"));
                // Only payType 2 multiplies by 100; when reached through recharge payType is 3
                // here, so an option of 50 is sent as 50.
                consumeRequest.setAmount((2 == payType) ? price * 100 : price);
                consumeRequest.setOperateType(1);
                consumeRequest.setPayWay(payType);
                RequestBean requestBean = new RequestBean();
                requestBean.setPath("zjtc-park-app/alipay/sign/userConsumeHistoryService");
                requestBean.setRequestMethod("GET");
                requestBean.setBsrqBean(consumeRequest);
                subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext, true) {
                    @Override
                    public void onSuccess(ResponseBean response) {
                        // payType is read when the response arrives, so the helper used follows
                        // the field's value at that moment, not at request time.
                        switch (payType) {

                            case 3:
                                // The data is turned into text and parsed as a JSON string; an
                                // empty result shows a toast and stops before Alipay is called.
                                String orderInfo = gsonZfb.fromJson(response.getData() + "", typeZfb);
                                LogUtil.logDebug("orderInfo==" + orderInfo);
                                if (TextUtils.isEmpty(orderInfo)) {
                                    ToastUtils.showToast("返回为空");
                                    return;
                                }
                                AlipayHelper.pay(orderInfo);
                                break;
                            case 2:
                                // The data is parsed into a PayOrder; a null result shows a toast
                                // and stops before WeChat is called.
                                PayOrder payOrder = gson.fromJson(response.getData() + "", type);
                                if (payOrder == null) {
                                    ToastUtils.showToast("返回为空");
                                    return;
                                }
                                WeChatHelper.pay(mContext, payOrder);
                                break;
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
            }
        }
    }

    //充值到用户
    public void rechargeWx() {
        if (curPos < 0) {
            ToastUtils.showToast("请选择充值金额");
        } else {
            int price = myWalletModels.get(curPos).getPrice();
            if (price < 1) {
                ToastUtils.showToast("请选择充值金额");

            } else {
                final ConsumeRequestBean consumeRequest = new ConsumeRequestBean();
                consumeRequest.setUserId(SharedPrefs.getLong("userId"));  //充值金额需要乘以100
                // Through recharge payType is 2 here, so an option of 50 is sent as 5000.
                consumeRequest.setAmount((2 == payType) ? price * 100 : price);
                consumeRequest.setOperateType(1);
                // The terminal type is set only on this WeChat request.
                consumeRequest.setTerminalType("APP");
                consumeRequest.setPayWay(payType);
                RequestBean requestBean = new RequestBean();
                requestBean.setPath("zjtc-park-app/userConsumeHistory/wechatAppRecharge");
                requestBean.setBsrqBean(consumeRequest);
                subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext, true) {
                    @Override
                    public void onSuccess(ResponseBean response) {
                        switch (payType) {

                            case 3:
                                String orderInfo = gsonZfb.fromJson(response.getData() + "", typeZfb);

                                if (TextUtils.isEmpty(orderInfo)) {
                                    ToastUtils.showToast("返回为空");
                                    return;
                                }
                                AlipayHelper.pay(orderInfo);
                                break;
                            case 2:
                                PayOrder payOrder = gson.fromJson(response.getData() + "", type);
                                if (payOrder == null) {
                                    ToastUtils.showToast("返回为空");
                                    return;
                                }
                                WeChatHelper.pay(mContext, payOrder);
                                break;
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
            }
        }
    }

    public PriceAdapter getAdapter() {
        if (null == adapter) {
            adapter = new PriceAdapter(mContext, R.layout.item_my_wallet, myWalletModels);
        }
        // The listener is attached on every call, so a cached adapter still reports clicks here.
        adapter.setOnClickListener(this);
        return adapter;
    }

    @Override
    public void onClick(View view, int position, String tag) {
        // The choice is stored before the custom check, so a recharge with the custom slot uses
        // whatever changeLastValue last wrote.
        curPos = position;
        if (position == myWalletModels.size() - 1) {
            bind.bottomLayout.setVisibility(View.VISIBLE);
            bind.priceInput.setFocusable(true);
            bind.priceInput.setFocusableInTouchMode(true);
            bind.priceInput.requestFocus();
            // The cast requires mContext to be an Activity; anything else throws
            // ClassCastException.
            ActivityUtils.showKeyboard((Activity) mContext);
            bind.background.setVisibility(View.VISIBLE);
            anima(bind.background);
        }
    }

    //修改最一项的显示数值
    public void changeLastValue(int price) {
        // Needs a filled list, i.e. initData has run; on an empty list get(-1) throws.
        myWalletModels.get(myWalletModels.size() - 1).setPrice(price);
        adapter.notifyDataSetChanged();
    }

    //开始播放动画
    public void anima(Object target) {
        // Fades the target from 30% to full opacity over 1500 ms; the target must have a float
        // setter for "alpha".
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha", 0.3f, 1f);
        animator.setDuration(1500);
        animator.start();
    }
}
