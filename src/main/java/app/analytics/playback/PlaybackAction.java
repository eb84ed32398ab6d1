/*
 * Player events from play and pause through seeking, buffering start and end, errors and stop,
 * each exposing a camel-case string such as bufferingStart through value.
 */
package app.analytics.playback;

public enum PlaybackAction {
    PLAY("play"),
    WATCHED("watched"),
    START_WATCH("startWatch"),
    COMPLETE("complete"),
    PAUSE("pause"),
    RESUME("resume"),
    SEEK("seek"),
    ERROR("error"),
    BUFFERING_START("bufferingStart"),
    BUFFERING_COMPLETE("bufferingComplete"),
    WATCH_TITLES("watchTitles"),
    PLAYING("playing"),
    STOP("stop");

    public final String value;

    PlaybackAction(String str) {
        this.value = str;
    }
}
