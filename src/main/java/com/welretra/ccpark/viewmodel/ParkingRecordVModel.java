/*
 * Drives a paged list of the user's parking and reservation records. onRefresh and onLoadMore set
 * curPage and call parkRecordList, which posts the user id and a data type and fetches ten records
 * per page. Page 1 replaces the list, showing the empty layout when nothing comes back, and later
 * pages append to it. Tapping a row opens TakeCarYuActivity with that record's fields. getAdapter
 * must run before the first reply arrives, because the reply handler calls the adapter field
 * directly.
 */
package com.welretra.ccpark.viewmodel;

import android.content.Intent;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.adapter.ParkingRecordAdapter;
import com.welretra.ccpark.databinding.ParkingRecordBinding;
import com.welretra.ccpark.model.ParkingRecord;
import com.welretra.ccpark.request.ParkingHistoryRequest;
import com.welretra.ccpark.view.activity.TakeCarYuActivity;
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

public class ParkingRecordVModel extends BaseVModel<ParkingRecordBinding> implements CommnBindRecycleAdapter.CommnItemClickListener, XRecyclerView.LoadingListener {
    private ParkingRecordAdapter adapter;
    /**
     * Backing list handed to the adapter when it is created; replies clear or extend this same
     * object and then notify the adapter.
     */
    private List<ParkingRecord> parkingRecordModels = new ArrayList<>();
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<List<ParkingRecord>>() {
    }.getType();
    /**
     * Mode flag read in two places: 16 requests data type 1 and any other value requests data type
     * 3, and the value is forwarded to TakeCarYuActivity as fromActivity.
     */
    public int fromActiivty = 16;
    /**
     * One-based page index: onRefresh resets it to 1, onLoadMore raises it before fetching, and a
     * failed later page lowers it again.
     */
    public int curPage = 1;

    public ParkingRecordAdapter getAdapter() {
        if (adapter == null) {
            adapter = new ParkingRecordAdapter(mContext, R.layout.item_parking_record, parkingRecordModels);
        }
        // The listener is set on every call, not only at creation, so the returned adapter always
        // reports taps to this instance.
        adapter.setOnClickListener(this);
        return adapter;
    }

    @Override
    public void onClick(View v, int position, String Tag) {
        // Adapter positions run one ahead of the list, so position 1 opens the record at index 0;
        // taps with other tags are ignored.
        if (Tag.equals("item")) {
            Intent intent = new Intent(mContext, TakeCarYuActivity.class);
            intent.putExtra("status", parkingRecordModels.get(position - 1).getStatus());
            intent.putExtra("pickMode", parkingRecordModels.get(position - 1).getPickMode());
            intent.putExtra("tableType", parkingRecordModels.get(position - 1).getTableType());
            intent.putExtra("fromActivity", fromActiivty);
            intent.putExtra("id", "" + parkingRecordModels.get(position - 1).getId());
            updataView.startActivity(intent, false);
        }
    }

    public void parkRecordList() {
        ParkingHistoryRequest parkingHistoryRequest = new ParkingHistoryRequest();
        parkingHistoryRequest.setUserId(SharedPrefs.getLong("userId"));
        parkingHistoryRequest.setDataType(fromActiivty == 16 ? 1 : 3);
        RequestBean requestBean = new RequestBean();
        // Page and size travel in the path, e.g. curPage 3 asks for .../3/10, the third block of
        // ten.
        requestBean.setPath("zjtc-park-app/parkCarHistory/currentuser/reserveAndParkingHistoryList/" + curPage + "/10");
        requestBean.setBsrqBean(parkingHistoryRequest);
        subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                String data = (String) responseBean.getData();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONArray jsonArray = jsonObject.optJSONArray("list");
                    // A reply with no list makes optJSONArray return null, which concatenates to
                    // the text null; Gson parses that to a null list, and both branches below
                    // handle it.
                    List<ParkingRecord> parkingRecordModelsList = gson.fromJson("" + jsonArray, type);
                    // Page 1 replaces the contents and ends the pull-to-refresh; an empty first
                    // page hides the list and shows the empty layout.
                    if (curPage == 1) {
                        bind.recyclerView.refreshComplete();
                        parkingRecordModels.clear();
                        if (parkingRecordModelsList != null && parkingRecordModelsList.size() > 0) {
                            parkingRecordModels.addAll(parkingRecordModelsList);
                            bind.recyclerView.setVisibility(View.VISIBLE);
                            bind.emptyLayout.emptyContent.setVisibility(View.GONE);
                        } else {
                            setEmptyLayout();
                        }

                    } else {
                        // A reply without a list is an empty page.
                        if (parkingRecordModelsList == null) parkingRecordModelsList = new ArrayList<>();
                        // Any non-empty page keeps load-more active; only an empty page marks the
                        // end.
                        boolean noMore = parkingRecordModelsList.size() > 0 ? false : true;
                        parkingRecordModels.addAll(parkingRecordModelsList);
                        bind.recyclerView.setNoMore(noMore);
                    }
                    // Runs after both branches; a JSON error skips it and leaves the list
                    // unchanged.
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String description) {
                ToastUtils.showToast(description);
                // The failed page is asked for again by the next load, and the list stops loading.
                if (curPage > 1) curPage--;
                bind.recyclerView.refreshComplete();
            }
        });
    }

    public void setEmptyLayout() {
        bind.recyclerView.setVisibility(View.GONE);
        bind.emptyLayout.emptyContent.setVisibility(View.VISIBLE);

    }

    @Override
    public void onRefresh() {
        curPage = 1;
        parkRecordList();
    }

    @Override
    public void onLoadMore() {
        curPage += 1;
        parkRecordList();

    }
}
