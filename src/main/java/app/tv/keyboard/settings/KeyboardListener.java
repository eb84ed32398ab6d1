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
}
