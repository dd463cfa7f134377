/*
 * Wraps a list of LookUpManageModel entries from the request package; the list is null until
 * setList stores a reference to it.
 */
package com.welretra.ccpark.model;

import com.welretra.ccpark.request.LookUpManageModel;

import java.util.List;

import library.model.BaseModel;

public class LookUpManageListBean extends BaseModel {

    private List<LookUpManageModel> list;

    public List<LookUpManageModel> getList() {
        return list;
    }

    public void setList(List<LookUpManageModel> list) {
        this.list = list;
    }
}
