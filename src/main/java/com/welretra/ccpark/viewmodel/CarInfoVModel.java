/*
 * Finds where the car with plate carNumber is parked and shows the result on the bound screen.
 * stopCarInfo checks the plate and sends a GET request that carries it. On success the callback
 * parses the response data into a ParkingSpace, using the shared Gson and type, and fills the
 * photo, area and floor, and space-number views. Errors appear only as a toast. The caller must
 * set carNumber before calling stopCarInfo.
 */
package com.welretra.ccpark.viewmodel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.welretra.ccpark.databinding.ReverseCarTwoActivityBinding;
import com.welretra.ccpark.model.ParkingSpace;
import com.welretra.ccpark.request.CarSearchRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import library.RequBean.RequestBean;
import library.RequBean.ResponseBean;
import library.tools.ToastUtils;
import library.tools.http.HttpClient;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;

public class CarInfoVModel extends BaseVModel<ReverseCarTwoActivityBinding> {
    public int id;
    public String carNumber;
    private Gson gson = new GsonBuilder().create();
    /**
     * Builds the ParkingSpace Type once, so every response is parsed against the same target
     * without creating a new TypeToken each time.
     */
    private Type type = new TypeToken<ParkingSpace>() {
    }.getType();

    public void stopCarInfo() {
        // A null or empty plate stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(carNumber)) {
            ToastUtils.showToast("车牌号为空");
            return;
        }
        RequestBean requestBean = new RequestBean();
        CarSearchRequest carSearchRequest = new CarSearchRequest();
        carSearchRequest.setCarNo(carNumber);
        requestBean.setPath("zjtc-park-app/parkCarHistory/searchMyCar");
        requestBean.setRequestMethod("GET");
        requestBean.setBsrqBean(carSearchRequest);

        subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean response) {
                // Appending "" turns whatever getData returns into its string form, which is the
                // text Gson parses.
                ParkingSpace parkingSpace = gson.fromJson(response.getData() + "", type);
                // The photo is optional. When the Base64 text is empty, the image view keeps
                // whatever it showed before.
                if (!TextUtils.isEmpty(parkingSpace.getPictureByte())) {
                    byte[] bitmapBytes = Base64.decode(parkingSpace.getPictureByte(), Base64.NO_WRAP);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
                    bind.image.setImageBitmap(bitmap);
                }
                // Joins area and floor into one label. If getLc gives "B" and getFl gives 2, the
                // text reads "B区2楼".
                bind.ku.setText(parkingSpace.getLc() + "区" + parkingSpace.getFl() + "楼");
                bind.parkNo.setText(parkingSpace.getParkingNo() + "号");
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }
}
