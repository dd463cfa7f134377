/*
 * Holds the full record of one car park: location names and ids, coordinates, contacts, prices,
 * lot counts, distance, a collection marker and a list of ParkPlan charge rules. It is a mutable
 * bean in which each setter stores its argument as given, and no method validates fields or
 * relates them to each other. Several display-oriented getters replace null or empty text with a
 * fallback so screens can show them directly, while the remaining getters, ids and coordinates
 * included, may return null. Compared with CarParkInfo, it adds city and region ids,
 * provinceAlias, isCollect, parkPlans and maxTime, and it defaults more of its text.
 */
package com.welretra.ccpark.model;

import android.text.TextUtils;

import java.util.List;

import library.model.BaseModel;

public class CarParkDetail  extends BaseModel {

    private int id; //主键
    private String carParkName; //停车场名称
    private String cityAlias; //城市名称
    /**
     * Holds the city as text, while cityAlias holds the display name; the two are set
     * independently, so changing one does not update the other.
     */
    private String city; //城市id
    private String region; //地区id
    private String regionAlias; //地区名称

    private String province; //所属省份
    private String provinceAlias; //所属省份名称
    private String carParkAddress; //详细地址
    /**
     * Both coordinates are kept as raw strings and never parsed here; a caller converting them to
     * numbers must handle null and malformed text.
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
     * Prices are plain ints with no unit conversion or range check, and unset values read as 0.
     */
    private int reservePrice; //预留车位金额
    private int basisPrice; //基础车位金额
    /**
     * A String rather than a boolean, passed through unchanged; its allowed values are not checked
     * here.
     */
    private String isCollect;
    private int pushLevel; //推荐等级

    /**
     * lotFree is not checked against lotCount, so nothing here keeps free lots within the total;
     * both read as 0 when never set.
     */
    private int lotCount;
    private int lotFree;

    /**
     * distanceVal and distanceText are independent: the text is never derived from the number.
     */
    private int distanceVal;
    private String distanceText;

    /**
     * The setter keeps the caller's list reference, so later edits to that list are visible
     * through getParkPlans; a null list stays null.
     */
    private List<ParkPlan> parkPlans;//停车收费标准

    private int maxTime; //最大时长

    public int getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityAlias() {
        // TextUtils.isEmpty treats both null and "" as empty, so an unset alias reads as "" and
        // never as null.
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

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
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

    public String getDistanceText() {
        // Falls back to the fixed text "0米" when empty, regardless of distanceVal; for example,
        // distanceVal 350 with distanceText null still returns "0米".
        return TextUtils.isEmpty(distanceText) ? "0米":distanceText ;
    }

    public void setDistanceText(String distanceText) {
        this.distanceText = distanceText;
    }

    public int getDistanceVal() {
        return distanceVal;
    }

    public void setDistanceVal(int distanceVal) {
        this.distanceVal = distanceVal;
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

    public String getProvinceAlias() {
        // Defaults to "" like the other alias getters, while getProvince returns its field
        // unchanged.
        return TextUtils.isEmpty(provinceAlias) ? "":provinceAlias;
    }

    public void setProvinceAlias(String provinceAlias) {
        this.provinceAlias = provinceAlias;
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

    public String getCostDescription() {
        // Empty or null descriptions become "" so they can be shown without a null check;
        // getCarParkDescription does the same.
        return TextUtils.isEmpty(costDescription) ? "" : costDescription;
    }

    public void setCostDescription(String costDescription) {
        this.costDescription = costDescription;
    }

    public String getCarParkDescription() {
        return TextUtils.isEmpty(carParkDescription) ? "" : carParkDescription;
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

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public int getPushLevel() {
        return pushLevel;
    }

    public void setPushLevel(int pushLevel) {
        this.pushLevel = pushLevel;
    }

    public List<ParkPlan> getParkPlans() {
        return parkPlans;
    }

    public void setParkPlans(List<ParkPlan> parkPlans) {
        this.parkPlans = parkPlans;
    }
}
