/*
 * Exposes the long watchNextMultipartMovieContinue value of a Switchable receiver as a mutable
 * property reference, with the receiver cast to ChannelPrefs for both reads and writes.
 */
package app.preferences.bindings;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

import app.common.marker.Switchable;

import x0.a.r.c.prefs.ChannelPrefs;

public final class WatchNextMultipartMovieContinueProperty extends MutablePropertyReference0Impl {
    public WatchNextMultipartMovieContinueProperty(Switchable switchable) {
        super(switchable, Switchable.class, "watchNextMultipartMovieContinue", "getWatchNextMultipartMovieContinue()J", 0);
    }

    @Override
    public Object get() {
        ChannelPrefs this_ = (ChannelPrefs) ((Switchable) this.receiver);
        return Long.valueOf(this_.getWatchNextMultipartMovieContinue());
    }

    @Override
    public void set(Object obj) {
        ChannelPrefs this_ = (ChannelPrefs) ((Switchable) this.receiver);
        // Any Number is narrowed to long, so Integer 2 is stored as 2L; a null value throws.
        long setValue = ((Number) obj).longValue();
        this_.setWatchNextMultipartMovieContinue(setValue);
    }
}
