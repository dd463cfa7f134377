/*
 * Lists the user's month cards and links to AddMonthCardActivity. The recycler view takes its
 * adapter and loading callbacks from the view model. The list is refetched on every resume, so it
 * reloads each time the user returns from another screen. Two add buttons, the regular one and the
 * empty-state one, launch the same screen.
 */
package com.welretra.ccpark.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.MyMonthCardViewModel;

import library.view.BaseActivity;

public class MyMonthCardActivity extends BaseActivity<MyMonthCardViewModel> {
    @Override
    protected Class<MyMonthCardViewModel> getViewModelClass() {
        return MyMonthCardViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_month_card;
    }
    @Override
    protected void initData() {
        viewModel.setBaseTilte("我的月卡");
        viewModel.bind.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.recyclerView.setAdapter(viewModel.getAdapter());
        viewModel.bind.recyclerView.setLoadingListener(viewModel);
        viewModel.bind.addCardButton.setOnClickListener(this);
        viewModel.bind.emptyAddCardButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads on every resume rather than once in initData, so it is fetched again
        // each time the screen comes back into view.
        viewModel.cardList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Both add buttons build the same intent with fromActivity 3, so the add screen cannot
            // tell which one was pressed.
            case R.id.emptyAddCard:
                Intent intent = new Intent(MyMonthCardActivity.this,AddMonthCardActivity.class);
                intent.putExtra("fromActivity",3);
                navigate(intent,false);
                break;
            case R.id.addCard:
                Intent intent1 = new Intent(MyMonthCardActivity.this,AddMonthCardActivity.class);
                intent1.putExtra("fromActivity",3);
                navigate(intent1,false);
                break;
        }
    }
}
