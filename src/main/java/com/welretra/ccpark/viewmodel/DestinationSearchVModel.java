/*
 * Turns text typed into the destination box into a list of place suggestions from the Baidu
 * suggestion search, and opens the nearby-parking screen for the entry tapped. initSearchListener
 * must run first: it creates both search clients and hooks the text watcher, so each text change
 * calls initSug, which registers a fresh listener and sends a request biased by the saved lat, lng
 * and city. Suggestions that carry coordinates are put into searchList, the same list the adapter
 * shows, and the adapter is refreshed. initPoiListener fills province and address into the entry
 * at curPosition from POI results. getNearBus sends a request with fixed values, and its callbacks
 * do nothing.
 */
package com.welretra.ccpark.viewmodel;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.welretra.ccpark.R;
import com.welretra.ccpark.adapter.SearchDestinaAdapter;
import com.welretra.ccpark.databinding.NearParkingBinding;
import com.welretra.ccpark.model.Destination;
import com.welretra.ccpark.model.ParkingRecord;
import com.welretra.ccpark.request.NearBusRequestBean;
import com.welretra.ccpark.view.activity.NearParkActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.RequBean.RequestBean;
import library.RequBean.ResponseBean;
import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.tools.http.HttpClient;
import library.tools.core.SharedPrefs;
import library.tools.util.LogUtil;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;

public class DestinationSearchVModel extends BaseVModel<NearParkingBinding> implements CommnBindRecycleAdapter.CommnItemClickListener {
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<List<ParkingRecord>>() {
    }.getType();
    /**
     * Created lazily by getAdapter; both search listeners call adapter.notifyDataSetChanged, so
     * getAdapter must have run before any result arrives.
     */
    private SearchDestinaAdapter adapter;
    /**
     * Handed to the adapter as one instance and only cleared and refilled in place, so the adapter
     * sees every change once it is notified.
     */
    private List<Destination> searchList = new ArrayList<>();
    public SuggestionSearch mSuggestionSearch;
    public PoiSearch mPoiSearch;
    /**
     * Index of the searchList entry that the next POI result fills; it is set back to 0 once the
     * last entry has been handled.
     */
    private int curPosition;

    public SearchDestinaAdapter getAdapter() {
        if (null == adapter) {
            adapter = new SearchDestinaAdapter(mContext, R.layout.item_search_destina, searchList);
        }
        // The listener is attached on every call, so a cached adapter still sends its clicks here.
        adapter.setOnClickListener(this);
        return adapter;
    }

    @Override
    public void onClick(View view, int position, String flag) {
        if (flag.equals("item")) {
            // Positions from the adapter are one ahead of searchList: position 1 selects
            // searchList.get(0).
            Destination destination = searchList.get(position - 1);
            Intent intent = new Intent(mContext, NearParkActivity.class);
            intent.putExtra("LAT", destination.getLat());
            intent.putExtra("LNG", destination.getLng());
            // City, district and name are joined with no separator, e.g. "A", "B" and "C" give
            // "ABC".
            intent.putExtra("address", destination.getCity() + destination.getDistrict() + destination.getName());
            updataView.navigate(intent, true);
        }
    }

    //初始化Sug
    public void initSearchListener() {
        // Both clients are created here, and initPoiListener and initSug use them, so this has to
        // run before either.
        mSuggestionSearch = SuggestionSearch.newInstance();
        mPoiSearch = PoiSearch.newInstance();
        bind.inputDestina.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Each change in the text sends a new suggestion request at once.
                initSug(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    //详细信息搜索回调
    public void initPoiListener() {
        OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {

            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                List<PoiInfo> allPoi = poiResult.getAllPoi();
                if (poiResult != null && allPoi != null && allPoi.size() > 0) {

                PoiInfo poiInfo=allPoi.get(0);
                    LogUtil.logDebug("222"+poiInfo.toString());

                    // The first POI's province and address go into the current entry; the address
                    // is stored through setBus.
                    searchList.get(curPosition).setProvince(poiInfo.getProvince());
                    searchList.get(curPosition).setBus(poiInfo.getAddress());
                    LogUtil.logDebug(curPosition + "===========================" + poiInfo.getProvince() + "==" + poiInfo.getAddress());
                    LogUtil.logDebug("333"+searchList.get(curPosition).toString());
                }

                // The adapter is refreshed only when the last entry is reached, e.g. with three
                // entries when curPosition is 2, and then curPosition goes back to 0.
                if (curPosition == searchList.size() - 1) {
                    adapter.notifyDataSetChanged();
                    curPosition = 0;
                }

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        };
        mPoiSearch.setOnGetPoiSearchResultListener(listener);

    }


    //关键词搜索
    public void initSug(String keyword) {
        // A new listener is built on each keystroke and replaces the one registered before it.
        OnGetSuggestionResultListener listener = new OnGetSuggestionResultListener() {

            @Override
            public void onGetSuggestionResult(SuggestionResult res) {

                // Old results are cleared before the response is checked, so a null response still
                // leaves the list, and the rows shown, empty.
                searchList.clear();
                if (res == null || res.getAllSuggestions() == null) {

                } else {

                    List<SuggestionResult.SuggestionInfo> allSuggestions = res.getAllSuggestions();
                    if (allSuggestions != null && allSuggestions.size() > 0) {
                        for (int i = 0; i < allSuggestions.size(); i++) {
                            SuggestionResult.SuggestionInfo info = allSuggestions.get(i);
                            LogUtil.logDebug(info.toString());
                            Destination destination = new Destination();
                            destination.setName(info.getKey());
                            destination.setCity(info.getCity());
                            destination.setDistrict(info.getDistrict());
                            LatLng latLng = info.getPt();
                            // Suggestions without a point are skipped, so searchList can hold
                            // fewer entries than the response.
                            if (null!=latLng){
                                destination.setLat(latLng.latitude);
                                destination.setLng(latLng.longitude);
                                searchList.add(destination);
                            }

                        }
                    }
                }
                // Runs for every response, including empty and null ones, so the rows always match
                // searchList.
                adapter.notifyDataSetChanged();
            }
        };

        mSuggestionSearch.setOnGetSuggestionResultListener(listener);
        // Stays null when no location has been saved, so the request then carries no location.
        LatLng center=null;

        String lat = SharedPrefs.getString("lat");
        String lng = SharedPrefs.getString("lng");
        String city = SharedPrefs.getString("city");
        // Both coordinates must be present; Double.valueOf throws NumberFormatException if a saved
        // value is not a number.
        if (!TextUtils.isEmpty(lat)&&!TextUtils.isEmpty(lng)){
            double locLatitude = Double.valueOf(lat);
            double locLongitude = Double.valueOf(lng);
            center=new LatLng(locLatitude,locLongitude);
        }
        mSuggestionSearch
                .requestSuggestion((new SuggestionSearchOption())
                        .keyword(keyword).location(center)
                        .city(city));

    }

    /**
     * Sends a GET built from fixed city, distance and coordinates; both callbacks are empty, so
     * neither success nor error changes anything.
     */
    public void getNearBus() {
        NearBusRequestBean bean = new NearBusRequestBean();
        bean.setCity("西安");
        bean.setDist(500);
        bean.setKey("YOUR_API_KEY");
        bean.setLat(34.2291074861);
        bean.setLng(108.9530725678);
        RequestBean requestBean = new RequestBean();
        requestBean.setRequestMethod("GET");
        requestBean.setBsrqBean(bean);
        HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext, false) {
            @Override
            public void onSuccess(ResponseBean bean) {

            }

            @Override
            public void onError(int code, String msg) {

            }
        });

    }


}
