/*
 * Exposes the long defaultChannelId of a Switchable receiver as a mutable property reference, with
 * the receiver cast to ChannelPrefs for both reads and writes.
 */
package app.preferences.bindings;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

import app.common.marker.Switchable;

import x0.a.r.c.prefs.ChannelPrefs;

public final class DefaultChannelIdProperty extends MutablePropertyReference0Impl {
    public DefaultChannelIdProperty(Switchable switchable) {
        super(switchable, Switchable.class, "defaultChannelId", "getDefaultChannelId()J", 0);
    }

    @Override
    public Object get() {
        ChannelPrefs this_ = (ChannelPrefs) ((Switchable) this.receiver);
        return Long.valueOf(this_.getDefaultChannelId());
    }

    @Override
    public void set(Object obj) {
        ChannelPrefs this_ = (ChannelPrefs) ((Switchable) this.receiver);
        // Any Number is narrowed to long, so Integer 7 becomes 7L; a null value throws before the
        // setter runs.
        long setValue = ((Number) obj).longValue();
        this_.setDefaultChannelId(setValue);
    }
}
