/*
 * Exposes the blackListProgramIds list of a Switchable receiver as a mutable property reference,
 * reading and writing it through ChannelPrefs. A receiver that is not a ChannelPrefs throws
 * ClassCastException on either access.
 */
package app.preferences.bindings;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference0Impl;

import app.common.marker.Switchable;

import x0.a.r.c.prefs.ChannelPrefs;

public final class BlackListProgramIdsProperty extends MutablePropertyReference0Impl {
    public BlackListProgramIdsProperty(Switchable switchable) {
        // The signature string names a getter that returns a java.util.List.
        super(switchable, Switchable.class, "blackListProgramIds", "getBlackListProgramIds()Ljava/util/List;", 0);
    }

    @Override
    public Object get() {
        ChannelPrefs this_ = (ChannelPrefs) ((Switchable) this.receiver);
        return this_.getBlackListProgramIds();
    }

    @Override
    public void set(Object obj) {
        ChannelPrefs this_ = (ChannelPrefs) ((Switchable) this.receiver);
        List<String> setValue = (List) obj;
        Objects.requireNonNull(this_);
        // A null list throws here, so the setter never receives null.
        Intrinsics.checkNotNullParameter(setValue, "<set-?>");
        this_.setBlackListProgramIds(setValue);
    }
}
