/*
 * Zero-argument Kotlin function reference bound to a sport player view model. Each invoke calls
 * onTextSelectorClick on that model's playerBehaviour and returns Unit.
 */
package app.player.tv.selectors;

import ru.fenvinor.feature.player.tv.presentation.SportPlayerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SportTextSelectorClick extends FunctionReferenceImpl implements Function0 {
    @Override
    public Object invoke() {
        ((SportPlayerViewModel) receiver).playerBehaviour.onTextSelectorClick();
        return Unit.INSTANCE;
    }

    public SportTextSelectorClick(SportPlayerViewModel viewModel) {
        // The name and signature strings describe the reference; invoke does not read them.
        super(0, viewModel, SportPlayerViewModel.class, "onTextSelectorClick", "onTextSelectorClick()V", 0);
    }
}
