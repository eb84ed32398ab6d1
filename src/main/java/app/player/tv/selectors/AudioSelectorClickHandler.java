/*
 * Kotlin function reference bound to a SportPlayerViewModel. Invoking it forwards to that view
 * model's playerBehaviour.onAudioSelectorClick and returns Unit, so it can serve as a no-argument
 * click callback.
 */
package app.player.tv.selectors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.fenvinor.feature.player.tv.presentation.SportPlayerViewModel;

public final class AudioSelectorClickHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    public AudioSelectorClickHandler(final SportPlayerViewModel sportPlayerViewModel) {
        // Arity 0, the method name and the JVM signature only describe the reference; the call in
        // invoke goes through playerBehaviour directly.
        super(0, sportPlayerViewModel, SportPlayerViewModel.class, "onAudioSelectorClick", "onAudioSelectorClick()V", 0);
    }

    @Override
    public Object invoke() {
        ((SportPlayerViewModel)(this.receiver)).playerBehaviour.onAudioSelectorClick();
        return Unit.INSTANCE;
    }
}
