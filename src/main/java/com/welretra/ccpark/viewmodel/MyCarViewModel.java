/*
 * Runs the my-car screen. It loads the user's cars page by page and deletes one after a
 * confirmation dialog. When fromActivity is anything other than 17, tapping a car hands it to the
 * calling screen and closes this one. A delete tap stores the list index in curPos, confirming the
 * dialog calls doSure, and deleteCar reads curPos both to build its path and to remove the row, so
 * curPos ties these three steps together. curPage holds the page: refresh resets it and load-more
 * advances it before carList runs.
 */
package com.welretra.ccpark.viewmodel;

import android.text.TextUtils;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.adapter.MyCarAdapter;
import com.welretra.ccpark.databinding.MyCarBinding;
import com.welretra.ccpark.model.CarInfo;
import com.welretra.ccpark.request.UserConsumeRequest;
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
import library.tools.core.SharedPrefs;
import library.tools.http.HttpClient;
import library.tools.viewWidget.DialogHelper;
import library.tools.viewWidget.xrecyclerview.XRecyclerView;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCarViewModel extends BaseVModel<MyCarBinding> implements CommnBindRecycleAdapter.CommnItemClickListener, DialogHelper.SureListener, XRecyclerView.LoadingListener {
    private List<CarInfo> myCarModels = new ArrayList<>();
    private MyCarAdapter adapter;
    private Gson gson = new GsonBuilder().create();
    /**
     * Cars are parsed from the "list" array inside the reply.
     */
    private Type type = new TypeToken<List<CarInfo>>() {
    }.getType();
    /**
     * Public so the opening screen can set it. At the default of 17, tapping a car does nothing,
     * but deleting still works.
     */
    public int fromActivity = 17;
    public int curPage = 1;
    /**
     * List index of the car waiting for delete confirmation; onClick sets it and deleteCar reads
     * it.
     */
    private int curPos;

    /**
     * Builds the adapter once and sets this model as its click listener on every call.
     */
    public MyCarAdapter getAdapter() {
        if (adapter == null) {
            adapter = new MyCarAdapter(mContext, R.layout.item_my_car, myCarModels);
        }
        adapter.setOnClickListener(this);
        return adapter;
    }

    @Override
    public void onClick(View view, int position, String tag) {
        if (TextUtils.equals("delete", tag)) {
            curPos = position - 1;
            CarInfo bean = myCarModels.get(curPos);
            DialogHelper.showLayoutDialog(mContext, "", bean.getCarNumber(), R.layout.dialog_sure_two, this);
        } else if (TextUtils.equals("item", tag) && fromActivity != 17) {
            CarInfo bean = myCarModels.get(position - 1);
            EventModel eventModel = new EventModel();
            eventModel.eventType = 16;
            eventModel.eventData = bean;
            EventBus.getDefault().post(eventModel);
            updataView.finishActivity();
        }
    }

    @Override
    public void doSure() {
        deleteCar();
    }

    /**
     * Requests page curPage, with 10 cars per page, for the stored user id.
     */
    public void carList() {
        UserConsumeRequest request = new UserConsumeRequest();
        request.setUserId(SharedPrefs.getLong("userId"));
        RequestBean bean = new RequestBean();
        bean.setPath("zjtc-park-app/userCars/list/" + curPage + "/10");
        bean.setBsrqBean(request);
        subscription = HttpClient.getInstance(0).request(bean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean data) {
                String str = (String) data.getData();
                try {
                    JSONObject object = new JSONObject(str);
                    JSONArray array = object.optJSONArray("list");
                    List<CarInfo> list = gson.fromJson("" + array, type);
                    // Page 1 replaces the list and switches between the car layout and the empty
                    // layout. Later pages append, and an empty page sets no-more.
                    if (curPage == 1) {
                        bind.recyclerView.refreshComplete();
                        myCarModels.clear();
                        if (list != null && list.size() > 0) {
                            myCarModels.addAll(list);
                            bind.carLayout.setVisibility(View.VISIBLE);
                            bind.emptyLayout.setVisibility(View.GONE);
                        } else {
                            setEmptyLayout();
                        }
                    } else {
                        boolean isNoMore = list.size() <= 0;
                        myCarModels.addAll(list);
                        bind.recyclerView.setNoMore(isNoMore);
                    }
                    // A JSONException skips this notify, so the view keeps its previous rows.
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * The path carries the id of the car at curPos, so curPos must still point at that car when
     * this runs.
     */
    public void deleteCar() {
        UserConsumeRequest request = new UserConsumeRequest();
        request.setUserId(SharedPrefs.getLong("userId"));
        RequestBean bean = new RequestBean();
        bean.setPath("zjtc-park-app/userCars/delete/" + myCarModels.get(curPos).getId());
        bean.setBsrqBean(request);
        subscription = HttpClient.getInstance(0).request(bean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean data) {
                ToastUtils.showToast("");
                // The item count is checked before removal. When the adapter reports a single
                // item, the removed car was the last one and the empty layout is shown. The row
                // notified is curPos + 1 to match the one-ahead positions; for example, index 0 is
                // row 1.
                if (adapter.getItemCount() == 1) {
                    myCarModels.remove(curPos);
                    adapter.notifyItemRemoved(curPos + 1);
                    setEmptyLayout();
                } else {
                    myCarModels.remove(curPos);
                    adapter.notifyItemRemoved(curPos + 1);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * Hides the car layout and shows the empty placeholder without changing myCarModels.
     */
    public void setEmptyLayout() {
        bind.carLayout.setVisibility(View.GONE);
        bind.emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1.
        curPage = 1;
        carList();
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page, then loads it.
        curPage += 1;
        carList();
    }
}
