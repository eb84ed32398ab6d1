package x0.a.q.q.a.card;

import ru.fenvinor.feature.draneTro.tv.presentation.LiveEventCardViewModel;

/**
 * Zero-argument reference that calls reloadCard on the bound live event view model.
 */
public final class LiveEventReloadReference extends t3.u.c.k implements t3.u.b.a {
    public LiveEventReloadReference(LiveEventCardViewModel liveEventCardViewModel) {
        super(0, liveEventCardViewModel, LiveEventCardViewModel.class, "reloadCard", "reloadCard()V", 0);
    }

    @Override
    public Object invoke() {
        ((LiveEventCardViewModel) this.receiver).reloadCard();
        return t3.p.a;
    }
}
