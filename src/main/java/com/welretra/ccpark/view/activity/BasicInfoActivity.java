/*
 * Shows the user's profile screen and opens an editor screen for each row. Nickname, email and
 * birthday all use ChangeNickActivity, told apart by the "fromActivity" code 5, 7 or 8. Sex,
 * address and password each have their own activity. Events delivered on the main thread update
 * the shown fields, picked by eventType. A gallery pick (160) or camera shot (161) is handed to
 * ImageCropper under request code 162, and that result triggers viewModel.uploadFiles. Logout
 * clears the stored preferences but keeps lat, lng and one int value.
 */
package com.welretra.ccpark.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.UserInfoViewModel;

import java.io.File;

import library.tools.ToastUtils;
import library.tools.core.SharedPrefs;
import library.tools.viewWidget.DialogHelper;
import library.tools.viewWidget.ImageCropper;
import library.view.BaseActivity;
import library.viewModel.EventModel;

public class BasicInfoActivity extends BaseActivity<UserInfoViewModel> {

    /**
     * Passed as the crop width and height in both crop requests, together with a 1:1 aspect ratio.
     */
    private int cropWidth = 480;
    private int cropHeight = 480;

    @Override
    protected Class<UserInfoViewModel> getViewModelClass() {
        return UserInfoViewModel.class;
    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte("");
        viewModel.bind.nickLayout.setOnClickListener(this);
        viewModel.bind.sexLayout.setOnClickListener(this);
        viewModel.bind.phoneLayout.setOnClickListener(this);
        viewModel.bind.emailLayout.setOnClickListener(this);
        viewModel.bind.changePwdLayout.setOnClickListener(this);
        viewModel.bind.addressLayout.setOnClickListener(this);
        viewModel.bind.birthdayLayout.setOnClickListener(this);
        viewModel.bind.loginOutText.setOnClickListener(this);
        // Asks the view model for the current profile once every row listener is attached.
        viewModel.appUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_basic_info;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.nickLayout:
                Intent nickIntent = new Intent(BasicInfoActivity.this, ChangeNickActivity.class);
                // Code 5 makes ChangeNickActivity.initFieldsByType set up nickname mode, which is
                // also its default when the extra is missing.
                nickIntent.putExtra("fromActivity", 5);
                navigate(nickIntent, false);
                break;
            case R.id.sexLayout:
                Intent sexIntent = new Intent(BasicInfoActivity.this, ChangeSexActivity.class);
                // ChangeSexActivity reads this int extra as its starting sexType and falls back to
                // 3 when it is absent.
                sexIntent.putExtra("", viewModel.sex);
                navigate(sexIntent, false);
                break;
            case R.id.birthdayLayout:
                // Birthday editing reuses the nickname screen; code 8 switches it to a date picker
                // field.
                Intent birthdayIntent = new Intent(BasicInfoActivity.this, ChangeNickActivity.class);
                birthdayIntent.putExtra("fromActivity", 8);
                navigate(birthdayIntent, false);
                break;
            case R.id.emailLayout:
                Intent emailIntent = new Intent(BasicInfoActivity.this, ChangeNickActivity.class);
                // Code 7 puts ChangeNickActivity in email mode, which checks the address format
                // before saving.
                emailIntent.putExtra("fromActivity", 7);
                navigate(emailIntent, false);
                break;
            case R.id.addressLayout:
                Intent addressIntent = new Intent(BasicInfoActivity.this, ChangeAddressActivity.class);
                navigate(addressIntent, false);
                break;
            case R.id.changePwdLayout:
                Intent changePwdIntent = new Intent(BasicInfoActivity.this, ChangePwdActivity.class);
                navigate(changePwdIntent, false);
                break;
            case R.id.loginOut:
                // Asks for confirmation first; logout runs only from doSure.
                DialogHelper.showSureDialog(context,"", new DialogHelper.SureListener() {
                    @Override
                    public void doSure() {
                        logout();
                    }
                });
                break;
        }
    }

    /**
     * 相册、相机
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, captures and crops come back with another result code and are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 160://相册
                    try {
                        // 图片裁切
                        viewModel.cropImageUri = Uri.fromFile(viewModel.fileCropUri);
                        // Turns the gallery's content URI into a file path and then back into a
                        // URI, so it can be rewrapped below.
                        Uri photoUri = Uri.parse(ImageCropper.getPathFromUri(BasicInfoActivity.this, data.getData()));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            photoUri = FileProvider.getUriForFile(BasicInfoActivity.this,  getPackageName() + ".fileProvider", new File(photoUri.getPath()));
                        }
                        // 裁剪图片
                        ImageCropper.startCrop(this, photoUri, viewModel.cropImageUri, 1, 1, cropWidth, cropHeight, 162);
                    } catch (Exception e) {
                        // If resolving the path or starting the crop fails, a toast is shown
                        // instead of letting the exception escape.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast("");
                            }
                        });
                    }
                    break;
                case 161://拍照
                    try {
                        viewModel.cropImageUri = Uri.fromFile(viewModel.fileCropUri);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // On API 24 and above imageUri is replaced by a FileProvider URI for
                            // viewModel.fileUri. On older versions the existing imageUri is passed
                            // unchanged.
                            viewModel.imageUri = FileProvider.getUriForFile(context, getPackageName() + ".fileProvider", viewModel.fileUri);
                        }
                        // 裁剪图片
                        ImageCropper.startCrop(this, viewModel.imageUri, viewModel.cropImageUri, 1, 1, cropWidth, cropHeight, 162);
                    } catch (Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast("");
                            }
                        });
                    }
                    break;
                case 162: //接收图
                    // 裁剪后的图片上传到服务器
                    viewModel.uploadFiles();
                    break;
            }
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onEventMainThread(EventModel eventModel) {
        super.onEventMainThread(eventModel);
        switch (eventModel.eventType) {
            // Event 0 closes this screen.
            case 0:
                finishActivity();
                break;
            case 3:
                String nickName = (String) eventModel.eventData;
                viewModel.bind.nickNameText.setText(nickName);
                // The new nickname is also saved under "nickname" in the login preferences,
                // besides being shown.
                SharedPrefs.saveLoginValue("nickname", nickName);
                break;
            case 4:
                String sexData = (String) eventModel.eventData;
                // Expects "label#number": "label#2" shows "label" and sets sex to 2. Data without
                // "#" is ignored. A non-numeric part after "#" makes Integer.valueOf throw
                // NumberFormatException.
                if (!TextUtils.isEmpty(sexData) && sexData.contains("#")) {
                    String sexStr[] = sexData.split("#");
                    viewModel.bind.sexText.setText(sexStr[0]);
                    viewModel.sex = Integer.valueOf(sexStr[1]);
                }
                break;
            case 5:
                String phone = (String) eventModel.eventData;
                viewModel.bind.phoneText.setText(phone);
                break;
            case 6:
                String email = (String) eventModel.eventData;
                viewModel.bind.emailText.setText(email);
                break;
            case 9:
                String address = (String) eventModel.eventData;
                viewModel.bind.addressText.setText(address);
                break;
            case 10:
                String birthday = (String) eventModel.eventData;
                viewModel.bind.birthdayText.setText(birthday);
                break;
        }
    }

    /**
     * 退出登录
     */
    public void logout() {
        // lat, lng and the int value must be read before clearAll, because they are written back
        // after it.
        String lat = SharedPrefs.getString("lat");
        String lng = SharedPrefs.getString("lng");
        int balance = SharedPrefs.getInt("");
        SharedPrefs.clearAll();
        SharedPrefs.saveLoginValue("lat", lat);
        SharedPrefs.saveLoginValue("lng", lng);
        SharedPrefs.saveInt("", balance);
        // Navigates with the flag set to true, while the editor screens above pass false.
        navigate(new Intent(context, LoginActivity.class),true);
    }
}
