/*
 * A mutable property reference to the keySize field of the KeyboardView given at construction.
 * Generic property code can read and write it: get boxes the int, and set narrows any Number to
 * int.
 */
package app.tv.keyboard.settings;

import ru.fenvinor.ui.tv.keyboard.ui.compoundViews.KeyboardView;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

public final class KeySizeProperty extends MutablePropertyReference0Impl {
    @Override
    public Object get() {
        return ((KeyboardView) this.receiver).keySize;
    }

    /**
     * A value that is not a Number throws ClassCastException; 40.5 is stored as 40.
     */
    @Override
    public void set(Object value) {
        ((KeyboardView) this.receiver).keySize = ((Number) value).intValue();
    }

    public KeySizeProperty(KeyboardView keyboardView) {
        // The name and getter signature only describe the property; get and set access the field
        // directly.
        super(keyboardView, KeyboardView.class, "keySize", "getKeySize()I", 0);
    }
}
