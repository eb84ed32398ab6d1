package x0.a.q.q.a.card;

import ru.fenvinor.feature.draneTro.tv.presentation.ProgramCardViewModel;

/**
 * Zero-argument reference that calls reloadCard on the bound program card view model.
 */
public final class ProgramCardReloadReference extends t3.u.c.k implements t3.u.b.a {
    public ProgramCardReloadReference(ProgramCardViewModel programCardViewModel) {
        super(0, programCardViewModel, ProgramCardViewModel.class, "reloadCard", "reloadCard()V", 0);
    }

    @Override
    public Object invoke() {
        ((ProgramCardViewModel) this.receiver).reloadCard();
        return t3.p.a;
    }
}
