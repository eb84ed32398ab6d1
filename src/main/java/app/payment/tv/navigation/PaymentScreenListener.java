/*
 * Declares the navigation contract that the payment TV screens call. Getters hand out the shared
 * holder objects, and the remaining methods open or leave screens. PaymentScreenNavigator
 * implements it, backing each getter with a lazy scope lookup.
 */
package app.payment.tv.navigation;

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
import app.payment.args.PaymentScreenArgs;
import ru.fenvinor.feature.payment.tv.api.callback.BackActionLiveData;
import ru.fenvinor.feature.payment.tv.presentation.navigation.PaymentNavigationTv;
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType;

/**
 * What the payment screens ask of their navigation (PaymentScreenNavigator): the routers, the
 * holders shared by the payment screens, and the screens to show.
 */
public interface PaymentScreenListener {
    PaymentNavigationTv getNavigationTv();

    BackActionLiveData getBackActionLiveData();

    ContentSettingsCache getCardsFactory();

    FlagLiveData getBindFactory();

    ContentTypeState getLinkedCardFactory();

    ProductCache getBindingFactory();

    FlagCache getPromoFactory();

    PhoneResendFlag getSettingsFactory();

    ActivationResultCache getTopUpFactory();

    ProductInfoCache getCheckoutFactory();

    /**
     * In PaymentScreenNavigator this steps back on the payment TV router, while back() steps back
     * on the main navigation.
     */
    void backFromPayment();

    void showPurchaseOpener();

    /**
     * error may be any ScreenException; the navigator turns it into the purchase error that the
     * error screen takes.
     */
    void showPaymentErrorScreen(PaymentScreenArgs args, Product product, PaymentMethodType method, ScreenException error);

    void showPaymentLinkedCardScreen(PaymentScreenArgs args, Product product);

    void showPaymentMethodsScreen(PaymentScreenArgs args, Product product);

    void showPaymentCheckout(PaymentScreenArgs args, Product product, PaymentMethodType method);

    void showTopUpCreditCard(int amount);

    /**
     * Applies the same error conversion as showPaymentErrorScreen, for a failed top-up of the
     * given amount.
     */
    void showTopUpError(int amount, PaymentMethodType method, ScreenException error);

    void back();
}
