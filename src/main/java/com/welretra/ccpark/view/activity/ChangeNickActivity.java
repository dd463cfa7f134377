/*
 * One text-entry screen serves four edits: nickname, phone, email and birthday. The int extra
 * "fromActivity" picks the mode (5, 6, 7 or 8) and defaults to 5. initFieldsByType sets the title,
 * hint and input behaviour for the mode. The title's right button trims and checks the text, then
 * calls updateAppUser.
 */
package com.welretra.ccpark.view.activity;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.NicknameViewModel;

import library.tools.ToastUtils;
import library.tools.callback.DatePickCallback;
import library.tools.util.StringValidator;
import library.tools.viewWidget.DialogHelper;
import library.view.BaseActivity;

public class ChangeNickActivity extends BaseActivity<NicknameViewModel> {

    @Override
    protected Class<NicknameViewModel> getViewModelClass() {
        return NicknameViewModel.class;
    }

    @Override
    protected void initData() {
        // The mode must be set before initFieldsByType, which switches on it. A missing extra
        // gives 5, which is nickname mode.
        viewModel.fromActivity = getIntent().getIntExtra("fromActivity", 5);
        initFieldsByType();
        viewModel.setRightBtnShow(true);
        viewModel.bind.baseTitle.baseRight.setText("");
        viewModel.bind.baseTitle.baseRight.setTextColor(context.getResources().getColor(R.color.ff6666));

        viewModel.bind.baseTitle.baseRight.setOnClickListener(this);
        viewModel.bind.delete.setOnClickListener(this);
    }

    /**
     * 根据不同类型初始化不同字段的文字
     */
    public void initFieldsByType() {
        switch (viewModel.fromActivity) {
            case 5://修改昵称
                viewModel.setBaseTilte("");
                viewModel.bind.title.setText("");
                viewModel.bind.content.setHint("");
                // Nicknames are capped at 16 characters as they are typed.
                viewModel.bind.content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                break;
            case 6://修改手机
                viewModel.setBaseTilte("");
                // Phone mode changes only the title and keeps the layout's default label and hint.
                break;
            case 7://修改邮箱
                viewModel.setBaseTilte("");
                viewModel.bind.title.setText("");
                viewModel.bind.content.setHint("");
                break;
            case 8://修改生日
                viewModel.setBaseTilte("");
                viewModel.bind.title.setText("");
                viewModel.bind.content.setHint("选择您的生日");
                // In birthday mode the cursor is hidden and TYPE_NULL keeps the soft keyboard
                // away, so the date can only be set through the picker.
                viewModel.bind.content.setCursorVisible(false);
                // Only birthday mode registers this listener, so the R.id.content case in onClick
                // fires only in that mode.
                viewModel.bind.content.setOnClickListener(this);
                viewModel.bind.content.setInputType(InputType.TYPE_NULL);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_nick;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.content:
                DialogHelper.showDefaultDatePicker(ChangeNickActivity.this, new DatePickCallback() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onDatePicked(String date) {
                        // The picked date string goes into the field and is then saved like typed
                        // text.
                        viewModel.bind.content.setText(date);
                    }
                });
                break;
            case R.id.delete://删除图标
                // Clears the field so the user can type again.
                viewModel.bind.content.setText("");
                break;
            case R.id.base_right:
                // Trimmed, so text of only spaces counts as empty.
                String content = viewModel.bind.content.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    // Each mode has its own prompt for empty input. A code outside 5 to 8 shows
                    // nothing.
                    switch (viewModel.fromActivity) {
                        case 5://修改昵称
                            ToastUtils.showToast("请填写您的昵称");
                            break;
                        case 6://修改手机
                            ToastUtils.showToast("请填写您的手机号");
                            break;
                        case 7://修改邮箱
                            ToastUtils.showToast("请填写您的邮箱");
                            break;
                        case 8://修改生日
                            ToastUtils.showToast("请选择您的生日");
                            break;
                    }
                } else {
                    // Only email mode checks the format; the other modes send any text that is not
                    // empty.
                    if (7 == viewModel.fromActivity && !StringValidator.isEmailAddress(content)) {
                        ToastUtils.showToast("");
                        return;
                    }
                    viewModel.updateAppUser();
                }
                break;
        }
    }
}
