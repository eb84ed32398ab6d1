package app.player.tv.selectors;

import ru.fenvinor.feature.player.tv.presentation.SportPlayerViewModel;

import t3.Unit;
import t3.u.b.Function0;
import t3.u.c.FunctionReferenceImpl;

/**
 * Zero-arg reference forwarding the text selector click to the sport view model's player delegate.
 */
public final class SportTextSelectorClick extends FunctionReferenceImpl implements Function0 {
    @Override
    public Object invoke() {
        ((SportPlayerViewModel) receiver).playerDelegate.onTextSelectorClick();
        return Unit.INSTANCE;
    }

    public SportTextSelectorClick(SportPlayerViewModel viewModel) {
        super(0, viewModel, SportPlayerViewModel.class, "onTextSelectorClick", "onTextSelectorClick()V", 0);
    }
}
