/*
 * Function reference that forwards a DraneTroButton click directly to the bound
 * LiveEventCardViewModel's onCardButtonClick.
 */
package x0.a.q.q.a.card;

import ru.app.ui.tv.models.draneTro.DraneTroButton;
import ru.fenvinor.feature.draneTro.tv.presentation.LiveEventCardViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class LiveEventCardButtonReference extends FunctionReferenceImpl implements Function1 {
    public LiveEventCardButtonReference(LiveEventCardViewModel liveEventCardViewModel) {
        super(1, liveEventCardViewModel, LiveEventCardViewModel.class, "onCardButtonClick", "onCardButtonClick(Lru/fenvinor/ui/tv/models/draneTro/DraneTroButton;)V", 0);
    }

    /**
     * The receiver is the view model itself, fixed at construction, so there is no
     * uninitialized-property check. A null button throws before the call, and Unit is always
     * returned.
     */
    @Override
    public Object invoke(Object obj) {
        DraneTroButton cardButton2 = (DraneTroButton) obj;
        Intrinsics.checkNotNullParameter(cardButton2, "p1");
        ((LiveEventCardViewModel) this.receiver).onCardButtonClick(cardButton2);
        return Unit.INSTANCE;
    }
}
