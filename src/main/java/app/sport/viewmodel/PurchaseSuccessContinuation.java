/*
 * Coroutine body that runs after a purchase succeeds. It takes the live content state captured at
 * construction and, when that state holds playable content, asks the ShowcaseViewModel to open the
 * player. create and invoke each build a fresh instance carrying the same view model and state.
 * invoke then runs the body at once and returns Unit, because the body has no suspension point.
 */
package app.sport.viewmodel;

import app.catalogue.state.PlayableContent;
import app.activation.phone.LiveContentState;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ru.fenvinor.feature.sport.tv.presentation.viewmodel.ShowcaseViewModel$handlePurchaseSuccessAction$1", f = "ShowcaseViewModel.kt", l = {}, m = "invokeSuspend")
public final class PurchaseSuccessContinuation extends SuspendLambda implements Function2 {
    public final ShowcaseViewModel this$0;
    public final LiveContentState $state;

    public PurchaseSuccessContinuation(ShowcaseViewModel showcaseViewModel, LiveContentState liveContentState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = showcaseViewModel;
        this.$state = liveContentState;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PurchaseSuccessContinuation(this.this$0, this.$state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        kotlin.coroutines.Continuation continuation2 = (kotlin.coroutines.Continuation) continuation;
        Intrinsics.checkNotNullParameter(continuation2, "completion");
        PurchaseSuccessContinuation showcaseViewModel$handlePurchaseSuccessAction$1 = new PurchaseSuccessContinuation(this.this$0, this.$state, continuation2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        showcaseViewModel$handlePurchaseSuccessAction$1.invokeSuspend(unit);
        return unit;
    }

    // throwOnFailure rethrows if a failed result is passed in. $state must be LiveContentSelected,
    // or the cast throws ClassCastException.
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        LiveContentState.LiveContentSelected liveContentSelected = (LiveContentState.LiveContentSelected) this.$state;
        // An element that is not PlayableContent becomes null here, so nothing opens and the
        // coroutine still finishes with Unit.
        PlayableContent playableContent = (PlayableContent) (!(liveContentSelected.element instanceof PlayableContent) ? null : liveContentSelected.element);
        if (playableContent != null) {
            this.this$0.openPlayer(playableContent, liveContentSelected.liveContentType);
        }
        return kotlin.Unit.INSTANCE;
    }
}
