package com.welretra.ccpark.view.fragment.tabFragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.NearParkMapViewModel;
import com.welretra.ccpark.view.activity.MsgCenterActivity;
import com.welretra.ccpark.view.activity.NearParkActivity;
import com.welretra.ccpark.view.activity.ParkingRecordActivity;
import com.welretra.ccpark.view.activity.ReverseCarActivity;
import com.welretra.ccpark.view.activity.SearchDestinaActivity;

import java.lang.reflect.Field;

import library.App.AppConfig;
import library.tools.PermissionUtils;
import library.tools.core.SharedPrefs;
import library.tools.viewWidget.FixedDurationScroller;
import library.view.BaseFragment;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Home tab with the Baidu map, the banner pager and the entry buttons. It tracks the device
 * location and queries nearby parks whenever a map move settles.
 */
public class Tab_HomePage extends BaseFragment<NearParkMapViewModel> {
  private SensorManager sensorManager;
  private int mapStatusReason; //用户操作地图的状态
  private double latitude; //纬度
  private double longitude; //经度
  private float accuracy;
  private MyLocationData locationData;
  private int count = 0;
  /**
   * Gates the nearby-park query. It is cleared in onPause and onStop and set again in onResume.
   */
  private boolean isResumed = true;
  public LocationClient locationClient = null;
  private LocationReceiver locationReceiver = new LocationReceiver();
  /**
   * Only the first fix re-centres the map at zoom 18. Later fixes only update the location marker.
   */
  boolean isFirstLocate = true;
  private Double lastDistance = 0.0;

  @Override
  protected void initView() {
    //初始化ViewPager和其他视图
    setupViewPager();
    // 设置点击事件
    viewModel.bind.tingLayout.setOnClickListener(this);
    viewModel.bind.quLayout.setOnClickListener(this);
    viewModel.bind.mineButton.setOnClickListener(this);
    viewModel.bind.msgButton.setOnClickListener(this);
    viewModel.bind.searchLayout.setOnClickListener(this);
    viewModel.bind.reverseCarLayout.setOnClickListener(this);
    viewModel.bind.backLocation.setOnClickListener(this);

    // 初始化百度地图
    viewModel.mBaiduMap = viewModel.bind.mmap.getMap();
    viewModel.bind.mmap.showZoomControls(false); // 隐藏缩放控件


    // 初始化传感器
    sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

    // 处理Android 6.0以上需要请求权限
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // 如果是6.0以上的请求相关权限
      requestLocationPermissions();
    }

    // 设置地图监听器
    setupMapListeners();
  }

  // 保存位置信息到SharedPreferences
  public void saveLocationToPrefs() {
    // The parts are joined with no separator. If any part is null, it appears as the text "null".
    String fullAddress = AppConfig.addressInfo.city + AppConfig.addressInfo.district + AppConfig.addressInfo.street;

    SharedPrefs.saveLoginValue("lat", AppConfig.addressInfo.latitude + "");
    SharedPrefs.saveLoginValue("lng", AppConfig.addressInfo.longitude + "");
    SharedPrefs.saveLoginValue("curAddress", fullAddress);
    SharedPrefs.saveLoginValue("city", AppConfig.addressInfo.city);
    SharedPrefs.saveLoginValue("district", AppConfig.addressInfo.district);
    SharedPrefs.saveLoginValue("street", AppConfig.addressInfo.street);
  }

  //请求定位权限的方法
  public void requestLocationPermissions() {
    PermissionUtils.requestPermissions(this, 1, new String[]{
      Manifest.permission.ACCESS_COARSE_LOCATION,
      Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.READ_PHONE_STATE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.CAMERA
    }, new PermissionUtils.PermissionCallback() {
      @Override
      public void onPermissionGranted() {
        // 权限被授予，执行定位相关操作
        startLocation(); //启动定位
        // hasLocPre records the outcome: 1 when granted, 0 when denied. Every location fix also
        // sets it back to 1.
        SharedPrefs.saveInt("hasLocPre", 1);
      }

      @Override
      public void onPermissionDenied() {
        // 权限被拒绝，保存已有的位置信息
        saveLocationToPrefs();
        SharedPrefs.saveInt("hasLocPre", 0);
      }
    });
  }

  // 请求权限的回调
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Forwards the result so PermissionUtils can invoke the callback registered with request code
    // 1.
    PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults); /*处理权限回调*/
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  // 设置地图监听器的方法
  public void setupMapListeners() {
    // 监听点击地图事件
    BaiduMap.OnMapClickListener mapClickListener = new BaiduMap.OnMapClickListener() {
      @Override
      public void onMapClick(LatLng latLng) {
        navigate(new Intent(context, NearParkActivity.class), false);
      }

      @Override
      public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
      }
    };
    viewModel.mBaiduMap.setOnMapClickListener(mapClickListener);

    // 监听地图状态变化
    viewModel.mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
      @Override
      public void onMapStatusChangeStart(MapStatus mapStatus) {

      }

      @Override
      public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
        // The reason is kept from the start of the move because onMapStatusChangeFinish does not
        // receive it.
        mapStatusReason = reason; //记录用户操作地图的状态
      }

      @Override
      public void onMapStatusChange(MapStatus mapStatus) {

      }

      @Override
      public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // A move that started with reason REASON_API_ANIMATION, or that ends while the tab is not resumed, does not
        // query nearby parks.
        if (mapStatusReason != REASON_API_ANIMATION && isResumed) {
          // 查询地图中心附近的停车场
          LatLng center = mapStatus.target;
          viewModel.nearParkInfo(center.latitude, center.longitude);
        }
      }
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.tab_homepage;
  }

  @Override
  protected Class<NearParkMapViewModel> getViewModelClass() {
    return NearParkMapViewModel.class;
  }

  @Override
  public void onClick(View view) {
    super.onClick(view);
    switch (view.getId()) {
      case R.id.mine:
        // mine, msg, reverseCar and quche all need a saved token and send the user to login when
        // it is empty. mine posts an EventModel of type 1 instead of navigating.
        if (TextUtils.isEmpty(SharedPrefs.getString("token"))) {
          toLoginNoPwd();
        } else {
          EventModel event = new EventModel();
          event.eventType = 1;
          EventBus.getDefault().post(event);
        }
        break;

      case R.id.searchll:
        navigate(new Intent(context, SearchDestinaActivity.class), false);
        break;

      case R.id.msg:
        if (TextUtils.isEmpty(SharedPrefs.getString("token"))) {
          toLoginNoPwd();
        } else {
          navigate(new Intent(context, MsgCenterActivity.class), false);
        }
        break;

      case R.id.reverseCar:
        if (TextUtils.isEmpty(SharedPrefs.getString("token"))) {
          toLoginNoPwd();
        } else {
          navigate(new Intent(context, ReverseCarActivity.class), false);
        }
        break;

      case R.id.quche:
        if (TextUtils.isEmpty(SharedPrefs.getString("token"))) {
          toLoginNoPwd();
        } else {
          Intent intent = new Intent(context, ParkingRecordActivity.class);
          // Tells ParkingRecordActivity it was opened from the home tab, as value 15.
          intent.putExtra("fromActivity", 15);
          navigate(intent, false);
        }
        break;

      case R.id.tingche:
        navigate(new Intent(context, NearParkActivity.class), false);
        break;

      case R.id.backLocation:
        moveToMyLocation();
        break;
    }
  }
  // 跳转到当前位置的方法
  public void moveToMyLocation() {
     // 准备更新到的位置坐标
    LatLng targetLocation = new LatLng(viewModel.lat, viewModel.lng);

    // 创建目标地图位置的更新,注意这里使用newLatLng而不是newMapStatus
    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(targetLocation);

    // 执行地图的动画更新
    viewModel.mBaiduMap.animateMapStatus(mapStatusUpdate);
  }


  // 开始定位的方法
  public void startLocation() {
    locationClient = new LocationClient(context);
    locationClient.registerLocationListener(locationReceiver);
    LocationClientOption options = new LocationClientOption();
    options.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
    // bd09ll matches the Baidu map's coordinates, so fixes plot without conversion. A scan span of
    // 20000 ms requests a fix every 20 seconds.
    options.setCoorType("bd09ll");
    options.setScanSpan(20000);
    options.setOpenGps(true);
    options.setIsNeedAddress(true);
    options.setIsNeedLocationDescribe(true);
    locationClient.setLocOption(options);
    locationClient.start();
  }


  //更新位置信息
  public void updateLocation(BDLocation location){
    // accuracy was set from getRadius in the receiver just before this call.
    viewModel.mBaiduMap.setMyLocationEnabled(true);
    locationData = new MyLocationData.Builder()
      .accuracy(accuracy)
      .direction(location.getDirection())
      .latitude(location.getLatitude())
      .longitude(location.getLongitude())
      .build();

    BitmapDescriptor locationIcon = BitmapDescriptorFactory.fromResource(R.mipmap.curentaddress); // 当前位置图标

    // 创建一个 MyLocationConfiguration
    MyLocationConfiguration config = new MyLocationConfiguration(
      MyLocationConfiguration.LocationMode.FOLLOWING, true, locationIcon);
    viewModel.mBaiduMap.setMyLocationData(locationData);
    viewModel.mBaiduMap.isSupportBaiduHeatMap();
    viewModel.mBaiduMap.setMyLocationConfiguration(config);

    if (isFirstLocate) {
      isFirstLocate = false;
      LatLng ll = new LatLng(location.getLatitude(),location.getLongitude());
      //创建地图状态构建器
      MapStatus.Builder builder = new MapStatus.Builder();

      // 设置目标位置和缩放级别
      builder.target(ll).zoom(18.0f);

      //生成地图状态更新采集
      MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());

      //使用动画效果更新地图状态
      viewModel.mBaiduMap.animateMapStatus(mapStatusUpdate);
    }

  }


  // 定位
  public class LocationReceiver implements BDLocationListener {
    @Override
    public void onReceiveLocation(BDLocation location) {
      latitude = location.getLatitude();
      longitude = location.getLongitude();
      accuracy = location.getRadius();
      viewModel.lat = latitude;
      viewModel.lng = longitude;

      // 保存定位结果并更新地图
      if (location != null && viewModel.bind.mmap != null) {
        String fullAddress = location.getCity() + location.getDistrict() + location.getStreet();

        // Every fix overwrites the saved position and address, so the preferences always hold the
        // latest fix.
        SharedPrefs.saveLoginValue("lat", String.valueOf(latitude));
        SharedPrefs.saveLoginValue("lng", String.valueOf(longitude));
        SharedPrefs.saveLoginValue("curAddress", fullAddress);
        SharedPrefs.saveLoginValue("city", location.getCity());
        SharedPrefs.saveLoginValue("district", location.getDistrict());
        SharedPrefs.saveLoginValue("street", location.getStreet());
        SharedPrefs.saveInt("hasLocPre", 1);
        viewModel.bind.mapAddress.setText(location.getCity() + location.getDistrict() + location.getStreet());
        updateLocation(location);
      }
    }
  }


  /**
   * 初始化ViewPager
   */
  private void setupViewPager() {
    viewModel.bind.autoviewPager.setAdapter(viewModel.getViewPagerAdapter());

    // 此部分是控制ViewPager轮播滚动的速度的，使用反射修改mScroller的值
    try {
      // Swaps in a private ViewPager field by reflection. If any step fails, the exception is
      // ignored and the starting item below is skipped, but auto scroll still starts.
      Field mScroller = ViewPager.class.getDeclaredField("mScroller");
      mScroller.setAccessible(true);
      FixedDurationScroller scroller = new FixedDurationScroller(viewModel.bind.autoviewPager.getContext(), new AccelerateInterpolator());
      mScroller.set(viewModel.bind.autoviewPager, scroller);
      // DURATION:切换一个页面的时间
      scroller.setDuration(AppConfig.shortTimeoutMs);

      // 初始化mFirstLayout
      Field mFirstLayout = ViewPager.class.getDeclaredField("mFirstLayout");
      mFirstLayout.setAccessible(true);
      mFirstLayout.set(viewModel.bind.autoviewPager, true);

      //此处为设置为第一个item并且约定viewModel.getViewPagerSize()个整数倍
      viewModel.bind.autoviewPager.setCurrentItem(Integer.MAX_VALUE / 4 - Integer.MAX_VALUE / 4 % viewModel.getViewPagerSize());
    } catch (Exception e) {

    }

    //开启自动轮播
    viewModel.bind.autoviewPager.setDirection(AppConfig.longTimeoutMs);
    viewModel.bind.autoviewPager.startAutoScroll();
  }


  @Override
  public void onResume() {
    super.onResume();
    // The MapView must receive the fragment's lifecycle calls.
    viewModel.bind.mmap.onResume();
    isResumed = true;
    //恢复后,再次查询消息是否已读
    String token = SharedPrefs.getString("token");
    // Unread messages are only queried for a non-empty token that does not contain "Basic".
    // Banners are reloaded on every resume.
    if (!TextUtils.isEmpty(token) && !token.contains("Basic")) {
      viewModel.notReadlist();
    }
    viewModel.binnerInfo();
  }

  @Override
  public void onPause() {
    viewModel.bind.mmap.onPause();
    // The flag is cleared before the fragment pauses, so map moves that settle afterwards do not
    // query.
    isResumed = false;
    super.onPause();

  }

  @Override
  public void onStop() {
    isResumed = false;
    super.onStop();
  }

  @Override
  public void onDestroy() {
    // The fixes started with the permission end with the page.
    if (locationClient != null) {
      locationClient.unRegisterLocationListener(locationReceiver);
      locationClient.stop();
    }
    super.onDestroy();
  }
}
