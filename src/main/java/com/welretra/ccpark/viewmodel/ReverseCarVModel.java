/*
 * Shows the signed-in user's parking records in a paged XRecyclerView and opens
 * ReverseCarTwoActivity for a tapped record. Pull-to-refresh resets curPage to 1 and load-more
 * raises it; both then call stopCarList, which posts one page request with the user token. Its
 * success callback replaces the shared parkingRecordModels list on page 1 or appends to it on
 * later pages, then refreshes the adapter. getAdapter must have run before the first reply
 * arrives, because the callback calls notifyDataSetChanged on the adapter field.
 */
package com.welretra.ccpark.viewmodel;

import android.content.Intent;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.adapter.ParkingRecordAdapter;
import com.welretra.ccpark.databinding.ReverseCarActivityBinding;
import com.welretra.ccpark.model.ParkingRecord;
import com.welretra.ccpark.request.ParkingHistoryRequest;
import com.welretra.ccpark.view.activity.ReverseCarTwoActivity;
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
import library.tools.viewWidget.xrecyclerview.XRecyclerView;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReverseCarVModel extends BaseVModel<ReverseCarActivityBinding> implements CommnBindRecycleAdapter.CommnItemClickListener, XRecyclerView.LoadingListener {
    private ParkingRecordAdapter adapter;
    /**
     * Owned by this view model and shared with the adapter by reference; any change here appears
     * on screen after notifyDataSetChanged.
     */
    private List<ParkingRecord> parkingRecordModels = new ArrayList<>();
    private Gson gson = new GsonBuilder().create();
    /**
     * Captures the generic List<ParkingRecord> type, which Gson needs because a plain List.class
     * would lose the element type.
     */
    private Type type = new TypeToken<List<ParkingRecord>>() {
    }.getType();
    /**
     * 1-based page number that is written into the request path.
     */
    private int curPage = 1;

    public ParkingRecordAdapter getAdapter() {
        if (adapter == null) {
            adapter = new ParkingRecordAdapter(mContext, R.layout.item_parking_record, parkingRecordModels);
        }
        // Reattached on every call, so the adapter always reports taps to this view model.
        adapter.setOnClickListener(this);
        return adapter;
    }

    @Override
    public void onClick(View view, int position, String text) {
        // Positions are offset by one for the list header
        Intent intent = new Intent(mContext, ReverseCarTwoActivity.class);
        intent.putExtra("id", parkingRecordModels.get(position-1).getId());
        intent.putExtra("carNumber",parkingRecordModels.get(position-1).getCarNumber());
        updataView.navigate(intent, false);
    }

    public void stopCarList() {
        ParkingHistoryRequest parkingHistoryRequest = new ParkingHistoryRequest();
        parkingHistoryRequest.setUserId(SharedPrefs.getLong("userId"));
        parkingHistoryRequest.setDataType(4);

        RequestBean requestBean = new RequestBean();
        // Page size is fixed at 10; page 3, for example, requests
        // .../reserveAndParkingHistoryList/3/10.
        requestBean.setPath("zjtc-park-app/parkCarHistory/currentuser/reserveAndParkingHistoryList/" + curPage + "/10");
        requestBean.setBsrqBean(parkingHistoryRequest);

        // Instance 0 authorises with the stored user token; no request method is set, so this is a
        // POST with the request bean as the JSON body.
        subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean response) {
                // HttpClient hands over the envelope's data element as JSON text.
                String json = (String) response.getData();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONArray jsonArray = jsonObject.optJSONArray("list");


                    // Concatenating with an empty string turns the array into its JSON text; when
                    // the list key is missing, optJSONArray gives null, the text becomes "null"
                    // and Gson returns null, which on page 1 leads to the empty layout.
                    List<ParkingRecord> models = gson.fromJson(jsonArray + "", type);
                    boolean noMore = false;
                    if (curPage == 1) {
                        // Ends the pull-to-refresh animation before the list is replaced.
                        bind.recyclerView.refreshComplete();
                        parkingRecordModels.clear();
                        if (models != null && models.size() > 0) {
                            parkingRecordModels.addAll(models);
                            bind.recyclerView.setVisibility(View.VISIBLE);
                            bind.emptyLayout.emptyView.setVisibility(View.GONE);
                        } else {
                            setEmptyLayout();
                        }
                    } else {
                        // An empty later page means the server has no more records, and this is
                        // passed to the recycler view's no-more state.
                        noMore = models.size() > 0 ? false : true;
                        parkingRecordModels.addAll(models);
                        bind.recyclerView.setNoMore(noMore);
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    public void setEmptyLayout() {
        bind.recyclerView.setVisibility(View.GONE);
        bind.emptyLayout.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the reply replace the list rather than append to it.
        curPage = 1;
        stopCarList();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so the reply sees the new page; after the first page,
        // for example, load-more asks for page 2.
        curPage++;
        stopCarList();
    }
}
