/*
 * Backs the monthly-card form in two modes. addCard validates the chosen park, card number, car
 * and validity range and posts them to the save endpoint, while queryCard fetches one card by
 * cardId and fills the same form from it. The screen sets parkId, carId, leftData and rightData
 * before addCard runs; -1 in parkId or carId means nothing is picked yet. Both requests go through
 * HttpClient with a progress dialog and report errors only as a toast.
 */
package com.welretra.ccpark.viewmodel;

import android.text.TextUtils;

import com.welretra.ccpark.databinding.ActivityAddMonthCardBinding;
import com.welretra.ccpark.model.MonthlyCardInfo;
import com.welretra.ccpark.request.MonthlyCardRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import library.RequBean.RequestBean;
import library.RequBean.ResponseBean;
import library.RequBean.baseBean.BaseRequestBean;
import library.tools.DateUtils;
import library.tools.ToastUtils;
import library.tools.http.HttpClient;
import library.tools.core.SharedPrefs;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;

public class MonthlyCardViewModel extends BaseVModel<ActivityAddMonthCardBinding> {
    /**
     * Id of the card to load; queryCard appends it to the info path, e.g. 42 gives
     * "zjtc-park-app/userMonthlyCard/info/42".
     */
    public int cardId;
    public int fromActivity;
    /**
     * Start and end of the validity period as date strings; they go to DateUtils.isDateAfter and
     * are sent unchanged as the valid start and end times.
     */
    public String leftData;
    public String rightData;
    public int carId=-1;
    /**
     * Sent unchanged in the request; stays 2 unless the screen sets another value.
     */
    public int newEnergy = 2;
    public int parkId = -1;
    private Gson gson = new GsonBuilder().create();
    /**
     * Gson target type for the card details that queryCard parses.
     */
    private Type type = new TypeToken<MonthlyCardInfo>() {}.getType();

    /**
     * 新增月卡
     */
    public void addCard(){
        String parkName=bind.stopParkNameText.getText().toString();
        String monthCard=bind.cardNumberInput.getText().toString();
        // The checks run in this order and each returns on failure, so only the first missing item
        // is reported: park, card number, car, then the date range.
        if (parkId==-1){
            ToastUtils.showToast("请选择停车场");
            return;
        }
        if (TextUtils.isEmpty(monthCard)){
            ToastUtils.showToast("请输入月卡卡号");
            return;
        }
        if (carId==-1){
            ToastUtils.showToast("请选择车辆");
            return;
        }
        // The range is rejected whenever DateUtils.isDateAfter(leftData, rightData) returns false;
        // how null or equal dates are judged is decided inside DateUtils.
        if (!DateUtils.isDateAfter(leftData,rightData)){
            ToastUtils.showToast("请选择正确的有效期");
            return;
        }
        MonthlyCardRequest monthlyCardRequest = new MonthlyCardRequest();
        monthlyCardRequest.setUserId(SharedPrefs.getLong("userId"));
        monthlyCardRequest.setParkId(parkId);
        monthlyCardRequest.setMonthlyCard(monthCard);
        monthlyCardRequest.setValidStartTime(leftData);
        monthlyCardRequest.setValidEndTime(rightData);
        monthlyCardRequest.setCarNumberId(carId);
        monthlyCardRequest.setNewEnergy(newEnergy);
        // The label is optional; an empty field is sent as an empty string.
        monthlyCardRequest.setLabelMc(bind.lableEdit.getText().toString());
        RequestBean requestBean = new RequestBean();
        requestBean.setPath("zjtc-park-app/userMonthlyCard/save");
        requestBean.setBsrqBean(monthlyCardRequest);
        // No request method is set here, unlike the GET and PUT calls in the other methods, so
        // whatever default RequestBean holds is used.
        subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean bean) {
                updataView.finishActivity();
                ToastUtils.showToast("添加成功");
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showToast(message);
            }
        });
    }


    /**
     * 查看和编辑月卡详情
     */
    public void queryCard(){
        RequestBean requestBean = new RequestBean();
        requestBean.setPath("zjtc-park-app/userMonthlyCard/info/"+cardId);
        requestBean.setRequestMethod("GET");
        // An empty BaseRequestBean is sent because the card id already travels in the path.
        requestBean.setBsrqBean(new BaseRequestBean());
        subscription = HttpClient.getInstance(0).request(requestBean, null,
                new BaseProgressDialog(mContext,true) {

                    @Override
                    public void onSuccess(ResponseBean bean) {
                        // The data is turned into text with "" + and parsed as JSON into
                        // MonthlyCardInfo, so this relies on that text being valid JSON for the
                        // card.
                        MonthlyCardInfo cardInfo = gson.fromJson("" + bean.getData(), type);
                        String startTime=cardInfo.getValidStartTime();
                        String endTime=cardInfo.getValidEndTime();
                        // Only the part before the first space is shown, e.g. "D T" shows as "D";
                        // a value with no space leaves the field unchanged.
                        if (!TextUtils.isEmpty(startTime)){
                            if (startTime.contains(" ")){
                                String[] str=startTime.split(" ");
                                bind.dateLeftInput.setText(str[0]);
                            }
                        }
                        if (!TextUtils.isEmpty(endTime)){
                            if (endTime.contains(" ")){
                                String[] str=endTime.split(" ");
                                bind.dateRightInput.setText(str[0]);
                            }
                        }
                        // The park and car are shown by their alias names; parkId and carId are
                        // not set from this response.
                        bind.stopParkNameText.setText(cardInfo.getParkIdAlias());
                        bind.cardNumberInput.setText(cardInfo.getMonthlyCard());
                        bind.labelTvText.setText(cardInfo.getLabelMc());
                        bind.carNumberText.setText(cardInfo.getCarNumberIdAlias());
                    }

                    @Override
                    public void onError(int code, String message) {
                        ToastUtils.showToast(message);
                    }
                });
    }

}
