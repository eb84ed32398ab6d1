/*
 * Bound property reference to the interactor's isShowScoreAllowed; get bypasses that getter and
 * reads the flag straight from the preferences repository.
 */
package app.sport.rail;

import ru.fenvinor.sdk.data.repository.preferences.SportPreferencesRepositoryImpl;
import ru.fenvinor.sdk.domain.usecase.hover.sport.HoverSportInteractor;

import kotlin.jvm.internal.PropertyReference0Impl;

public final class ShowScoreAllowedGetter extends PropertyReference0Impl {
    public ShowScoreAllowedGetter(HoverSportInteractor hoverSportInteractor) {
        super(hoverSportInteractor, HoverSportInteractor.class, "isShowScoreAllowed", "isShowScoreAllowed()Z", 0);
    }

    @Override
    public Object get() {
        // A repository of another class throws ClassCastException, and a null stored value throws
        // NullPointerException when unboxed; the result is boxed again as Object.
        return ((Boolean) ((SportPreferencesRepositoryImpl) ((HoverSportInteractor) this.receiver).preferences.repository)
                .showScoreAllowed.get()).booleanValue();
    }
}
