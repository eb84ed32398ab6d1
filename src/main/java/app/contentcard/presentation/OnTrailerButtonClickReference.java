package app.contentcard.presentation;

import ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel;

import t3.u.b.a;

/**
 * Binds the trailer button to the view model's onTrailerButtonClick.
 */
public final class OnTrailerButtonClickReference extends t3.u.c.k implements a {
    public OnTrailerButtonClickReference(ContentCardViewModel viewModel) {
        super(0, viewModel, ContentCardViewModel.class, "onTrailerButtonClick", "onTrailerButtonClick()V", 0);
    }

    @Override
    public Object invoke() {
        ((ContentCardViewModel) this.receiver).onTrailerButtonClick();
        return t3.p.a;
    }
}
