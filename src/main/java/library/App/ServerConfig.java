/*
 * Resolved once, at class load, from a system property, with a local fallback.
 */
package library.App;

public class ServerConfig {
    // Ends with "/"; request paths are appended to it.
    public static String baseUrl = System.getProperty("ccpark.baseUrl", "http://localhost:8080/");
}
