/*
 * Exposes the long serverTime of a Dismissible receiver as a mutable property reference, with the
 * receiver cast to GlobalPreferences for reads and writes.
 */
package app.preferences.bindings;

import ru.fenvinor.sdk.impl.preferences.GlobalPreferences;

import app.common.marker.Dismissible;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

public final class ServerTimeProperty extends MutablePropertyReference0Impl {
    @Override
    public Object get() {
        return Long.valueOf(((GlobalPreferences) ((Dismissible) this.receiver)).getServerTime());
    }

    @Override
    public void set(Object obj) {
        ((GlobalPreferences) ((Dismissible) this.receiver)).setServerTime(((Number) obj).longValue());
    }

    public ServerTimeProperty(Dismissible dismissible) {
        super(dismissible, Dismissible.class, "serverTime", "getServerTime()J", 0);
    }
}
