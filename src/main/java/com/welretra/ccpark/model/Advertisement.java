/*
 * Carries one advertisement as five independent strings: link, name, two image references and
 * text. Getters return the stored values unchanged, null included, and setters overwrite them
 * without checks, so callers must handle missing fields themselves.
 */
package com.welretra.ccpark.model;

import library.model.BaseModel;

public class Advertisement extends BaseModel{

    private String publicizeUrl; //广告链接
    private String publicizeName; //广告名称
    /**
     * Stored apart from publicizeImage; nothing here fills one from the other, so a caller must
     * pick which field to read.
     */
    private String imageUrl; //图片地址
    private String publicizeImage; //广告图片
    private String publicizeText; //广告文本

    public String getPublicizeUrl() {
        return publicizeUrl;
    }

    public void setPublicizeUrl(String publicizeUrl) {
        this.publicizeUrl = publicizeUrl;
    }

    public String getPublicizeName() {
        return publicizeName;
    }

    public void setPublicizeName(String publicizeName) {
        this.publicizeName = publicizeName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPublicizeImage() {
        return publicizeImage;
    }

    public void setPublicizeImage(String publicizeImage) {
        this.publicizeImage = publicizeImage;
    }

    public String getPublicizeText() {
        return publicizeText;
    }

    public void setPublicizeText(String publicizeText) {
        this.publicizeText = publicizeText;
    }
}
