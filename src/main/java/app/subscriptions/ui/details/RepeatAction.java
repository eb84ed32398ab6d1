/*
 * Binds one view model's repeat method as a no-argument function that can be passed around as a
 * retry action. The name and signature strings only describe the target for Kotlin reflection;
 * invoke calls repeat directly.
 */
package app.subscriptions.ui.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails.SubscriptionDetailsViewModel;

public final class RepeatAction extends FunctionReferenceImpl implements Function0 {
    @Override
    public Object invoke() {
        ((SubscriptionDetailsViewModel) this.receiver).repeat();
        return Unit.INSTANCE;
    }

    public RepeatAction(SubscriptionDetailsViewModel receiver) {
        super(0, receiver, SubscriptionDetailsViewModel.class, "repeat", "repeat()V", 0);
    }
}
