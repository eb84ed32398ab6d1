package app.landing.presentation;

import ru.fenvinor.feature.landing.tv.presentation.LandingViewModel;

import ui.landing.LandingAction;
import t3.Unit;
import t3.u.b.Function1;
import t3.u.c.Intrinsics;

/**
 * The view model returns a job from onActionClick; it is dropped here and Unit is returned
 * instead.
 */
public final class LandingActionClickAdapter extends t3.u.c.a implements Function1 {
    @Override
    public Object invoke(Object p1) {
        LandingAction p12 = (LandingAction) p1;
        Intrinsics.e(p12, "p1");
        ((LandingViewModel) g).onActionClick(p12);
        return Unit.INSTANCE;
    }

    public LandingActionClickAdapter(LandingViewModel landingViewModel) {
        super(1, landingViewModel, LandingViewModel.class, "onActionClick", "onActionClick(Lru/fenvinor/sdk/domain/entity/landing/LandingActionModel;)Lkotlinx/coroutines/Job;", 8);
    }
}
