/*
 * Handles an error raised in the bookmark add/remove flow. The three-argument invoke receives the
 * flow collector and the thrown error, stores the error in a fresh instance and runs that
 * instance's body at once. The body records a bookmark load error carrying the bookmark value from
 * the shared PurchaseContext, passes the error to the loading state through errorKeepingValue, and
 * posts the same error to the view model's error events.
 */
package app.contentcard.presentation;

import ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel;

import app.view.extensions.CommonExtensionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

@DebugMetadata(c = "ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel$addOrRemoveBookmark$1$1", f = "ContentCardViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddOrRemoveBookmarkErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Written by invoke just before invokeSuspend reads it. An instance whose body runs without
    // invoke would read null here.
    public Object caughtError;
    public final PurchaseContext owner;

    public AddOrRemoveBookmarkErrorHandler(PurchaseContext owner, Continuation continuation) {
        super(3, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector collector = (FlowCollector) obj;
        Throwable error = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        Intrinsics.checkNotNullParameter(collector, "$this$create");
        Intrinsics.checkNotNullParameter(error, "it");
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        // Each error gets its own instance, so the instance captured as the handler keeps no
        // per-error state.
        AddOrRemoveBookmarkErrorHandler addOrRemoveBookmarkErrorHandler = new AddOrRemoveBookmarkErrorHandler(owner, continuation);
        addOrRemoveBookmarkErrorHandler.caughtError = error;
        Unit unit = Unit.INSTANCE;
        addOrRemoveBookmarkErrorHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // With Unit as the result, this check never throws.
        ResultKt.throwOnFailure($result);
        Throwable error = (Throwable) this.caughtError;
        PurchaseContext purchaseContext = owner;
        // The stored BookmarkError keeps the bookmark value from the owning context alongside the
        // error.
        purchaseContext.viewModel.loadError = new ContentCardViewModel.LoadError.BookmarkError(purchaseContext.bookmarkValue);
        CommonExtensionsKt.errorKeepingValue(owner.viewModel.loadingStateMutable, error);
        owner.viewModel.errorEvents.setValue(error);
        return Unit.INSTANCE;
    }
}
