/*
 * Coroutine body that starts playback of a card after a purchase. It captures the playable
 * content, the selected live content state and a CardViewModelListener, and reaches through that
 * listener to the object that owns playContent. create and invoke each make a new instance with
 * the same captured values. invoke runs the body straight away and returns Unit, since the body
 * has no suspension point.
 */
package x0.a.q.q.a.card;

import app.catalogue.state.PlayableContent;
import app.activation.phone.LiveContentState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "ru.fenvinor.feature.draneTro.tv.presentation.CardViewModel$init$1$1$1$1", f = "CardViewModel.kt", l = {}, m = "invokeSuspend")
public final class CardPurchaseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayableContent $card;
    public final LiveContentState $contentState;
    public final CardViewModelListener this$0;

    public CardPurchaseContinuation(PlayableContent playableContent, Continuation continuation, LiveContentState liveContentState, CardViewModelListener cardViewModelListener) {
        super(2, continuation);
        this.$card = playableContent;
        this.$contentState = liveContentState;
        this.this$0 = cardViewModelListener;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return (Continuation<Unit>) (Continuation) new CardPurchaseContinuation(this.$card, continuation, this.$contentState, this.this$0);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        Continuation continuation2 = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(continuation2, "completion");
        CardPurchaseContinuation cardViewModel$init$1$1$1$1 = new CardPurchaseContinuation(this.$card, continuation2, this.$contentState, this.this$0);
        Unit unit = Unit.INSTANCE;
        cardViewModel$init$1$1$1$1.invokeSuspend(unit);
        return unit;
    }

    // throwOnFailure rethrows a failed incoming result before anything plays. $contentState must
    // be LiveContentSelected, or the cast throws ClassCastException. Its liveContentType is passed
    // along with the card and a fixed false third argument.
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.this$0.this$1.this$0.playContent(this.$card, ((LiveContentState.LiveContentSelected) this.$contentState).liveContentType, false);
        return Unit.INSTANCE;
    }
}
