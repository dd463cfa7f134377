/*
 * Message list screen with a "清空" button in the title bar. The recycler view takes its adapter and
 * loading callbacks from the view model, and pull-to-refresh is enabled on it. Messages are loaded
 * once in initData, and the title button asks the view model to clear the list.
 */
package com.welretra.ccpark.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.MsgCenterViewModel;

import library.view.BaseActivity;

public class MsgCenterActivity extends BaseActivity<MsgCenterViewModel> {
    @Override
    protected Class<MsgCenterViewModel> getViewModelClass() {
        return MsgCenterViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_center;
    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte("消息中心");
        viewModel.setRightBtnShow(true);
        viewModel.bind.baseTitleBinding.baseRight.setText("清空");
        viewModel.bind.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Pull-to-refresh is turned on explicitly here; the other list screens in these files do
        // not call this.
        viewModel.bind.recyclerView.setPullRefreshEnabled(true);
        viewModel.bind.recyclerView.setLoadingListener(viewModel);
        viewModel.bind.recyclerView.setAdapter(viewModel.getAdapter());
        viewModel.bind.baseTitleBinding.baseRight.setOnClickListener(this);
        // Loaded once during setup; unlike the car and month-card screens, this list is not
        // reloaded on resume.
        viewModel.msgList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            // Only the title bar's right button is wired to this listener, so it is the only click
            // handled.
            case R.id.base_right:
                viewModel.msgListClear();
                break;
        }
    }
}
