/*
 * Categories for log entries, each paired with a lowercase string in value; multiword constants
 * collapse to one word, so SCREEN_API becomes screenapi and IN_APP becomes inapp.
 */
package app.analytics.log;

public enum LogCategory {
    NETWORK("network"),
    SERVER("server"),
    PLAYER("player"),
    DRM("drm"),
    CHRONOPAY("chronopay"),
    DATABASE("database"),
    PARSER("parser"),
    AUTH("auth"),
    APM("apm"),
    SCREEN_API("screenapi"),
    CONTEXT("context"),
    CONFIG("config"),
    IN_APP("inapp"),
    GOOGLE("google"),
    APPLICATION("application"),
    LOGIC("logic");
    
    public final String value;

    LogCategory(String str) {
        this.value = str;
    }
}
