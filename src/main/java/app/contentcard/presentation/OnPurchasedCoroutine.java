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

import t3.u.c.m;

@t3.s.n.a.e(c = "ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel$onPurchased$1", f = "ContentCardViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnPurchasedCoroutine extends t3.s.n.a.i implements t3.u.b.p {
    public final ContentCardViewModel viewModel;
    public final PurchaseCompleteInfo purchaseData;

    public OnPurchasedCoroutine(ContentCardViewModel viewModel, PurchaseCompleteInfo purchaseData, t3.s.d continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.purchaseData = purchaseData;
    }

    @Override
    public final t3.s.d<t3.p> create(Object object, t3.s.d<?> continuation) {
        m.e(continuation, "completion");
        return (t3.s.d<t3.p>) (t3.s.d) new OnPurchasedCoroutine(viewModel, purchaseData, continuation);
    }

    @Override
    public final Object j(Object p1, Object p2) {
        t3.s.d continuation = (t3.s.d) p2;
        m.e(continuation, "completion");
        OnPurchasedCoroutine coroutine = new OnPurchasedCoroutine(viewModel, purchaseData, continuation);
        t3.p unit = t3.p.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        r3.c.a.d.a.t2($result);
        // The payment params must be stored under this key before the purchase starts; without
        // them no dialog is shown and only an error is logged.
        PaymentParams paymentParams = (PaymentParams) viewModel.state.values.get("PAYMENT_PARAMS_KEY");
        if (paymentParams != null) {
            Product product = purchaseData.product;
            String purchaseDescription;
            // Subscriptions get a three-argument message (item name, subscription title, caption);
            // any other product uses the name-only movie message.
            if (product instanceof Product.SubscriptionProduct) {
                Marker marker = viewModel.resources;
                Object[] objArr = new Object[3];
                objArr[0] = paymentParams.name;
                Product.SubscriptionProduct subscriptionProduct = (Product.SubscriptionProduct) product;
                String brandMark = subscriptionProduct.getSubscription().title;
                m.e(brandMark, "$this$decapitalize");
                // lower-case the first letter of the subscription title
                if (brandMark.length() > 0 && !Character.isLowerCase(brandMark.charAt(0))) {
                    String first = brandMark.substring(0, 1);
                    m.d(first, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    String lowerFirst = first.toLowerCase();
                    m.d(lowerFirst, "(this as java.lang.String).toLowerCase()");
                    String rest = brandMark.substring(1);
                    m.d(rest, "(this as java.lang.String).substring(startIndex)");
                    brandMark = lowerFirst + rest;
                }
                objArr[1] = brandMark;
                objArr[2] = t3.b0.q.h(subscriptionProduct.getSubscription().caption);
                purchaseDescription = ((ResourceDataManager) marker)
                        .getFormattedString(tv.fenvinor.androidtv.R.string.content_card_subscription_purchase_success, objArr);
            } else {
                Marker marker = viewModel.resources;
                Object[] objArr = {paymentParams.name};
                purchaseDescription = ((ResourceDataManager) marker)
                        .getFormattedString(tv.fenvinor.androidtv.R.string.content_card_movie_purchase_success, objArr);
            }
            Product paidProduct = purchaseData.product;
            // Only subscription purchases pass their product to the dialog; other products pass
            // null.
            Product.SubscriptionProduct dialogSubscription = (Product.SubscriptionProduct) (!(paidProduct instanceof Product.SubscriptionProduct) ? null : paidProduct);
            viewModel.navigationEvents.j(new PaymentSuccessfulDialogInfo(paymentParams.elementId, paymentParams.elementType, purchaseDescription, dialogSubscription));
            AppScopes appScopes = AppScopes.INSTANCE;
            // Set only on a successful dialog path, never when the params are missing.
            AppScopes.ROOT_SCOPE.getScope().getInstance(PhoneValidFlag.class, null).j(Boolean.TRUE);
        } else {
            String message = r3.a.a.a.a.u("PaymentParams is null in ContentCardViewModel.onPurchased(). ", "\nElementType = ")
                    .append(ContentCardViewModel.access$getElementType(viewModel)).append(", ElementId = ")
                    .append(ContentCardViewModel.access$getElementId(viewModel))
                    .append("  \n").append(purchaseData).toString();
            IllegalStateException exception = new IllegalStateException(message);
            y3.a.b.d.b(exception);
        }
        return t3.p.a;
    }
}
