/*
 * Holds one monthly card record: the car park, user and car plate it belongs to, each as an int id
 * with a text alias, plus the card name, label, validity times and int flags. It matches
 * MonthlyCardDetail field for field, except that it has no phone. Every getter returns its field
 * unchanged, null or 0 included, and every setter stores its argument without checks.
 */
package com.welretra.ccpark.model;

import library.model.BaseModel;

public class MonthlyCardInfo extends BaseModel{

    /**
     * Unset int ids read as 0, and this class gives no way to tell that apart from an id of 0.
     */
    private int id; //主键
    private int parkId; //停车场id
    /**
     * Each alias is independent of its id, so setParkId does not refresh parkIdAlias, and the
     * reverse is also true.
     */
    private String parkIdAlias; //停车场id别名
    private int userId; //用户id
    private String userIdAlias;  //用户id别名
    private String monthlyCard; //月卡名称
    private int carNumberId; //所属车牌号id
    private String carNumberIdAlias; //所属车牌号
    /**
     * Start and end are raw strings with no parsing, format rule or ordering check.
     */
    private String validStartTime; //有效起始时间
    private String validEndTime; //有效终止时间
    /**
     * labelMc is free text kept apart from monthlyCard; neither is derived from the other.
     */
    private String labelMc; //标签名
    /**
     * Flag values are stored as any int; this class defines no constants or range for them.
     */
    private int newEnergy; //是否为新能源
    private String createTime; //创建时间
    private int isBackCard; //退款
    private int deleteFlag; //删除标志

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserIdAlias() {
        return userIdAlias;
    }

    public void setUserIdAlias(String userIdAlias) {
        this.userIdAlias = userIdAlias;
    }

    public int getParkId() {
        return parkId;
    }

    public void setParkId(int parkId) {
        this.parkId = parkId;
    }

    public String getParkIdAlias() {
        return parkIdAlias;
    }

    public void setParkIdAlias(String parkIdAlias) {
        this.parkIdAlias = parkIdAlias;
    }

    public String getMonthlyCard() {
        return monthlyCard;
    }

    public void setMonthlyCard(String monthlyCard) {
        this.monthlyCard = monthlyCard;
    }

    public int getCarNumberId() {
        return carNumberId;
    }

    public void setCarNumberId(int carNumberId) {
        this.carNumberId = carNumberId;
    }

    public String getCarNumberIdAlias() {
        return carNumberIdAlias;
    }

    public void setCarNumberIdAlias(String carNumberIdAlias) {
        this.carNumberIdAlias = carNumberIdAlias;
    }

    public String getValidStartTime() {
        return validStartTime;
    }

    public void setValidStartTime(String validStartTime) {
        this.validStartTime = validStartTime;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    public String getLabelMc() {
        return labelMc;
    }

    public void setLabelMc(String labelMc) {
        this.labelMc = labelMc;
    }

    public int getNewEnergy() {
        return newEnergy;
    }

    public void setNewEnergy(int newEnergy) {
        this.newEnergy = newEnergy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsBackCard() {
        return isBackCard;
    }

    public void setIsBackCard(int isBackCard) {
        this.isBackCard = isBackCard;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }
}
