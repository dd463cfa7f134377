/*
 * Backs the saved invoice-title screen. It loads the user's titles page by page into a list that
 * it shares with the adapter. A tap either hands a title back to the calling screen or opens it
 * for editing, and a long press deletes a title after the user confirms. curPage holds the paging
 * state: onRefresh and onLoadMore set it before infoList runs, and a successful delete resets it
 * to 1 and reloads. The reply handler uses adapter directly, so getAdapter has to be called before
 * the first load returns.
 */
package com.welretra.ccpark.viewmodel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.adapter.LookUpManageAdapter;
import com.welretra.ccpark.databinding.ActivityLookUpManageBinding;
import com.welretra.ccpark.model.LookUpManageListBean;
import com.welretra.ccpark.request.SavedInvoiceTitle;
import com.welretra.ccpark.request.UserConsumeRequest;
import com.welretra.ccpark.view.activity.AddLookUpActivity;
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
import library.tools.core.SharedPrefs;
import library.tools.http.HttpClient;
import library.tools.viewWidget.DialogHelper;
import library.tools.viewWidget.xrecyclerview.XRecyclerView;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

public class LookUpManageViewModel extends BaseVModel<ActivityLookUpManageBinding> implements CommnBindRecycleAdapter.CommnItemClickListener, CommnBindRecycleAdapter.CommnItemLongClickListener, XRecyclerView.LoadingListener {
    /**
     * The adapter is given this same list instance, so clearing or adding here changes what is
     * shown once the adapter is notified.
     */
    private List<SavedInvoiceTitle> lookUpManageModels = new ArrayList<>();
    private LookUpManageAdapter adapter;
    private Gson gson = new GsonBuilder().create();
    /**
     * Type token used to parse the whole reply into the paged bean that holds the title list.
     */
    private Type type = new TypeToken<LookUpManageListBean>() {
    }.getType();
    /**
     * Page number sent in the request path, starting at 1, with a fixed page size of 10 titles.
     */
    private int curPage = 1;

    /**
     * Builds the adapter only once but registers this model as click and long-click listener on
     * every call.
     */
    public LookUpManageAdapter getAdapter() {
        if (adapter == null) {
            adapter = new LookUpManageAdapter(mContext, R.layout.item_look_up_manage, lookUpManageModels);
        }
        adapter.setOnClickListener(this);
        adapter.setOnLongClickListener(this);
        return adapter;
    }


    @Override
    public void onClick(View v, int position, String mark) {
        if (TextUtils.equals(mark, "item")) {
            EventModel eventModel = new EventModel();
            eventModel.eventType = 8;
            eventModel.eventData = lookUpManageModels.get(position - 1);
            EventBus.getDefault().post(eventModel);
            updataView.finishActivity();
        } else if (TextUtils.equals(mark, "edit")) {
            Intent intent = new Intent(mContext, AddLookUpActivity.class);
            intent.putExtra("invoiceId", String.valueOf(lookUpManageModels.get(position - 1).getId()));
            intent.putExtra("fromActivity", 13);
            updataView.startActivity(intent, false);
        }
    }

    @Override
    public void onLongClick(View v, final int position) {

        DialogHelper.showSureDialog(mContext, "", new DialogHelper.SureListener() {
            @Override
            public void doSure() {
                delete(lookUpManageModels.get(position - 1).getId());
            }
        });
    }

    /**
     * Requests page curPage for the stored user id. For example, curPage 3 gives the path
     * ".../list/3/10".
     */
    public void infoList() {
        UserConsumeRequest request = new UserConsumeRequest();
        request.setUserId(SharedPrefs.getLong("userId"));
        RequestBean bean = new RequestBean();
        bean.setPath("zjtc-park-app/selfInvoiceTitle/list/" + curPage + "/10");
        bean.setBsrqBean(request);
        subscription = HttpClient.getInstance(0).request(bean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean data) {
                LookUpManageListBean bean = gson.fromJson("" + data.getData(), type);
                // A null bean or a null list leaves the current entries and the adapter untouched.
                if (bean != null && bean.getList() != null) {
                    // Page 1 replaces the whole list and ends the pull-to-refresh. Later pages
                    // append, and an empty page marks the list as having no more.
                    if (curPage == 1) {
                        lookUpManageModels.clear();
                        bind.recyclerView.refreshComplete();
                        if (bean.getList().size() > 0) {
                            lookUpManageModels.addAll(bean.getList());
                        }
                    } else {
                        boolean isNoMore = bean.getList().size() <= 0;
                        lookUpManageModels.addAll(bean.getList());
                        bind.recyclerView.setNoMore(isNoMore);
                    }
                    adapter.notifyDataSetChanged();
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
     * Deletes the title by id on the server. On success it reloads from page 1 instead of removing
     * the row locally, so the list matches the server again.
     */
    public void delete(int id) {
        RequestBean bean = new RequestBean();
        bean.setPath("zjtc-park-app/selfInvoiceTitle/delete/" + id);
        bean.setBsrqBean(new BaseRequestBean());
        subscription = HttpClient.getInstance(0).request(bean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean data) {
                ToastUtils.showToast("");
                curPage = 1;
                infoList();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void onRefresh() {
        // A refresh always starts again at page 1.
        curPage = 1;
        infoList();
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page before loading it; if that load fails, infoList steps curPage
        // back.
        curPage += 1;
        infoList();
    }
}
