/*
 * Loads platform settings into a list and keeps a few of them as fields. setList requests path
 * list/1/10 and parses the "list" array into SettingItems. From those items it copies the titles
 * and URLs of the about-us, help and service entries, plus the hotline number, into public fields.
 * It then replaces the contents of setModels and refreshes the adapter. The adapter and onClick
 * share setModels, so a tap reads from the same list the adapter shows. Tapping a web entry opens
 * CommonWebView with its title and URL; tapping the hotline entry only rewrites the phone text.
 */
package com.welretra.ccpark.viewmodel;

import android.content.Intent;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.adapter.SetAdapter;
import com.welretra.ccpark.databinding.SettingActivityBinding;
import com.welretra.ccpark.model.SettingItem;
import com.welretra.ccpark.view.activity.CommonWebView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.App.AppConfig.ServiceKeys;
import library.RequBean.RequestBean;
import library.RequBean.ResponseBean;
import library.RequBean.baseBean.BaseRequestBean;
import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.tools.ToastUtils;
import library.tools.http.HttpClient;
import library.view.base.BaseProgressDialog;
import library.viewModel.BaseVModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingVModel extends BaseVModel<SettingActivityBinding> implements CommnBindRecycleAdapter.CommnItemClickListener {
    /**
     * Created lazily by getAdapter around setModels, so later changes to that list appear after
     * notifyDataSetChanged.
     */
    private SetAdapter adapter;
    /**
     * Never reassigned. setList clears and refills this list so the adapter keeps holding the same
     * reference.
     */
    private List<SettingItem> setModels = new ArrayList<>();
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<List<SettingItem>>() {
    }.getType();

    /**
     * These public fields stay null until a successful setList returns an item with the matching
     * mark.
     */
    public String adoutUsTitle;
    public String serviceTitle;
    public String adoutUsUrl;
    public String helpUrl;
    public String helpTitle;
    public String serviceUrl;
    public String hotPhone;

    public SetAdapter getAdapter() {
        if (adapter == null) {
            adapter = new SetAdapter(mContext, R.layout.item_set_one, setModels);
        }
        // The click listener is set again on every call, even when the adapter already exists.
        adapter.setOnClickListener(this);
        return adapter;
    }

    public void setList() {
        RequestBean requestBean = new RequestBean();
        requestBean.setPath("zjtc-park-app/platformSetting/list/1/" + 10);
        requestBean.setBsrqBean(new BaseRequestBean());

        subscription = HttpClient.getInstance(0).request(requestBean, null, new BaseProgressDialog(mContext, true) {
            @Override
            public void onSuccess(ResponseBean response) {
                // The cast expects getData to be a String. Any other type throws
                // ClassCastException, which the JSONException catch below does not handle.
                String json = (String) response.getData();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // optJSONArray returns null when "list" is missing or is not an array. null +
                    // "" gives "null", Gson parses that to null, and the check below then leaves
                    // everything unchanged.
                    JSONArray jsonArray = jsonObject.optJSONArray("list");
                    List<SettingItem> models = gson.fromJson(jsonArray + "", type);
                    // A missing or empty list keeps the previous items and fields.
                    if (models != null && models.size() > 0) {
                        for (int i = 0; i < models.size(); i++) {
                            // Each item matches at most one key. Items with other marks set no
                            // field but are still added to the list below.
                            if (models.get(i).getSettingMark().equals(ServiceKeys.aboutUsKey)) {
                                adoutUsTitle = models.get(i).getSettingValue();
                                adoutUsUrl = models.get(i).getDescription();
                            } else if (models.get(i).getSettingMark().equals(ServiceKeys.usingHelpKey)) {
                                helpTitle = models.get(i).getSettingValue();
                                helpUrl = models.get(i).getDescription();
                            } else if (models.get(i).getSettingMark().equals(ServiceKeys.serviceInfoKey)) {
                                serviceTitle = models.get(i).getSettingValue();
                                serviceUrl = models.get(i).getDescription();
                            } else if (models.get(i).getSettingMark().equals(ServiceKeys.serviceHotlineKey)) {
                                // For the hotline the number comes from the description, not the
                                // value, and is shown immediately.
                                hotPhone = models.get(i).getDescription();
                                bind.customPhone.setText(hotPhone);
                            }
                        }
                        // The list is replaced only after the loop, so the list and the fields
                        // reflect the same response.
                        setModels.clear();
                        setModels.addAll(models);
                        getAdapter().notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged, and the list and fields keep their earlier
                    // state.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public void onClick(View view, int position, String text) {
        // position is read as one past the list index: position 1 maps to setModels index 0.
        SettingItem settingItem = setModels.get(position - 1);
        // The three web branches build the same intent and differ only in which mark they match.
        if (settingItem.getSettingMark().equals(ServiceKeys.aboutUsKey)) {
            Intent intent = new Intent(mContext, CommonWebView.class);
            intent.putExtra("webViewTitle", settingItem.getSettingValue());
            intent.putExtra("webViewUrl", settingItem.getDescription());
            updataView.navigate(intent, false);
        } else if (settingItem.getSettingMark().equals(ServiceKeys.usingHelpKey)) {
            Intent intent = new Intent(mContext, CommonWebView.class);
            intent.putExtra("webViewTitle", settingItem.getSettingValue());
            intent.putExtra("webViewUrl", settingItem.getDescription());
            updataView.navigate(intent, false);
        } else if (settingItem.getSettingMark().equals(ServiceKeys.serviceInfoKey)) {
            Intent intent = new Intent(mContext, CommonWebView.class);
            intent.putExtra("webViewTitle", settingItem.getSettingValue());
            intent.putExtra("webViewUrl", settingItem.getDescription());
            updataView.navigate(intent, false);
        } else if (settingItem.getSettingMark().equals(ServiceKeys.serviceHotlineKey)) {
            // A hotline tap updates the shown number and does not navigate.
            hotPhone = settingItem.getDescription();
            bind.customPhone.setText(hotPhone);
        }
    }
}
