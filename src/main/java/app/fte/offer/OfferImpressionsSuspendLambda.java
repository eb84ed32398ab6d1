/*
 * A coroutine body that receives the presented offer list and passes each offer's background URL
 * to loadImageWithPriority at Picasso's LOW priority with no transformations. create binds a fresh
 * instance to the same LoadUserOffersCoroutine and keeps the list in L$0. invoke runs
 * invokeSuspend on such an instance with Unit as the resume result.
 */
package app.fte.offer;

import java.util.List;
import java.util.Objects;

import app.image.loader.ImageLoaderKt;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import ru.fenvinor.feature.fte.tv.impl.presentation.offers.SpecialOffersViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

@DebugMetadata(f = "SpecialOffersViewModel.kt", l = {}, m = "invokeSuspend", c = "ru.fenvinor.feature.fte.tv.impl.presentation.offers.SpecialOffersViewModel$loadUserOffers$1$3")
public final class OfferImpressionsSuspendLambda
extends SuspendLambda
implements Function2<Object, Object, Object> {
    // Must hold a list of UiFteOffer; any other element type fails the cast in the loop.
    public Object L$0;
    public final LoadUserOffersCoroutine this$0;

    public OfferImpressionsSuspendLambda(LoadUserOffersCoroutine loadUserOffersCoroutine, Continuation continuation) {
        super(2, continuation);
        this.this$0 = loadUserOffersCoroutine;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        OfferImpressionsSuspendLambda lambda = new OfferImpressionsSuspendLambda(this.this$0, continuation);
        lambda.L$0 = object;
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(Object object, Object e) {
        Continuation continuation = (Continuation) e;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        OfferImpressionsSuspendLambda lambda = new OfferImpressionsSuspendLambda(this.this$0, continuation);
        lambda.L$0 = object;
        Unit unit = Unit.INSTANCE;
        // Unit stands for a successful resume, so the throwOnFailure check in invokeSuspend
        // passes.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the resume result carries a failure.
        ResultKt.throwOnFailure(object);
        Iterable offers = (List) this.L$0;
        SpecialOffersViewModel specialOffersViewModel = this.this$0.viewModel;
        SpecialOffersViewModel.Companion companion = SpecialOffersViewModel.Companion;
        Objects.requireNonNull(specialOffersViewModel);
        // An empty list requests no loads; loads are requested in list order.
        for (UiFteOffer uiFteOffer : (Iterable<UiFteOffer>) offers) {
            ImageLoaderKt.loadImageWithPriority(uiFteOffer.getBackgroundUrl(), 0, 0, 0, Picasso.Priority.LOW, new Transformation[0]);
        }
        return Unit.INSTANCE;
    }
}
