package app.keyboard.keys;

import ru.fenvinor.ui.tv.keyboard.models.KeyModel;

/**
 * Implemented by anything that represents a key of the keyboard.
 */
public interface KeyProvider {
    /**
     * May return null; callers such as KeyIdMatcher allow for that.
     */
    KeyModel getKey();
}
