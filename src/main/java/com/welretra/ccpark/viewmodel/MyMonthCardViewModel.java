/*
 * Lists the user's monthly cards page by page, opens a card for editing on tap and deletes it
 * after a long press is confirmed. The refresh and load-more callbacks set curPage before cardList
 * fetches; page 1 replaces the rows and switches between the card layout and the empty layout, and
 * later pages append. A long press stores the row index in curPos, and the delete reply removes
 * that row from myMonthCardModels and from the adapter.
 */
package com.welretra.ccpark.viewmodel;

import android.content.Intent;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.adapter.MyMonthCardAdapter;
import com.welretra.ccpark.databinding.MyMonthCardBinding;
import com.welretra.ccpark.model.MonthlyCardDetail;
import com.welretra.ccpark.request.UserConsumeRequest;
import com.welretra.ccpark.view.activity.AddMonthCardActivity;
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
import library.tools.core.SharedPrefs;
import library.tools.viewWidget.DialogHelper;
import library.tools.viewWidget.xrecyclerview.XRecyclerView;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyMonthCardViewModel extends BaseVModel<MyMonthCardBinding> implements CommnBindRecycleAdapter.CommnItemClickListener,CommnBindRecycleAdapter.CommnItemLongClickListener,XRecyclerView.LoadingListener {

    private MyMonthCardAdapter adapter;
    private List<MonthlyCardDetail> myMonthCardModels = new ArrayList<>();

    /**
     * Built once, with both listeners set again on every call; the replies in cardList and delete
     * use adapter, so this must run before them.
     */
    public MyMonthCardAdapter getAdapter() {
        if (adapter == null) {
            adapter = new MyMonthCardAdapter(mContext, R.layout.item_my_month_card, myMonthCardModels);
        }
        adapter.setOnClickListener(this);
        adapter.setOnLongClickListener(this);
        return adapter;
    }

    @Override
    public void onClick(View v, final int position, String tag) {

        // Opens the card screen with fromActivity 4 and the id of the card at data index position
        // - 1.
        Intent intent=new Intent(mContext,AddMonthCardActivity.class);
        intent.putExtra("fromActivity",4);
        intent.putExtra("cardId",myMonthCardModels.get(position-1).getId());
        updataView.navigate(intent,false);
    }

    //月卡列表
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<List<MonthlyCardDetail>>() {
    }.getType();
    private int curPage = 1;

    /**
     * The path is the list endpoint plus curPage and 10, so page 2 gives
     * .../userMonthlyCard/list/2/10; the body holds only the user id.
     */
    public void cardList(){

        UserConsumeRequest request=new UserConsumeRequest();
        request.setUserId(SharedPrefs.getLong("userId"));

        RequestBean bean = new RequestBean();
        bean.setPath("zjtc-park-app/userMonthlyCard/list" + "/" + curPage + "/" + "10");
        bean.setBsrqBean(request);

        subscription = HttpClient.getInstance(0).request(bean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean bean) {
                String result = (String) bean.getData();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray list = jsonObject.optJSONArray("list");
                    // A missing list gives null from optJSONArray, "" + null is the text null, and
                    // Gson turns that into a null list, which both branches handle.
                    List<MonthlyCardDetail> info = gson.fromJson("" + list, type);
                    // Page 1 replaces the rows and switches the whole card layout rather than the
                    // list alone; later pages append and report whether more data exists.
                    if (curPage == 1) {
                        bind.recyclerView.refreshComplete();
                        myMonthCardModels.clear();
                        if (info == null || info.size() == 0) {
                            setEmptyLayout();
                        } else {
                            myMonthCardModels.addAll(info);
                            bind.cardListLayout.setVisibility(View.VISIBLE);
                            bind.emptyLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // A reply without a list is an empty page.
                        if (info == null) info = new ArrayList<>();
                        boolean noMoreData = true;
                        if (info.size() > 0) {
                            noMoreData = false;
                        }
                        myMonthCardModels.addAll(info);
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
        // Switches the same two layouts as the page 1 branch of cardList, in the opposite
        // direction.
        bind.cardListLayout.setVisibility(View.GONE);
        bind.emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the reply clear the rows before adding the new ones.
        curPage = 1;
        cardList();
    }

    @Override
    public void onLoadMore() {
        // Advanced before the fetch; onError steps it back when the request fails.
        curPage++;
        cardList();
    }

    /**
     * Index into myMonthCardModels of the card being deleted, set on long press and read by the
     * reply in delete.
     */
    private int curPos;
    @Override
    public void onLongClick(View v, final int position) {
        curPos=position-1;
        DialogHelper.showSureDialog(mContext, "", new DialogHelper.SureListener() {
            @Override
            public void doSure() {
                delete(myMonthCardModels.get(position-1).getId());
            }
        });
    }

    /**
     * The card id goes in the path, so id 42 gives .../userMonthlyCard/delete/42, with an empty
     * base request as the body; on success the row at curPos is removed and the adapter told about
     * curPos + 1.
     */
    public void delete(int id){

        RequestBean bean = new RequestBean();
        bean.setPath("zjtc-park-app/userMonthlyCard/delete" + "/" + id);
        bean.setBsrqBean(new BaseRequestBean());

        subscription = HttpClient.getInstance(0).request(bean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean bean) {
                ToastUtils.showToast("");
                // The item count is read before the removal; a count of one takes the branch that
                // also shows the empty layout.
                if (adapter.getItemCount() == 1) {
                    myMonthCardModels.remove(curPos);
                    adapter.notifyItemRemoved(curPos + 1);
                    setEmptyLayout();
                } else {
                    myMonthCardModels.remove(curPos);
                    adapter.notifyItemRemoved(curPos + 1);
                }
            }

            @Override
            public void onError(int errCode, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }
}
