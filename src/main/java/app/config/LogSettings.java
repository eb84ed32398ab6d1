package app.config;

/**
 * Process-wide mutable log context. Fields hold null or false until something assigns them.
 */
public abstract class LogSettings {
    public static String appVersion;
    public static boolean crashlyticsEnabled;
    public static String environment;
    public static String sessionId;
    public static String userKey;
}
