/*
 * Exposes the view model's reloadSubscriptions as a no-argument function, so a holder of a
 * Function0 can trigger it on the receiver given to the constructor.
 */
package app.settings.tv.subscriptions;

import ru.fenvinor.feature.settings.tv.presentation.subscriptions.SettingsSubscriptionsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReloadSubscriptionsFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    @Override
    public Unit invoke() {
        ((SettingsSubscriptionsViewModel) this.receiver).reloadSubscriptions();
        return Unit.INSTANCE;
    }

    public ReloadSubscriptionsFunction(SettingsSubscriptionsViewModel viewModel) {
        // Arity 0, the method name and its JVM descriptor, void with no arguments, identify the
        // referenced method.
        super(0, viewModel, SettingsSubscriptionsViewModel.class, "reloadSubscriptions", "reloadSubscriptions()V", 0);
    }
}
