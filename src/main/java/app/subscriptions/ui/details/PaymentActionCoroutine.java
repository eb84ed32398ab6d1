/*
 * Carries out the payment action chosen on the subscription details screen, dispatching on the
 * PurchaseItem subtype. A transaction item sends a completed-purchase record with its product and
 * transaction info on the router's purchase event channel, then launches QuitPurchasedCoroutine on
 * the main dispatcher in the view model's scope. A product item opens the payment method screen
 * with screen args taken from its fields and its product. A consumable item builds PaymentArgs for
 * a product or for a subscription and opens the payment screen, and any other subtype does
 * nothing.
 */
package app.subscriptions.ui.details;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails.SubscriptionDetailsViewModel;
import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails.SubscriptionDetailsViewModel$onProductClicked$1$3;
import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails.uiConverters.SubscriptionDetailsUiConverter;
import ru.fenvinor.sdk.domain.entity.ConsumptionMode;
import ru.fenvinor.sdk.domain.entity.ElementType;
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import app.client.common.flow.event.EventChannel;
import app.payment.args.PaymentArgs;
import app.payment.args.PaymentScreenArgs;
import app.client.feature.payment.domain.purchase.events.PaymentResultChannel;
import app.subscriptions.ui.factory.ScreenFactory;
import app.subscriptions.ui.factory.SubscriptionRouter;
import app.domain.payment.ProductType;
import app.domain.payment.PurchaseCompleteInfo;
import app.domain.payment.TransactionInfo;
import app.billing.product.Product;
import app.client.sdk.core.usecase.subscriptions.purchase.model.PurchaseItem;

@DebugMetadata(c = "ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails.SubscriptionDetailsViewModel$onProductClicked$1$3$1", f = "SubscriptionDetailsViewModel.kt", l = {}, m = "invokeSuspend")
/* compiled from: SubscriptionDetailsViewModel.kt */
public final class PaymentActionCoroutine extends SuspendLambda implements Function2 {
    // The action to carry out. It is fixed at construction and handed to each new instance made by
    // create and invoke.
    public final PurchaseItem $paymentAction;
    // The enclosing click-handling lambda, whose this$1.this$0 chain leads to the
    // SubscriptionDetailsViewModel that supplies the router, converter and source URL provider
    // used below.
    public final SubscriptionDetailsViewModel$onProductClicked$1$3 this$0;

    public PaymentActionCoroutine(PurchaseItem purchaseItem, Continuation continuation, SubscriptionDetailsViewModel$onProductClicked$1$3 parent) {
        super(2, continuation);
        this.$paymentAction = purchaseItem;
        this.this$0 = parent;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new PaymentActionCoroutine(this.$paymentAction, completion, this.this$0);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        PaymentActionCoroutine coroutine = new PaymentActionCoroutine(this.$paymentAction, completion, this.this$0);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends in this code, so calling it directly runs the whole action
        // at once; its result is discarded and Unit is returned.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume is rethrown before any action is taken.
        kotlin.ResultKt.throwOnFailure(obj);
        PurchaseItem purchaseItem = this.$paymentAction;
        if (purchaseItem instanceof PurchaseItem.Element.TransactionElementPurchaseItem) {
            SubscriptionDetailsViewModel subscriptionDetailsViewModel = this.this$0.this$1.this$0;
            PurchaseItem.Element.TransactionElementPurchaseItem transactionItem = (PurchaseItem.Element.TransactionElementPurchaseItem) purchaseItem;
            // The router must be a SubscriptionRouter. Its purchaseEvents field is a Lazy, read
            // here to get the payment result channel.
            EventChannel resultChannel = (PaymentResultChannel) ((Lazy) ((SubscriptionRouter) subscriptionDetailsViewModel.router).purchaseEvents).getValue();
            Product product = transactionItem.product;
            // The transaction path always reports this one fixed PaymentMethodType, whatever the
            // item holds.
            PaymentMethodType methodType = PaymentMethodType.OKKO_ACCOUNT;
            TransactionInfo transactionInfo = transactionItem.transactionInfo;
            // The result is sent before the quit coroutine is launched on the next line.
            resultChannel.send(new PurchaseCompleteInfo(product, methodType, transactionInfo));
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // Leave the purchase flow on the main dispatcher
            kotlinx.coroutines.BuildersKt.launch(subscriptionDetailsViewModel, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new QuitPurchasedCoroutine(subscriptionDetailsViewModel, null));
        } else if (purchaseItem instanceof PurchaseItem.Element.ProductElementPurchaseItem) {
            SubscriptionDetailsViewModel subscriptionDetailsViewModel = this.this$0.this$1.this$0;
            ScreenFactory screenFactory = subscriptionDetailsViewModel.router;
            SubscriptionDetailsUiConverter uiConverter = subscriptionDetailsViewModel.uiConverter;
            PurchaseItem.Element.ProductElementPurchaseItem productItem = (PurchaseItem.Element.ProductElementPurchaseItem) purchaseItem;
            Objects.requireNonNull(uiConverter);
            Intrinsics.checkNotNullParameter(productItem, "paymentAction");
            String elementId = productItem.elementId;
            ElementType elementType = productItem.elementType;
            String elementAlias = productItem.elementAlias;
            boolean sport = productItem.sport;
            ProductType from = productItem.from;
            // The converter is only null-checked on this path, and the screen args are built
            // straight from the item's fields.
            PaymentScreenArgs paymentScreenArgs = new PaymentScreenArgs(elementId, elementType, elementAlias, sport, from);
            Product product = ((PurchaseItem.Element.ProductElementPurchaseItem) this.$paymentAction).product;
            String eldarenSourceUrl = this.this$0.this$1.this$0.sourceUrlProvider.getSourceUrl();
            SubscriptionRouter subscriptionRouter = (SubscriptionRouter) screenFactory;
            Objects.requireNonNull(subscriptionRouter);
            Intrinsics.checkNotNullParameter(paymentScreenArgs, "args");
            Intrinsics.checkNotNullParameter(product, "product");
            Intrinsics.checkNotNullParameter(eldarenSourceUrl, "eldarenSourceUrl");
            // The payment method screen opens with the card-and-link method type and the item's
            // product.
            subscriptionRouter.getNavigator().payment.openPaymentMethod(paymentScreenArgs, product, PaymentMethodType.CREDIT_CARD_AND_LINK);
        } else if (purchaseItem instanceof PurchaseItem.Element.ConsumableElementPurchaseItem) {
            SubscriptionDetailsViewModel subscriptionDetailsViewModel = this.this$0.this$1.this$0;
            ScreenFactory screenFactory = subscriptionDetailsViewModel.router;
            SubscriptionDetailsUiConverter uiConverter = subscriptionDetailsViewModel.uiConverter;
            // The item is cast to the consumable type but held as the base Element, whose getters
            // the branches below use.
            PurchaseItem.Element element = (PurchaseItem.Element.ConsumableElementPurchaseItem) purchaseItem;
            Objects.requireNonNull(uiConverter);
            // Used when the action carries no product type of its own
            ProductType defaultProductType = ProductType.SUBSCRIPTION;
            Intrinsics.checkNotNullParameter(element, "paymentAction");
            PaymentArgs paymentArgs;
            // ForProduct keeps the item's element type, sport flag and product. ForSubscription
            // forces the subscription element type and consumption mode, with sport false and no
            // product.
            if (element instanceof PurchaseItem.Element.ConsumableElementPurchaseItem.ForProduct) {
                String elementId = element.getElementId();
                ElementType elementType = element.getElementType();
                Product product = ((PurchaseItem.Element.ConsumableElementPurchaseItem.ForProduct) element).product;
                boolean sport = element.getSport();
                String sourceUrl = uiConverter.sourceUrlProvider.getSourceUrl();
                ProductType productType = element.getProductType();
                // For example, an item whose product type is null gets SUBSCRIPTION, and a
                // non-null type is used as it is.
                ProductType resolvedProductType = productType != null ? productType : defaultProductType;
                // The third argument, which holds the consumption mode on the subscription branch,
                // is null here.
                paymentArgs = new PaymentArgs(elementId, elementType, null, sourceUrl, sport, false, resolvedProductType, product, 36, null);
            } else {
                // Any other consumable subtype ends the coroutine with
                // NoWhenBranchMatchedException.
                if (!(element instanceof PurchaseItem.Element.ConsumableElementPurchaseItem.ForSubscription)) {
                    throw new NoWhenBranchMatchedException();
                }
                String elementId = element.getElementId();
                ElementType elementType = ElementType.SUBSCRIPTION;
                ConsumptionMode consumptionMode = ConsumptionMode.SUBSCRIPTION;
                String sourceUrl = uiConverter.sourceUrlProvider.getSourceUrl();
                ProductType productType = element.getProductType();
                ProductType resolvedProductType = productType != null ? productType : defaultProductType;
                paymentArgs = new PaymentArgs(elementId, elementType, consumptionMode, sourceUrl, false, false, resolvedProductType, null, 176, null);
            }
            SubscriptionRouter subscriptionRouter = (SubscriptionRouter) screenFactory;
            Objects.requireNonNull(subscriptionRouter);
            Intrinsics.checkNotNullParameter(paymentArgs, "args");
            // Both consumable cases end by opening the general payment screen with the built args.
            subscriptionRouter.getNavigator().payment.openPayment(paymentArgs);
        }
        // PurchaseItem subtypes matched by none of the branches reach here without any action.
        return Unit.INSTANCE;
    }
}
