/*
 * Holds only constants; the nested AppConfig.ServiceKeys inherits them, so either class name gives
 * the same keys.
 */
package library.App.config;

/**
 * settingMark values of the server's platform settings.
 */
public class ServiceKeys {
    public static final String aboutUsKey = "aboutUs";
    public static final String usingHelpKey = "usingHelp";
    public static final String serviceInfoKey = "serviceInfo";
    public static final String serviceHotlineKey = "serviceHotline";
    public static final String androidVersionKey = "androidVersion";
    public static final String iosVersionKey = "iosVersion";
}
