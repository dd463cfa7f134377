package com.welretra.ccpark.view.activity;

import android.content.Intent;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.ParkOrderViewModel;

import library.tools.viewWidget.DialogHelper;
import library.view.BaseActivity;
import library.viewModel.EventModel;

/**
 * Parking detail screen for one order. The layout and button targets depend on the tableType,
 * status, pickMode and fromActivity extras. The class also listens for the confirm dialog that
 * cancels an appointment.
 */
public class TakeCarYuActivity extends BaseActivity<ParkOrderViewModel> implements DialogHelper.ConfirmListener{
    @Override
    protected Class<ParkOrderViewModel> getViewModelClass() {
        return ParkOrderViewModel.class;
    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte("停车详情");
        viewModel.status = getIntent().getIntExtra("status", 0);
        viewModel.tableType = getIntent().getIntExtra("tableType",0);
        viewModel.pickMode = getIntent().getIntExtra("pickMode",0);
        // When the caller sends no fromActivity, 16 is used. In status 1, any other value hides
        // noMyRecored and medimLine.
        viewModel.fromActivity = getIntent().getIntExtra("fromActivity",16);
        // The "id" extra must be a decimal string. If it is missing or not numeric, parseLong
        // throws here and the screen never builds.
        viewModel.id = Long.parseLong(getIntent().getStringExtra("id"));
        // This must run after all the fields above are set, because it branches on them.
        updateStateViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_car_yu;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.leftBtn:
                // The park texts are read from the bound views at click time, so they carry
                // whatever orderInfo or stopCarInfo has filled in by then.
                if(viewModel.pickMode == 1){
                    Intent intent = new Intent(this,SureTakeCarYuActivity.class);
                    intent.putExtra("parkName",viewModel.bind.stopParkName.getText().toString());
                    intent.putExtra("parkAddress",viewModel.bind.address.getText().toString());
                    intent.putExtra("parkRule",viewModel.bind.parkName.getText().toString());
                    intent.putExtra("carCheKu",viewModel.bind.cheku.getText().toString());
                    intent.putExtra("carNumber",viewModel.bind.carNumber.getText().toString());
                    intent.putExtra("id",viewModel.id);
                    navigate(intent,false);
                }else {
                    Intent intent = new Intent(this,ReverseCarTwoActivity.class);
                    intent.putExtra("id",viewModel.id);
                    intent.putExtra("carNumber",viewModel.bind.carNumber.getText().toString());
                    navigate(intent,false);
                }

                break;
            case R.id.rightBtn:
                Intent payIntent = new Intent(this,OrderPayActivity.class);
                payIntent.putExtra("fromActivity",11);
                payIntent.putExtra("id",viewModel.id);
                navigate(payIntent,false);
                break;
            case R.id.oneBtn:
                // oneBtn cancels an appointment order and pays for any other order. It only gets a
                // listener in status 2.
                if(viewModel.tableType == 1){
                    DialogHelper.showConfirmDialog(this,"预约取消","确定取消本次预约吗?\n订单退费请至您的钱包中查看",this);
                }else {
                    Intent intent1 = new Intent(this,OrderPayActivity.class);
                    intent1.putExtra("fromActivity",11);
                    intent1.putExtra("id",viewModel.id);
                    navigate(intent1,false);
                }
                break;
            default:
        }
    }

    /**
     * Appointment orders (tableType 1) only handle status 2 and 3 and load through orderInfo.
     * Other orders handle status 1 to 4 and load through stopCarInfo. Any other combination keeps
     * the layout defaults and loads nothing.
     */
    public void updateStateViews(){
        if(viewModel.tableType == 1){ //预约单
            if(viewModel.status == 2){
                viewModel.orderInfo();
                viewModel.bind.oneBtn.setOnClickListener(this);
            }else if(viewModel.status == 3) {
                viewModel.orderInfo();
                viewModel.bind.yuyueTuiLayout.setVisibility(View.VISIBLE);
                viewModel.bind.oneBtn.setVisibility(View.GONE);
                viewModel.bind.stopingLayout.setVisibility(View.VISIBLE);
                viewModel.bind.yuezhongLayout.setVisibility(View.GONE);
            }
        }else if(viewModel.status == 1){
            viewModel.stopCarInfo();
            viewModel.bind.twoBtn.setVisibility(View.VISIBLE);
            viewModel.bind.oneBtn.setVisibility(View.GONE);

            if(viewModel.fromActivity != 16){
                viewModel.bind.noMyRecored.setVisibility(View.GONE);
                viewModel.bind.otherLayout.setVisibility(View.VISIBLE);
                viewModel.bind.medimLine.setVisibility(View.GONE);
            }else {
                viewModel.bind.stopingLayout.setVisibility(View.VISIBLE);
                viewModel.bind.yuezhongLayout.setVisibility(View.GONE);
                viewModel.bind.otherLayout.setVisibility(View.VISIBLE);
            }
            // leftBtn and rightBtn are only wired in status 1, so their click cases run only in
            // that state.
            viewModel.bind.leftBtn.setOnClickListener(this);
            viewModel.bind.rightBtn.setOnClickListener(this);
            viewModel.bind.leftTv.setText(viewModel.pickMode == 1 ? "预约取车" : "反向寻车");
        }else if(viewModel.status == 2){ //缴费
            viewModel.stopCarInfo();
            viewModel.bind.twoBtn.setVisibility(View.GONE);
            viewModel.bind.oneBtn.setVisibility(View.VISIBLE);
            viewModel.bind.appointCarLayout.setVisibility(View.VISIBLE);
            viewModel.bind.stopingLayout.setVisibility(View.VISIBLE);
            viewModel.bind.yuezhongLayout.setVisibility(View.GONE);
            viewModel.bind.otherLayout.setVisibility(View.VISIBLE);
            viewModel.bind.oneBtn.setText("缴费出场");
            viewModel.bind.oneBtn.setOnClickListener(this);
            viewModel.bind.oneBtn.setBackgroundResource(R.mipmap.heng_ju);
        }else if(viewModel.status == 3) {
            viewModel.stopCarInfo();
            viewModel.bind.stopingLayout.setVisibility(View.VISIBLE);
            viewModel.bind.yuezhongLayout.setVisibility(View.GONE);
            viewModel.bind.outParkTime.setVisibility(View.GONE);
            viewModel.bind.oneBtn.setVisibility(View.GONE);
            viewModel.bind.twoBtn.setVisibility(View.GONE);
            viewModel.bind.otherLayout.setVisibility(View.GONE);
            viewModel.bind.finishLayout.setVisibility(View.VISIBLE);
        } else if(viewModel.status == 4){
            viewModel.stopCarInfo();
            viewModel.bind.stopingLayout.setVisibility(View.VISIBLE);
            viewModel.bind.yuezhongLayout.setVisibility(View.GONE);
            viewModel.bind.oneBtn.setVisibility(View.GONE);
            viewModel.bind.twoBtn.setVisibility(View.GONE);
            viewModel.bind.otherLayout.setVisibility(View.GONE);
            viewModel.bind.finishLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onConfirm() {
        // After cancelling, onActionSuccess closes the screen (back on the records, which reload).
        viewModel.cancelAppointment();
    }

    @Override
    public void onCancel() {

    }

    /**
     * Must stay true, otherwise onEventMainThread never receives the events that close this
     * screen.
     */
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onEventMainThread(EventModel event) {
        super.onEventMainThread(event);
        // Event types 7 and 11 both close this screen.
        if(7 == event.eventType){
            finishActivity();
        }
        if(11 == event.eventType){
            finishActivity();
        }
    }

}
