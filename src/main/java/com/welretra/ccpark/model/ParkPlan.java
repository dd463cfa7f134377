/*
 * Holds a single string, parkPlanImage, which stays null until setParkPlanImage is called.
 */
package com.welretra.ccpark.model;

import library.model.BaseModel;

public class ParkPlan extends BaseModel {

    private String parkPlanImage;

    public String getParkPlanImage() {
        return parkPlanImage;
    }

    public void setParkPlanImage(String parkPlanImage) {
        this.parkPlanImage = parkPlanImage;
    }
}
