/*
 * Binds the view model's trailer-button handler as a no-argument function that calls
 * onTrailerButtonClick and returns Unit.
 */
package app.contentcard.presentation;

import ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OnTrailerButtonClickReference extends FunctionReferenceImpl implements Function0 {
    public OnTrailerButtonClickReference(ContentCardViewModel viewModel) {
        // Arity 0 matches Function0, so callers pass no arguments.
        super(0, viewModel, ContentCardViewModel.class, "onTrailerButtonClick", "onTrailerButtonClick()V", 0);
    }

    @Override
    public Object invoke() {
        ((ContentCardViewModel) this.receiver).onTrailerButtonClick();
        return Unit.INSTANCE;
    }
}
