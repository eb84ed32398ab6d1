/*
 * Binds the view model's onRememberButtonClick as a one-argument function. The boxed Boolean it
 * receives is unboxed and forwarded, and Unit is returned.
 */
package app.contentcard.presentation;

import ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OnRememberButtonClickReference extends FunctionReferenceImpl implements Function1 {
    public OnRememberButtonClickReference(ContentCardViewModel viewModel) {
        super(1, viewModel, ContentCardViewModel.class, "onRememberButtonClick", "onRememberButtonClick(Z)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // A null argument fails when unboxed, before the view model is called.
        boolean z = (Boolean) obj;
        ((ContentCardViewModel) this.receiver).onRememberButtonClick(z);
        return Unit.INSTANCE;
    }
}
