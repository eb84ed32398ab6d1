package app.payment.tv.navigation;

import java.util.Objects;

import ru.fenvinor.feature.payment.tv.api.callback.BackActionLiveData;
import ru.fenvinor.feature.payment.tv.presentation.navigation.PaymentNavigationTv;
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType;

import t3.i;
import t3.u.c.Intrinsics;

import unnamed.ActivationResultProviders;
import unnamed.ContentTypeStateProviders;
import unnamed.NavigationProviders;
import unnamed.PhoneResendFlagProviders;

import app.activation.phone.ActivationResultCache;
import app.activation.phone.PhoneResendFlag;
import app.billing.product.Product;
import app.content.flags.ContentSettingsCache;
import app.content.flags.ContentTypeState;
import app.content.flags.FlagCache;
import app.content.flags.FlagLiveData;
import app.content.flags.ProductCache;
import app.content.flags.ProductInfoCache;
import app.error.screen.ScreenException;
import app.nav.fragment.ScreenRouter;
import app.nav.fragment.StoreHolder;
import app.navigation.MainNavigation;
import payment.tv.factory.PaymentErrorFragmentCreator;
import app.navigation.TopUpCreditCardFragmentCreator;
import app.payment.args.PaymentScreenArgs;
import app.payment.methods.screens.LinkedCardFragmentCreator;
import app.payment.methods.screens.PaymentMethodsFragmentCreator;
import app.payment.methods.screens.TopUpErrorFragmentCreator;

/**
 * Payment screen navigation. Every dependency is lazy, so nothing is looked up in a scope until a
 * getter or show method first needs it.
 */
public final class PaymentScreenNavigator implements PaymentScreenListener {
    /**
     * Field names do not match their providers. For example, this card field holds the promo
     * provider, and the getters below pair them up in the same crossed way.
     */
    public final t3.d cardDelegate = t3.e.a(PaymentPromoProvider.INSTANCE);
    public final t3.d linkedCardDelegate = t3.e.a(ContentTypeStateProviders.PAYMENT);
    public final t3.d backActionDelegate = t3.e.a(BackActionLiveDataProvider.INSTANCE);
    public final t3.d checkoutDelegate = t3.e.a(PaymentLinkedCardProvider.INSTANCE);
    public final t3.d bindDelegate = t3.e.a(PaymentBindProvider.INSTANCE);
    public final t3.d promoDelegate = t3.e.a(PaymentCheckoutProvider.INSTANCE);
    public final t3.d cardsDelegate = t3.e.a(PaymentCardsProvider.INSTANCE);
    public final t3.d settingsDelegate = t3.e.a(ActivationResultProviders.PAYMENT);
    public final t3.d bindingDelegate = t3.e.a(PhoneResendFlagProviders.PAYMENT);
    public final t3.d navigatorDelegate = t3.e.a(NavigationProviders.PAYMENT);
    public final t3.d navigationTvDelegate = t3.e.a(PaymentNavigationProvider.INSTANCE);

    /**
     * Router used for the nested payment screens, separate from the main navigator.
     */
    public final PaymentNavigationTv getNavigationTv() {
        return (PaymentNavigationTv) ((i) this.navigationTvDelegate).a();
    }

    public final MainNavigation getNavigator() {
        return (MainNavigation) ((i) this.navigatorDelegate).a();
    }

    public BackActionLiveData getBackActionLiveData() {
        return (BackActionLiveData) ((i) this.backActionDelegate).a();
    }

    public ContentSettingsCache getCardsFactory() {
        return (ContentSettingsCache) ((i) this.cardsDelegate).a();
    }

    public FlagLiveData getBindFactory() {
        return (FlagLiveData) ((i) this.bindDelegate).a();
    }

    public ContentTypeState getLinkedCardFactory() {
        return (ContentTypeState) ((i) this.linkedCardDelegate).a();
    }

    /**
     * Returns the product cache, which is held in the promo field.
     */
    public ProductCache getBindingFactory() {
        return (ProductCache) ((i) this.promoDelegate).a();
    }

    public FlagCache getPromoFactory() {
        return (FlagCache) ((i) this.cardDelegate).a();
    }

    public PhoneResendFlag getSettingsFactory() {
        return (PhoneResendFlag) ((i) this.bindingDelegate).a();
    }

    public ActivationResultCache getTopUpFactory() {
        return (ActivationResultCache) ((i) this.settingsDelegate).a();
    }

    public ProductInfoCache getCheckoutFactory() {
        return (ProductInfoCache) ((i) this.checkoutDelegate).a();
    }

    /**
     * Goes back within the payment flow only; back() below goes back through the main navigation.
     */
    public void backFromPayment() {
        StoreHolder.back(getNavigationTv(), 0, 1, null);
    }

    /**
     * The screen name strings must match the keys the main navigator uses to find back screens.
     */
    public void showGameScreen() {
        getNavigator().showBackScreen("GAME_SCREEN_NAME");
    }

    public void showLiveEventScreen() {
        getNavigator().showBackScreen("LIVE_EVENT_SCREEN_NAME");
    }

    public void showMovieScreen() {
        getNavigator().showBackScreen("MOVIE_SCREEN_NAME");
    }

    public void showProgramScreen() {
        getNavigator().showBackScreen("PROGRAM_SCREEN_NAME");
    }

    public void showSubscriptionsScreen() {
        getNavigator().showBackScreen("SUBSCRIPTIONS_SCREEN_NAME");
    }

    public void showSportScreen() {
        getNavigator().showBackScreen("SPORT_CONTAINER_NAME");
    }

    public void showPurchasedSubscriptionScreen() {
        getNavigator().showBackScreen("PURCHASED_SUBSCRIPTION_CONTAINER_NAME");
    }

    /**
     * The error screen opens on the main navigator's payment router, not on the TV payment router.
     * All four arguments must be non-null.
     */
    public void showPaymentErrorScreen(PaymentScreenArgs args, Product product, PaymentMethodType method, ScreenException error) {
        Intrinsics.e(args, "args");
        Intrinsics.e(product, "product");
        Intrinsics.e(method, "method");
        Intrinsics.e(error, "error");
        StoreHolder paymentNavigation = getNavigator().paymentNavigation;
        Objects.requireNonNull(paymentNavigation);
        Intrinsics.e(args, "args");
        Intrinsics.e(product, "product");
        Intrinsics.e(method, "paymentMethod");
        Intrinsics.e(error, "error");
        ScreenRouter router = paymentNavigation.router;
        Intrinsics.e(args, "args");
        Intrinsics.e(product, "product");
        Intrinsics.e(method, "paymentMethod");
        Intrinsics.e(error, "error");
        // The trailing 2 appears to be a default mask, leaving the second navigateTo parameter at
        // its default.
        ScreenRouter.navigateTo(router, new r3.b.a.a.k.d("PAYMENT_ERROR_SCREEN_NAME", new PaymentErrorFragmentCreator(args, product, method, error)),
                null, 2, null);
    }

    /**
     * The linked card and methods screens open on the TV payment router; args and product must be
     * non-null.
     */
    public void showPaymentLinkedCardScreen(PaymentScreenArgs args, Product product) {
        Intrinsics.e(args, "args");
        Intrinsics.e(product, "product");
        StoreHolder navigation = getNavigationTv();
        Objects.requireNonNull(navigation);
        Intrinsics.e(args, "args");
        Intrinsics.e(product, "product");
        ScreenRouter.navigateTo(navigation.router, new r3.b.a.a.k.d("PAYMENT_LINKED_CARD_SCREEN_NAME", new LinkedCardFragmentCreator(args, product)),
                null, 2, null);
    }

    public void showPaymentMethodsScreen(PaymentScreenArgs args, Product product) {
        Intrinsics.e(args, "args");
        Intrinsics.e(product, "product");
        StoreHolder navigation = getNavigationTv();
        Objects.requireNonNull(navigation);
        Intrinsics.e(args, "args");
        Intrinsics.e(product, "product");
        ScreenRouter.navigateTo(navigation.router, new r3.b.a.a.k.d("PAYMENT_METHODS_SCREEN_NAME", new PaymentMethodsFragmentCreator(args, product)),
                null, 2, null);
    }

    /**
     * Checkout is handed to the payment navigation of the main navigator, which chooses the
     * screen.
     */
    public void showPaymentCheckout(PaymentScreenArgs args, Product product, PaymentMethodType method) {
        Intrinsics.e(args, "args");
        Intrinsics.e(product, "product");
        Intrinsics.e(method, "method");
        getNavigator().paymentNavigation.showPaymentCheckout(args, product, method);
    }

    /**
     * The amount is passed unchecked to the top-up card screen on the main payment router.
     */
    public void showTopUpCreditCard(int amount) {
        ScreenRouter.navigateTo(getNavigator().paymentNavigation.router, new r3.b.a.a.k.d("PAYMENT_TOP_UP_CREDIT_CARD_SCREEN_NAME", new TopUpCreditCardFragmentCreator(amount)), null, 2,
                null);
    }

    /**
     * The error screen opens on the TV payment router; method and error must be non-null.
     */
    public void showTopUpError(int amount, PaymentMethodType method, ScreenException error) {
        Intrinsics.e(method, "method");
        Intrinsics.e(error, "error");
        StoreHolder navigation = getNavigationTv();
        Objects.requireNonNull(navigation);
        Intrinsics.e(method, "paymentMethod");
        Intrinsics.e(error, "error");
        ScreenRouter.navigateTo(navigation.router, new r3.b.a.a.k.d("TOP_UP_ERROR_SCREEN_NAME", new TopUpErrorFragmentCreator(amount, method, error)),
                null, 2, null);
    }

    /**
     * Leaves through the main navigator, unlike backFromPayment, which stays inside the payment
     * flow.
     */
    public void back() {
        StoreHolder.back(getNavigator(), 0, 1, null);
    }
}
