package com.welretra.ccpark.viewmodel;

import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.adapter.ItemInvoiceManageAdapter;
import com.welretra.ccpark.databinding.ActivityInvoiceManageBinding;
import com.welretra.ccpark.model.InvoiceManageItem;
import com.welretra.ccpark.request.ParkingHistoryRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import library.RequBean.RequestBean;
import library.RequBean.ResponseBean;
import library.tools.ToastUtils;
import library.tools.http.HttpClient;
import library.tools.core.SharedPrefs;
import library.tools.util.LogUtil;
import library.tools.viewWidget.xrecyclerview.XRecyclerView;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the user's reservation and parking records in pages of 10, lets them be selected for
 * invoicing, and keeps a running summary. After every successful load, `initBottomLayout`
 * recomputes the count, the rounded total and the two comma-joined id lists from the items' select
 * flags. It also writes the summary line to the bound layout. Callers read `price`, `parkIdYu` and
 * `parkIdTing` from the public fields. These values are correct only after `initBottomLayout` has
 * last run on the current selection.
 */
public class InvoiceManageViewModel extends BaseVModel<ActivityInvoiceManageBinding> implements XRecyclerView.LoadingListener {

    /**
     * The adapter shares this list instance, and each item's select flag is the only input to the
     * totals.
     */
    public List<InvoiceManageItem> invoiceManageModels = new ArrayList<>();
    private ItemInvoiceManageAdapter adapter;
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<List<InvoiceManageItem>>() {
    }.getType();
    /**
     * This field and the ones below are derived values: `initBottomLayout` resets and rebuilds
     * them on every call.
     */
    public int selectCount;
    private int curPage = 1;
    public double price;
    /**
     * These hold comma-joined ids, for example "5,9". Items with table type 1 go into `parkIdYu`,
     * and all other items go into `parkIdTing`.
     */
    public String parkIdYu;
    public String parkIdTing;

    public ItemInvoiceManageAdapter getAdapter() {
        if (adapter == null) {
            adapter = new ItemInvoiceManageAdapter(mContext, R.layout.item_invoice_manage, invoiceManageModels);
        }
        return adapter;
    }

    public void invoiceList() {

        ParkingHistoryRequest parkingHistoryRequest = new ParkingHistoryRequest();
        parkingHistoryRequest.setUserId(SharedPrefs.getLong("userId"));
        // Data type 2 is sent with the user id to filter the history that comes back.
        parkingHistoryRequest.setDataType(2);

        RequestBean requestBean = new RequestBean();
        // Page and page size of 10 are appended to the path. For example, page 2 requests
        // "…/reserveAndParkingHistoryList/2/10".
        requestBean.setPath("zjtc-park-app/parkCarHistory/currentuser/reserveAndParkingHistoryList/" + curPage + "/10");
        requestBean.setBsrqBean(parkingHistoryRequest);

        subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext,
                true) {
            @Override
            public void onSuccess(ResponseBean bean) {
                String result = (String) bean.getData();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray array = jsonObject.optJSONArray("list");
                    // A missing "list" becomes the text "null", which Gson parses to null; both
                    // branches handle that case.
                    List<InvoiceManageItem> invoiceManageModel = gson.fromJson(array + "", type);

                    // Page 1 replaces the rows, while any later page is appended and ends loading
                    // when it comes back empty.
                    if (curPage == 1) {
                        bind.recyclerView.refreshComplete();
                        invoiceManageModels.clear();
                        if (invoiceManageModel != null && invoiceManageModel.size() > 0) {
                            invoiceManageModels.addAll(invoiceManageModel);
                            bind.manageLayout.setVisibility(View.VISIBLE);
                            bind.emptyLayout.emptyView.setVisibility(View.GONE);
                        } else {
                            setEmptyLayout();
                        }
                    } else {
                        // A reply without a list is an empty page.
                        if (invoiceManageModel == null) invoiceManageModel = new ArrayList<>();
                        boolean isNomore = invoiceManageModel.size() > 0 ? false : true;
                        invoiceManageModels.addAll(invoiceManageModel);
                        bind.recyclerView.setNoMore(isNomore);
                    }
                    adapter.notifyDataSetChanged();
                    // Totals are rebuilt after every page. A refresh clears the rows, so it also
                    // clears the selection the totals came from.
                    initBottomLayout();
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

    public void setEmptyLayout() {
        bind.manageLayout.setVisibility(View.GONE);
        bind.emptyLayout.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        curPage = 1;
        invoiceList();
    }

    @Override
    public void onLoadMore() {
        curPage++;
        invoiceList();
    }

    /**
     * The method walks the whole list and adds up only the selected items. Because every total is
     * reset first, calling it repeatedly gives the same result.
     */
    public void initBottomLayout() {

        price = 0.0;
        selectCount = 0;
        parkIdYu = "";
        parkIdTing = "";

        for (int i = 0; i < invoiceManageModels.size(); i++) {
            InvoiceManageItem invoiceManageItem = invoiceManageModels.get(i);
            if (invoiceManageItem.isSelect()) {
                selectCount++;
                price += invoiceManageItem.getPrice();
                int parkingCarId = invoiceManageItem.getId();
                if (1 == invoiceManageItem.getTableType()) {
                    // Each id is written with a leading comma. For example, ids 5 and 9 give
                    // ",5,9", which is trimmed to "5,9" further down.
                    parkIdYu = parkIdYu + "," + parkingCarId;
                } else {
                    parkIdTing = parkIdTing + "," + parkingCarId;
                }
            }
        }

        // A point as the decimal mark in every locale, so Double.valueOf reads the text back.
        DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.ENGLISH));
        // Formatting with "#.##" and parsing the text back rounds the sum to at most two decimals.
        // For example, 3.1 + 2.2 = 5.300000000000001 becomes "5.3" and then 5.3.
        price = Double.valueOf(df.format(price));
        // With two items selected the text reads, for example, "2条记录   共5.3元". The count is shown
        // before the leading commas are trimmed, which does not affect it.
        bind.records.setText(selectCount + "条记录   共" + price + "元");

        // 去掉开头的逗号
        if(parkIdTing.length()>0){
           parkIdTing = parkIdTing.substring(1, parkIdTing.length());
       }
        if(parkIdYu.length()>0){
           parkIdYu = parkIdYu.substring(1, parkIdYu.length());
       }

        LogUtil.logDebug("init===" + parkIdTing);
        LogUtil.logDebug("init===" + parkIdYu);
    }

}
