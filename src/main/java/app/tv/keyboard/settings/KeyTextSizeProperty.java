/*
 * A mutable property reference to the keyTextSize field of the KeyboardView given at construction.
 * Generic property code can read and write it: get boxes the int, and set narrows any Number to
 * int.
 */
package app.tv.keyboard.settings;

import ru.fenvinor.ui.tv.keyboard.ui.compoundViews.KeyboardView;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

public final class KeyTextSizeProperty extends MutablePropertyReference0Impl {
    @Override
    public Object get() {
        return ((KeyboardView) this.receiver).keyTextSize;
    }

    /**
     * A value that is not a Number throws ClassCastException; 18.7 is stored as 18.
     */
    @Override
    public void set(Object value) {
        ((KeyboardView) this.receiver).keyTextSize = ((Number) value).intValue();
    }

    public KeyTextSizeProperty(KeyboardView keyboardView) {
        // The name and getter signature only describe the property; get and set access the field
        // directly.
        super(keyboardView, KeyboardView.class, "keyTextSize", "getKeyTextSize()I", 0);
    }
}
