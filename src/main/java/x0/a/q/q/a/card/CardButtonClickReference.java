/*
 * Kotlin function reference that routes a card button click from a GameCardFragment to that
 * fragment's GameCardViewModel.
 */
package x0.a.q.q.a.card;

import ru.fenvinor.feature.draneTro.tv.presentation.GameCardViewModel;
import ui.card.CardButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class CardButtonClickReference extends FunctionReferenceImpl implements Function1 {
    public CardButtonClickReference(GameCardFragment cardFragment) {
        super(1, cardFragment, GameCardFragment.class, "onCardButtonClick", "onCardButtonClick(Lru/fenvinor/ui/tv/models/draneTro/DraneTroButton;)V", 0);
    }

    /**
     * The argument must be a non-null CardButton. The view model is read at click time, so a click
     * before the fragment assigns viewModel throws UninitializedPropertyAccessException instead of
     * being dropped.
     */
    @Override
    public Object invoke(Object obj) {
        CardButton cardButton2 = (CardButton) obj;
        Intrinsics.checkNotNullParameter(cardButton2, "p1");
        GameCardViewModel viewModel = ((GameCardFragment) this.receiver).viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        viewModel.onCardButtonClick(cardButton2);
        return Unit.INSTANCE;
    }
}
