/*
 * A coroutine body that records a focus interaction for one offer. When it runs, it reports the
 * FOCUS type, the OFFER purchase button, the screen label "offers" and the held offer id to the
 * view model's analytics. The view model and id live in fields rather than in an argument, so
 * create and invoke ignore their first parameter and copy both fields into a fresh instance.
 */
package app.fte.offer;

import app.analytics.AnalyticsTrackerImpl;
import app.analytics.interaction.InteractionType;
import app.analytics.interaction.PurchaseButton;
import ru.fenvinor.feature.fte.tv.impl.presentation.offers.SpecialOffersViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

@DebugMetadata(f = "SpecialOffersViewModel.kt", l = {}, m = "invokeSuspend", c = "ru.fenvinor.feature.fte.tv.impl.presentation.offers.SpecialOffersViewModel$trackFocus$1")
public final class TrackFocusSuspendLambda
extends SuspendLambda
implements Function2<Object, Object, Object> {
    // The offer id to report; the focus handler launches this only when the id is non-null.
    public final String $offerId;
    public final SpecialOffersViewModel this$0;

    public TrackFocusSuspendLambda(SpecialOffersViewModel specialOffersViewModel, String string2, Continuation continuation) {
        super(2, continuation);
        this.this$0 = specialOffersViewModel;
        this.$offerId = string2;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return (Continuation<Unit>) (Continuation) new TrackFocusSuspendLambda(this.this$0, this.$offerId, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Continuation continuation = (Continuation) object2;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        TrackFocusSuspendLambda lambda = new TrackFocusSuspendLambda(this.this$0, this.$offerId, continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // analytics must be an AnalyticsTrackerImpl, or the cast on the next line throws
        // ClassCastException.
        ResultKt.throwOnFailure(object);
        ((AnalyticsTrackerImpl) this.this$0.analytics).trackInteraction(InteractionType.FOCUS, PurchaseButton.OFFER, "offers", this.$offerId);
        return Unit.INSTANCE;
    }
}
