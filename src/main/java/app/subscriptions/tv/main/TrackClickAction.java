/*
 * Runs the body of the view model's trackClick coroutine for one subscription item. It first
 * records a redirect event under "subscriptions" with the cache key derived from the item's alias.
 * It then records a SELECT rail action whose rail element is built from the view model's current
 * pageRange. create and invoke both copy the view model and item into a fresh instance with the
 * given continuation. invoke then runs invokeSuspend directly and returns Unit.
 */
package app.subscriptions.tv.main;

import app.analytics.AnalyticsTrackerImpl;
import app.analytics.EventMarker;
import app.eldaren.element.CacheKeys;
import app.mapper.ElementMapperKt;
import app.subscription.purchase.SubscriptionListItem;
import app.table.SelectionMode;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionNotPurchased.SubscriptionsViewModel;

/**
 * The empty line list in the metadata matches a body with no suspension points, so invokeSuspend
 * runs to completion in one call.
 */
@DebugMetadata(c = "ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionNotPurchased.SubscriptionsViewModel$trackClick$1", f = "SubscriptionsViewModel.kt", l = {}, m = "invokeSuspend")
public final class TrackClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SubscriptionListItem subscription;
    public final SubscriptionsViewModel viewModel;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Each created instance carries the same view model and item; only the continuation
        // differs.
        return (Continuation<Unit>) (Continuation) new TrackClickAction(this.viewModel, this.subscription, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Continuation completion = (Continuation) p2;
        Intrinsics.checkNotNullParameter(completion, "completion");
        TrackClickAction action = new TrackClickAction(this.viewModel, this.subscription, completion);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded; invoke always returns Unit.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        // A failed Result passed in is rethrown here before any tracking happens.
        kotlin.ResultKt.throwOnFailure(p0);
        EventMarker eventMarker = this.viewModel.eventMarker;
        String subscriptionLandingKey = CacheKeys.subscriptionLandingKey(this.subscription.getAlias());
        ((AnalyticsTrackerImpl) eventMarker).trackRedirect("subscriptions", subscriptionLandingKey);
        SubscriptionsViewModel subscriptionsViewModel = this.viewModel;
        EventMarker eventMarker2 = subscriptionsViewModel.eventMarker;
        SelectionMode selectionMode = SelectionMode.SELECT;
        Pair<Integer, Integer> pageRange = subscriptionsViewModel.pageRange;
        // With no pageRange recorded yet, the rail action is still tracked but with a null element
        // rather than being skipped.
        ElementMapperKt.trackRailAction(eventMarker2, selectionMode, "subscriptions", pageRange == null ? null : SubscriptionsViewModel.toRailElement(subscriptionsViewModel, pageRange, this.subscription), null, null);
        return Unit.INSTANCE;
    }

    public TrackClickAction(SubscriptionsViewModel $receiver, SubscriptionListItem subscriptionListItem, Continuation continuation) {
        super(2, continuation);
        this.viewModel = $receiver;
        this.subscription = subscriptionListItem;
    }
}
