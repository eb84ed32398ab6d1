package app.subscriptions.ui.factory;

import app.content.promo.settings.PromoInfoCache;
import app.content.tv.TvPanelFocusFlag;
import app.navigation.MainNavigation;
import app.nav.fragment.StoreHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import ru.fenvinor.sdk.domain.entity.ConsumptionMode;
import ru.fenvinor.sdk.domain.entity.ElementType;
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType;

import app.content.card.ContentCardArgs;
import app.domain.payment.ProductType;
import app.payment.args.PaymentArgs;
import app.payment.args.PaymentScreenArgs;
import app.subscription.purchase.model.PurchaseItem;
import app.subscription.purchase.model.PurchaseItem.ElementPurchaseItem;
import app.subscription.purchase.model.PurchaseItem.ElementPurchaseItem.ConsumableElementPurchaseItem;

import unnamed.ComponentHolderInit;
import unnamed.ComponentScopeProvider;
import unnamed.NavigatorProvider;
import unnamed.ScopedDependencyProvider;

/**
 * Routes subscription screens through the main navigation; every dependency is lazy, so nothing
 * resolves until first use.
 */
public final class SubscriptionRouter implements ScreenFactory {

    public final Lazy navigator$delegate = LazyKt.lazy(NavigatorProvider.NAVIGATOR);
    public final Lazy factory$delegate = LazyKt.lazy(ServiceComponentProvider.INSTANCE);
    public final Lazy analytics$delegate = LazyKt.lazy(ScopedDependencyProvider.ANALYTICS);
    public final Lazy componentProvider$delegate = LazyKt.lazy(PaymentComponentProvider.INSTANCE);
    public final Lazy config$delegate = LazyKt.lazy(ComponentHolderInit.INSTANCE_0);
    public final Lazy hostProvider$delegate = LazyKt.lazy(ComponentScopeProvider.INSTANCE_0);

    public void refresh() {
        // Calls the default-argument variant; mask 1 means the int argument 0 is ignored and its
        // default is used.
        getHost().back(1);
    }

    public void openElement(String id, ElementType type, String alias, String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(alias, "alias");
        Intrinsics.checkNotNullParameter(name, "name");
        // The final true is passed to navigateToElement unchanged on every call from this router.
        getHost().catalogueNavigation.showCatalogue(id, type, alias, name, true);
    }

    public void openFilm(ContentCardArgs args) {
        Intrinsics.checkNotNullParameter(args, "args");
        getHost().catalogueNavigation.showMovie(args);
    }

    public void openSportCollection(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        getHost().sportNavigation.showSportCollection(id);
    }

    /**
     * Goes on with what buying a subscription product turned into: a finished quiet purchase
     * reloads the screen, a product for a new card opens the card screen, a product or the
     * subscription itself to be paid for opens the payment screen.
     */
    public void openPurchase(PurchaseItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item instanceof ElementPurchaseItem.TransactionElementPurchaseItem) {
            refresh();
        } else if (item instanceof ElementPurchaseItem.ProductElementPurchaseItem) {
            ElementPurchaseItem.ProductElementPurchaseItem productItem = (ElementPurchaseItem.ProductElementPurchaseItem) item;
            getHost().paymentNavigation.openNewCardScreen(
                new PaymentScreenArgs(productItem.getId(), productItem.getElementType(), productItem.getElementAlias(), productItem.isSport(), productItem.getFrom()),
                productItem.getProduct(), PaymentMethodType.CREDIT_CARD_AND_LINK);
        } else if (item instanceof ConsumableElementPurchaseItem) {
            ConsumableElementPurchaseItem element = (ConsumableElementPurchaseItem) item;
            // A missing product type counts as a subscription purchase.
            ProductType from = element.getFrom() != null ? element.getFrom() : ProductType.SUBSCRIPTION;
            PaymentArgs args = element instanceof ConsumableElementPurchaseItem.ConsumableProductPurchaseItem
                ? new PaymentArgs(element.getId(), element.getElementType(), null, "", element.isSport(), true, from,
                    ((ConsumableElementPurchaseItem.ConsumableProductPurchaseItem) element).getProduct())
                : new PaymentArgs(element.getId(), ElementType.SUBSCRIPTION, ConsumptionMode.SUBSCRIPTION, "", false, true, from, null);
            getHost().paymentNavigation.openPaymentScreen(args);
        }
    }

    /**
     * Cast from the lazy host provider; throws ClassCastException if the provided object is not a
     * MainNavigation.
     */
    /**
     * Raised when a dialog over the subscriptions screens closes, so the screen takes the focus
     * back.
     */
    public final TvPanelFocusFlag getFocusFlag() {
        return (TvPanelFocusFlag) this.componentProvider$delegate.getValue();
    }

    /**
     * The main menu panel's state channel: a screen of the subscriptions sends CLOSED while its
     * list holds the focus and OPEN when the focus leaves it.
     */
    public final PromoInfoCache getConfig() {
        return (PromoInfoCache) this.config$delegate.getValue();
    }

    public final MainNavigation getHost() {
        return (MainNavigation) this.hostProvider$delegate.getValue();
    }
}
