package com.welretra.ccpark.viewmodel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.adapter.InvoiceHistoryAdapter;
import com.welretra.ccpark.databinding.ActivityInvoiceHistoryBinding;
import com.welretra.ccpark.model.InvoiceRecord;
import com.welretra.ccpark.request.UserConsumeRequest;
import com.welretra.ccpark.view.activity.InvoiceDetailActivity;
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

/**
 * Shows the user's past invoice applications as a paged list with pull-to-refresh and load-more.
 * The refresh and load-more callbacks both adjust `curPage` and then call `invoiceHistoryList`.
 * That method fetches pages of 10. Page 1 replaces the shared list, and later pages are appended
 * to it. Tapping a row opens the detail screen for that invoice's id.
 */
public class InvoiceHistoryViewModel extends BaseVModel<ActivityInvoiceHistoryBinding> implements
        CommnBindRecycleAdapter.CommnItemClickListener, XRecyclerView.LoadingListener {

    private InvoiceHistoryAdapter adapter;
    /**
     * The adapter and the click handler share this list instance, so positions from the adapter
     * index into it directly.
     */
    private List<InvoiceRecord> invoiceHistoryModels = new ArrayList<>();
    private Gson gson = new GsonBuilder().create();
    /**
     * The TypeToken lets Gson build a List of InvoiceRecord from the JSON array text.
     */
    private Type type = new TypeToken<List<InvoiceRecord>>() {
    }.getType();
    /**
     * Pages are numbered from 1. The value is sent in the path and also decides whether a response
     * replaces the list or extends it.
     */
    public int curPage = 1;

    public InvoiceHistoryAdapter getAdapter() {
        if (adapter == null) {
            adapter = new InvoiceHistoryAdapter(mContext, R.layout.item_invoice_history, invoiceHistoryModels);
        }
        // The listener is set again on every call, including after the adapter already exists.
        adapter.setOnClickListener(this);
        return adapter;
    }

    @Override
    public void onClick(View view, int position, String type) {
        // Only the "item" click type opens the detail view; any other type string is ignored.
        if (TextUtils.equals("item", type)) {
            Intent intent = new Intent(mContext, InvoiceDetailActivity.class);
            // Positions arrive one higher than the list indices, so position 1 maps to element 0.
            intent.putExtra("invoiceId", invoiceHistoryModels.get(position - 1).getId());
            intent.putExtra("fromActivity", 8);
            updataView.navigate(intent, false);
        }
    }

    public void invoiceHistoryList() {

        UserConsumeRequest userConsumeRequest = new UserConsumeRequest();
        userConsumeRequest.setUserId(SharedPrefs.getLong("userId"));

        RequestBean requestBean = new RequestBean();
        // The path ends in page and page size. For example, page 3 requests "…/list/3/10".
        requestBean.setPath("zjtc-park-app/userBilling/list/" + curPage + "/10");
        requestBean.setBsrqBean(userConsumeRequest);

        subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean bean) {
                // The data is a JSON string whose "list" field holds the records of one page.
                String result = (String) bean.getData();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray array = jsonObject.optJSONArray("list");
                    // If "list" is missing, optJSONArray returns null, + "" turns that into the
                    // text "null", and Gson returns null. That is why both branches below check
                    // for null.
                    List<InvoiceRecord> invoiceHistoryModel = gson.fromJson(array + "", type);
                    // Only a first-page response ends the refresh animation and clears earlier
                    // rows. An empty first page switches the screen to the empty layout.
                    if (curPage == 1) {
                        bind.recyclerView.refreshComplete();
                        invoiceHistoryModels.clear();
                        if (invoiceHistoryModel != null && invoiceHistoryModel.size() > 0) {
                            invoiceHistoryModels.addAll(invoiceHistoryModel);
                            bind.recyclerView.setVisibility(View.VISIBLE);
                            bind.emptyLayout.emptyView.setVisibility(View.GONE);
                        } else {
                            setEmptyLayout();
                        }
                    } else {
                        // A reply without a list is an empty page.
                        if (invoiceHistoryModel == null) invoiceHistoryModel = new ArrayList<>();
                        // An empty later page marks the end of the data, which stops further
                        // load-more calls.
                        boolean isNomore = invoiceHistoryModel.size() > 0 ? false : true;
                        invoiceHistoryModels.addAll(invoiceHistoryModel);
                        bind.recyclerView.setNoMore(isNomore);
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String content) {
                ToastUtils.showToast(content);
                // The failed page is asked for again by the next load, and the list stops loading.
                if (curPage > 1) curPage--;
                bind.recyclerView.refreshComplete();
            }
        });
    }

    /**
     * The list and the empty view are toggled opposite to each other, so exactly one of them is
     * visible.
     */
    public void setEmptyLayout() {
        bind.recyclerView.setVisibility(View.GONE);
        bind.emptyLayout.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1, and the success handler then discards all loaded rows.
        curPage = 1;
        invoiceHistoryList();
    }

    @Override
    public void onLoadMore() {
        // The page number advances before the request; if the request fails, the error handler
        // moves it back.
        curPage++;
        invoiceHistoryList();
    }
}
