package com.welretra.ccpark.view.fragment.tabFragment;

import com.welretra.ccpark.R;
import com.welretra.ccpark.viewmodel.ReserveViewModel;

import library.view.BaseFragment;

/**
 * initView binds no listeners or data, so this tab shows tab_find exactly as inflated.
 */
public class Tab_Find  extends BaseFragment<ReserveViewModel> {

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.tab_find;
    }

    @Override
    protected Class<ReserveViewModel> getViewModelClass() {
        return ReserveViewModel.class;
    }


}
