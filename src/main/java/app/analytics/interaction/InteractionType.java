/*
 * Two interaction kinds, focus and click, each exposing its string through value.
 */
package app.analytics.interaction;

public enum InteractionType {
    FOCUS("focus"),
    CLICK("click");
    
    public final String value;

    InteractionType(String str) {
        this.value = str;
    }
}
