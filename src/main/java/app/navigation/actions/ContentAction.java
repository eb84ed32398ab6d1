/*
 * Navigation actions on content, each carrying a fixed lowercase string key.
 */
package app.navigation.actions;

public enum ContentAction {

    INIT_PURCHASE("init_purchase"),
    NOTIFY("notify"),
    ACTIVATE("activate"),
    SELECT("select"),

    PLAY_LIVE_GAME("play_live_game"),
    PLAY_HIGHLIGHTS("play_highlights"),
    PLAY_FULL_GAME("play_full"),
    PLAY_PREVIEW("play_preview"),
    PLAY_PREVIEW_SHORT("play_preview_short"),
    PLAY_REVIEW("play_review"),
    PLAY_REVIEW_SHORT("play_review_short"),
    PLAY_STATISTICS("play_statistics"),
    PLAY_AUTHORS("play_authors"),
    PLAY_GENERAL("play_general"),

    ;

    /**
     * Keys do not always follow the constant names: PLAY_FULL_GAME maps to play_full, so keys must
     * be read from this field, not derived from name().
     */
    public final String key;

    ContentAction(String key) {
        this.key = key;
    }
}
