package app.player.ui.factory;

import ru.fenvinor.sdk.domain.entity.ConsumptionMode;
import ru.fenvinor.sdk.domain.entity.ElementType;
import ru.fenvinor.tv.navigation.PlayerNavigation;


import unnamed.ComponentScopeProvider;
import unnamed.ScopedDependencyProvider;

import app.content.flags.ContentTypeState;
import app.content.sport.SportFlagObserver;
import app.domain.payment.ProductType;
import app.nav.fragment.LandingNavigation;
import app.nav.fragment.StoreHolder;
import app.navigation.MainNavigation;
import app.payment.args.PaymentArgs;
import app.feature.api.track.PlaybackElement;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

/**
 * Collaborators are resolved lazily, on first access, from their providers.
 */
public final class PlayerNavigatorImpl implements PlayerNavigator {
    public final kotlin.Lazy analytics = kotlin.LazyKt.lazy(ScopedDependencyProvider.provider4);
    public final kotlin.Lazy featureRouter = kotlin.LazyKt.lazy(PlayerServiceProvider.INSTANCE);
    public final kotlin.Lazy navigation = kotlin.LazyKt.lazy(ComponentScopeProvider.INSTANCE_0);
    /**
     * getNavigation() runs during field setup here, so the navigation lazy must be initialised
     * above this line.
     */
    public final kotlin.Lazy player = kotlin.LazyKt.lazy(new PlayerPropertyReference(getNavigation()));

    @Override
    public void close() {
        // One step back, the default depth
        getNavigation().back(1);
    }

    public void playElement(String elementId, ElementType elementType, ConsumptionMode consumptionMode) {
        // isSport, isPurchaseInfoEnabled and product take their defaults (false, true, null).
        getNavigation().paymentNavigation.openPaymentScreen(new PaymentArgs(elementId, elementType, consumptionMode,
                "player", false, true, ProductType.MOVIE, null));
    }

    public void openPlayerScreen(PlaybackElement args) {
        PlayerNavigation playerNavigation = getNavigation().playerNavigation;
        LandingNavigation router = playerNavigation.router;
        FragmentScreen playerScreen = playerNavigation.makePlayerScreen(args);
        LandingNavigation.KeyedScreen backScreen = new LandingNavigation.KeyedScreen("MOVIE_PLAYER_SCREEN_NAME");
        // Go back to the movie player screen and replace it with the new one
        router.forward(backScreen);
        router.replaceScreen(playerScreen);
    }

    /**
     * The purchase-complete events of the content that plays: after a purchase the player prepares
     * playback again and the episode list is reloaded.
     */
    public ContentTypeState getContentChanges() {
        return (ContentTypeState) ((kotlin.Lazy) analytics).getValue();
    }

    @Override
    public SportFlagObserver getFeatureRouter() {
        return (SportFlagObserver) ((kotlin.Lazy) featureRouter).getValue();
    }

    public final MainNavigation getNavigation() {
        return (MainNavigation) ((kotlin.Lazy) navigation).getValue();
    }
}
