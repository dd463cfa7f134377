/*
 * Backs the home tab map. nearParkInfo fetches car parks around a coordinate and addMarks drops a
 * marker for each on the Baidu map. binnerInfo loads banner ads into the list the pager adapter
 * shows, and notReadlist shows or hides the unread-message red dot. mBaiduMap must be set before a
 * nearParkInfo reply arrives, and getViewPagerAdapter must be called before binnerInfo's reply,
 * because that reply notifies pagerAdapter directly. Failed requests are ignored without any
 * message.
 */
package com.welretra.ccpark.viewmodel;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.welretra.ccpark.R;
import com.welretra.ccpark.adapter.ImagePagerAdapter;
import com.welretra.ccpark.databinding.TabHomepageBinding;
import com.welretra.ccpark.model.Advertisement;
import com.welretra.ccpark.model.CarPark;
import com.welretra.ccpark.request.OrderLocationRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.RequBean.RequestBean;
import library.RequBean.ResponseBean;
import library.RequBean.baseBean.BaseRequestBean;
import library.tools.http.HttpClient;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NearParkMapViewModel extends BaseVModel<TabHomepageBinding> {
    /*附近停车场 Fragment图层**/
    public BaiduMap mBaiduMap;
    public double lng, lat;

    /**
     * This list object is handed to the pager adapter and is only changed in place with clear and
     * addAll, never reassigned, so the adapter keeps the same list.
     */
    private List<Advertisement> binnerData = new ArrayList<>();
    private ImagePagerAdapter pagerAdapter;
    private List<CarPark> nearParkModeList = new ArrayList<>();
    private Gson gson = new GsonBuilder().create();
    /**
     * TypeToken keeps the generic element type that Gson needs to build a List of CarPark, which a
     * plain class literal cannot express.
     */
    private Type type = new TypeToken<List<CarPark>>() {
    }.getType();
    private Type typeBinner = new TypeToken<List<Advertisement>>() {
    }.getType();

    /**
     * Built once on first call and reused, so every caller gets the same adapter over binnerData.
     */
    public ImagePagerAdapter getViewPagerAdapter() {
        if (pagerAdapter == null) {
            pagerAdapter = new ImagePagerAdapter(mContext, binnerData);
        }
        return pagerAdapter;
    }

    public int getViewPagerSize() {
        return binnerData.size();
    }

    public void nearParkInfo(double lat, double lng) {
        OrderLocationRequest request = new OrderLocationRequest();
        // X carries the longitude and Y the latitude; addMarks reads them back in that order.
        request.setParkCoordinateX(String.valueOf(lng));
        request.setParkCoordinateY(String.valueOf(lat));
        RequestBean requestBean = new RequestBean();
        requestBean.setPath("zjtc-park-app/ignoreauthenticate/aroundParking");
        requestBean.setBsrqBean(request);
        subscription = HttpClient.getInstance(1).request(requestBean, null, new BaseProgressDialog(mContext, false) {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                // Concatenating with "" turns the reply data into a string for Gson; missing data
                // becomes "null", which Gson turns into a null list.
                List<CarPark> list = gson.fromJson("" + responseBean.getData(), type);
                // A null or empty result keeps the previous park list and adds no markers.
                if (list != null && list.size() > 0) {
                    nearParkModeList.clear();
                    nearParkModeList.addAll(list);
                    addMarks();
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
            }
        });
    }

    public void binnerInfo() {
        RequestBean requestBean = new RequestBean();
        requestBean.setPath("zjtc-park-app/ignoreauthenticate/list/1/10");
        requestBean.setBsrqBean(new BaseRequestBean());

        subscription = HttpClient.getInstance(1).request(requestBean, null, new BaseProgressDialog(mContext, false) {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject("" + responseBean.getData());
                    // The ads sit under the "list" key of the reply object; if the key is missing,
                    // optJSONArray returns null, the string becomes "null" and Gson yields null.
                    JSONArray jsonArray = jsonObject.optJSONArray("list");
                    List<Advertisement> list = gson.fromJson("" + jsonArray, typeBinner);
                    if (list != null && list.size() > 0) {
                        binnerData.clear();
                        binnerData.addAll(list);
                    }
                    // The adapter is notified even when no ads came back, so pagerAdapter must
                    // already exist.
                    pagerAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
            }
        });
    }

    public void notReadlist() {
        RequestBean requestBean = new RequestBean();
        requestBean.setPath("zjtc-park-app/platformMessage/notReadlist");
        requestBean.setBsrqBean(new BaseRequestBean());

        subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext, false) {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                JSONArray jsonArray;
                try {
                    jsonArray = new JSONArray("" + responseBean.getData());
                    // Any unread message shows the dot; an empty array hides it.
                    bind.redPoint.setVisibility(jsonArray.length() > 0 ? View.VISIBLE : View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
            }
        });
    }

    public void addMarks() {
        // 在地图上批量添加Marker
        List<OverlayOptions> markerOptions = new ArrayList<>();
        // Markers are built for the whole stored list, not only for parks from the latest reply.
        for (int i = 0; i < nearParkModeList.size(); i++) {
            // LatLng takes latitude first, so Y comes before X; a coordinate string that is not a
            // number makes Double.valueOf throw.
            LatLng latLng = new LatLng(Double.valueOf(nearParkModeList.get(i).getParkCoordinateY()), Double.valueOf(nearParkModeList.get(i).getParkCoordinateX()));
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.mark);
            MarkerOptions overlayOptions = new MarkerOptions().position(latLng).icon(bitmap);
            markerOptions.add(overlayOptions);
        }
        // All markers are added to the map in one batch call.
        mBaiduMap.addOverlays(markerOptions);
    }
}
