package dranetro.tv.card.di;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import app.feature.api.channel.ChannelScreenFactory;
import ru.app.feature.draneTro.tv.presentation.CardFragment;
import ru.app.feature.draneTro.tv.presentation.ChannelFragment;
import ru.app.feature.draneTro.tv.presentation.ChannelListFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates the channel-related fragments, each with its id stored through the fragment's delegated
 * argument property.
 */
public final class FragmentFactory implements ChannelScreenFactory {
    @Override
    public Fragment createChannelFragment(String str) {
        // Each id is checked non-null twice, once here and once as the companion factory would;
        // removing either leaves the other.
        Intrinsics.checkNotNullParameter(str, "id");
        Objects.requireNonNull(ChannelFragment.Companion);
        Intrinsics.checkNotNullParameter(str, "id");
        ChannelFragment channelFragment = new ChannelFragment();
        channelFragment.idArgument$delegate.setValue(channelFragment, ChannelFragment.delegatedProperties[0], str);
        return channelFragment;
    }

    @Override
    public Fragment createChannelListFragment(String str) {
        Intrinsics.checkNotNullParameter(str, "id");
        Objects.requireNonNull(ChannelListFragment.Companion);
        Intrinsics.checkNotNullParameter(str, "id");
        ChannelListFragment channelListFragment = new ChannelListFragment();
        channelListFragment.idArgument$delegate.setValue(channelListFragment, ChannelListFragment.delegatedProperties[0], str);
        return channelListFragment;
    }

    @Override
    public Fragment createChannelInfoFragment(String str) {
        Intrinsics.checkNotNullParameter(str, "id");
        Objects.requireNonNull(CardFragment.Companion);
        Intrinsics.checkNotNullParameter(str, "id");
        CardFragment cardFragment = new CardFragment();
        // Only the card fragment repeats the check as a property setter argument before storing
        // the id.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        cardFragment.idArgument$delegate.setValue(cardFragment, CardFragment.delegatedProperties[0], str);
        return cardFragment;
    }
}
