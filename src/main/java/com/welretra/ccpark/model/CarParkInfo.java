/*
 * Holds a lighter car park record than CarParkDetail: names, address, coordinates, contacts,
 * prices, distance, recommendation level and lot counts. It has no charge rules, no city or region
 * ids and no collection marker. Every setter stores its argument unchanged, and nothing ties the
 * fields together. Only getCityAlias and getRegionAlias substitute "" for null or empty text;
 * every other getter returns its field as is, so text fields such as the descriptions and
 * distanceText can come back null.
 */
package com.welretra.ccpark.model;

import android.text.TextUtils;

import library.model.BaseModel;

public class CarParkInfo extends BaseModel {

    private int id;
    private String carParkName;
    /**
     * cityAlias and regionAlias are the only fields with defaulted getters; this class has no
     * separate city or region id field.
     */
    private String cityAlias;       //城市名称
    private String regionAlias;     //地区名称

    /**
     * Unlike CarParkDetail, this class has no provinceAlias, so only this raw province value is
     * available.
     */
    private String province;   //所属省份
    private String carParkAddress; //详细地址
    /**
     * Coordinates stay as unparsed strings; converting them is left to the caller, which must
     * handle null.
     */
    private String  parkCoordinateX; //经纬度
    private String  parkCoordinateY;//经纬度
    private String certificateNo; //停车场证件号码
    private String costDescription;//费用描述
    private String carParkDescription;//停车场描述
    private String carParkImage; //停车场图片地址
    private int status; //停车场状态
    private String principal; //停车场负责人
    private String principalPhone;//停车场负责人电话
    private int type; //停车场类型
    private String createTime;//创建时间
    private int deleteFlag;//删除标志
    /**
     * Amounts are plain ints with no unit handling or range check, and they read as 0 when never
     * set.
     */
    private int reservePrice; //预留车位金额
    private int basisPrice; //基础车位金额

    /**
     * Stored independently: distanceText is not computed from distanceVal, and no fallback text is
     * supplied.
     */
    private int distanceVal;
    private String distanceText;
    private int pushLevel; //推荐等级

    /**
     * lotFree is not checked against lotCount; both read as 0 when unset.
     */
    private int lotCount;
    private int lotFree;

    public String getCityAlias() {
        // TextUtils.isEmpty covers both null and "", so the result is never null.
        return TextUtils.isEmpty(cityAlias) ? "" : cityAlias;
    }

    public void setCityAlias(String cityAlias) {
        this.cityAlias = cityAlias;
    }

    public String getRegionAlias() {
        return TextUtils.isEmpty(regionAlias) ? "" : regionAlias;
    }

    public void setRegionAlias(String regionAlias) {
        this.regionAlias = regionAlias;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCarParkName() {
        return carParkName;
    }

    public void setCarParkName(String carParkName) {
        this.carParkName = carParkName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }


    public String getCarParkAddress() {
        return carParkAddress;
    }

    public void setCarParkAddress(String carParkAddress) {
        this.carParkAddress = carParkAddress;
    }

    public String getParkCoordinateX() {
        return parkCoordinateX;
    }

    public void setParkCoordinateX(String parkCoordinateX) {
        this.parkCoordinateX = parkCoordinateX;
    }

    public String getParkCoordinateY() {
        return parkCoordinateY;
    }

    public void setParkCoordinateY(String parkCoordinateY) {
        this.parkCoordinateY = parkCoordinateY;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    /**
     * Returns null when unset, unlike CarParkDetail.getCostDescription, which yields ""; the same
     * holds for getCarParkDescription.
     */
    public String getCostDescription() {
        return costDescription;
    }

    public void setCostDescription(String costDescription) {
        this.costDescription = costDescription;
    }

    public String getCarParkDescription() {
        return carParkDescription;
    }

    public void setCarParkDescription(String carParkDescription) {
        this.carParkDescription = carParkDescription;
    }

    public String getCarParkImage() {
        return carParkImage;
    }

    public void setCarParkImage(String carParkImage) {
        this.carParkImage = carParkImage;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public String getPrincipalPhone() {
        return principalPhone;
    }

    public void setPrincipalPhone(String principalPhone) {
        this.principalPhone = principalPhone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public int getReservePrice() {
        return reservePrice;
    }

    public void setReservePrice(int reservePrice) {
        this.reservePrice = reservePrice;
    }

    public int getBasisPrice() {
        return basisPrice;
    }

    public void setBasisPrice(int basisPrice) {
        this.basisPrice = basisPrice;
    }

    public int getDistanceVal() {
        return distanceVal;
    }

    public void setDistanceVal(int distanceVal) {
        this.distanceVal = distanceVal;
    }

    /**
     * Returns the raw value, null included, whereas CarParkDetail.getDistanceText falls back to
     * "0米"; a distanceVal of 120 with no text still gives null here.
     */
    public String getDistanceText() {
        return distanceText;
    }

    public void setDistanceText(String distanceText) {
        this.distanceText = distanceText;
    }

    /**
     * The level is returned as stored, with no ordering or range applied here.
     */
    public int getPushLevel() {
        return pushLevel;
    }

    public void setPushLevel(int pushLevel) {
        this.pushLevel = pushLevel;
    }

    public int getLotCount() {
        return lotCount;
    }

    public void setLotCount(int lotCount) {
        this.lotCount = lotCount;
    }

    public int getLotFree() {
        return lotFree;
    }

    public void setLotFree(int lotFree) {
        this.lotFree = lotFree;
    }
}
