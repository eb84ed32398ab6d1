/*
 * A mutable property reference to the keyMargin field of the KeyboardView given at construction.
 * Generic property code can read and write it: get boxes the int, and set narrows any Number to
 * int.
 */
package app.tv.keyboard.settings;

import ru.fenvinor.ui.tv.keyboard.ui.compoundViews.KeyboardView;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

public final class KeyMarginProperty extends MutablePropertyReference0Impl {
    @Override
    public Object get() {
        return ((KeyboardView) this.receiver).keyMargin;
    }

    /**
     * A value that is not a Number throws ClassCastException; 2.9 is stored as 2.
     */
    @Override
    public void set(Object value) {
        ((KeyboardView) this.receiver).keyMargin = ((Number) value).intValue();
    }

    public KeyMarginProperty(KeyboardView keyboardView) {
        // The name and getter signature only describe the property; get and set access the field
        // directly.
        super(keyboardView, KeyboardView.class, "keyMargin", "getKeyMargin()I", 0);
    }
}
