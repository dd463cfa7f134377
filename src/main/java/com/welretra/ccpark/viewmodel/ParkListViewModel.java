/*
 * Pages through the car park list ten at a time and lets the user pick one. onRefresh resets
 * curPage to 1 and onLoadMore raises it before calling parkList. The reply replaces the shared
 * list on page 1, showing the empty layout if nothing came back, or appends on later pages and
 * marks the end when a page is empty. Clicking an item posts an EventBus event of type 15 that
 * carries the chosen CarParkDetail, then closes the page. getAdapter must be called before the
 * first reply, since parkList notifies adapter directly.
 */
package com.welretra.ccpark.viewmodel;

import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.adapter.ParkListAdapter;
import com.welretra.ccpark.databinding.StopParkListBinding;
import com.welretra.ccpark.model.CarParkDetail;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.RequBean.RequestBean;
import library.RequBean.ResponseBean;
import library.RequBean.baseBean.BaseRequestBean;
import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.tools.ToastUtils;
import library.tools.http.HttpClient;
import library.tools.viewWidget.xrecyclerview.XRecyclerView;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParkListViewModel extends BaseVModel<StopParkListBinding> implements CommnBindRecycleAdapter.CommnItemClickListener, XRecyclerView.LoadingListener {

    /**
     * The adapter is given this list, and the list is only changed in place.
     */
    private List<CarParkDetail> parkListModels = new ArrayList<>();
    private ParkListAdapter adapter;
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<List<CarParkDetail>>() {
    }.getType();
    /**
     * The page number for the next request; 1 means a fresh load that replaces the list.
     */
    private int curPage = 1;

    public ParkListAdapter getAdapter() {
        if (adapter == null) {
            adapter = new ParkListAdapter(mContext, R.layout.item_stop_park_list, parkListModels);
        }
        // The listener is set again on every call, even when the adapter already exists.
        adapter.setOnClickListener(this);
        return adapter;
    }

    public void parkList() {
        RequestBean requestBean = new RequestBean();
        // For example, curPage 3 requests "zjtc-park-app/carPark/list/3/10".
        requestBean.setPath("zjtc-park-app/carPark/list/" + curPage + "/10");
        requestBean.setBsrqBean(new BaseRequestBean());
        subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                // The data is cast straight to String here, so the reply must carry a string.
                String data = (String) responseBean.getData();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(data);
                    JSONArray jsonArray = jsonObject.optJSONArray("list");
                    List<CarParkDetail> list = gson.fromJson("" + jsonArray, type);
                    if (curPage == 1) {
                        // The refresh spinner is stopped only on a page-1 success or on an error.
                        bind.recyclerView.refreshComplete();
                        parkListModels.clear();
                        if (list != null && list.size() > 0) {
                            parkListModels.addAll(list);
                            bind.recyclerView.setVisibility(View.VISIBLE);
                            bind.emptyLayout.emptyView.setVisibility(View.GONE);
                        } else setEmptyLayout();
                    } else {
                        // A reply without a list is an empty page.
                        if (list == null) list = new ArrayList<>();
                        // A page with 0 items sets noMore; a page with 10 items allows another
                        // load, even if no further page exists.
                        boolean noMore = true;
                        if (list.size() > 0) noMore = false;
                        parkListModels.addAll(list);
                        bind.recyclerView.setNoMore(noMore);
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int code, String errorMsg) {
                ToastUtils.showToast(errorMsg);
                // The failed page is asked for again by the next load, and the list stops loading.
                if (curPage > 1) curPage--;
                bind.recyclerView.refreshComplete();
            }
        });
    }

    public void setEmptyLayout() {
        bind.recyclerView.setVisibility(View.GONE);
        bind.emptyLayout.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        curPage = 1;
        parkList();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request is sent; onError lowers it again if the request
        // fails.
        curPage += 1;
        parkList();
    }

    @Override
    public void onClick(View view, int position, String string) {
        // The position is shifted down by one before indexing, so position 1 selects the first
        // park.
        CarParkDetail model = parkListModels.get(position - 1);
        EventModel eventModel = new EventModel();
        eventModel.eventType = 15;
        eventModel.eventData = model;
        EventBus.getDefault().post(eventModel);
        updataView.closePage();
    }
}
