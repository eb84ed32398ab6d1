package app.player.tv.selectors;

import ru.fenvinor.feature.player.tv.presentation.SportPlayerViewModel;

import t3.Unit;
import t3.u.b.Function0;
import t3.u.c.FunctionReferenceImpl;

/**
 * Zero-arg reference that asks the sport player delegate to retry playback.
 */
public final class SportRetryAction extends FunctionReferenceImpl implements Function0 {
    @Override
    public Object invoke() {
        ((SportPlayerViewModel) receiver).playerDelegate.retry();
        return Unit.INSTANCE;
    }

    public SportRetryAction(SportPlayerViewModel viewModel) {
        super(0, viewModel, SportPlayerViewModel.class, "retry", "retry()V", 0);
    }
}
