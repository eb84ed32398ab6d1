/*
 * Property reference exposing the show-score flag of a SportPreferences object received as a
 * Reportable. Reads and writes go straight to its getter and setter, boxing and unboxing the
 * boolean.
 */
package app.preferences.settings;

import ru.fenvinor.sdk.impl.preferences.SportPreferences;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

import app.common.marker.Reportable;

public final class ShowScoreAllowedProperty extends MutablePropertyReference0Impl {
    public ShowScoreAllowedProperty(Reportable reportable) {
        super(reportable, Reportable.class, "isShowScoreAllowed", "isShowScoreAllowed()Z", 0);
    }

    @Override
    public Object get() {
        return Boolean.valueOf(((SportPreferences) ((Reportable) this.receiver)).isShowScoreAllowed());
    }

    @Override
    public void set(Object obj) {
        ((SportPreferences) ((Reportable) this.receiver)).setShowScoreAllowed(((Boolean) obj).booleanValue());
    }
}
