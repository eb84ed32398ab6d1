package app.sport.viewmodel;

import ru.fenvinor.sdk.domain.usecase.sport.SportFeatureInteractor;

import t3.u.b.a;
import t3.u.c.k;

/**
 * Zero-argument reference to isShowScoreAllowed on the bound interactor; each invoke calls it
 * again, so the result is never cached.
 */
public final class IsShowScoreAllowedReference extends k implements a {
    public IsShowScoreAllowedReference(SportFeatureInteractor sportFeatureInteractor) {
        super(0, sportFeatureInteractor, SportFeatureInteractor.class, "isShowScoreAllowed", "isShowScoreAllowed()Z", 0);
    }

    @Override
    public Object invoke() {
        return ((SportFeatureInteractor) this.receiver).isShowScoreAllowed();
    }
}
