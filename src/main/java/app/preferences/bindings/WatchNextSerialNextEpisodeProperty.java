/*
 * Exposes the long watchNextSerialNextEpisode value of a Switchable receiver as a mutable property
 * reference, with ChannelPrefs as the backing store for both reads and writes.
 */
package app.preferences.bindings;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

import app.common.marker.Switchable;

import x0.a.r.c.prefs.ChannelPrefs;

public final class WatchNextSerialNextEpisodeProperty extends MutablePropertyReference0Impl {
    public WatchNextSerialNextEpisodeProperty(Switchable switchable) {
        super(switchable, Switchable.class, "watchNextSerialNextEpisode", "getWatchNextSerialNextEpisode()J", 0);
    }

    @Override
    public Object get() {
        ChannelPrefs this_ = (ChannelPrefs) ((Switchable) this.receiver);
        return Long.valueOf(this_.getWatchNextSerialNextEpisode());
    }

    @Override
    public void set(Object obj) {
        ChannelPrefs this_ = (ChannelPrefs) ((Switchable) this.receiver);
        // Any Number is narrowed to long, so Integer 4 is stored as 4L; a null value throws.
        long setValue = ((Number) obj).longValue();
        this_.setWatchNextSerialNextEpisode(setValue);
    }
}
