/*
 * Sends the rating analytics event once a thumb has been set. It builds a BaseElement from the
 * view model's element id, element type name and source id, then calls trackRating with
 * ProductAction.RATE and the thumb's float value. Both the view model and the thumb come from the
 * ThumbContext, which is also used by the matching error handler.
 */
package app.contentcard.presentation;

import ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel;

import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsTrackerImpl;
import app.analytics.product.ProductAction;
import app.eldaren.element.BaseElement;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel$setThumb$1$1", f = "ContentCardViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetThumbCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Shared with SetThumbErrorHandler, which reads the same thumb and view model when the call
    // fails.
    public final ThumbContext owner;

    public SetThumbCoroutine(ThumbContext owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return (Continuation<Unit>) (Continuation) new SetThumbCoroutine(owner, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Continuation continuation = (Continuation) p2;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // A fresh instance per call keeps the owner but runs the body with the new continuation,
        // synchronously.
        SetThumbCoroutine coroutine = new SetThumbCoroutine(owner, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        ContentCardViewModel model = this.owner.viewModel;
        AnalyticsTracker tracker = model.analytics;
        ProductAction a2 = ProductAction.RATE;
        // The type goes in as its enum constant name, not as the object itself.
        BaseElement baseElement = new BaseElement(ContentCardViewModel.access$getElementId(model), ContentCardViewModel.access$getElementType(this.owner.viewModel).name(),
                this.owner.viewModel.sourceId);
        // The value sent is the thumb's stored float, taken unchanged from the context.
        Float g = this.owner.thumb.value;
        ((AnalyticsTrackerImpl) tracker).trackRating(a2, baseElement, g);
        return Unit.INSTANCE;
    }
}
