package x0.a.q.q.a.card;

import ru.app.ui.tv.models.draneTro.DraneTroButton;
import ru.fenvinor.feature.draneTro.tv.presentation.LiveEventCardViewModel;

/**
 * Forwards a card button click to the bound live event view model; the button must be non-null.
 */
public final class LiveEventCardButtonReference extends t3.u.c.k implements t3.u.b.l {
    public LiveEventCardButtonReference(LiveEventCardViewModel liveEventCardViewModel) {
        super(1, liveEventCardViewModel, LiveEventCardViewModel.class, "onCardButtonClick", "onCardButtonClick(Lru/fenvinor/ui/tv/models/draneTro/DraneTroButton;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        DraneTroButton cardButton2 = (DraneTroButton) obj;
        t3.u.c.m.e(cardButton2, "p1");
        ((LiveEventCardViewModel) this.receiver).onCardButtonClick(cardButton2);
        return t3.p.a;
    }
}
