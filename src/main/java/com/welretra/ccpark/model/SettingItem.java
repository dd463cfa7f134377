/*
 * Holds one setting as three strings: a mark, a value and a description.
 */
package com.welretra.ccpark.model;

import library.model.BaseModel;

public class SettingItem extends BaseModel {

    private String settingMark;
    /**
     * settingValue is always stored as a String and is null until set; callers needing a number or
     * flag must convert it themselves.
     */
    private String settingValue;
    private String description;

    public String getSettingMark() {
        return settingMark;
    }

    public void setSettingMark(String settingMark) {
        this.settingMark = settingMark;
    }

    public String getSettingValue() {
        return settingValue;
    }

    public void setSettingValue(String settingValue) {
        this.settingValue = settingValue;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
