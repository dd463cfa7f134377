/*
 * Plain data holder pairing an int count and a double price with two park id strings. It has no
 * base class and no logic, so fields read 0, 0.0 or null until set.
 */
package com.welretra.ccpark.request;

public class InvoiceSummary {

    private int count;
    private double price;
    private String parkIdTing;
    private String parkIdYu;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getParkIdTing() {
        return parkIdTing;
    }

    public void setParkIdTing(String parkIdTing) {
        this.parkIdTing = parkIdTing;
    }

    public String getParkIdYu() {
        return parkIdYu;
    }

    public void setParkIdYu(String parkIdYu) {
        this.parkIdYu = parkIdYu;
    }
}
