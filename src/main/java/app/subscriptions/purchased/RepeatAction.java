/*
 * Bound reference to the view model's repeat(). It sets notifyOnLoad and then calls refresh, so
 * the flag is already true when the refresh runs. It returns Unit as a Function0.
 */
package app.subscriptions.purchased;

import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionPurchased.PurchasedSubscriptionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RepeatAction extends FunctionReferenceImpl implements Function0 {
    public RepeatAction(PurchasedSubscriptionViewModel receiver$0) {
        super(0, receiver$0, PurchasedSubscriptionViewModel.class, "repeat", "repeat()V", 0);
    }

    @Override
    public Object invoke() {
        PurchasedSubscriptionViewModel receiver = (PurchasedSubscriptionViewModel) this.receiver;
        receiver.notifyOnLoad = true;
        receiver.refresh();
        return Unit.INSTANCE;
    }
}
