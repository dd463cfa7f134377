/*
 * Shows the user's saved car parks as a paged list and lets each row be opened, removed or used as
 * a route target. The adapter is built once over myCollectionModels, and the refresh and load-more
 * callbacks set curPage before collectionList fetches a page; page 1 replaces the rows and later
 * pages append. Row clicks arrive with a tag that picks the action, and the delete path keeps the
 * row index in curPos so the server reply can remove that row. Route requests copy the park's
 * name, address and coordinates into public fields that selectMap passes to the chosen map app,
 * with lat, lng and curAddress as the start.
 */
package com.welretra.ccpark.viewmodel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.adapter.MyCollectionAdapter;
import com.welretra.ccpark.databinding.MyCollectionBinding;
import com.welretra.ccpark.model.CarParkInfo;
import com.welretra.ccpark.request.CollectionRequest;
import com.welretra.ccpark.request.ParkCoordinateRequest;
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
import library.tools.viewWidget.DialogHelper;
import library.tools.viewWidget.MapSelectPopup;
import library.tools.viewWidget.xrecyclerview.XRecyclerView;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCollectionViewModel extends BaseVModel<MyCollectionBinding> implements CommnBindRecycleAdapter.CommnItemClickListener,XRecyclerView.LoadingListener {

    private MyCollectionAdapter adapter;
    /**
     * Rows shown by the adapter; the code changes this list and then calls a notify method on the
     * adapter so the screen follows.
     */
    private List<CarParkInfo> myCollectionModels = new ArrayList<>();
    private MapSelectPopup mapSelectPopupWindow;
    /**
     * Package names checked with NavigationUtils.isAppInstalled before a route is opened; when the
     * app is missing a toast is shown instead.
     */
    private String baiduMap = "com.baidu.BaiduMap";
    private String gaodeMap = "com.autonavi.minimap";
    /**
     * Route target fields, filled from a row in onClick just before selectMap reads them.
     */
    public String popAddress;
    public String guideToName;
    public double guidelat;
    public double guidelng;
    private String tencentMap = "com.tencent.map";
    /**
     * Route start passed as the origin to every map app; nothing in this class assigns lat, lng or
     * curAddress, so they hold whatever the owner set, or 0 and null.
     */
    public double lat;
    public double lng;
    public String curAddress;
    /**
     * Index into myCollectionModels of the row being deleted; written when the delete is confirmed
     * and read by the reply in cancleCollection.
     */
    private int curPos;

    /**
     * Creates the adapter on the first call and registers this class as its click listener on
     * every call; the replies in collectionList and cancleCollection use adapter, so this must
     * have run before them.
     */
    public MyCollectionAdapter getAdapter() {
        if (adapter == null) {
            adapter = new MyCollectionAdapter(mContext, R.layout.item_my_collection, myCollectionModels);
        }
        adapter.setOnClickListener(this);
        return adapter;
    }

    @Override
    public void onClick(View v, final int position, String tag) {
        if (TextUtils.equals(tag,"delete")){
            DialogHelper.showSureDialog(mContext, "", new DialogHelper.SureListener() {
                @Override
                public void doSure() {
                    // Recorded inside doSure, so the index is only stored once the user confirms.
                    curPos = position - 1;
                    cancleCollection(myCollectionModels.get(position - 1).getId());
                }
            });
        }else if (TextUtils.equals(tag,"item")){
            Intent intent = new Intent(mContext, StopDetailActivity.class);
            intent.putExtra("parkId", myCollectionModels.get(position - 1).getId());
            updataView.navigate(intent, false);
        }else if (TextUtils.equals(tag,"guide")){
            CarParkInfo carParkInfo = myCollectionModels.get(position - 1);
            guideToName = carParkInfo.getCarParkName();
            // The popup address is the city, region and street strings joined with no separator.
            popAddress = carParkInfo.getCityAlias() + carParkInfo.getRegionAlias() + carParkInfo.getCarParkAddress();
            // Y is read as latitude and X as longitude; Double.valueOf throws if either string is
            // null or not a number.
            guidelat = Double.valueOf(carParkInfo.getParkCoordinateY());
            guidelng = Double.valueOf(carParkInfo.getParkCoordinateX());
            selectMap();
        }
    }

    //选择导航
    public void selectMap() {
        // One popup is reused; its text and listener are set again on each call and it is shown at
        // the bottom of the root view.
        if (mapSelectPopupWindow == null) {
            mapSelectPopupWindow = new MapSelectPopup(mContext);
        }
        mapSelectPopupWindow.setParkInfo(popAddress, guideToName);
        mapSelectPopupWindow.showAtLocation(bind.getRoot(), Gravity.BOTTOM, 0, 0);
        mapSelectPopupWindow.setListener(new MapSelectPopup.MapSelectListener() {
            @Override
            public void onGaodeSelected() {
                // Each choice first checks that its app is installed, then opens a route from lat,
                // lng, curAddress to guidelat, guidelng, guideToName.
                if (!NavigationUtils.isAppInstalled(mContext, gaodeMap)) {
                    ToastUtils.showToast("您未安装高德地图");
                } else {
                    NavigationUtils.openAmapRoute(mContext, lat, lng, curAddress, guidelat, guidelng, guideToName);
                }
            }

            @Override
            public void onBaiduSelected() {
                if (!NavigationUtils.isAppInstalled(mContext, baiduMap)) {
                    ToastUtils.showToast("您未安装百度地图");
                } else {
                    NavigationUtils.openBaiduRoute(mContext, lat, lng, curAddress, guidelat, guidelng, guideToName);
                }
            }

            @Override
            public void onTencentSelected() {
                if (!NavigationUtils.isAppInstalled(mContext, tencentMap)) {
                    ToastUtils.showToast("您未安装腾讯地图");
                } else {
                    NavigationUtils.openQqMapRoute(mContext, lat, lng, curAddress, guidelat, guidelng, guideToName);
                }
            }

        });
    }

    //收藏列表
    private Gson gson = new GsonBuilder().create();
    /**
     * Gson target for a list of parks; TypeToken keeps the generic element type that a plain class
     * literal would lose.
     */
    private Type type = new TypeToken<List<CarParkInfo>>() {
    }.getType();
    /**
     * Page to fetch next; starts at 1 and changes only in onRefresh, onLoadMore and the error
     * path.
     */
    private int curPage = 1;
    public void collectionList() {

        // The body carries the user id and the coordinates kept in SharedPrefs, with lng as X and
        // lat as Y.
        ParkCoordinateRequest parkRequest=new ParkCoordinateRequest();
        parkRequest.setUserId(SharedPrefs.getLong("userId"));
        parkRequest.setParkCoordinateX(SharedPrefs.getString("lng"));
        parkRequest.setParkCoordinateY(SharedPrefs.getString("lat"));

        RequestBean bean = new RequestBean();
        // The path ends with curPage and 10, so page 2 gives .../myCollectionParkingList/2/10.
        bean.setPath("zjtc-park-app/myCollection/myCollectionParkingList" + "/" + curPage + "/" + "10");
        bean.setBsrqBean(parkRequest);

        subscription = HttpClient.getInstance(0).request(bean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean bean) {
                String result = (String) bean.getData();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray list = jsonObject.optJSONArray("list");
                    // optJSONArray returns null when list is absent, and "" + null is the text
                    // null, which Gson turns into a null list; both branches below handle that.
                    List<CarParkInfo> info = gson.fromJson("" + list, type);
                    // Page 1 replaces the rows and switches between the list and the empty view;
                    // later pages append and tell the list whether more data exists.
                    if (curPage == 1) {
                        bind.recyclerView.refreshComplete();
                        myCollectionModels.clear();
                        if (info == null || info.size() == 0) {
                            setEmptyLayout();
                        } else {
                            myCollectionModels.addAll(info);
                            bind.recyclerView.setVisibility(View.VISIBLE);
                            bind.emptyLayoutBinding.emptyView.setVisibility(View.GONE);
                        }
                    } else {
                        // A reply without a list is an empty page.
                        if (info == null) info = new ArrayList<>();
                        // An empty later page passes true to setNoMore; a page with rows passes
                        // false.
                        boolean noMoreData = true;
                        if (info.size() > 0) {
                            noMoreData = false;
                        }
                        myCollectionModels.addAll(info);
                        bind.recyclerView.setNoMore(noMoreData);
                    }
                    // Runs after either branch, so the adapter rebinds after a replace or an
                    // append.
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errCode, String msg) {
                ToastUtils.showToast(msg);
                // The failed page is asked for again by the next load, and the list stops loading.
                if (curPage > 1) curPage--;
                bind.recyclerView.refreshComplete();
            }
        });
    }

    //设置空布局
    public void setEmptyLayout() {
        bind.recyclerView.setVisibility(View.GONE);
        bind.emptyLayoutBinding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the reply clear the rows before adding the new ones.
        curPage = 1;
        collectionList();
    }

    @Override
    public void onLoadMore() {
        // Advanced before the fetch so collectionList asks for the next page; onError steps it
        // back.
        curPage++;
        collectionList();
    }

    //取消收藏车场
    public void cancleCollection(int tableId){

        CollectionRequest request=new CollectionRequest();
        request.setCollTableId(tableId);
        request.setUserId(SharedPrefs.getLong("userId"));
        RequestBean bean=new RequestBean();
        bean.setPath("zjtc-park-app/myCollection/saveOrDel");
        bean.setBsrqBean(request);
        subscription = HttpClient.getInstance(0).request(bean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean bean) {
                ToastUtils.showToast("");
                // The item count is read before the removal; a count of one takes the branch that
                // also shows the empty layout.
                if (adapter.getItemCount() == 1) {
                    myCollectionModels.remove(curPos);
                    adapter.notifyItemRemoved(curPos + 1);
                    setEmptyLayout();
                } else {
                    myCollectionModels.remove(curPos);
                    adapter.notifyItemRemoved(curPos + 1);
                }
            }

            @Override
            public void onError(int errCode, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

}
