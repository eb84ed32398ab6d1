/*
 * Function reference usable as a no-argument callback that calls reloadCard on the bound
 * GameCardViewModel on every invocation.
 */
package x0.a.q.q.a.card;

import ru.fenvinor.feature.draneTro.tv.presentation.GameCardViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ReloadCardReference extends FunctionReferenceImpl implements Function0 {
    public ReloadCardReference(GameCardViewModel gameCardViewModel) {
        super(0, gameCardViewModel, GameCardViewModel.class, "reloadCard", "reloadCard()V", 0);
    }

    /**
     * Returns Unit to satisfy Function0; the receiver is fixed when this object is built.
     */
    @Override
    public Object invoke() {
        ((GameCardViewModel) this.receiver).reloadCard();
        return Unit.INSTANCE;
    }
}
