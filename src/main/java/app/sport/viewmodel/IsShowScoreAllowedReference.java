/*
 * Wraps a SportFeatureInteractor as a no-argument Kotlin function, so the score check can be
 * passed wherever a Function0 is expected and evaluated on demand.
 */
package app.sport.viewmodel;

import ru.fenvinor.sdk.domain.usecase.sport.SportFeatureInteractor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class IsShowScoreAllowedReference extends FunctionReferenceImpl implements Function0 {
    public IsShowScoreAllowedReference(SportFeatureInteractor sportFeatureInteractor) {
        super(0, sportFeatureInteractor, SportFeatureInteractor.class, "isShowScoreAllowed", "isShowScoreAllowed()Z", 0);
    }

    /**
     * Reads the interactor's isSportScoreEnabled anew on every invocation and returns it boxed.
     */
    @Override
    public Object invoke() {
        return ((SportFeatureInteractor) this.receiver).isSportScoreEnabled();
    }
}
