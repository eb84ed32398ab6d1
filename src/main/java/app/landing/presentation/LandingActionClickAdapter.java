/*
 * Adapts LandingViewModel.onActionClick into a one-argument function bound to one view model. The
 * Job that onActionClick returns is dropped, and Unit is returned in its place.
 */
package app.landing.presentation;

import ru.fenvinor.feature.landing.tv.presentation.LandingViewModel;

import ui.landing.LandingAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LandingActionClickAdapter extends kotlin.jvm.internal.AdaptedFunctionReference implements Function1 {
    @Override
    public Object invoke(Object p1) {
        // A non-LandingAction argument fails the cast and null fails the check, both before the
        // view model is called.
        LandingAction p12 = (LandingAction) p1;
        Intrinsics.checkNotNullParameter(p12, "p1");
        ((LandingViewModel) this.receiver).onActionClick(p12);
        return Unit.INSTANCE;
    }

    public LandingActionClickAdapter(LandingViewModel landingViewModel) {
        super(1, landingViewModel, LandingViewModel.class, "onActionClick", "onActionClick(Lru/fenvinor/sdk/domain/entity/landing/LandingActionModel;)Lkotlinx/coroutines/Job;", 8);
    }
}
