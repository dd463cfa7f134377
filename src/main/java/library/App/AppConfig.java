/*
 * Global mutable settings read through static fields: screen size, WeChat and client credentials,
 * banner timings and a fallback location. No field is final, so any code may overwrite a value at
 * run time.
 */
package library.App;

public class AppConfig {
    // Filled by BaseActivity from the display metrics; popups use them as their size.
    public static int screenWidth;
    public static int screenHeight;

    /**
     * Used by both WeChat entry activities when they create the SDK API object.
     */
    public static String wechatAppId = "wxccpark00000000";
    public static String wechatAppSecret = "ccparkwechatsecret";

    // Client credentials sent as HTTP Basic by HttpClient.getInstance(1).
    public static String clientId = "ccpark-app";
    public static String clientSecret = "ccpark-secret";

    // Page-switch duration and auto-scroll interval of the banner pagers.
    public static int shortTimeoutMs = 800;
    public static int longTimeoutMs = 4000;

    // Location used while the location permission is denied.
    public static AddressInfo addressInfo = new AddressInfo("北京市", "东城区", "东长安街", 39.908692, 116.397477);

    /**
     * Plain holder of a place name and its latitude and longitude.
     */
    public static class AddressInfo {
        public String city;
        public String district;
        public String street;
        public double latitude;
        public double longitude;

        public AddressInfo(String city, String district, String street, double latitude, double longitude) {
            this.city = city;
            this.district = district;
            this.street = street;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /**
     * Empty subclass, so the setting keys can also be reached as AppConfig.ServiceKeys.aboutUsKey
     * and so on.
     */
    public static class ServiceKeys extends library.App.config.ServiceKeys {
    }
}
