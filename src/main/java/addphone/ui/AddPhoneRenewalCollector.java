/*
 * Builds the success content of the add-phone success screen from a playable content value and
 * subscription renewal info. invoke is called with those two values and a continuation, copies
 * them into a new instance and runs invokeSuspend at once. invokeSuspend returns whatever
 * createSuccessContent on the shared view model builds. The subscription name comes from the
 * activation state's SVOD product given at construction, so it is the same for every call.
 */
package addphone.ui;

import app.activation.ActivationState;
import app.billing.product.Product;
import app.billing.product.ProductSubscriptionDetails;
import app.catalogue.state.PlayableContent;
import app.contentcard.flow.SubscriptionRenewalInfo;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import ru.fenvinor.feature.settings.tv.presentation.payments.dialogs.AddPhoneSuccessViewModel;

@DebugMetadata(c = "ru.fenvinor.feature.settings.tv.presentation.payments.dialogs.AddPhoneSuccessViewModel$init$1$1$2", f = "AddPhoneSuccessViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddPhoneRenewalCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    // Set only by invoke on the new instance; content may be null because invoke does not check
    // it.
    public Object content;
    public Object renewalInfo;
    // Captured once and handed to every new instance, so all calls read the same activation state.
    public final ActivationState.ActivateSport activateSport;
    public final AddPhoneSuccessInitFlow initFlow;

    public AddPhoneRenewalCollector(ActivationState.ActivateSport activateSport, Continuation continuation, AddPhoneSuccessInitFlow addPhoneSuccessInitFlow) {
        super(3, continuation);
        this.activateSport = activateSport;
        this.initFlow = addPhoneSuccessInitFlow;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ProductSubscriptionDetails subscription;
        String str;
        ResultKt.throwOnFailure(obj);
        PlayableContent playableContent = (PlayableContent) this.content;
        SubscriptionRenewalInfo subscriptionRenewalInfo = (SubscriptionRenewalInfo) this.renewalInfo;
        AddPhoneSuccessViewModel addPhoneSuccessViewModel = this.initFlow.viewModel;
        Product.SubscriptionProduct subscriptionProduct = this.activateSport.productSvod;
        String str2 = null;
        // Safe-call chain: if the product, its subscription or the subscription's name is missing,
        // the name stays null. For example, an activation with no SVOD product yields
        // createSuccessContent(content, null, info).
        if (subscriptionProduct != null && (subscription = subscriptionProduct.getSubscription()) != null && (str = subscription.getName()) != null) {
            str2 = str;
        }
        // The view model's result is returned directly as this lambda's value; nothing here
        // suspends.
        return addPhoneSuccessViewModel.createSuccessContent(playableContent, str2, subscriptionRenewalInfo);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PlayableContent playableContent = (PlayableContent) obj;
        SubscriptionRenewalInfo subscriptionRenewalInfo = (SubscriptionRenewalInfo) obj2;
        Continuation continuation = (Continuation) obj3;
        // Only renewalInfo and the continuation are checked; a null content passes through to
        // createSuccessContent.
        Intrinsics.checkNotNullParameter(subscriptionRenewalInfo, "renewalInfo");
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        // activateSport and initFlow are carried over so the new instance uses the same activation
        // state and view model.
        AddPhoneRenewalCollector addPhoneRenewalCollector = new AddPhoneRenewalCollector(this.activateSport, continuation, this.initFlow);
        addPhoneRenewalCollector.content = playableContent;
        addPhoneRenewalCollector.renewalInfo = subscriptionRenewalInfo;
        return addPhoneRenewalCollector.invokeSuspend(Unit.INSTANCE);
    }
}
