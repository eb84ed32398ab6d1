/*
 * Callback taking a subscription id and a target flag. It starts a coroutine in the view model's
 * scope to change that subscription's auto-renew setting. The view model is fetched from the
 * holder on every call. launch returns without waiting, so invoke returns Unit before the change
 * completes.
 */
package app.settings.tv.subscriptions;

import ru.fenvinor.feature.settings.tv.presentation.subscriptions.SettingsSubscriptionsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class SubscriptionToggleLambda extends Lambda<Unit> implements Function2<String, Boolean, Unit> {
    public final SubscriptionsHolder holder;

    @Override
    public Unit invoke(String s, Boolean aBoolean) {
        String subscriptionID = s;
        // Unboxing throws NullPointerException if the flag is null; the id gets its explicit null
        // check on the next line.
        boolean toggleTo = aBoolean;
        Intrinsics.checkNotNullParameter(subscriptionID, "subscriptionId");
        SettingsSubscriptionsViewModel viewModel = SubscriptionsHolder.getViewModel(holder);
        // Starts the auto-renew toggle in the view model's scope
        BuildersKt.launch(viewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleAutoRenewCoroutine(viewModel, subscriptionID, toggleTo, null));
        return Unit.INSTANCE;
    }

    public SubscriptionToggleLambda(SubscriptionsHolder holder) {
        // Arity 2: the id and the flag.
        super(2);
        this.holder = holder;
    }
}
