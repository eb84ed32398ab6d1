package app.tv.keyboard.settings;

/**
 * Callbacks for keyboard actions, one per kind of key event.
 */
public interface KeyboardListener {
    void onClear();

    void onDelete();

    void onDone();

    void onKeyClick(String value);

    void onKeyLongClick(String value);

    void onShift();

    void onSpace();

    void onTextInput(String charSequence);

    /** Left was pressed on a key of the leftmost column: focus leaves the keyboard. */
    default void onMoveFocusLeft() {
    }

    /** The voice key was clicked. */
    default void onVoiceClick() {
    }

    /** A suggestion under the keyboard was clicked. */
    default void onSuggestionClick(String suggestion) {
    }

    /** A suggestion under the keyboard got focus. */
    default void onSuggestionFocused(String suggestion) {
    }
}
