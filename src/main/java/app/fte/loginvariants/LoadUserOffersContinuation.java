/*
 * Coroutine body that starts watching the view model's offers. It takes the flow from
 * offersUseCase and attaches UserOffersContinuation to each emission with onEach. It passes the
 * result through wrapErrors with the view model's error converter and hands it to collectFlow with
 * the view model's dispatcher. The body has no suspension points, so invokeSuspend finishes in one
 * pass and returns Unit.
 */
package app.fte.loginvariants;

import java.util.List;

import ru.fenvinor.feature.fte.tv.impl.presentation.loginVariants.LoginVariantsViewModel;

import app.content.card2.FteOffer;
import app.image.loader.ImageLoaderKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;
import kotlin.ResultKt;

@DebugMetadata(c = "ru.fenvinor.feature.fte.tv.impl.presentation.loginVariants.LoginVariantsViewModel$loadUserOffers$1", f = "LoginVariantsViewModel.kt", l = {}, m = "invokeSuspend")
/* compiled from: LoginVariantsViewModel.kt */
public final class LoadUserOffersContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginVariantsViewModel viewModel;

    public LoadUserOffersContinuation(LoginVariantsViewModel loginVariantsViewModel, Continuation dVar) {
        super(2, dVar);
        this.viewModel = loginVariantsViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        Intrinsics.checkNotNullParameter(dVar, "completion");
        // Each run gets a fresh instance bound to the same view model but with the new completion.
        return (Continuation<Unit>) (Continuation) new LoadUserOffersContinuation(this.viewModel, dVar);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Continuation dVar = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(dVar, "completion");
        LoadUserOffersContinuation continuation = new LoadUserOffersContinuation(this.viewModel, dVar);
        Unit unit = Unit.INSTANCE;
        // The fresh copy is run, not this instance, and its result is discarded in favour of Unit.
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows only if the resume value carries a failure; on the invoke path it is Unit and
        // passes.
        ResultKt.throwOnFailure(obj);
        LoginVariantsViewModel loginVariantsViewModel = this.viewModel;
        Flow<List<FteOffer>> offersFlow = loginVariantsViewModel.offersUseCase.invoke();
        // The null completion is only a template; the flow reaches this action through create or
        // invoke, which supply a real one.
        UserOffersContinuation onOffers = new UserOffersContinuation(this, null);
        // onEach is an intermediate operator, so nothing is collected on this line; collection is
        // left to collectFlow.
        loginVariantsViewModel.collectFlow(ImageLoaderKt.wrapErrors(FlowKt.onEach(offersFlow, onOffers), this.viewModel.errorConverter, false), this.viewModel.dispatcher);
        return Unit.INSTANCE;
    }
}
