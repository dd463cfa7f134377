/*
 * Serves two modes chosen by the fromActivity extra: 3 builds a month-card form, and any other
 * value shows a read-only card loaded by queryCard. In add mode the user picks a park and a car in
 * other screens. Those choices return as EventBus events 15 and 16 and fill parkId and carId,
 * while the date pickers fill leftData and rightData. Submit then calls addCard on the view model.
 * setupView must run before the user interacts, because it attaches the form's click listeners.
 */
package com.welretra.ccpark.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welretra.ccpark.R;
import com.welretra.ccpark.model.CarInfo;
import com.welretra.ccpark.model.CarParkDetail;
import com.welretra.ccpark.viewmodel.MonthlyCardViewModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import library.tools.DateUtils;
import library.tools.callback.DatePickCallback;
import library.tools.util.LogUtil;
import library.tools.viewWidget.DialogHelper;
import library.tools.viewWidget.timepicker.DateFormatUtils;
import library.view.BaseActivity;
import library.viewModel.EventModel;

/**
 * 添加月卡
 */
public class AddMonthCardActivity extends BaseActivity<MonthlyCardViewModel> {

    /**
     * Adapter over tags, created once in setupTags.
     */
    private TagAdapter tagAdapter;
    /**
     * Label texts shown in the flow layout; only setupTags fills this list.
     */
    private List<String> tags = new ArrayList<>();

    @Override
    protected Class<MonthlyCardViewModel> getViewModelClass() {
        return MonthlyCardViewModel.class;
    }

    @Override
    protected void initData() {

        viewModel.fromActivity = getIntent().getIntExtra("fromActivity", 3);
        // cardId defaults to 0 when the extra is absent.
        viewModel.cardId = getIntent().getIntExtra("cardId", 0);

        // Both modes get the tag labels; only setupView differs by mode.
        setupView();
        setupTags();
    }


    public void setupView() {
        if (viewModel.fromActivity == 3) {
            viewModel.setBaseTilte("添加月卡");
            setupTagListeners();
            // Start and end both default to today followed by " 00:00:00", so leftData and
            // rightData are equal until a picker changes one of them.
            viewModel.leftData = DateUtils.formatDate(new Date()) + " 00:00:00";
            viewModel.rightData = viewModel.leftData;
            viewModel.bind.dateLeftInput.setText(DateUtils.formatDate(new Date()));
            viewModel.bind.dateRightInput.setText(DateUtils.formatDate(new Date()));
            viewModel.bind.addMonthCardLayout.setVisibility(View.VISIBLE);
            viewModel.bind.stopParkNameText.setOnClickListener(this);
            viewModel.bind.carNumberText.setOnClickListener(this);
        } else {
            viewModel.setBaseTilte("月卡详情");
            viewModel.queryCard();
            viewModel.bind.monthCardDetailLayout.setVisibility(View.VISIBLE);
            // The title bar's right view gets this activity as its listener, so its taps reach
            // onClick and super.onClick.
            viewModel.bind.mboundView1.baseRight.setOnClickListener(this);
            viewModel.bind.titleText.setText("我的月卡");
            viewModel.bind.tv1Text.setText("所属停车场名称");
            viewModel.bind.tv2Text.setText("月卡卡号");
            viewModel.bind.tv3Text.setText("月卡绑定的车辆");
            viewModel.bind.stopParkNameText.setEnabled(false);
            viewModel.bind.cardNumberInput.setEnabled(false);
            viewModel.bind.stopParkNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            viewModel.bind.carNumberText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            viewModel.bind.dateLeftInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            viewModel.bind.dateRightInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * Three fixed labels. Each is inflated from item_flow_label with no parent, given its text,
     * and returned as that tag's view.
     */
    private void setupTags() {
        tags.add("公司");
        tags.add("家");
        tags.add("餐厅");
        tagAdapter = new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(AddMonthCardActivity.this).inflate(R.layout.item_flow_label, null);
                tv.setText(s);
                return tv;
            }
        };
        viewModel.bind.flowLayoutLabel.setAdapter(tagAdapter);
    }

    /**
     * Besides the tag callbacks, this wires submit and both date fields, so add mode depends on
     * this call for those controls.
     */
    private void setupTagListeners() {
        viewModel.bind.submitButton.setOnClickListener(this);
        viewModel.bind.flowLayoutLabel.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                LogUtil.logDebug("点击了" + position);
                // Taps only log the position; selection changes are logged separately by
                // onSelected.
                return false;
            }
        });
        viewModel.bind.flowLayoutLabel.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                LogUtil.logDebug("选中了" + selectPosSet);
            }
        });

        viewModel.bind.dateLeftInput.setOnClickListener(this);
        viewModel.bind.dateRightInput.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_month_card;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.submit:
                viewModel.addCard();
                break;
            case R.id.stopParkName:
                // The chosen park comes back as event 15, handled in onEventMainThread.
                navigate(new Intent(context, StopParkListActivity.class), false);
                break;
            case R.id.dateLeft:

                // The picked date must stay in yyyy-MM-dd form because the dateRight branch parses
                // this text that way.
                DialogHelper.showDatePicker(this, new DatePickCallback() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onDatePicked(String date) {
                        viewModel.bind.dateLeftInput.setText(date);
                        viewModel.leftData = date + " 00:00:00";
                    }
                }, DialogHelper.formatDate(0));
                break;
            case R.id.dateRight:
                // With no start date there is nothing to offset from, so the picker opens with
                // formatDate(0), just like the start picker.
                if (TextUtils.isEmpty(viewModel.bind.dateLeftInput.getText().toString())) {
                    DialogHelper.showDatePicker(this, new DatePickCallback() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onDatePicked(String date) {
                            viewModel.bind.dateRightInput.setText(date);
                        }
                    }, DialogHelper.formatDate(0));
                } else {
                    // Parses the start text as yyyy-MM-dd into epoch milliseconds.
                    long time = DateFormatUtils.parseToMillis(viewModel.bind.dateLeftInput.getText().toString(), "yyyy-MM-dd");
                    DialogHelper.showDatePicker(this, new DatePickCallback() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onDatePicked(String date) {
                            viewModel.bind.dateRightInput.setText(date);
                            viewModel.rightData = date + " 00:00:00";
                        }
                    }, DialogHelper.formatDate(time + 24 * 60 * 60 * 1000));
                }
                break;
            case R.id.carNumber:
                Intent carIntent = new Intent(context, MyCarActivity.class);
                // The car picked in MyCarActivity comes back as event 16.
                carIntent.putExtra("fromActivity", 19);
                navigate(carIntent, false);
                break;
        }
    }

    //*******************************  EventBus  **********************************
    @Override
    public boolean isEventBusEnabled() {
        // Registers for EventBus so the park and car choices from the screens opened above reach
        // onEventMainThread.
        return true;
    }

    @Override
    public void onEventMainThread(EventModel event) {
        super.onEventMainThread(event);
        // Each event type fixes the payload class: 15 carries a CarParkDetail and 16 a CarInfo,
        // and any other payload would fail the cast. Other event types get only the super
        // handling.
        if (event.eventType == 15) {
            CarParkDetail carParkVo = (CarParkDetail) event.eventData;
            viewModel.parkId = carParkVo.getId();
            viewModel.bind.stopParkNameText.setText(carParkVo.getCarParkName());
        } else if (event.eventType == 16) {
            CarInfo carInfo = (CarInfo) event.eventData;
            viewModel.carId = carInfo.getId();
            viewModel.bind.carNumberText.setText(carInfo.getCarNumber());
        }
    }

}
