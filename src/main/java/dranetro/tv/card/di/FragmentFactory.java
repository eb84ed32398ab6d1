/*
 * Supplies the card screens for the channel screen contract: the channel screen becomes a game
 * card, the channel list a live event card, and channel info a program card. Each method rejects a
 * null id, then delegates to the matching fragment companion's newInstance with the id unchanged.
 */
package dranetro.tv.card.di;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import app.feature.api.channel.ChannelScreenFactory;
import x0.a.q.q.a.card.GameCardFragment;
import x0.a.q.q.a.card.LiveEventCardFragment;
import x0.a.q.q.a.card.ProgramCardFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentFactory implements ChannelScreenFactory {
    @Override
    public Fragment createChannelFragment(String str) {
        Intrinsics.checkNotNullParameter(str, "id");
        // Fails if the GameCardFragment companion reference is null before it is used.
        Objects.requireNonNull(GameCardFragment.Companion);
        Intrinsics.checkNotNullParameter(str, "id");
        return GameCardFragment.Companion.newInstance(str);
    }

    @Override
    public Fragment createChannelListFragment(String str) {
        Intrinsics.checkNotNullParameter(str, "id");
        Objects.requireNonNull(LiveEventCardFragment.Companion);
        Intrinsics.checkNotNullParameter(str, "id");
        return LiveEventCardFragment.Companion.newInstance(str);
    }

    @Override
    public Fragment createChannelInfoFragment(String str) {
        Intrinsics.checkNotNullParameter(str, "id");
        Objects.requireNonNull(ProgramCardFragment.Companion);
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        return ProgramCardFragment.Companion.newInstance(str);
    }
}
