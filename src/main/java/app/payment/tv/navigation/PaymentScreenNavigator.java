/*
 * Carries out payment screen navigation on TV and hands out the holder objects the payment screens
 * share. Each holder and both routers come from a kotlin lazy over a provider lambda. Each lookup
 * therefore runs on first use, and its result is kept for the navigator's lifetime. Screen changes
 * use one of two routers: the PaymentNavigationTv from the payment internal scope, or the
 * paymentNavigation of the MainNavigation from NavigationProviders.PAYMENT. Back-screen jumps go
 * through MainNavigation by screen name. The navigator keeps no other state.
 */
package app.payment.tv.navigation;

import app.domain.payment.ProductType;

import java.util.Objects;

import ru.fenvinor.feature.payment.tv.api.callback.BackActionLiveData;
import ru.fenvinor.feature.payment.tv.presentation.navigation.PaymentNavigationTv;
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;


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
import app.error.screen.SberbankScreenException;
import app.nav.fragment.LandingNavigation;
import app.nav.fragment.StoreHolder;
import app.navigation.MainNavigation;
import payment.tv.factory.PaymentErrorFragmentCreator;
import payment.tv.factory.TopUpCreditCardFragmentCreator;
import app.payment.args.PaymentScreenArgs;
import payment.tv.factory.PaymentFragmentCreator;
import payment.tv.factory.ServiceFragmentCreator;
import app.payment.methods.PaymentErrorFragment;

public final class PaymentScreenNavigator implements PaymentScreenListener {
    /**
     * Each delegate feeds one getter below: cardDelegate feeds getPromoFactory (FlagCache), and
     * checkoutDelegate feeds getCheckoutFactory (ProductInfoCache). promoDelegate feeds
     * getBindingFactory (ProductCache), bindingDelegate feeds getSettingsFactory
     * (PhoneResendFlag), and settingsDelegate feeds getTopUpFactory (ActivationResultCache). The
     * casts in those getters throw if a provider yields another type.
     */
    public final kotlin.Lazy cardDelegate = kotlin.LazyKt.lazy(PaymentPromoProvider.INSTANCE);
    public final kotlin.Lazy linkedCardDelegate = kotlin.LazyKt.lazy(ContentTypeStateProviders.PAYMENT);
    public final kotlin.Lazy backActionDelegate = kotlin.LazyKt.lazy(BackActionLiveDataProvider.INSTANCE);
    public final kotlin.Lazy checkoutDelegate = kotlin.LazyKt.lazy(PaymentLinkedCardProvider.INSTANCE);
    public final kotlin.Lazy bindDelegate = kotlin.LazyKt.lazy(PaymentBindProvider.INSTANCE);
    public final kotlin.Lazy promoDelegate = kotlin.LazyKt.lazy(PaymentCheckoutProvider.INSTANCE);
    public final kotlin.Lazy cardsDelegate = kotlin.LazyKt.lazy(PaymentCardsProvider.INSTANCE);
    public final kotlin.Lazy settingsDelegate = kotlin.LazyKt.lazy(ActivationResultProviders.PAYMENT);
    public final kotlin.Lazy bindingDelegate = kotlin.LazyKt.lazy(PhoneResendFlagProviders.PAYMENT);
    /**
     * Gives the MainNavigation used by the back-screen jumps, back(), the payment error and top-up
     * card screens, and the new-card checkout.
     */
    public final kotlin.Lazy navigatorDelegate = kotlin.LazyKt.lazy(NavigationProviders.PAYMENT);
    /**
     * Gives the payment TV router, used by backFromPayment and by the linked card, payment methods
     * and top-up error screens.
     */
    public final kotlin.Lazy navigationTvDelegate = kotlin.LazyKt.lazy(PaymentNavigationProvider.INSTANCE);

    public final PaymentNavigationTv getNavigationTv() {
        return (PaymentNavigationTv) this.navigationTvDelegate.getValue();
    }

    public final MainNavigation getNavigator() {
        return (MainNavigation) this.navigatorDelegate.getValue();
    }

    public BackActionLiveData getBackActionLiveData() {
        return (BackActionLiveData) this.backActionDelegate.getValue();
    }

    public ContentSettingsCache getCardsFactory() {
        return (ContentSettingsCache) this.cardsDelegate.getValue();
    }

    public FlagLiveData getBindFactory() {
        return (FlagLiveData) this.bindDelegate.getValue();
    }

    public ContentTypeState getLinkedCardFactory() {
        return (ContentTypeState) this.linkedCardDelegate.getValue();
    }

    public ProductCache getBindingFactory() {
        return (ProductCache) this.promoDelegate.getValue();
    }

    public FlagCache getPromoFactory() {
        return (FlagCache) this.cardDelegate.getValue();
    }

    public PhoneResendFlag getSettingsFactory() {
        return (PhoneResendFlag) this.bindingDelegate.getValue();
    }

    public ActivationResultCache getTopUpFactory() {
        return (ActivationResultCache) this.settingsDelegate.getValue();
    }

    public ProductInfoCache getCheckoutFactory() {
        return (ProductInfoCache) this.checkoutDelegate.getValue();
    }

    public void backFromPayment() {
        // Leaves through the payment TV router, not through the main navigation that back() uses.
        getNavigationTv().back(1);
    }

    /**
     * Each of these seven helpers passes one fixed screen name to showBackScreen and does nothing
     * else.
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
     * After a purchase, returns to the screen that opened payment, named by the back action; with
     * no back action set nothing opens.
     */
    public void showPurchaseOpener() {
        ProductType from = getBackActionLiveData().getValue();
        if (from == null) {
            return;
        }
        // Each listed ProductType maps to one back screen. For example, MOVIE calls
        // showMovieScreen, which passes "MOVIE_SCREEN_NAME". SETTINGS_SUBSCRIPTION goes to the
        // purchased-subscription container rather than SUBSCRIPTIONS_SCREEN_NAME. A value not
        // listed matches no case, and nothing opens.
        switch (from) {
            case SUBSCRIPTION: showSubscriptionsScreen(); break;
            case SETTINGS_SUBSCRIPTION: showPurchasedSubscriptionScreen(); break;
            case MOVIE: showMovieScreen(); break;
            case GAME: showGameScreen(); break;
            case PROGRAM: showProgramScreen(); break;
            case LIVE_EVENT: showLiveEventScreen(); break;
            case SPORT: showSportScreen(); break;
        }
    }

    public void showPaymentErrorScreen(PaymentScreenArgs args, Product product, PaymentMethodType method, ScreenException error) {
        // A null args, product, method or error throws before any navigation.
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(error, "error");
        // This screen goes through the main navigation's payment router, unlike the linked card
        // and methods screens, which use the payment TV router; a null paymentNavigation throws on
        // the next line.
        StoreHolder paymentNavigation = getNavigator().paymentNavigation;
        Objects.requireNonNull(paymentNavigation);
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(method, "paymentMethod");
        Intrinsics.checkNotNullParameter(error, "error");
        LandingNavigation router = paymentNavigation.router;
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(method, "paymentMethod");
        Intrinsics.checkNotNullParameter(error, "error");
        // Cicerone calls the creator lambda when it builds the fragment, so uiPurchaseError runs
        // then, not at this call; true is passed as the screen's clearContainer flag.
        router.navigateTo(com.github.terrakok.cicerone.androidx.FragmentScreen.Companion.invoke("PAYMENT_ERROR_SCREEN_NAME", true, it -> PaymentErrorFragment.Companion.newInstance(args, product, method, uiPurchaseError(error))));
    }

    public void showPaymentLinkedCardScreen(PaymentScreenArgs args, Product product) {
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(product, "product");
        StoreHolder navigation = getNavigationTv();
        Objects.requireNonNull(navigation);
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(product, "product");
        // The creator holds args and product until the router builds the screen.
        navigation.router.navigateTo(com.github.terrakok.cicerone.androidx.FragmentScreen.Companion.invoke("PAYMENT_LINKED_CARD_SCREEN_NAME", true, new PaymentFragmentCreator(args, product)));
    }

    public void showPaymentMethodsScreen(PaymentScreenArgs args, Product product) {
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(product, "product");
        StoreHolder navigation = getNavigationTv();
        Objects.requireNonNull(navigation);
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(product, "product");
        // Same shape as the linked card screen, with ServiceFragmentCreator and the methods screen
        // name.
        navigation.router.navigateTo(com.github.terrakok.cicerone.androidx.FragmentScreen.Companion.invoke("PAYMENT_METHODS_SCREEN_NAME", true, new ServiceFragmentCreator(args, product)));
    }

    public void showPaymentCheckout(PaymentScreenArgs args, Product product, PaymentMethodType method) {
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(method, "method");
        // Checkout opens through openNewCardScreen on the main navigation's payment navigation,
        // instead of building a FragmentScreen here.
        getNavigator().paymentNavigation.openNewCardScreen(args, product, method);
    }

    public void showTopUpCreditCard(int amount) {
        // amount is not checked and reaches TopUpCreditCardFragmentCreator as given.
        getNavigator().paymentNavigation.router.navigateTo(com.github.terrakok.cicerone.androidx.FragmentScreen.Companion.invoke("PAYMENT_TOP_UP_CREDIT_CARD_SCREEN_NAME", true, new TopUpCreditCardFragmentCreator(amount)));
    }

    public void showTopUpError(int amount, PaymentMethodType method, ScreenException error) {
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(error, "error");
        StoreHolder navigation = getNavigationTv();
        Objects.requireNonNull(navigation);
        Intrinsics.checkNotNullParameter(method, "paymentMethod");
        Intrinsics.checkNotNullParameter(error, "error");
        // Here the error is converted at this call, before it is stored in the creator, unlike
        // showPaymentErrorScreen, where conversion runs inside the creator lambda.
        navigation.router.navigateTo(com.github.terrakok.cicerone.androidx.FragmentScreen.Companion.invoke("TOP_UP_ERROR_SCREEN_NAME", true, new PaymentErrorFragmentCreator(amount, method, uiPurchaseError(error))));
    }

    /**
     * The error screens take the purchase error (a SberbankScreenException, as the payment error
     * converter makes it); another screen error (a network one) is handed on as one with its texts.
     */
    private static SberbankScreenException uiPurchaseError(ScreenException error) {
        // A SberbankScreenException is returned as the same object, with no copy.
        if (error instanceof SberbankScreenException) {
            return (SberbankScreenException) error;
        }
        // Other errors keep their image, title, description, footer and cause; a null error code
        // becomes an empty string.
        return new SberbankScreenException(error.getImageRes(), error.getErrorCode() == null ? "" : error.getErrorCode(), false,
                error.getTitle(), error.getDescription(), error.getFooter(), error.getCause(), null);
    }

    public void back() {
        // Steps back through the main navigation, not through the payment TV router that
        // backFromPayment uses.
        getNavigator().back(1);
    }
}
