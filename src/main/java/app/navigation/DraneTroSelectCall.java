/*
 * Holds a String and, on create, builds the channel list fragment from it through the
 * ChannelScreenProvider. The provider is fetched from the root DI scope on each create call rather
 * than being kept in a field.
 */
package app.navigation;

import app.di.AppScopes;
import app.feature.api.channel.ChannelScreenProvider;

public final class DraneTroSelectCall implements com.github.terrakok.cicerone.androidx.Creator<androidx.fragment.app.FragmentFactory, androidx.fragment.app.Fragment> {
    public final String cardSelection;

    public DraneTroSelectCall(String str) {
        this.cardSelection = str;
    }

    @Override // com.github.terrakok.cicerone.androidx.Creator
    public androidx.fragment.app.Fragment create(androidx.fragment.app.FragmentFactory obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
        ChannelScreenProvider mediator = AppScopes.ROOT_SCOPE.getScope().getInstance(ChannelScreenProvider.class);
        return mediator.getApi().createChannelListFragment(this.cardSelection);
    }
}
