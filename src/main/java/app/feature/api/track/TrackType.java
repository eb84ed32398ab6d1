/*
 * Four track kinds: VIDEO, AUDIO, TEXT and NONE.
 */
package app.feature.api.track;

public enum TrackType {
    VIDEO,
    AUDIO,
    TEXT,
    NONE
}
