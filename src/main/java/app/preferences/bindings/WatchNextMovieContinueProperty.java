/*
 * Exposes the long watchNextMovieContinue value of a Switchable receiver as a mutable property
 * reference, with the receiver cast to ChannelPrefs for reads and writes.
 */
package app.preferences.bindings;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

import app.common.marker.Switchable;

import x0.a.r.c.prefs.ChannelPrefs;

public final class WatchNextMovieContinueProperty extends MutablePropertyReference0Impl {
    public WatchNextMovieContinueProperty(Switchable switchable) {
        super(switchable, Switchable.class, "watchNextMovieContinue", "getWatchNextMovieContinue()J", 0);
    }

    @Override
    public Object get() {
        ChannelPrefs this_ = (ChannelPrefs) ((Switchable) this.receiver);
        return Long.valueOf(this_.getWatchNextMovieContinue());
    }

    @Override
    public void set(Object obj) {
        ChannelPrefs this_ = (ChannelPrefs) ((Switchable) this.receiver);
        // Any Number is narrowed to long, so Integer 3 is stored as 3L; a null value throws.
        long setValue = ((Number) obj).longValue();
        this_.setWatchNextMovieContinue(setValue);
    }
}
