package app.contentcard.presentation;

import ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel;

import t3.u.b.l;

/**
 * Binds the remember button to the view model, forwarding its boolean state.
 */
public final class OnRememberButtonClickReference extends t3.u.c.k implements l {
    public OnRememberButtonClickReference(ContentCardViewModel viewModel) {
        super(1, viewModel, ContentCardViewModel.class, "onRememberButtonClick", "onRememberButtonClick(Z)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        boolean z = (Boolean) obj;
        ((ContentCardViewModel) this.receiver).onRememberButtonClick(z);
        return t3.p.a;
    }
}
