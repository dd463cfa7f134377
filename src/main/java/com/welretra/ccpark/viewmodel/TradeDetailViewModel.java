/*
 * Pages through the user's consumption history ten entries at a time and feeds it to a
 * TradeDetailAdapter over a shared list. The XRecyclerView listener methods set curPage and call
 * fundetailsList. Its reply either replaces the list on page 1 or appends to it on later pages,
 * then refreshes the adapter. getAdapter must have run before the first reply, since onSuccess
 * uses the adapter field directly.
 */
package com.welretra.ccpark.viewmodel;

import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.adapter.TradeDetailAdapter;
import com.welretra.ccpark.databinding.ActivityTradeDetailBinding;
import com.welretra.ccpark.model.TradeDetail;
import com.welretra.ccpark.request.UserConsumeRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.RequBean.RequestBean;
import library.RequBean.ResponseBean;
import library.tools.http.HttpClient;
import library.tools.ToastUtils;
import library.tools.core.SharedPrefs;
import library.tools.viewWidget.xrecyclerview.XRecyclerView;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TradeDetailViewModel extends BaseVModel<ActivityTradeDetailBinding> implements XRecyclerView.LoadingListener {
    /**
     * The list the adapter shows; it is cleared and refilled in place rather than replaced, so the
     * adapter keeps seeing the same instance.
     */
    private List<TradeDetail> tradeDetailModels = new ArrayList<>();
    private TradeDetailAdapter adapter;
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<List<TradeDetail>>() {
    }.getType();
    /**
     * One-based page number placed in the request path; onRefresh resets it to 1, and onLoadMore
     * raises it before each request.
     */
    private int curPage = 1;

    public TradeDetailAdapter getAdapter() {
        if (adapter == null) {
            adapter = new TradeDetailAdapter(mContext, R.layout.item_trade_detail, tradeDetailModels);
        }
        return adapter;
    }

    public void fundetailsList() {
        UserConsumeRequest userConsumeRequest = new UserConsumeRequest();
        userConsumeRequest.setUserId(SharedPrefs.getLong("userId"));

        RequestBean requestBean = new RequestBean();
        // The path ends in page and page size; for example, page 2 asks for fundetails/2/10.
        requestBean.setPath("zjtc-park-app/userConsumeHistory/fundetails/" + curPage + "/10");
        requestBean.setBsrqBean(userConsumeRequest);
        subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean response) {
                // The data is cast to String and read as a JSON object whose list array holds the
                // entries. A missing list gives a null array, which becomes the text null and
                // makes Gson return null infos.
                String res = (String) response.getData();
                try {
                    JSONObject obj = new JSONObject(res);
                    JSONArray array = obj.optJSONArray("list");
                    List<TradeDetail> infos = gson.fromJson("" + array, type);
                    if (curPage == 1) {
                        bind.recyclerView.refreshComplete();
                        tradeDetailModels.clear();
                        if (infos != null && infos.size() > 0) {
                            tradeDetailModels.addAll(infos);
                        } else {
                            // An empty or missing first page hides the list and shows the empty
                            // view instead.
                            setEmptyLayout();
                        }
                    } else {
                        // A reply without a list is an empty page.
                        if (infos == null) infos = new ArrayList<>();
                        boolean empty = true;
                        if (infos.size() > 0) {
                            empty = false;
                        }
                        tradeDetailModels.addAll(infos);
                        // A non-empty page keeps loading enabled, while an empty one calls
                        // setNoMore(true).
                        bind.recyclerView.setNoMore(empty);
                    }
                    // A JSONException skips this adapter refresh and leaves curPage as it is.
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showToast(msg);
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
        fundetailsList();
    }

    @Override
    public void onLoadMore() {
        // The page is raised first so the request asks for the next page; on failure, onError
        // steps it back.
        curPage++;
        fundetailsList();
    }
}
