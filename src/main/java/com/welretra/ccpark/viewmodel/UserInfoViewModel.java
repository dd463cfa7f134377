/*
 * Drives the basic-info screen. appUserInfo loads the signed-in user, caches key fields in
 * SharedPrefs and fills the views. The avatar flow runs selectPhoto, then doCamera or doPhoto,
 * then uploadFiles and finally updateAppUser. uploadFiles sends whatever file is at fileCropUri,
 * so it must run only after a cropped image has been written there. A non-empty upload result
 * leads to a PUT of the first file's URL as the avatar.
 */
package com.welretra.ccpark.viewmodel;

import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.databinding.ActivityBasicInfoBinding;
import com.welretra.ccpark.model.AppUserInfo;
import com.welretra.ccpark.model.UploadResponse;
import com.welretra.ccpark.request.AppUserBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.App.ServerConfig;
import library.RequBean.RequestBean;
import library.RequBean.ResponseBean;
import library.RequBean.baseBean.BaseRequestBean;
import library.tools.ToastUtils;
import library.tools.glide.CircleCrop;
import library.tools.glide.GlideHelper;
import library.tools.http.HttpClient;
import library.tools.core.SharedPrefs;
import library.tools.util.LogUtil;
import library.tools.viewWidget.PhotoSelectPopup;
import library.tools.viewWidget.PhotoUtils;
import library.view.BaseActivity;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;

import okhttp3.Call;
import okhttp3.Response;

public class UserInfoViewModel extends BaseVModel<ActivityBasicInfoBinding> {

    public Uri cropImageUri;
    /**
     * Where doCamera tells the camera to write: a file Uri below Android N and a FileProvider
     * content Uri from N on.
     */
    public Uri imageUri;
    /**
     * Created by selectPhoto on first use and reused afterwards; doCamera and doPhoto dismiss it,
     * so they are meant to be reached after selectPhoto.
     */
    private PhotoSelectPopup photoSelectPopupWindow;//照相框
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<UploadResponse>() {}.getType();
    private Type typeUserInfo = new TypeToken<AppUserInfo>() {}.getType();
    /**
     * Fixed paths under the external storage root, reused on each pick so that a new photo
     * replaces the previous one.
     */
    public File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/icon/photo.jpg");
    public File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/icon/crop_photo.jpg");
    /**
     * Sex code from the last appUserInfo call: 1 and 2 map to the two labels and anything else to
     * "保密"; it is 3 before any load.
     */
    public int sex=3;

    public void selectPhoto(View view) {
        if (photoSelectPopupWindow == null) {
            photoSelectPopupWindow = new PhotoSelectPopup(mContext, this);
        }
        photoSelectPopupWindow.showAtLocation(bind.getRoot(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 打开相机
     */
    public void doCamera(View view) {
        try {
            // Removing the old crop output first means uploadFiles cannot pick up an earlier
            // picture if the new crop never writes one.
            if (fileCropUri.exists()) {
                fileCropUri.delete();
            }
            // Creates the icon folder so there is somewhere to write the photo and the crop.
            if (!fileUri.getParentFile().exists()) {
                fileUri.getParentFile().mkdirs();
            }
            // Without mounted external storage nothing is launched, but the popup is still
            // dismissed.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                imageUri = Uri.fromFile(fileUri);
                //通过FileProvider创建一个content类型的Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageUri = FileProvider.getUriForFile(mContext, "com.welretra.ccpark.fileProvider", fileUri);
                }
                PhotoUtils.takePicture((BaseActivity) mContext, imageUri, 161);
            }
            photoSelectPopupWindow.dismiss();
        } catch (Exception e) {
            ToastUtils.showToast("请检查您的相机权限");
            photoSelectPopupWindow.dismiss();
        }
    }

    /**
     * 打开相册
     */
    public void doPhoto(View view) {
        try {
            if (fileCropUri.exists()) {
                fileCropUri.delete();
            }
            if (!fileUri.getParentFile().exists()) {
                fileUri.getParentFile().mkdirs();
            }
            PhotoUtils.openPic((BaseActivity) mContext, 160);
            photoSelectPopupWindow.dismiss();
        } catch (Exception e) {
            ToastUtils.showToast("请检查您的相册和读写权限");
            photoSelectPopupWindow.dismiss();
        }
    }


    /**
     * 查询登录用户信息
     */
    public void appUserInfo() {
        RequestBean requestBean = new RequestBean();
        requestBean.setPath("zjtc-park-app/appUser/info");
        requestBean.setRequestMethod("GET");
        requestBean.setBsrqBean(new BaseRequestBean());
        subscription = HttpClient.getInstance(0).request(requestBean, null,
                new BaseProgressDialog(mContext,true) {

                    @Override
                    public void onSuccess(ResponseBean bean) {
                        // Parsed from the data's string form like the other responses. The saves
                        // that follow overwrite the cached user id, nickname, phone, credit score,
                        // avatar, balance and auto-pay values in SharedPrefs.
                        AppUserInfo userInfo = gson.fromJson("" + bean.getData(), typeUserInfo);
                        SharedPrefs.saveLong("userId", userInfo.getId());
                        SharedPrefs.saveLoginValue("nickname",userInfo.getNickname());
                        SharedPrefs.saveLoginValue("phone",userInfo.getRegisterPhone());
                        // Numbers are stored as text, e.g. a credit score of 100 is saved as
                        // "100".
                        SharedPrefs.saveLoginValue("creditScore",userInfo.getCreditScore()+"");
                        SharedPrefs.saveLoginValue("image",userInfo.getAvatarUrl());
                        SharedPrefs.saveLoginValue("balance", userInfo.getBalance() + "");
                        SharedPrefs.saveLoginValue("autoPay", userInfo.getAutoPay());
                        // Shows the avatar cropped to a circle, with the ipg_head mipmap given to
                        // GlideHelper as the fallback image.
                        GlideHelper.loadImage(mContext,userInfo.getAvatarUrl(),bind.userImage,
                                R.mipmap.ipg_head, new CircleCrop(mContext));
                        bind.nickNameText.setText(userInfo.getNickname());
                        bind.phoneText.setText(userInfo.getRegisterPhone());
                        bind.emailText.setText(userInfo.getEmail());
                        bind.addressText.setText(userInfo.getAddress());
                        String birthday=userInfo.getBirthday();
                        sex=userInfo.getSex();
                        // Only the part before the first space is shown; a birthday with no space
                        // leaves the text view unchanged.
                        if (!TextUtils.isEmpty(birthday)){
                            if (birthday.contains(" ")){
                                String[] str=birthday.split(" ");
                                bind.birthdayText.setText(str[0]);
                            }
                        }
                        if (1==sex){
                            bind.sexText.setText("男");
                        }else if (2==sex){
                            bind.sexText.setText("女");
                        }else {
                            bind.sexText.setText("保密");
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        ToastUtils.showToast(message);
                    }
                });
    }



    /**
     * 上传照片
     */
    public void uploadFiles() {
        List<File> files = new ArrayList<>();
        files.add(new File(fileCropUri.getAbsolutePath()));
        // Sent with OkGo directly instead of HttpClient, so the stored token is added by hand as
        // the Authorization header; the file travels in the multipart field "files".
        OkGo.post(ServerConfig.baseUrl +
                "zjtc-park-app/file/uploadFiles")
                .headers("Authorization", SharedPrefs.getString("token"))
                .addFileParams("files", files)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.logDebug("***" + s);
                        // Only the first entry is used; a null result, an empty list or a null
                        // first entry ends the upload quietly without a toast.
                        UploadResponse uploadResponse = gson.fromJson(s, type);
                        if (uploadResponse != null && uploadResponse.getData() != null &&
                                uploadResponse.getData().size() > 0) {
                            if (uploadResponse.getData().get(0) != null) {
                                // The returned filePath is appended to ServerConfig.baseUrl, so a
                                // relative path such as "upload/a.jpg" becomes that path placed
                                // after the base URL.
                                String imageUrl = ServerConfig.baseUrl + uploadResponse.getData().get(0).getFilePath();
                                LogUtil.logDebug("imageUrl" + imageUrl);
                                updateAppUser(imageUrl);
                            }

                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A failed upload only reaches the superclass handler; no toast is shown
                        // here.
                        super.onError(call, response, e);
                    }
                });
    }


    /**
     * Saves url as the avatar; the cached "image" entry and the shown picture change only after
     * the server accepts it.
     */
    public void updateAppUser(String url) {
        AppUserBean bean = new AppUserBean();
        bean.setId(SharedPrefs.getLong("userId"));
        bean.setAvatarUrl(url);
        RequestBean requestBean = new RequestBean();
        requestBean.setPath("zjtc-park-app/appUser/update");
        requestBean.setRequestMethod("PUT");
        requestBean.setBsrqBean(bean);
        subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext,true) {
            @Override
            public void onSuccess(ResponseBean bean) {
                SharedPrefs.saveLoginValue("image", url);
                GlideHelper.loadImage(mContext, url, bind.userImage,
                        R.mipmap.ipg_head, new CircleCrop(mContext));
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showToast(message);
            }
        });
    }

}
