/*
 * Backs the order payment screen for two kinds of order: appointOrderInfo loads a car flow order
 * and stopOrderInfo loads a parking history order. Each fills the price rows and stores amount,
 * prepayment, coupon id, order id and flow order number. The user's choice in payType is drawn by
 * changePayType and dispatched by nowPay to a balance payment, a WeChat prepay request or an
 * Alipay sign request. A loader must finish before paying, because the pay calls send the fields
 * it sets, and checkCoupon may then replace prepayment and couponId. With isCheckOrder set, the
 * loaders instead test the order's status and open the success screen.
 */
package com.welretra.ccpark.viewmodel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.databinding.OrderPayBinding;
import com.welretra.ccpark.model.CarFlowOrder;
import com.welretra.ccpark.model.ParkingHistoryOrder;
import com.welretra.ccpark.model.PayOrder;
import com.welretra.ccpark.request.AlipayOrderRequest;
import com.welretra.ccpark.request.CheckCouponCarRequest;
import com.welretra.ccpark.request.CheckCouponHistoryRequest;
import com.welretra.ccpark.request.PayRequest;
import com.welretra.ccpark.tools.pay.AlipayHelper;
import com.welretra.ccpark.tools.pay.WeChatHelper;
import com.welretra.ccpark.view.activity.PaySuccessActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import library.RequBean.RequestBean;
import library.RequBean.ResponseBean;
import library.RequBean.baseBean.BaseRequestBean;
import library.tools.ToastUtils;
import library.tools.http.HttpClient;
import library.tools.core.SharedPrefs;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;

import org.json.JSONException;
import org.json.JSONObject;

public class PayOrderVModel extends BaseVModel<OrderPayBinding> {
    /**
     * Order id from the caller: it is used in both info paths, forms the first half of the Alipay
     * order number, and is passed to the success screen as text.
     */
    public long id;
    /**
     * 10 selects the carFlowOrder endpoints for WeChat, Alipay and coupon checks, and any other
     * value selects the parkCarHistory ones; the value is also forwarded to the success screen.
     */
    public int from = 10;
    private Gson gson = new GsonBuilder().create();
    /**
     * Used only to read the Alipay sign reply as a plain string; the printing and escaping options
     * affect Gson output, not parsing.
     */
    private Gson gsonZfb = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private Type typeZfb = new TypeToken<String>() {
    }.getType();
    private Type type = new TypeToken<CarFlowOrder>() {
    }.getType();
    private Type typeWx = new TypeToken<PayOrder>() {
    }.getType();
    private Type typeStop = new TypeToken<ParkingHistoryOrder>() {
    }.getType();
    public int payType = 2;//1是余额支付，2是微信支付，3是支付宝
    /**
     * When true, both loaders skip the screen setup and only compare the fetched status with the
     * paid value.
     */
    public boolean isCheckOrder;

    /**
     * Set only by stopOrderInfo; the pay methods refuse a negative lasePrice whose size exceeds
     * it.
     */
    public double offsetAmount;

    /**
     * Starts as the order's coupon and is replaced by the checkCoupon reply. It is sent with
     * balance and WeChat payments and inside the Alipay order number.
     */
    public long couponId;
    /**
     * Full order price before any coupon; checkCoupon sends it so the server can recompute the
     * amount due.
     */
    public double amount;
    /**
     * Sent as the payment amount; stopOrderInfo clamps it at zero, while appointOrderInfo and
     * checkCoupon store the server value as given.
     */
    private double prepayment;//实收金额
    /**
     * Unclamped need-pay of a history order, e.g. -5 gives prepayment 0, refund rows showing ¥5.0
     * and balance-only payment. It stays 0 on the car flow path, which never sets it.
     */
    private double lasePrice;

    /**
     * Sent as orderSource in payments and as the id in the history coupon check.
     */
    private int orderId;
    private String flowOrderNo;

    /**
     * Fetches the car flow order by id with GET and parses the whole reply data as a CarFlowOrder.
     */
    public void appointOrderInfo() {
        RequestBean requestBean = new RequestBean();
        requestBean.setPath("zjtc-park-app/carFlowOrder/info/" + id);
        requestBean.setRequestMethod("GET");
        requestBean.setBsrqBean(new BaseRequestBean());
        subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                CarFlowOrder carFlowOrder = gson.fromJson(responseBean.getData() + "", type);
                int status = carFlowOrder.getStatus();
                // Status 2 counts as paid on this path; any other value only shows a failure toast
                // and stays on this screen.
                if (isCheckOrder) {
                    if (status == 2) {
                        ToastUtils.showToast("支付成功");
                        goToSuccessActivity();
                    } else {
                        ToastUtils.showToast("支付失败");
                    }
                } else {
                    // Car flow orders carry no balance offset here, so the balance row and its
                    // divider are hidden on this path.
                    bind.balanceLine.setVisibility(View.GONE);
                    bind.line1.setVisibility(View.GONE);
                    bind.parkName.setText(carFlowOrder.getCarParkName());
                    bind.carNumber.setText(carFlowOrder.getCarCard());
                    String time = carFlowOrder.getReserveendtime();
                    // Keeps characters 5 through 15 of the reserve end time; a value shorter than
                    // 16 characters throws and ends this callback.
                    bind.time.setText(time.substring(5, 16));
                    bind.useTimeText.setText(carFlowOrder.getTimeLen() + "小时");
                    amount = carFlowOrder.getAmount();
                    bind.price.setText("¥" + carFlowOrder.getAmount());
                    bind.couponPrice.setText("-¥" + carFlowOrder.getReliefPrice());
                    prepayment = carFlowOrder.getPrepayment();
                    bind.totalPrice.setText("¥" + carFlowOrder.getPrepayment());
                    // Nothing is left to pay, so balance is selected and the WeChat and Alipay
                    // rows are greyed and disabled. A negative value still selects balance here,
                    // but payTheFee then rejects it with an error toast.
                    if (prepayment <= 0) {
                        payType = 1;
                        changePayType();
                        bind.wxPay.setEnabled(false);
                        bind.zfbPay.setEnabled(false);
                        bind.wxLabel.setTextColor(mContext.getResources().getColor(R.color.c9ca8be));
                        bind.zfbLabel.setTextColor(mContext.getResources().getColor(R.color.c9ca8be));
                    }
                    couponId = carFlowOrder.getCouponId();
                    orderId = carFlowOrder.getId();
                    flowOrderNo = carFlowOrder.getFlowOrderNo();

                }
            }

            @Override
            public void onError(int errorCode, String description) {
                ToastUtils.showToast(description);
            }
        });
    }

    /**
     * Fetches the parking history order's payment info by id; unlike appointOrderInfo, this
     * request sets no request method.
     */
    public void stopOrderInfo() {
        RequestBean requestBean = new RequestBean();
        requestBean.setPath("zjtc-park-app/parkCarHistory/parkingHistoryPayInfo/" + id);
        requestBean.setBsrqBean(new BaseRequestBean());
        subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                ParkingHistoryOrder parkingHistoryOrder = gson.fromJson(responseBean.getData() + "", typeStop);
                int status = parkingHistoryOrder.getStatus();
                if (isCheckOrder) {
                    // History orders count as paid at status 3, not at 2 as car flow orders do.
                    if (status == 3) {
                        ToastUtils.showToast("支付成功");
                        goToSuccessActivity();
                    } else {
                        ToastUtils.showToast("支付失败");
                    }
                } else {
                    bind.parkName.setText(parkingHistoryOrder.getCarParkName());
                    bind.carNumber.setText(parkingHistoryOrder.getCarNumber());
                    String time = parkingHistoryOrder.getRealEnterTime();
                    // Takes the same slice of characters 5 to 15 as appointOrderInfo, here from
                    // the real entry time.
                    bind.time.setText(time.substring(5, 16));
                    bind.useTimeText.setText(parkingHistoryOrder.getUseTime());
                    amount = parkingHistoryOrder.getOrderAmount();
                    bind.price.setText("¥" + amount);
                    bind.balancePrice.setText("-¥" + parkingHistoryOrder.getOffsetAmount());
                    // Kept for the pay methods' check that a refund does not exceed the balance
                    // offset.
                    offsetAmount = parkingHistoryOrder.getOffsetAmount();
                    bind.couponPrice.setText("-¥" + parkingHistoryOrder.getReliefPrice());
                    prepayment = parkingHistoryOrder.getNeedPay();
                    lasePrice = prepayment;
                    prepayment = prepayment <= 0 ? 0 : prepayment;
                    bind.totalPrice.setText("¥" + prepayment);
                    // prepayment is clamped above, so the unclamped amount decides the refund rows
                    bind.balanceLine.setVisibility(lasePrice < 0 ? View.VISIBLE : View.GONE);
                    bind.line1.setVisibility(lasePrice < 0 ? View.VISIBLE : View.GONE);
                    bind.refundPrice.setText("¥" + Math.abs(lasePrice));
                    // Tests lasePrice, which gives the same result as testing prepayment because
                    // prepayment is 0 exactly when lasePrice is 0 or less.
                    if (lasePrice <= 0) {
                        payType = 1;
                        changePayType();
                        bind.wxPay.setEnabled(false);
                        bind.zfbPay.setEnabled(false);
                        bind.wxLabel.setTextColor(mContext.getResources().getColor(R.color.c9ca8be));
                        bind.zfbLabel.setTextColor(mContext.getResources().getColor(R.color.c9ca8be));
                    }
                    couponId = parkingHistoryOrder.getCouponId();
                    orderId = parkingHistoryOrder.getId();
                    flowOrderNo = parkingHistoryOrder.getFlowOrderNo();

                }
            }

            @Override
            public void onError(int errorCode, String description) {
                ToastUtils.showToast(description);
            }
        });
    }

    /**
     * A payType outside 1 to 3 does nothing.
     */
    public void nowPay() {
        switch (payType) {
            case 1:
                payTheFee();
                break;
            case 2:
                payTheFeeWx();
                break;

            case 3:
                payTheFeeZfb();
                break;
        }
    }

    public void payTheFee() {
        // Guard shared by all three pay methods: lasePrice -5 with offsetAmount 3 is rejected
        // because 5 > 3, while offsetAmount 8 lets a balance payment of 0 through.
        if (prepayment < 0) {
            ToastUtils.showToast("支付金额有误");
        } else if (lasePrice < 0 && Math.abs(lasePrice) > offsetAmount) {
            ToastUtils.showToast("支付金额有误");
        } else {
            PayRequest payRequest = new PayRequest();
            payRequest.setUserId(SharedPrefs.getLong("userId"));
            payRequest.setAmount(prepayment);
            payRequest.setCouponId(couponId);
            // payWay carries payType, so this request sends 1 and the WeChat request sends 2.
            payRequest.setPayWay(payType);
            payRequest.setOrderSource(orderId);
            payRequest.setSingleNumber(flowOrderNo);
            payRequest.setTerminalType("APP");
            RequestBean requestBean = new RequestBean();
            requestBean.setPath("zjtc-park-app/userConsumeHistory/payTheFee");
            requestBean.setBsrqBean(payRequest);
            subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext, true) {
                @Override
                public void onSuccess(ResponseBean responseBean) {
                    // Only the balance path opens the success screen directly; the WeChat and
                    // Alipay paths hand off to their helpers and never call it.
                    goToSuccessActivity();
                }

                @Override
                public void onError(int errorCode, String description) {
                    ToastUtils.showToast(description);
                }
            });
        }

    }

    /**
     * Asks the server for a WeChat prepay order and hands it to WeChatHelper; its amount checks
     * match payTheFee.
     */
    public void payTheFeeWx() {
        if (prepayment < 0) {
            ToastUtils.showToast("支付金额有误");
        } else if (lasePrice < 0 && Math.abs(lasePrice) > offsetAmount) {
            ToastUtils.showToast("支付金额有误");
        } else {
            PayRequest payRequest = new PayRequest();
            payRequest.setUserId(SharedPrefs.getLong("userId"));
            payRequest.setAmount(prepayment);
            payRequest.setCouponId(couponId);
            payRequest.setPayWay(payType);
            payRequest.setOrderSource(orderId);
            payRequest.setSingleNumber(flowOrderNo);
            payRequest.setTerminalType("APP");
            RequestBean requestBean = new RequestBean();
            // Both order kinds share the same request body and differ only in endpoint.
            requestBean.setPath(from == 10 ? "zjtc-park-app/carFlowOrder/wechatPayment" : "zjtc-park-app/parkCarHistory/wechatPayment");
            requestBean.setBsrqBean(payRequest);
            subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext, true) {
                @Override
                public void onSuccess(ResponseBean responseBean) {
                    PayOrder payOrder = gson.fromJson(responseBean.getData() + "", typeWx);
                    // Gson yields null when the data is the text null, so a missing prepay order
                    // is caught here.
                    if (payOrder == null) {
                        ToastUtils.showToast("返回为空");
                    } else {
                        WeChatHelper.pay(mContext, payOrder);
                    }
                }

                @Override
                public void onError(int errorCode, String description) {
                    ToastUtils.showToast(description);
                }
            });
        }

    }

    public void goToSuccessActivity() {
        Intent intent = new Intent(mContext, PaySuccessActivity.class);
        intent.putExtra("fromActivity", from);
        intent.putExtra("id", String.valueOf(id));
        updataView.startActivity(intent, true);
    }


    /**
     * Requests an Alipay order string by GET and passes it to AlipayHelper; this request sends
     * only the order number, not the amount or the user.
     */
    public void payTheFeeZfb() {
        if (prepayment < 0) {
            ToastUtils.showToast("支付金额有误");
        } else if (lasePrice < 0 && Math.abs(lasePrice) > offsetAmount) {
            ToastUtils.showToast("支付金额有误");
        } else {
            AlipayOrderRequest alipayOrderRequest = new AlipayOrderRequest();
            // Order and coupon travel in one string, e.g. id 42 and couponId 7 give 42-7, and no
            // coupon gives 42-0.
            alipayOrderRequest.setOrderNo(id + "-" + couponId);
            RequestBean requestBean = new RequestBean();
            requestBean.setPath(10 == from ? "zjtc-park-app/alipay/sign/carFlowOrderService/" : "zjtc-park-app/alipay/sign/parkCarHistoryService/");
            requestBean.setRequestMethod("GET");
            requestBean.setBsrqBean(alipayOrderRequest);
            subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext, true) {
                @Override
                public void onSuccess(ResponseBean responseBean) {
                    String orderString = gsonZfb.fromJson(responseBean.getData() + "", typeZfb);
                    // TextUtils.isEmpty covers both a null parse result and an empty string.
                    if (TextUtils.isEmpty(orderString)) {
                        ToastUtils.showToast("返回为空");
                    } else {
                        AlipayHelper.pay(orderString);
                    }
                }

                @Override
                public void onError(int errorCode, String description) {
                    ToastUtils.showToast(description);
                }
            });
        }

    }

    /**
     * Revalidates the coupon with a PUT: the car flow body sends amount and coupon id, and the
     * history body also sends the order id.
     */
    public void checkCoupon() {
        RequestBean requestBean = new RequestBean();
        requestBean.setRequestMethod("PUT");
        if (10 == from) {
            CheckCouponCarRequest checkCouponCarRequest = new CheckCouponCarRequest();
            checkCouponCarRequest.setAmount(amount);
            checkCouponCarRequest.setCouponId(couponId);
            requestBean.setPath("zjtc-park-app/carFlowOrder/checkCoupon");
            requestBean.setBsrqBean(checkCouponCarRequest);
        } else {
            CheckCouponHistoryRequest checkCouponHistoryRequest = new CheckCouponHistoryRequest();
            checkCouponHistoryRequest.setOrderAmount(amount);
            checkCouponHistoryRequest.setCouponId(couponId);
            checkCouponHistoryRequest.setId(orderId);
            requestBean.setPath("zjtc-park-app/parkCarHistory/checkCoupon");
            requestBean.setBsrqBean(checkCouponHistoryRequest);
        }

        subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBean.getData() + "");
                    if (10 == from) {
                        // The amount due comes back under different keys for the two order kinds.
                        // A missing key gives NaN from optDouble, which is not zero and so selects
                        // WeChat below.
                        prepayment = jsonObject.optDouble("prepayment");
                    } else {
                        prepayment = jsonObject.optDouble("paymentPrice");
                    }

                    double reliefPrice = jsonObject.optDouble("reliefPrice");
                    // A missing couponId reads as 0 and replaces the stored one.
                    couponId = jsonObject.optLong("couponId");
                    bind.couponPrice.setText("-¥" + reliefPrice);
                    bind.totalPrice.setText("¥" + prepayment);
                    // Only an exact zero selects balance here, and, as in the loaders, WeChat and
                    // Alipay are greyed and disabled.
                    if (prepayment == 0) {
                        payType = 1;
                        changePayType();

                        bind.wxLabel.setTextColor(mContext.getResources().getColor(R.color.c9ca8be));
                        bind.zfbLabel.setTextColor(mContext.getResources().getColor(R.color.c9ca8be));
                        bind.wxPay.setEnabled(false);
                        bind.zfbPay.setEnabled(false);
                    } else {
                        // Any nonzero result restores WeChat as the choice and re-enables both
                        // external payers, undoing an earlier greying.
                        payType = 2;
                        changePayType();
                        bind.wxLabel.setTextColor(mContext.getResources().getColor(R.color.c525068));
                        bind.zfbLabel.setTextColor(mContext.getResources().getColor(R.color.c525068));
                        bind.wxPay.setEnabled(true);
                        bind.zfbPay.setEnabled(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String description) {
                ToastUtils.showToast(description);
            }
        });
    }


    /**
     * Resets all three rows to the unselected ring drawable, then swaps in the selected ring for
     * payType; the WeChat and Alipay rows keep their logos on the left.
     */
    public void changePayType() {
        bind.balance.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.yuanquanhui, 0);
        bind.wxLabel.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.wx, 0, R.mipmap.yuanquanhui, 0);
        bind.zfbLabel.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zfb, 0, R.mipmap.yuanquanhui, 0);
        switch (payType) {
            case 1:
                bind.balance.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.yuanquanju, 0);
                break;
            case 2:
                bind.wxLabel.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.wx, 0, R.mipmap.yuanquanju, 0);
                break;

            case 3:
                bind.zfbLabel.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zfb, 0, R.mipmap.yuanquanju, 0);
                break;
        }
    }


}
