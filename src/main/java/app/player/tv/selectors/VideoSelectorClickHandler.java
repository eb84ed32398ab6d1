/*
 * Kotlin function reference bound to a SportPlayerViewModel. Invoking it forwards to that view
 * model's playerBehaviour.onVideoSelectorClick and returns Unit, so it can serve as a no-argument
 * click callback.
 */
package app.player.tv.selectors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.fenvinor.feature.player.tv.presentation.SportPlayerViewModel;

public final class VideoSelectorClickHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    public VideoSelectorClickHandler(final SportPlayerViewModel sportPlayerViewModel) {
        // Arity 0, the method name and the JVM signature only describe the reference; the call in
        // invoke goes through playerBehaviour directly.
        super(0, sportPlayerViewModel, SportPlayerViewModel.class, "onVideoSelectorClick", "onVideoSelectorClick()V", 0);
    }

    @Override
    public Object invoke() {
        ((SportPlayerViewModel)(this.receiver)).playerBehaviour.onVideoSelectorClick();
        return Unit.INSTANCE;
    }
}
