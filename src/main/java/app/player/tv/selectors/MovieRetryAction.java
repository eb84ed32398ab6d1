/*
 * Zero-argument Kotlin function reference. Each invoke calls retry on the bound movie player view
 * model's playerBehaviour and returns Unit.
 */
package app.player.tv.selectors;

import ru.fenvinor.feature.player.tv.presentation.MoviePlayerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MovieRetryAction extends FunctionReferenceImpl implements Function0 {
    @Override
    public Object invoke() {
        ((MoviePlayerViewModel) receiver).playerBehaviour.retry();
        return Unit.INSTANCE;
    }

    public MovieRetryAction(MoviePlayerViewModel viewModel) {
        // The reference names retry on the view model; invoke does not read this name.
        super(0, viewModel, MoviePlayerViewModel.class, "retry", "retry()V", 0);
    }
}
