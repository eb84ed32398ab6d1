package x0.a.q.q.a.card;

import ru.app.ui.tv.models.draneTro.DraneTroButton;

/**
 * Button click reference bound to the fragment, not the view model, so the view model is read at
 * each click.
 */
public final class CardButtonClickReference extends t3.u.c.k implements t3.u.b.l {
    public CardButtonClickReference(CardFragment cardFragment) {
        super(1, cardFragment, CardFragment.class, "onCardButtonClick", "onCardButtonClick(Lru/fenvinor/ui/tv/models/draneTro/DraneTroButton;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        DraneTroButton cardButton2 = (DraneTroButton) obj;
        t3.u.c.m.e(cardButton2, "p1");
        CardViewModel viewModel = ((CardFragment) this.receiver).viewModel;
        // Clicking before the view model is assigned ends in the lateinit-style uninitialised
        // property error.
        if (viewModel == null) {
            t3.u.c.m.n("viewModel");
            throw null;
        }
        viewModel.onCardButtonClick(cardButton2);
        return t3.p.a;
    }
}
