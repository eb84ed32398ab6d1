/*
 * Whether playback concerns a movie or a trailer, with string forms in value.
 */
package app.analytics.playback;

public enum ContentType {
    MOVIE("movie"),
    TRAILER("trailer");

    public final String value;

    ContentType(String str) {
        this.value = str;
    }
}
