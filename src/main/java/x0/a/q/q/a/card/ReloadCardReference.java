package x0.a.q.q.a.card;

import ru.fenvinor.feature.draneTro.tv.presentation.GameCardViewModel;

/**
 * Zero-argument reference that calls reloadCard on the bound game card view model.
 */
public final class ReloadCardReference extends t3.u.c.k implements t3.u.b.a {
    public ReloadCardReference(GameCardViewModel gameCardViewModel) {
        super(0, gameCardViewModel, GameCardViewModel.class, "reloadCard", "reloadCard()V", 0);
    }

    @Override
    public Object invoke() {
        ((GameCardViewModel) this.receiver).reloadCard();
        return t3.p.a;
    }
}
