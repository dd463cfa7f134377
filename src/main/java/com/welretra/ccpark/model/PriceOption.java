package com.welretra.ccpark.model;

import library.model.BaseModel;

/**
 * Pairs an int price with a select flag; the flag starts false and each option holds its own, so
 * nothing here keeps only one option selected.
 */
public class PriceOption extends BaseModel {

    private int price;
    private boolean select;

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
