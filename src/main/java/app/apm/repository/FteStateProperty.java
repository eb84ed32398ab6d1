/*
 * Exposes the fteState string preference of a receiver as a mutable property reference. Both get
 * and set go through the receiver's fteStatePref delegate, using the second entry of the
 * FtePreferences property metadata array.
 */
package app.apm.repository;

import kotlin.jvm.internal.MutablePropertyReference0;

import app.common.marker.Renderable;
import ru.fenvinor.sdk.impl.preferences.FtePreferences;

public final class FteStateProperty extends MutablePropertyReference0 {
    public FteStateProperty(Renderable renderable) {
        super(renderable, Renderable.class, "fteState", "getFteState()Ljava/lang/String;", 0);
    }

    @Override
    public Object get() {
        // The receiver must actually be a FtePreferences; any other Renderable fails here with
        // ClassCastException.
        FtePreferences ftePreferences = (FtePreferences) (Renderable) this.receiver;
        return ftePreferences.fteStatePref.getValue(ftePreferences, FtePreferences.properties[1]);
    }

    @Override
    public void set(Object obj) {
        Renderable renderable = (Renderable) this.receiver;
        String str = (String) obj;
        FtePreferences ftePreferences = (FtePreferences) renderable;
        ftePreferences.fteStatePref.setValue(ftePreferences, FtePreferences.properties[1], str);
    }
}
