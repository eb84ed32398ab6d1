/*
 * Carries out the card's navigation requests by delegating to a MainNavigation instance taken
 * lazily from the TV scope. Catalogue and film cards go through its catalogue navigation, and the
 * player replaces the container's contents. Purchases open the payment screen, and their results
 * are read from the ContentTypeState instance in the same scope.
 */
package app.contentcard.navigation;

import java.util.Objects;

import app.navigation.MainNavigation;
import app.feature.api.track.PlaybackElement;
import app.nav.fragment.command.ScreenTransition;

import ru.fenvinor.sdk.domain.entity.ElementType;
import ru.fenvinor.tv.navigation.PlayerNavigation;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

import androidx.lifecycle.LiveData;
import app.content.card.ContentCardArgs;
import app.content.flags.ContentTypeState;
import app.di.AppScopes;
import app.domain.payment.ProductType;
import app.domain.payment.PurchaseCompleteInfo;
import app.payment.args.PaymentArgs;
import ru.fenvinor.sdk.domain.entity.ConsumptionMode;

public final class ContentCardNavigator implements ContentCardNavigationApi {
    /**
     * The scope lookup waits until the first navigation call rather than happening at
     * construction, and the instance found then is reused for every later call.
     */
    public final Lazy componentLazy = LazyKt.lazy(() -> AppScopes.TV_SCOPE.getScope().getInstance(MainNavigation.class, null));

    @Override
    public void openCard(String id, ElementType type, String alias, String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(alias, "alias");
        Intrinsics.checkNotNullParameter(name, "name");
        getComponent().catalogueNavigation.showCatalogue(id, type, alias, name, true);
    }

    @Override
    public void openPlayer(PlaybackElement args) {
        Intrinsics.checkNotNullParameter(args, "args");
        PlayerNavigation playerNavigation = getComponent().playerNavigation;
        Objects.requireNonNull(playerNavigation);
        Intrinsics.checkNotNullParameter(args, "args");
        // CLEAR_CONTAINER makes the player screen replace whatever the container currently holds.
        playerNavigation.router.navigateTo(playerNavigation.makePlayerScreen(args), ScreenTransition.TransitionType.CLEAR_CONTAINER);
    }

    @Override
    public void openContentCard(ContentCardArgs args) {
        Intrinsics.checkNotNullParameter(args, "args");
        getComponent().catalogueNavigation.showMovie(args);
    }

    /**
     * Opens the payment screen for a film or serial of the card; the result comes back through
     * getPurchaseResultEvent().
     */
    @Override
    public void sendPurchase(String elementId, ElementType elementType, ConsumptionMode consumptionMode, String eldarenSourceUrl) {
        Intrinsics.checkNotNullParameter(elementId, "elementId");
        Intrinsics.checkNotNullParameter(elementType, "elementType");
        Intrinsics.checkNotNullParameter(eldarenSourceUrl, "eldarenSourceUrl");
        // consumptionMode is passed on without a null check. The remaining PaymentArgs values are
        // fixed for every purchase from the card: false, true, ProductType.MOVIE and null.
        getComponent().paymentNavigation.openPaymentScreen(new PaymentArgs(elementId, elementType, consumptionMode, eldarenSourceUrl, false, true, ProductType.MOVIE, null));
    }

    /**
     * The purchase results that the payment screens post in the TV scope.
     */
    @Override
    public LiveData<PurchaseCompleteInfo> getPurchaseResultEvent() {
        // Looks up a fresh reference from the TV scope on each call instead of caching it, unlike
        // getComponent().
        return AppScopes.TV_SCOPE.getScope().getInstance(ContentTypeState.class, null);
    }

    /**
     * The first call triggers the scope lookup. A scope without a MainNavigation binding fails
     * here.
     */
    public final MainNavigation getComponent() {
        return (MainNavigation) componentLazy.getValue();
    }
}
