/*
 * Holds a String and, when Cicerone asks for the screen, builds the channel info fragment from it.
 * The ChannelScreenProvider is fetched from the root DI scope inside create, so the lookup happens
 * each time a fragment is made, not at construction.
 */
package app.navigation;

import app.di.AppScopes;
import app.feature.api.channel.ChannelScreenProvider;

public final class DraneTroCloseCall implements com.github.terrakok.cicerone.androidx.Creator<androidx.fragment.app.FragmentFactory, androidx.fragment.app.Fragment> {
    public final String cardToClose;

    public DraneTroCloseCall(String str) {
        this.cardToClose = str;
    }

    @Override // com.github.terrakok.cicerone.androidx.Creator
    public androidx.fragment.app.Fragment create(androidx.fragment.app.FragmentFactory obj) {
        // The check throws on a null factory; after that the factory is not used.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
        ChannelScreenProvider mediator = AppScopes.ROOT_SCOPE.getScope().getInstance(ChannelScreenProvider.class);
        return mediator.getApi().createChannelInfoFragment(this.cardToClose);
    }
}
