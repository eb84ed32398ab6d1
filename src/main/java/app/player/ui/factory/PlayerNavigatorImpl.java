package app.player.ui.factory;

import r3.b.a.a.h;

import ru.fenvinor.sdk.domain.entity.ConsumptionMode;
import ru.fenvinor.sdk.domain.entity.ElementType;
import ru.fenvinor.tv.navigation.PlayerNavigation;

import t3.i;

import unnamed.ComponentScopeProvider;
import unnamed.ScopedDependencyProvider;

import app.content.sport.SportFlagObserver;
import app.domain.payment.ProductType;
import app.nav.fragment.LandingNavigation;
import app.nav.fragment.StoreHolder;
import app.navigation.MainNavigation;
import app.payment.args.PaymentArgs;
import app.feature.api.track.PlaybackElement;

/**
 * Collaborators are resolved lazily, on first access, from their providers.
 */
public final class PlayerNavigatorImpl implements PlayerNavigator {
    public final t3.d analytics = t3.e.a(ScopedDependencyProvider.ANALYTICS);
    public final t3.d featureRouter = t3.e.a(PlayerServiceProvider.INSTANCE);
    public final t3.d navigation = t3.e.a(ComponentScopeProvider.NAVIGATION);
    /**
     * getNavigation() runs during field setup here, so the navigation lazy must be initialised
     * above this line.
     */
    public final t3.d player = t3.e.a(new PlayerPropertyReference(getNavigation()));

    public void close() {
        // Default-argument variant: mask 1 leaves the first parameter at its default
        StoreHolder.clear$default(getNavigation(), 0, 1, null);
    }

    public void playElement(String elementId, ElementType elementType, ConsumptionMode consumptionMode) {
        // The mask 176 marks which trailing PaymentArgs parameters take their defaults; the values
        // passed at those positions are ignored.
        getNavigation().paymentNavigation.openPayment(new PaymentArgs(elementId, elementType, consumptionMode,
                "player", false, false, ProductType.MOVIE, null, 176, null));
    }

    public void openPlayerScreen(PlaybackElement args) {
        PlayerNavigation playerNavigation = getNavigation().player;
        r3.b.a.a.c router = playerNavigation.router;
        r3.b.a.a.k.d playerScreen = playerNavigation.createPlayerScreen(args);
        LandingNavigation.KeyScreen backScreen = new LandingNavigation.KeyScreen("MOVIE_PLAYER_SCREEN_NAME");
        // Go back to the movie player screen and replace it with the new one
        router.a(new r3.b.a.a.b(backScreen), new h(playerScreen));
    }

    public SportFlagObserver getFeatureRouter() {
        return (SportFlagObserver) ((i) featureRouter).a();
    }

    public final MainNavigation getNavigation() {
        return (MainNavigation) ((i) navigation).a();
    }
}
