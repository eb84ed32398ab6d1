/*
 * Holds a String and, on create, passes it to the ChannelScreenProvider API to build the channel
 * fragment. The provider is fetched from the root DI scope on every create call, so that scope
 * must hold one by then.
 */
package app.navigation;

import app.di.AppScopes;
import app.feature.api.channel.ChannelScreenProvider;

public final class DraneTroOpenCall implements com.github.terrakok.cicerone.androidx.Creator<androidx.fragment.app.FragmentFactory, androidx.fragment.app.Fragment> {
    public final String cardId;

    public DraneTroOpenCall(String str) {
        this.cardId = str;
    }

    @Override // com.github.terrakok.cicerone.androidx.Creator
    public androidx.fragment.app.Fragment create(androidx.fragment.app.FragmentFactory obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
        ChannelScreenProvider mediator = AppScopes.ROOT_SCOPE.getScope().getInstance(ChannelScreenProvider.class);
        return mediator.getApi().createChannelFragment(this.cardId);
    }
}
