/*
 * A no-argument callable that calls the view model's onTrailerButtonClick and returns Unit, so a
 * trailer button can be wired straight to the view model.
 */
package app.contentcard.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel;

public final class TrailerClickAdapter extends FunctionReference implements Function0 {
    public TrailerClickAdapter(ContentCardViewModel this_apply) {
        // The view model passed in is the receiver for every call.
        super(0, this_apply, ContentCardViewModel.class, "onTrailerButtonClick", "onTrailerButtonClick()V", 0);
    }

    @Override
    public final Object invoke() {
        ((ContentCardViewModel) this.receiver).onTrailerButtonClick();
        return Unit.INSTANCE;
    }
}
