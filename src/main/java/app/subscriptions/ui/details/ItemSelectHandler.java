/*
 * Turns a selection callback's index into a focus coroutine launched on the details view model.
 * The view model also serves as the coroutine scope.
 */
package app.subscriptions.ui.details;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails.SubscriptionDetailsViewModel;

public final class ItemSelectHandler extends Lambda implements Function2 {
    public final FragmentHolder owner;

    public ItemSelectHandler(FragmentHolder holder) {
        super(2);
        this.owner = holder;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ((Boolean) p1).booleanValue();
        // intValue narrows a wider number, so a long index beyond int range wraps.
        int idx = ((Number) p2).intValue();
        SubscriptionDetailsFragment fragment = owner.outer;
        SubscriptionDetailsViewModel model = SubscriptionDetailsFragment.viewModelOf(fragment);
        Objects.requireNonNull(model);
        // With default start, launch schedules the coroutine and returns at once, so invoke does
        // not wait for the focus change.
        BuildersKt.launch(model, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SubscriptionDetailsFocusCoroutine(model, idx, null));
        return Unit.INSTANCE;
    }
}
