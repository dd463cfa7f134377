/*
 * Holds one message: its creation time, title and content, all kept as strings.
 */
package com.welretra.ccpark.model;

import library.model.BaseModel;

public class MsgCenterModel extends BaseModel {

    /**
     * createTime is an unparsed string, so sorting by it compares text, which matches time order
     * only when every value shares one fixed-width format.
     */
    private String createTime;
    private String msgTitle;
    private String msgContent;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }
}
