/*
 * Runs after a purchase completes. It reads the payment parameters saved in the view model's
 * state, builds a success text that differs for subscription and other products, and posts a
 * PaymentSuccessfulDialogInfo navigation event. It then sets the root scope's PhoneValidFlag to
 * true. When the parameters are missing, it only logs an IllegalStateException describing the
 * element and the purchase. create and invoke each build a new instance from the same view model
 * and purchase data, and invoke runs its body immediately.
 */
package app.contentcard.presentation;

import ru.fenvinor.core.providers.resources.ResourceDataManager;
import ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel;
import ru.fenvinor.feature.contentCard.tv.presentation.models.PaymentParams;

import app.about.panel.PaymentSuccessfulDialogInfo;
import app.activation.phone.PhoneValidFlag;
import app.billing.product.Product;
import x0.a.o.j.marker.Marker;
import app.di.AppScopes;
import app.domain.payment.PurchaseCompleteInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.ResultKt;
import timber.log.Timber;

@DebugMetadata(c = "ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel$onPurchased$1", f = "ContentCardViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnPurchasedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContentCardViewModel viewModel;
    public final PurchaseCompleteInfo purchaseData;

    public OnPurchasedCoroutine(ContentCardViewModel viewModel, PurchaseCompleteInfo purchaseData, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.purchaseData = purchaseData;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return (Continuation<Unit>) (Continuation) new OnPurchasedCoroutine(viewModel, purchaseData, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Continuation continuation = (Continuation) p2;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        OnPurchasedCoroutine coroutine = new OnPurchasedCoroutine(viewModel, purchaseData, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // Null when nothing was stored under PAYMENT_PARAMS_KEY, which sends control to the
        // logging branch.
        PaymentParams paymentParams = (PaymentParams) viewModel.state.values.get("PAYMENT_PARAMS_KEY");
        if (paymentParams != null) {
            Product product = purchaseData.product;
            String purchaseDescription;
            // Subscription products use a three-argument template: the content name, the
            // subscription name with a lowered first letter, and the capitalized subscription
            // description.
            if (product instanceof Product.SubscriptionProduct) {
                Marker marker = viewModel.resources;
                Object[] objArr = new Object[3];
                objArr[0] = paymentParams.name;
                Product.SubscriptionProduct subscriptionProduct = (Product.SubscriptionProduct) product;
                String brandMark = subscriptionProduct.getSubscription().name;
                Intrinsics.checkNotNullParameter(brandMark, "$this$decapitalize");
                // lower-case the first letter of the subscription title
                if (brandMark.length() > 0 && !Character.isLowerCase(brandMark.charAt(0))) {
                    // For example, "Premium" gives first "P", lowerFirst "p" and rest "remium", so
                    // the result is "premium". An empty name or one already starting in lower case
                    // is left unchanged. toLowerCase() here uses the default locale.
                    String first = brandMark.substring(0, 1);
                    Intrinsics.checkNotNullExpressionValue(first, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    String lowerFirst = first.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(lowerFirst, "(this as java.lang.String).toLowerCase()");
                    String rest = brandMark.substring(1);
                    Intrinsics.checkNotNullExpressionValue(rest, "(this as java.lang.String).substring(startIndex)");
                    brandMark = lowerFirst + rest;
                }
                objArr[1] = brandMark;
                // capitalize upper-cases only the first character and leaves the rest of the
                // description as it is.
                objArr[2] = StringsKt.capitalize(subscriptionProduct.getSubscription().description);
                purchaseDescription = ((ResourceDataManager) marker)
                        .getFormattedString(tv.fenvinor.androidtv.R.string.content_card_subscription_purchase_success, objArr);
            } else {
                // Every other product uses the movie template, which takes only the content name.
                Marker marker = viewModel.resources;
                Object[] objArr = {paymentParams.name};
                purchaseDescription = ((ResourceDataManager) marker)
                        .getFormattedString(tv.fenvinor.androidtv.R.string.content_card_movie_purchase_success, objArr);
            }
            Product paidProduct = purchaseData.product;
            // The dialog gets the subscription only when the paid product is one; for any other
            // product it gets null.
            Product.SubscriptionProduct dialogSubscription = (Product.SubscriptionProduct) (!(paidProduct instanceof Product.SubscriptionProduct) ? null : paidProduct);
            viewModel.navigationEvents.setValue(new PaymentSuccessfulDialogInfo(paymentParams.elementId, paymentParams.elementType, purchaseDescription, dialogSubscription));
            AppScopes appScopes = AppScopes.INSTANCE;
            // Set only on this success path; the branch for missing parameters leaves the flag
            // untouched.
            AppScopes.ROOT_SCOPE.getScope().getInstance(PhoneValidFlag.class, null).setValue(Boolean.TRUE);
        } else {
            // The message carries the element type, the element id and the whole purchase info so
            // the missing parameters can be traced.
            String message = new StringBuilder().append("PaymentParams is null in ContentCardViewModel.onPurchased(). ").append("\nElementType = ")
                    .append(ContentCardViewModel.access$getElementType(viewModel)).append(", ElementId = ")
                    .append(ContentCardViewModel.access$getElementId(viewModel))
                    .append("  \n").append(purchaseData).toString();
            IllegalStateException exception = new IllegalStateException(message);
            // The exception is logged, not thrown, so the coroutine still returns normally.
            Timber.e(exception);
        }
        return Unit.INSTANCE;
    }
}
