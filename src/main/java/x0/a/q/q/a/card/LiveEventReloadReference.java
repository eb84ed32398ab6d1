/*
 * Function reference usable as a no-argument callback that calls reloadCard on the bound
 * LiveEventCardViewModel each time it is invoked.
 */
package x0.a.q.q.a.card;

import ru.fenvinor.feature.draneTro.tv.presentation.LiveEventCardViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LiveEventReloadReference extends FunctionReferenceImpl implements Function0 {
    public LiveEventReloadReference(LiveEventCardViewModel liveEventCardViewModel) {
        super(0, liveEventCardViewModel, LiveEventCardViewModel.class, "reloadCard", "reloadCard()V", 0);
    }

    /**
     * Returns Unit to satisfy Function0; the view model it reloads is fixed at construction.
     */
    @Override
    public Object invoke() {
        ((LiveEventCardViewModel) this.receiver).reloadCard();
        return Unit.INSTANCE;
    }
}
