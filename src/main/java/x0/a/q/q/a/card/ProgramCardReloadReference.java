/*
 * Function reference usable as a no-argument callback that calls reloadCard on the bound
 * ProgramCardViewModel on every invocation.
 */
package x0.a.q.q.a.card;

import ru.fenvinor.feature.draneTro.tv.presentation.ProgramCardViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ProgramCardReloadReference extends FunctionReferenceImpl implements Function0 {
    public ProgramCardReloadReference(ProgramCardViewModel programCardViewModel) {
        super(0, programCardViewModel, ProgramCardViewModel.class, "reloadCard", "reloadCard()V", 0);
    }

    /**
     * Returns Unit so it fits Function0; the view model is the receiver given at construction.
     */
    @Override
    public Object invoke() {
        ((ProgramCardViewModel) this.receiver).reloadCard();
        return Unit.INSTANCE;
    }
}
