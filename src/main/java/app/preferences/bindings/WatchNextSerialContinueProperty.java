/*
 * Exposes the long watchNextSerialContinue value of a Switchable receiver as a mutable property
 * reference, with the receiver cast to ChannelPrefs for reads and writes.
 */
package app.preferences.bindings;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

import app.common.marker.Switchable;

import x0.a.r.c.prefs.ChannelPrefs;

public final class WatchNextSerialContinueProperty extends MutablePropertyReference0Impl {
    public WatchNextSerialContinueProperty(Switchable switchable) {
        super(switchable, Switchable.class, "watchNextSerialContinue", "getWatchNextSerialContinue()J", 0);
    }

    @Override
    public Object get() {
        ChannelPrefs this_ = (ChannelPrefs) ((Switchable) this.receiver);
        return Long.valueOf(this_.getWatchNextSerialContinue());
    }

    @Override
    public void set(Object obj) {
        ChannelPrefs this_ = (ChannelPrefs) ((Switchable) this.receiver);
        // Any Number is accepted and narrowed to long; a null value throws before the setter runs.
        long setValue = ((Number) obj).longValue();
        this_.setWatchNextSerialContinue(setValue);
    }
}
