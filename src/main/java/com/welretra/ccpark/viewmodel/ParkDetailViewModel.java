/*
 * Loads one car park's details by parkId, along with the user id and location saved in
 * SharedPrefs. The reply fills the binding's text fields and the plan-image pager, and keeps the
 * name, image, description, rule and collection flag in fields. doShare and collection later read
 * those fields, so parkInfo should finish before either is used. getViewPagerAdapter must be
 * called before a parkInfo reply that has plans, since that reply notifies pagerAdapter directly.
 */
package com.welretra.ccpark.viewmodel;

import com.welretra.ccpark.R;
import com.welretra.ccpark.adapter.ImagePagerAdapter;
import com.welretra.ccpark.databinding.StopDetailBinding;
import com.welretra.ccpark.model.Advertisement;
import com.welretra.ccpark.model.CarParkDetail;
import com.welretra.ccpark.model.ParkPlan;
import com.welretra.ccpark.request.CollectionRequest;
import com.welretra.ccpark.request.ParkCoordinateRequest;
import com.welretra.ccpark.tools.ShareUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.App.ShareUrls;
import library.RequBean.RequestBean;
import library.RequBean.ResponseBean;
import library.tools.ToastUtils;
import library.tools.http.HttpClient;
import library.tools.core.SharedPrefs;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;

public class ParkDetailViewModel extends BaseVModel<StopDetailBinding> {

    /**
     * Each plan image is wrapped in an Advertisement so the same pager adapter used for banners
     * can show it.
     */
    private List<Advertisement> binnerData = new ArrayList<>();
    private ImagePagerAdapter pagerAdapter;
    public String parkName;
    public String parkRule;
    public String carParkDescription;
    public String carParkImage;
    public String address;
    public int maxTime;
    public String collection;
    /**
     * Set by the caller before parkInfo; it is the last part of the detail path, so 42 gives
     * "zjtc-park-app/carPark/info/42".
     */
    public int parkId;
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<CarParkDetail>() {
    }.getType();

    public ImagePagerAdapter getViewPagerAdapter() {
        if (pagerAdapter == null) {
            pagerAdapter = new ImagePagerAdapter(mContext, binnerData);
        }
        return pagerAdapter;
    }

    public int getViewPagerSize() {
        return binnerData.size();
    }

    public void parkInfo() {
        ParkCoordinateRequest request = new ParkCoordinateRequest();
        request.setUserId(SharedPrefs.getLong("userId"));
        // As in the other requests, X carries the stored longitude and Y the latitude.
        request.setParkCoordinateX(SharedPrefs.getString("lng"));
        request.setParkCoordinateY(SharedPrefs.getString("lat"));
        RequestBean requestBean = new RequestBean();
        requestBean.setPath("zjtc-park-app/carPark/info/" + parkId);
        requestBean.setBsrqBean(request);

        subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                // The reply data is one object, parsed into a CarParkDetail.
                CarParkDetail carParkDetail = gson.fromJson("" + responseBean.getData(), type);
                List<ParkPlan> parkPlans = carParkDetail.getParkPlans();
                // When the park has no plans, the pager keeps its old images and is not notified.
                if (parkPlans != null && parkPlans.size() > 0) {
                    binnerData.clear();
                    for (int i = 0; i < parkPlans.size(); i++) {
                        Advertisement advertisement = new Advertisement();
                        advertisement.setPublicizeImage(parkPlans.get(i).getParkPlanImage());
                        binnerData.add(advertisement);
                    }
                    pagerAdapter.notifyDataSetChanged();
                }
                parkName = carParkDetail.getCarParkName();
                parkRule = carParkDetail.getCostDescription();
                carParkImage = carParkDetail.getCarParkImage();
                maxTime = carParkDetail.getMaxTime();
                // The three parts are joined with no separator, city then region then street
                // address.
                address = carParkDetail.getCityAlias() + carParkDetail.getRegionAlias() + carParkDetail.getCarParkAddress();
                bind.carParkName.setText(parkName);
                bind.address.setText(address);
                // For numeric values, joining with "" makes these setText(CharSequence) calls;
                // Android reads setText(int) as a string resource id.
                bind.vacancy.setText("" + carParkDetail.getLotFree());
                bind.total.setText("" + carParkDetail.getLotCount());
                bind.price.setText("" + carParkDetail.getBasisPrice());
                carParkDescription = carParkDetail.getCarParkDescription();
                bind.parkInfo.setText(carParkDetail.getCarParkDescription());
                bind.parkRule.setText(parkRule);
                bind.distance.setText(carParkDetail.getDistanceText());
                collection = carParkDetail.getIsCollect();
                // "1" means collected; any other value, null included, shows the not-collected
                // icon.
                bind.collection.setImageResource("1".equals(collection) ? R.mipmap.collection : R.mipmap.icon_collect);
            }

            @Override
            public void onError(int code, String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * Uses the fields left by the last parkInfo reply; before that reply they are still null.
     */
    public void doShare() {
        String shareUrl = ShareUrls.shareUrl;
        String imageUrl = carParkImage;
        String title = parkName;
        String description = carParkDescription;
        // The description is passed before the title, which is the order this call takes them in.
        ShareUtils.showSharePopup(bind.getRoot(), shareUrl, imageUrl, description, title);
    }

    /**
     * Flips collection between "1" and "2" (details not yet loaded count as "2") before the request
     * is sent; onSuccess reads the flipped value for its toast and icon, and onError flips it back.
     */
    public void collection() {
        // For example "1" becomes "2", while "2" or a null value becomes "1".
        collection = "1".equals(collection) ? "2" : "1";
        CollectionRequest request = new CollectionRequest();
        request.setCollTableId(parkId);
        request.setUserId(SharedPrefs.getLong("userId"));
        RequestBean requestBean = new RequestBean();
        requestBean.setPath("zjtc-park-app/myCollection/saveOrDel");
        requestBean.setBsrqBean(request);
        subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                // After the flip, "2" means the park was just removed from the collection.
                if ("2".equals(collection))
                    ToastUtils.showToast("取消收藏成功");
                else ToastUtils.showToast("收藏成功");
                bind.collection.setImageResource("1".equals(collection) ? R.mipmap.collection : R.mipmap.icon_collect);
            }

            @Override
            public void onError(int code, String errorMsg) {
                ToastUtils.showToast(errorMsg);
                // The flip is undone, so the state stays the server's.
                collection = "1".equals(collection) ? "2" : "1";
            }
        });
    }
}
