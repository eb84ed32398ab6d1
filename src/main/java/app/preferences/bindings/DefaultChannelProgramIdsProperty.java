/*
 * Exposes the defaultChannelProgramIds list of Long values from a Switchable receiver as a mutable
 * property reference backed by ChannelPrefs. A receiver of any other type throws
 * ClassCastException.
 */
package app.preferences.bindings;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference0Impl;

import app.common.marker.Switchable;

import x0.a.r.c.prefs.ChannelPrefs;

public final class DefaultChannelProgramIdsProperty extends MutablePropertyReference0Impl {
    public DefaultChannelProgramIdsProperty(Switchable switchable) {
        super(switchable, Switchable.class, "defaultChannelProgramIds", "getDefaultChannelProgramIds()Ljava/util/List;", 0);
    }

    @Override
    public Object get() {
        ChannelPrefs this_ = (ChannelPrefs) ((Switchable) this.receiver);
        return this_.getDefaultChannelProgramIds();
    }

    @Override
    public void set(Object obj) {
        ChannelPrefs this_ = (ChannelPrefs) ((Switchable) this.receiver);
        // The cast does not check element types, so a list that holds other values passes here.
        List<Long> setValue = (List) obj;
        Objects.requireNonNull(this_);
        // A null list throws, so the setter never receives null.
        Intrinsics.checkNotNullParameter(setValue, "<set-?>");
        this_.setDefaultChannelProgramIds(setValue);
    }
}
