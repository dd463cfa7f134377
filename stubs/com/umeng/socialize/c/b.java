// Stand-in for the Umeng share SDK's platform enum (SHARE_MEDIA), under the obfuscated name c.b that the callers
// use (com/welretra/ccpark/tools/ShareUtils.java). Each platform names the app that must be installed to share.
package com.umeng.socialize.c;

/**
 * Only four platforms here; Umeng's SHARE_MEDIA lists many more, such as SINA.
 */
public enum b {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    QQ("com.tencent.mobileqq"),
    QZONE("com.tencent.mobileqq");

    private final String appPackage;

    b(String appPackage) {
        this.appPackage = appPackage;
    }

    /** Package name of the app that shares to this platform. */
    public String getAppPackage() {
        return appPackage;
    }
}
