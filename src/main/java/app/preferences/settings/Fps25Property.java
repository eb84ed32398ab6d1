/*
 * Property reference exposing the 25 fps flag of a SportPreferences object that is passed in as a
 * Reportable. Reads box the boolean, and writes unbox it before delegating to set25Fps.
 */
package app.preferences.settings;

import ru.fenvinor.sdk.impl.preferences.SportPreferences;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

import app.common.marker.Reportable;

public final class Fps25Property extends MutablePropertyReference0Impl {
    public Fps25Property(Reportable reportable) {
        super(reportable, Reportable.class, "is25Fps", "is25Fps()Z", 0);
    }

    @Override
    public Object get() {
        SportPreferences receiver = (SportPreferences) ((Reportable) this.receiver);
        return Boolean.valueOf(receiver.is25Fps());
    }

    @Override
    public void set(Object obj) {
        Reportable reportable = (Reportable) this.receiver;
        // Unboxing throws NullPointerException on a null value.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        SportPreferences receiver = (SportPreferences) reportable;
        receiver.set25Fps(booleanValue);
    }
}
