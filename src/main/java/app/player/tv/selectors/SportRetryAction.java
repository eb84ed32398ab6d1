/*
 * Zero-argument Kotlin function reference. Each invoke calls retry on the bound sport player view
 * model's playerBehaviour and returns Unit.
 */
package app.player.tv.selectors;

import ru.fenvinor.feature.player.tv.presentation.SportPlayerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SportRetryAction extends FunctionReferenceImpl implements Function0 {
    @Override
    public Object invoke() {
        ((SportPlayerViewModel) receiver).playerBehaviour.retry();
        return Unit.INSTANCE;
    }

    public SportRetryAction(SportPlayerViewModel viewModel) {
        // The reference names retry on the view model; invoke does not read this name.
        super(0, viewModel, SportPlayerViewModel.class, "retry", "retry()V", 0);
    }
}
