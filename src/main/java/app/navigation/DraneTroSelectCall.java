package app.navigation;

import ru.fenvinor.feature.draneTro.tv.api.DraneTroMediatorImpl;
import app.di.AppScopes;
import app.feature.api.channel.ChannelScreenProvider;

/**
 * Navigation call that builds the sport card "select" screen for the selection string fixed at
 * construction.
 */
public final class DraneTroSelectCall<A, R> implements com.github.terrakok.cicerone.androidx.Creator {
    public final String cardSelection;

    public DraneTroSelectCall(String str) {
        this.cardSelection = str;
    }

    @Override // com.github.terrakok.cicerone.androidx.Creator
    public Object create(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((androidx.fragment.app.FragmentFactory) obj, "it");
        // It shares its lookup with the open and close calls, so all three reach the same mediator
        // type.
        DraneTroMediatorImpl mediator = (DraneTroMediatorImpl) AppScopes.ROOT_SCOPE.getScope().getInstance(ChannelScreenProvider.class);
        return mediator.fragmentFactory.createSelectScreen(this.cardSelection);
    }
}
