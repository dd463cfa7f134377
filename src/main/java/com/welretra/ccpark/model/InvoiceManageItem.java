package com.welretra.ccpark.model;

/**
 * A ParkingRecord with one added select flag, which starts false until setSelect is called.
 */
public class InvoiceManageItem extends ParkingRecord {

    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
