/*
 * Drives a map tab that lists and marks car parks near a coordinate, and sends a chosen park to
 * the detail screen or to a navigation app. nearParkInfo (using the lat/lng fields) and
 * centerNearParkInfo (using a map center) post the same aroundParking request. A non-empty reply
 * replaces nearParkModeList, refreshes the adapter and redraws markers through addMarks.
 * markListener wires the map events: a marker click fills the bottom card and info window from the
 * list index stored in that marker, a finished pan reloads for the new center, and a map click
 * collapses the card. getAdapter and mBaiduMap must be set up before a reply arrives, because
 * onSuccess and addMarks use them with no null check.
 */
package com.welretra.ccpark.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.animation.ScaleAnimation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.welretra.ccpark.R;
import com.welretra.ccpark.adapter.NearParkAdapter;
import com.welretra.ccpark.databinding.TabNearBinding;
import com.welretra.ccpark.model.CarPark;
import com.welretra.ccpark.request.OrderLocationRequest;
import com.welretra.ccpark.tools.AnimationHelper;
import com.welretra.ccpark.tools.NavigationUtils;
import com.welretra.ccpark.view.activity.StopDetailActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.RequBean.RequestBean;
import library.RequBean.ResponseBean;
import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.tools.ToastUtils;
import library.tools.http.HttpClient;
import library.tools.core.SharedPrefs;
import library.tools.util.LogUtil;
import library.tools.viewWidget.MapSelectPopup;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;

/**
 * Serves as the list's item click listener; getAdapter registers it on the adapter.
 */
public class NearParkViewModel extends BaseVModel<TabNearBinding> implements CommnBindRecycleAdapter.CommnItemClickListener{

    /**
     * Package names passed to NavigationUtils.isAppInstalled before each navigation app is
     * launched.
     */
    private String baiduMap = "com.baidu.BaiduMap";
    private String gaodeMap = "com.autonavi.minimap";
    private String tencentMap = "com.tencent.map";
    public Marker marker; //动画标记点
    public String address;
    public BaiduMap mBaiduMap;
    public boolean isClickMark ; //判断点击停车场以后的标志位
    /**
     * Bundle key under which addMarks stores each marker's list index and onMarkerClick reads it
     * back.
     */
    public String curPositionString = "curPosition";
    /**
     * Sent unchanged as the order index of every aroundParking request.
     */
    public String orderIndex = "1";
    private NearParkAdapter adapter;
    public GeoCoder mSearch;
    private MapSelectPopup mapSelectPopupWindow;
    public String popAddress; //地图选择弹窗显示的地址
    public String popStopParkName; //地图选择弹窗显示的停车场名称
    /**
     * Reason code saved when a map move starts and read when that move finishes.
     */
    private int reason ;
    private List<CarPark> nearParkModeList = new ArrayList<>();
    /**
     * Reused marker option list, cleared and refilled on each addMarks call.
     */
    private List<OverlayOptions> options = new ArrayList<>();
    private  Gson gson = new GsonBuilder()
            .create();
    /**
     * Gson target type for the aroundParking reply data, a list of CarPark.
     */
    private Type type = new TypeToken<List<CarPark>>() {
    }.getType();
    public double lat; //定位的纬度
    public double lng; //定位的经度
    public double guidelat; //导航目的地纬度
    public double guidelng; //导航目的地经度
    public String guideToName; //导航目的地
    public String curAddress; //当前位置
    public float mCurrentAccracy; //定位精度
    private int curPosition; //点击对应Marker的position
    /**
     * Selects the HttpClient instance: 1 when the token is empty or starts with "Basic", otherwise
     * 0.
     */
    private int tokenType = 1;
    /**
     * Only the first showCurLocation call moves the camera; the call then sets this to false.
     */
    boolean isFirstLoc = true; // 是否首次定位

    /**
     * Creates the adapter once over nearParkModeList, so later list changes show up after
     * notifyDataSetChanged. The listener is set again on every call.
     */
    public NearParkAdapter getAdapter() {
        if (adapter == null){
            adapter = new NearParkAdapter(mContext, R.layout.item_near_park, nearParkModeList);
        }
        adapter.setOnClickListener(this);
        return adapter;
    }

    @Override
    public void onClick(View v, int position, String stringFlag) {
        // Item positions are one greater than list indices, so position 1 reads
        // nearParkModeList.get(0). With no stored token the user is sent to login instead of the
        // detail screen.
        if (stringFlag.equals("item")){
            if (TextUtils.isEmpty(SharedPrefs.getString("token"))){
                toLoginNoPwd();
            }else {
                Intent intent = new Intent(mContext, StopDetailActivity.class);
                intent.putExtra("parkId",nearParkModeList.get(position -1).getId());
                updataFragmnetView.startActivity(intent,false);
            }
        }else if (stringFlag.equals("guide")){
            CarPark stopPark = nearParkModeList.get(position -1);
            // ParkCoordinateY is the latitude and ParkCoordinateX the longitude. Double.valueOf
            // throws if either string is not numeric.
            guidelat = Double.valueOf(stopPark.getParkCoordinateY());
            guidelng =  Double.valueOf(stopPark.getParkCoordinateX());
            guideToName = stopPark.getCarParkName();
            // The popup address joins the city alias, the region alias and the street address with
            // no separator.
            popAddress = stopPark.getCityAlias() + stopPark.getRegionAlias() + stopPark.getCarParkAddress();
            popStopParkName = stopPark.getCarParkName();
            selectMap();
        }
    }

    /**
     * The popup is created once and reused. Its park text is set before it is shown, and the
     * listener is replaced on every call, so the handlers read the guide fields as they are now.
     */
    public void selectMap(){
        if (mapSelectPopupWindow == null){
            mapSelectPopupWindow = new MapSelectPopup(mContext);
        }
        mapSelectPopupWindow.setParkInfo(popAddress,popStopParkName);
        mapSelectPopupWindow.showAtLocation(bind.getRoot(), Gravity.BOTTOM,0,0);
        mapSelectPopupWindow.setListener(new MapSelectPopup.MapSelectListener() {
            @Override
            public void onGaodeSelected() {
                if (!NavigationUtils.isAppInstalled(mContext, gaodeMap)) {
                    ToastUtils.showToast("您未安装高德地图");
                }else{
                    // The route starts from the "lat", "lng" and "curAddress" values in
                    // SharedPrefs, not from this class's fields, so those entries must hold
                    // numeric strings.
                    NavigationUtils.openAmapRoute(mContext, Double.valueOf(SharedPrefs.getString("lat")), Double.valueOf(SharedPrefs.getString("lng")), SharedPrefs.getString("curAddress"),
                            guidelat, guidelng,guideToName);
                }
            }

            @Override
            public void onBaiduSelected() {
                if (!NavigationUtils.isAppInstalled(mContext, baiduMap)) {
                    ToastUtils.showToast("您未安装百度地图");
                }else{
                    NavigationUtils.openBaiduRoute(mContext, Double.valueOf(SharedPrefs.getString("lat")), Double.valueOf(SharedPrefs.getString("lng")), SharedPrefs.getString("curAddress"),
                            guidelat, guidelng,guideToName);
                }
            }

            @Override
            public void onTencentSelected() {
                if (!NavigationUtils.isAppInstalled(mContext, tencentMap)) {
                    ToastUtils.showToast("您未安装腾讯地图");
                }else{
                    NavigationUtils.openQqMapRoute(mContext, Double.valueOf(SharedPrefs.getString("lat")), Double.valueOf(SharedPrefs.getString("lng")), SharedPrefs.getString("curAddress"),
                            guidelat, guidelng,guideToName);
                }
            }
        });
    }

    /**
     * Builds the request from the located lng/lat fields; X carries the longitude and Y the
     * latitude.
     */
    public void nearParkInfo() {
        OrderLocationRequest orderLocationRequest = new OrderLocationRequest();
        orderLocationRequest.setParkCoordinateX(String.valueOf(lng));
        orderLocationRequest.setParkCoordinateY(String.valueOf(lat));
        orderLocationRequest.setOrderIndex(orderIndex);
        RequestBean requestBean = new RequestBean();
        requestBean.setPath("zjtc-park-app/ignoreauthenticate/aroundParking");
        requestBean.setBsrqBean(orderLocationRequest);
        String token = SharedPrefs.getString("token");
        if (TextUtils.isEmpty(token)) {
            tokenType = 1;
        } else if (token.startsWith("Basic")) {
            tokenType = 1;
        } else {
            tokenType = 0;
        }
        subscription = HttpClient.getInstance(tokenType).request(requestBean, null, new BaseProgressDialog(mContext, false) {
            @Override
            public void onSuccess(ResponseBean response) {
                // The reply data is turned into a string with +"" and then parsed. A null or empty
                // list leaves the earlier list and markers as they are.
                List<CarPark> carParkTemp = gson.fromJson(response.getData()+"", type);
                if (carParkTemp != null && carParkTemp.size() > 0){
                    nearParkModeList.clear();
                    nearParkModeList.addAll(carParkTemp);
                    adapter.notifyDataSetChanged();
                    addMarks();
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showToast( msg);
            }
        });
    }



    /**
     * Same request and reply handling as nearParkInfo, but the coordinates come from the
     * arguments, which hide the lat/lng fields here, so the located position is not changed.
     */
    public void centerNearParkInfo(double lat, double lng) {
        OrderLocationRequest orderLocationRequest = new OrderLocationRequest();
        orderLocationRequest.setParkCoordinateX(String.valueOf(lng));
        orderLocationRequest.setParkCoordinateY(String.valueOf(lat));
        orderLocationRequest.setOrderIndex(orderIndex);
        RequestBean requestBean = new RequestBean();
        requestBean.setPath("zjtc-park-app/ignoreauthenticate/aroundParking");
        requestBean.setBsrqBean(orderLocationRequest);
        String token = SharedPrefs.getString("token");
        if (TextUtils.isEmpty(token)) {
            tokenType = 1;
        } else if (token.startsWith("Basic")) {
            tokenType = 1;
        } else {
            tokenType = 0;
        }
        subscription = HttpClient.getInstance(tokenType).request(requestBean, null, new BaseProgressDialog(mContext, false) {
            @Override
            public void onSuccess(ResponseBean response) {
                List<CarPark> carParkTemp = gson.fromJson(response.getData()+"", type);
                if (carParkTemp != null && carParkTemp.size() > 0){
                    nearParkModeList.clear();
                    nearParkModeList.addAll(carParkTemp);
                    adapter.notifyDataSetChanged();
                    addMarks();
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showToast( msg);
            }
        });
    }


    /**
     * 动画展开
     */
    public void animalTop(){
        // The layout is made visible before the slide-in, so the animation runs on a shown view.
        bind.nearParkLayout.setVisibility(View.VISIBLE);
        AnimationHelper.slideInAndShow(bind.nearParkLayout,100);
    }
    /**
     * 动画收起
     */
    public void animalBottom(){
        // Runs only while the panel is visible, so repeated calls do nothing. After hiding it, the
        // map container is resized to fill its parent in both dimensions.
        if (bind.nearParkLayout.getVisibility() == View.VISIBLE){
            AnimationHelper.slideOutAndHide(bind.nearParkLayout,100);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bind.mapLayout.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            bind.mapLayout.setLayoutParams(params);
        }
    }

    /**
     * 添加停车场Marks，以及将position放到bundle中去
     *
     */
    public void addMarks(){
        // The previous list's markers go first: their indices point into the replaced list.
        mBaiduMap.clear();
        options.clear();
        // Marker i carries index i in its bundle. For example, the third park gets 2, which
        // onMarkerClick uses to fetch nearParkModeList.get(2).
        for (int i = 0 ; i < nearParkModeList.size(); i ++){
            LatLng point = new LatLng(Double.valueOf(nearParkModeList.get(i).getParkCoordinateY()), Double.valueOf(nearParkModeList.get(i).getParkCoordinateX()));
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.mark);

            Bundle bundle = new Bundle();
            bundle.putInt(curPositionString, i);
            OverlayOptions option = new MarkerOptions().position(point).icon(bitmap).extraInfo(bundle);
            options.add(option);
        }
        // All markers are added in one batch once every option is built.
        mBaiduMap.addOverlays(options);
    }
    /**
     * 启动动画
     */
    public void startScaleAnimation(Marker marker){
        // The animation is attached before it is started; startAnimation plays the one just set.
        marker.setAnimation(createScaleAnimation());
        marker.startAnimation();
    }

    /**
     *
     * 创建放大动画
     * @return 动画描述类
     */
    private com.baidu.mapapi.animation.Animation createScaleAnimation() {
        // Scales from 1 to 1.5 and back to 1 over 1500. A repeat count of 0 means it plays once.
        com.baidu.mapapi.animation.Animation animation = new ScaleAnimation(1, 1.5f,
                1);
        animation.setDuration(1500);
        animation.setRepeatMode(com.baidu.mapapi.animation.Animation.RepeatMode.RESTART);
        animation.setRepeatCount(0);
        animation.setAnimationListener(new com.baidu.mapapi.animation.Animation.AnimationListener() {
            @Override
            public void onAnimationStart() {
                // Starting the pulse collapses the list panel.
                animalBottom();
            }
            @Override
            public void onAnimationRepeat() {
            }
            @Override
            public void onAnimationEnd() {
                // This reads the public marker field, not the argument given to
                // startScaleAnimation, so it cancels whichever marker that field holds.
                if (marker != null){
                    marker.cancelAnimation();
                }
            }
            @Override
            public void onAnimationCancel() {
            }
        });
        return animation;
    }

    public void markListener() {
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (mBaiduMap != null){
                    // Any open info window is hidden before the new one is built, so at most one
                    // is shown.
                    mBaiduMap.hideInfoWindow();  //隐藏掉InfoWindow
                }

                // The flag is set to true just before the two visibility lines, so a marker click
                // always hides tipsBottom and shows clickMarkLayout.
                isClickMark = true; /* 设置标志位 */
                if (marker != null){
                    Bundle bundle = marker.getExtraInfo();
                    // The index comes from the bundle added in addMarks. It matches the list only
                    // while nearParkModeList has not been replaced since those markers were drawn.
                    curPosition = bundle.getInt(curPositionString);
                    LogUtil.logDebug("curPosition==" + nearParkModeList.get(curPosition).getCarParkName());
                    final CarPark stopPark = nearParkModeList.get(curPosition);  /* 获取点击的停车场 */
                    bind.tipsBottom.setVisibility(isClickMark? View.GONE:View.VISIBLE); /* 点击Marker后隐藏底部布局 */
                    bind.clickMarkLayout.setVisibility(isClickMark? View.VISIBLE:View.GONE); /* 显示点击后的布局*/
                    if (stopPark != null ){
                        bind.carParkName.setText(stopPark.getCarParkName()); /* 显示停车场名称 */
                        bind.kongyuTv.setText(stopPark.getLotFree() + "");
                        bind.total.setText(stopPark.getLotCount() + "");
                        bind.priceTv.setText(stopPark.getBasisPrice() + "");
                        bind.guide.setText(stopPark.getDistanceText());
                        // Each click installs a new listener that captures this park, replacing
                        // the one from the previous marker.
                        bind.bottomGuideImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) { /* 点击弹出地图选择 */
                                guidelat =  Double.valueOf(stopPark.getParkCoordinateY());
                                guidelng =  Double.valueOf(stopPark.getParkCoordinateX());
                                // Unlike the list's guide button, this sets the destination name
                                // to the park address rather than the park name.
                                guideToName = stopPark.getCarParkAddress();
                                popAddress = stopPark.getCityAlias() + stopPark.getRegionAlias() + stopPark.getCarParkAddress();
                                popStopParkName = stopPark.getCarParkName();
                                selectMap();
                            }
                        });
                    }else {
                        ToastUtils.showToast("暂无信息");
                    }
                }
                // The info window shows the park name from a layout inflated without a parent, and
                // is placed 100 pixels above the marker.
                View markLayout = ((Activity)mContext).getLayoutInflater().inflate(R.layout.infowindow_layout, null); /* mark弹框 */
                TextView markTv = markLayout.findViewById(R.id.content);
                markTv.setText(nearParkModeList.get(curPosition).getCarParkName());
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(markLayout);
                InfoWindow mInfoWindow = new InfoWindow(bitmapDescriptor, marker.getPosition(), -100, new InfoWindow.OnInfoWindowClickListener() {
                    public void onInfoWindowClick() {
                        mBaiduMap.hideInfoWindow();
                    }
                }); /* 定义弹窗 */
                mBaiduMap.showInfoWindow(mInfoWindow);/* 显示弹窗 */
                // Returning true marks the click as handled.
                return true;
            }
        });
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
                // The reason is saved here because onMapStatusChangeFinish does not receive it.
                NearParkViewModel.this.reason = reason;
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Moves that started with REASON_API_ANIMATION do not refresh; all others
                // reverse-geocode the new center and reload nearby parks.
                if (reason != REASON_API_ANIMATION) { //根据地图中心刷新地址和附近停车场
                    LatLng centerLatLong = mapStatus.target;
                    // Passing false updates the address text only, without moving the location
                    // dot.
                    geoCoder(false,centerLatLong.latitude,centerLatLong.longitude);
                    centerNearParkInfo(centerLatLong.latitude, centerLatLong.longitude);
                }
            }
        });

        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Clearing the flag and collapsing the panel return the screen to its list state.
                // The info window is then hidden.
                isClickMark = false;
                animalBottom();
                if (mBaiduMap != null){
                    mBaiduMap.hideInfoWindow();  //隐藏掉InfoWindow
                }
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // Returning false leaves POI clicks unhandled here.
                return false;
            }
        });
    }



    /**
     * Uses one GeoCoder for every call and sets a new listener each time. latitude and longitude
     * are captured so the listener can place the location dot once the address is back.
     */
    public void geoCoder( final boolean isShowMark ,  final double latitude , final  double longitude){ /* 解析到结果，显示在布局上 */
        if (mSearch == null) {
            mSearch = GeoCoder.newInstance();
        }
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                //获取地理编码结果
                if (result != null){
                    // Forward geocoding results are checked but not used; only reverse lookups are
                    // requested.
                    if (result.error != SearchResult.ERRORNO.NO_ERROR){
                        //详细地址获取失败
                    }
                }
            }
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                //获取反向地理编码结果
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR){
                    //详细地址获取失败
                    return;
                }
                // A successful address updates both text views and the curAddress field. This does
                // not change the "curAddress" entry in SharedPrefs that selectMap reads.
                String address = result.getAddress();
                bind.mapAddress.setText(address);
                bind.curAddress.setText(address);
                curAddress = address;
                if (isShowMark){ /* 显示地图上定位的经纬度markle */
                    // The dot is placed at the requested coordinates, not at a point returned by
                    // the lookup.
                    BDLocation myLocation = new BDLocation();
                    myLocation.setLatitude(latitude);
                    myLocation.setLongitude(longitude);
                    showCurLocation(myLocation);
                }
            }
        };
        LatLng reverseGeoPoint = new LatLng(latitude, longitude);
        mSearch.setOnGetGeoCodeResultListener(listener);
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(reverseGeoPoint));
    }

    /**
     * 显示当前的定位信息，但是不跳转页面
     */
    public void showCurLocation(BDLocation location) {

        // 构造定位数据
        mBaiduMap.setMyLocationEnabled(true);
        // The accuracy comes from the mCurrentAccracy field; direction and position come from the
        // passed location.
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(mCurrentAccracy)
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(location.getDirection())
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();
        //通过资源ID创建图标
        BitmapDescriptor currentAddress = BitmapDescriptorFactory
                .fromResource(R.mipmap.curentaddress);
        // NORMAL mode shows the dot with the given icon without making the camera follow it; true
        // enables the direction arrow.
        MyLocationConfiguration config = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, currentAddress);
        // 设置定位数据
        mBaiduMap.setMyLocationData(locData);
        mBaiduMap.setMyLocationConfiguration(config);

        // After the first call only the dot moves, so later location updates do not undo the
        // user's own panning and zooming.
        if (isFirstLoc) { //当前位置信息
            isFirstLoc = false;
            LatLng ll = new LatLng(location.getLatitude(),
                    location.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(18.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }
}
