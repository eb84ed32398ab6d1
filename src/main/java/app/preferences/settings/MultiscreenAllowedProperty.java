/*
 * Property reference exposing the multiscreen-allowed flag of a SettingsPreferences object
 * received as a Resettable. The getter boxes the flag, and the setter unboxes it and delegates to
 * setMultiscreenAllowed.
 */
package app.preferences.settings;

import ru.fenvinor.sdk.impl.preferences.SettingsPreferences;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

import app.common.marker.Resettable;

public final class MultiscreenAllowedProperty extends MutablePropertyReference0Impl {
    public MultiscreenAllowedProperty(Resettable resettable) {
        super(resettable, Resettable.class, "isMultiscreenAllowed", "isMultiscreenAllowed()Z", 0);
    }

    @Override
    public Object get() {
        SettingsPreferences receiver = (SettingsPreferences) ((Resettable) this.receiver);
        return Boolean.valueOf(receiver.isMultiscreenAllowed());
    }

    @Override
    public void set(Object obj) {
        Resettable resettable = (Resettable) this.receiver;
        // A null value fails on unboxing.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        SettingsPreferences receiver = (SettingsPreferences) resettable;
        receiver.setMultiscreenAllowed(booleanValue);
    }
}
