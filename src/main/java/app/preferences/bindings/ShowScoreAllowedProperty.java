/*
 * Exposes the boolean isShowScoreAllowed flag of a Reportable receiver as a mutable property
 * reference, with the receiver cast to SportPreferences.
 */
package app.preferences.bindings;

import ru.fenvinor.sdk.impl.preferences.SportPreferences;

import app.common.marker.Reportable;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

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
