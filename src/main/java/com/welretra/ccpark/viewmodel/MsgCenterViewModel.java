/*
 * Drives the message center screen. It loads the user's messages page by page into a list shared
 * with the adapter, and shows an empty layout when the first page has nothing. It can also ask the
 * server to clear all of the user's messages. curPage carries the paging state: onRefresh resets
 * it to 1 and onLoadMore advances it before msgList runs. The reply handler calls adapter
 * directly, so getAdapter has to be called before the first load.
 */
package com.welretra.ccpark.viewmodel;

import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.adapter.MsgCenterAdapter;
import com.welretra.ccpark.databinding.MsgCenterBinding;
import com.welretra.ccpark.model.MsgCenterModel;
import com.welretra.ccpark.request.MessageRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.RequBean.RequestBean;
import library.RequBean.ResponseBean;
import library.tools.ToastUtils;
import library.tools.core.SharedPrefs;
import library.tools.http.HttpClient;
import library.tools.viewWidget.xrecyclerview.XRecyclerView;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MsgCenterViewModel extends BaseVModel<MsgCenterBinding> implements XRecyclerView.LoadingListener {
    private MsgCenterAdapter adapter;
    private List<MsgCenterModel> msgCenterModels = new ArrayList<>();
    private Gson gson = new GsonBuilder().create();
    /**
     * The reply's "list" field is a bare JSON array, so the messages are parsed as a list type.
     */
    private Type type = new TypeToken<List<MsgCenterModel>>() {
    }.getType();
    private int curPage = 1;

    public MsgCenterAdapter getAdapter() {
        if (adapter == null) {
            adapter = new MsgCenterAdapter(mContext, R.layout.item_msg_ceter, msgCenterModels);
        }
        return adapter;
    }

    /**
     * Lists messages with delete flag 1 for the stored user id; the page size is fixed at 10 in
     * the path.
     */
    public void msgList() {
        MessageRequest request = new MessageRequest();
        request.setRecvUser(SharedPrefs.getLong("userId"));
        request.setDeleteFlag(1);
        RequestBean bean = new RequestBean();
        bean.setPath("zjtc-park-app/platformMessage/list/" + curPage + "/10");
        bean.setBsrqBean(request);
        subscription = HttpClient.getInstance(0).request(bean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean data) {
                // The reply data is cast to String. A JSONException is caught and only printed,
                // which leaves the list and the adapter unchanged.
                String str = (String) data.getData();
                try {
                    JSONObject object = new JSONObject(str);
                    // optJSONArray gives null when "list" is missing. "" + null is then the text
                    // "null", which Gson turns into a null list, and that case is handled below.
                    JSONArray array = object.optJSONArray("list");
                    List<MsgCenterModel> list = gson.fromJson("" + array, type);
                    // Page 1 replaces the list and switches between the list view and the empty
                    // layout. For example, a reply with zero messages hides the list and shows the
                    // placeholder.
                    if (curPage == 1) {
                        bind.recyclerView.refreshComplete();
                        msgCenterModels.clear();
                        if (list != null && list.size() > 0) {
                            msgCenterModels.addAll(list);
                            bind.recyclerView.setVisibility(View.VISIBLE);
                            bind.emptyLayoutBinding.emptyLayout.setVisibility(View.GONE);
                        } else {
                            setEmptyLayout();
                        }
                    } else {
                        // A reply without a list is an empty page.
                        if (list == null) list = new ArrayList<>();
                        boolean isNoMore = list.size() <= 0;
                        msgCenterModels.addAll(list);
                        bind.recyclerView.setNoMore(isNoMore);
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtils.showToast(errorMsg);
                // The failed page is asked for again by the next load, and the list stops loading.
                if (curPage > 1) curPage--;
                bind.recyclerView.refreshComplete();
            }
        });
    }

    /**
     * Sends delete flag 2 to the clear endpoint for this user. On success it only switches to the
     * empty layout; msgCenterModels keeps its entries.
     */
    public void msgListClear() {
        MessageRequest request = new MessageRequest();
        request.setRecvUser(SharedPrefs.getLong("userId"));
        request.setDeleteFlag(2);
        RequestBean bean = new RequestBean();
        bean.setPath("zjtc-park-app/platformMessage/clearmymsn");
        bean.setBsrqBean(request);
        subscription = HttpClient.getInstance(0).request(bean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean data) {
                ToastUtils.showToast("");
                setEmptyLayout();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * Hides the list view and shows the empty placeholder; the data list is not touched.
     */
    public void setEmptyLayout() {
        bind.recyclerView.setVisibility(View.GONE);
        bind.emptyLayoutBinding.emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        curPage = 1;
        msgList();
    }

    @Override
    public void onLoadMore() {
        // Advances to the next page before loading it; a failed load steps curPage back to the
        // last good page.
        curPage += 1;
        msgList();
    }
}
