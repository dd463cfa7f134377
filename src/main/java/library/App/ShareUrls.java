/*
 * Built once from baseUrl when the class loads, so later changes to baseUrl do not reach it.
 */
package library.App;

public class ShareUrls {
    public static String shareUrl = ServerConfig.baseUrl + "zjtc-park-app/share";
}
