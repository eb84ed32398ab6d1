package app.fte.loginvariants;

import java.util.List;

import ru.fenvinor.feature.fte.tv.impl.presentation.loginVariants.LoginVariantsViewModel;

import app.content.card2.FteOffer;
import app.image.loader.ImageLoaderKt;

import t3.Unit;
import t3.s.d;
import t3.s.n.a.e;
import t3.s.n.a.i;
import t3.u.b.p;
import t3.u.c.Intrinsics;

import u3.b.l2.h0;

@e(c = "ru.fenvinor.feature.fte.tv.impl.presentation.loginVariants.LoginVariantsViewModel$loadUserOffers$1", f = "LoginVariantsViewModel.kt", l = {}, m = "invokeSuspend")
/* compiled from: LoginVariantsViewModel.kt */
public final class LoadUserOffersContinuation extends i implements p {
    public final LoginVariantsViewModel viewModel;

    public LoadUserOffersContinuation(LoginVariantsViewModel loginVariantsViewModel, d dVar) {
        super(2, dVar);
        this.viewModel = loginVariantsViewModel;
    }

    @Override
    public final d<Unit> create(Object obj, d<?> dVar) {
        Intrinsics.e(dVar, "completion");
        return (d<Unit>) (d) new LoadUserOffersContinuation(this.viewModel, dVar);
    }

    @Override // t3.u.b.p
    public final Object j(Object obj, Object obj2) {
        d dVar = (d) obj2;
        Intrinsics.e(dVar, "completion");
        LoadUserOffersContinuation continuation = new LoadUserOffersContinuation(this.viewModel, dVar);
        Unit unit = Unit.a;
        // Runs the body at once; it only starts collection and does not wait for offers.
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r3.c.a.d.a.t2(obj);
        LoginVariantsViewModel loginVariantsViewModel = this.viewModel;
        u3.b.l2.c<List<FteOffer>> offersFlow = loginVariantsViewModel.offersUseCase.invoke();
        // The null completion means this continuation is used only as a per-item callback, not
        // resumed on its own.
        UserOffersContinuation onOffers = new UserOffersContinuation(this, null);
        // wrapErrors turns failures through errorConverter before collection; collection runs on
        // the view model's dispatcher.
        loginVariantsViewModel.collectFlow(ImageLoaderKt.wrapErrors(new h0(offersFlow, onOffers), this.viewModel.errorConverter, false), this.viewModel.dispatcher);
        return Unit.a;
    }
}
