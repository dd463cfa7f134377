/*
 * Lists the user's coupons page by page, either all of them or, when fromActivity is not 20, those
 * offered for an order of the given amount. In that second mode tapping a coupon posts its id on
 * the EventBus and closes the screen; in the first mode taps do nothing. The refresh and load-more
 * callbacks set curPage before couponList fetches, and the reply replaces the rows on page 1 and
 * appends them on later pages.
 */
package com.welretra.ccpark.viewmodel;

import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.adapter.MyCouponAdapter;
import com.welretra.ccpark.databinding.MyCouponBinding;
import com.welretra.ccpark.model.CouponItem;
import com.welretra.ccpark.request.CouponOrderRequest;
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
import library.tools.http.HttpClient;
import library.tools.core.SharedPrefs;
import library.tools.viewWidget.xrecyclerview.XRecyclerView;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCouponViewModel extends BaseVModel<MyCouponBinding> implements CommnBindRecycleAdapter.CommnItemClickListener, XRecyclerView.LoadingListener {

    private MyCouponAdapter adapter;
    private List<CouponItem> myCouponModels = new ArrayList<>();
    /**
     * Order amount sent in the second mode; a negative value stops couponList before any request.
     */
    public double amount;
    /**
     * 20 selects the plain list; any other value switches couponList to the order endpoint and
     * makes taps pick a coupon, so the owner sets it before the first load.
     */
    public int fromActivity=20;

    public MyCouponAdapter getAdapter() {
        if (adapter == null) {
            adapter = new MyCouponAdapter(mContext, R.layout.item_my_coupon, myCouponModels);
        }
        // Registered on every call; the reply in couponList uses adapter, so this must have run
        // first.
        adapter.setOnClickListener(this);
        return adapter;
    }

    @Override
    public void onClick(View v, int position, String tag) {
        // Positions are one ahead of the data index, so a tap at position 1 reads the first
        // coupon.
        CouponItem model=myCouponModels.get(position-1);
        if (20!=fromActivity){
            EventModel event=new EventModel();
            // Event type 17 carries the coupon id and is posted before finishActivity closes this
            // screen.
            event.eventType=17;
            event.eventData=model.getId();
            EventBus.getDefault().post(event);
            updataView.finishActivity();
        }
    }

    //优惠券列表
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<List<CouponItem>>() {
    }.getType();
    private int curPage = 1;

    /**
     * The path is the chosen endpoint plus curPage and 10, so page 3 of the plain list gives
     * .../listByUserId/3/10; the body carries the user id and, in the second mode, the amount.
     */
    public void couponList(){

        RequestBean bean = new RequestBean();
        if (20== fromActivity){

            UserConsumeRequest request=new UserConsumeRequest();
            request.setUserId(SharedPrefs.getLong("userId"));
            bean.setPath("zjtc-park-app/coupon/listByUserId" + "/" + curPage + "/" + "10");
            bean.setBsrqBean(request);
        }else {
            if (amount<0){
                ToastUtils.showToast("");
                // Returns before any request, so no callback runs and the rows stay as they were.
                return;
            }
            CouponOrderRequest orderRequest=new CouponOrderRequest();
            orderRequest.setUserId(SharedPrefs.getLong("userId"));
            orderRequest.setAmount(amount);
            bean.setPath("zjtc-park-app/coupon/listByUserIdAndOrder" + "/" + curPage + "/" + "10");
            bean.setBsrqBean(orderRequest);
        }

        subscription = HttpClient.getInstance(0).request(bean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean bean) {
                String result = (String) bean.getData();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray list = jsonObject.optJSONArray("list");
                    // A missing list gives null from optJSONArray, "" + null is the text null, and
                    // Gson turns that into a null list, which both branches handle.
                    List<CouponItem> info = gson.fromJson("" + list, type);
                    // Page 1 replaces the rows and switches between the list and the empty view;
                    // later pages append and report whether more data exists.
                    if (curPage == 1) {
                        bind.recyclerView.refreshComplete();
                        myCouponModels.clear();
                        if (info == null || info.size() == 0) {
                            setEmptyLayout();
                        } else {
                            myCouponModels.addAll(info);
                            bind.recyclerView.setVisibility(View.VISIBLE);
                            bind.emptyLayoutBinding.emptyView.setVisibility(View.GONE);
                        }
                    } else {
                        // A reply without a list is an empty page.
                        if (info == null) info = new ArrayList<>();
                        boolean noMoreData = true;
                        if (info.size() > 0) {
                            noMoreData = false;
                        }
                        myCouponModels.addAll(info);
                        bind.recyclerView.setNoMore(noMoreData);
                    }
                    // Runs after either branch so the adapter rebinds the replaced or extended
                    // rows.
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
        couponList();
    }

    @Override
    public void onLoadMore() {
        // Advanced before the fetch; onError steps it back when the request fails.
        curPage++;
        couponList();
    }

}
