/*
 * Holds one monthly card record as a mutable bean: the card name and label, the user, car plate
 * and car park it belongs to (each as a numeric id plus a text alias), validity start and end
 * times, and several int flags. Setters store values as given and getters return them unchanged,
 * with no defaults, validation or links between fields. It carries the same fields as
 * MonthlyCardInfo plus the user's phone.
 */
package com.welretra.ccpark.model;

import library.model.BaseModel;

public class MonthlyCardDetail extends BaseModel {

    /**
     * Numeric ids read as 0 when never set, which cannot be told apart from a real id of 0 here.
     */
    private int id; //主键
    private String labelMc; //标签名
    private String carNumberIdAlias; //车牌号别名
    /**
     * carNumberId and carNumberIdAlias are set separately, so changing one does not update the
     * other; the same holds for parkId and userId with their aliases.
     */
    private int carNumberId; //车牌号id
    private int parkId; //停车场id
    private String parkIdAlias; //停车场名称
    private int userId; //用户id
    private String phone; //用户手机号
    private String userIdAlias; //用户姓名
    private String monthlyCard; //月卡名称
    /**
     * Validity times are plain strings, never parsed or compared here, so nothing enforces that
     * the start precedes the end.
     */
    private String validStartTime; //有效起始时间
    private String validEndTime; //有效终止时间
    /**
     * newEnergy, isBackCard and deleteFlag are ints whose allowed values are not checked by this
     * class.
     */
    private int newEnergy; //是否为新能源
    private String createTime; //创建时间
    private int isBackCard; //退款
    private int deleteFlag; //删除标志

    public String getLabelMc() {
        return labelMc;
    }

    public void setLabelMc(String labelMc) {
        this.labelMc = labelMc;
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

    public String getValidStartTime() {
        return validStartTime;
    }

    public void setValidStartTime(String validStartTime) {
        this.validStartTime = validStartTime;
    }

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserIdAlias() {
        return userIdAlias;
    }

    public void setUserIdAlias(String userIdAlias) {
        this.userIdAlias = userIdAlias;
    }

    public String getMonthlyCard() {
        return monthlyCard;
    }

    public void setMonthlyCard(String monthlyCard) {
        this.monthlyCard = monthlyCard;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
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
