/*
 * Runs the body of the view model's trackPaging coroutine and records a PAGING offer click under
 * "subscriptions". It sends two rail elements and the first item's sticker. The element built from
 * firstItem and firstPage is always present. The element built from lastItem and lastPage is
 * present only when both are non-null. invoke goes through create to get a fresh instance, runs
 * invokeSuspend synchronously and returns Unit.
 */
package app.subscriptions.tv.main;

import java.util.Objects;

import app.analytics.AnalyticsTrackerImpl;
import app.eldaren.element.RailElement;
import app.subscription.purchase.SubscriptionListItem;
import app.table.SelectionMode;
import subscription.model.Subscription;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionNotPurchased.SubscriptionsViewModel;
import ru.fenvinor.sdk.domain.entity.ElementType;

@DebugMetadata(c = "ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionNotPurchased.SubscriptionsViewModel$trackPaging$1", f = "SubscriptionsViewModel.kt", l = {}, m = "invokeSuspend")
public final class TrackPagingAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Must be non-null: its subscription, id and sticker are read unconditionally.
    public final SubscriptionListItem firstItem;
    // Must be non-null; its first and second values become the element's two position numbers.
    public final Pair<Integer, Integer> firstPage;
    // May be null; then the other rail element is null.
    public final SubscriptionListItem lastItem;
    public final Pair<Integer, Integer> lastPage;
    public final SubscriptionsViewModel viewModel;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new TrackPagingAction(this.viewModel, this.firstItem, this.firstPage, this.lastItem, this.lastPage, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        TrackPagingAction action = (TrackPagingAction) (Object) create(p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        RailElement railElement;
        kotlin.ResultKt.throwOnFailure(p0);
        SubscriptionsViewModel subscriptionsViewModel = this.viewModel;
        Subscription subscription = this.firstItem.getSubscription();
        SubscriptionsViewModel.Companion companion = SubscriptionsViewModel.Companion;
        Objects.requireNonNull(subscriptionsViewModel);
        // The section name depends only on isBundle and is passed twice, as the third and fourth
        // RailElement arguments.
        String str = subscription.isBundle() ? "buyable_bundles" : "buyable_regular_subscriptions";
        // Example: a bundle item with firstPage (2, 5) gives RailElement(id, "SUBSCRIPTION",
        // "buyable_bundles", "buyable_bundles", 2, 5).
        RailElement railElement2 = new RailElement(this.firstItem.getId(), ElementType.SUBSCRIPTION.name(), str, str, this.firstPage.getFirst().intValue(), this.firstPage.getSecond().intValue());
        SubscriptionListItem subscriptionListItem = this.lastItem;
        if (subscriptionListItem == null) {
            railElement = null;
        } else {
            Pair<Integer, Integer> lastPageRange = this.lastPage;
            // Unlike the element above, this one is built by toRailElement from the view model,
            // and only when lastPage is also non-null.
            railElement = lastPageRange == null ? null : SubscriptionsViewModel.toRailElement(this.viewModel, lastPageRange, subscriptionListItem);
        }
        ((AnalyticsTrackerImpl) this.viewModel.eventMarker).trackOfferClick(SelectionMode.PAGING, "subscriptions", railElement, railElement2, this.firstItem.getSticker());
        return Unit.INSTANCE;
    }

    public TrackPagingAction(SubscriptionsViewModel $receiver, SubscriptionListItem subscriptionListItem, Pair<Integer, Integer> firstPageRange, SubscriptionListItem subscriptionListItem2, Pair<Integer, Integer> lastPageRange, Continuation continuation) {
        super(2, continuation);
        this.viewModel = $receiver;
        this.firstItem = subscriptionListItem;
        this.firstPage = firstPageRange;
        this.lastItem = subscriptionListItem2;
        this.lastPage = lastPageRange;
    }
}
