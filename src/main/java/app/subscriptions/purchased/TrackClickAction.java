/*
 * Coroutine body that sends analytics for a click on a rail content item. It first reports a
 * redirect from the view model's current title to a path made of the item's type name, a slash and
 * the item alias. Then, only for items that are not show-all items, it tracks a SELECT action in
 * the subscriptions section using the view model's subscription router. create and invoke copy the
 * view model and item into a new action, and invoke also runs the body at once.
 */
package app.subscriptions.purchased;

import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsTrackerImpl;
import app.eldaren.element.NullSafeStringMapper;
import app.rail.items.ContentItem;
import app.rail.items.ShowAllItem;
import app.subscriptions.analytics.SubscriptionAnalytics;
import app.table.SelectionMode;
import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionPurchased.PurchasedSubscriptionViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@DebugMetadata(c = "ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionPurchased.PurchasedSubscriptionViewModel$trackClick$1", f = "PurchasedSubscriptionViewModel.kt", l = {}, m = "invokeSuspend")
public final class TrackClickAction extends SuspendLambda implements Function2 {
    public final PurchasedSubscriptionViewModel viewModel;
    public final ContentItem item;

    public TrackClickAction(PurchasedSubscriptionViewModel purchasedSubscriptionViewModel, ContentItem contentItem, Continuation succ) {
        super(2, succ);
        this.viewModel = purchasedSubscriptionViewModel;
        this.item = contentItem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new TrackClickAction(this.viewModel, this.item, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(completion, "completion");
        TrackClickAction action = new TrackClickAction(this.viewModel, this.item, completion);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        PurchasedSubscriptionViewModel model = this.viewModel;
        AnalyticsTracker analytics = model.analytics;
        String currentTitle = model.currentTitle;
        // The type name comes first and the alias second; each part is appended through
        // NullSafeStringMapper as the transform.
        String[] parts = {this.item.getType().name(), this.item.getAlias()};
        Intrinsics.checkNotNullParameter(parts, "parts");
        NullSafeStringMapper transform = NullSafeStringMapper.INSTANCE;
        Intrinsics.checkNotNullParameter(parts, "$this$joinToString");
        StringBuilder builder = new StringBuilder();
        Intrinsics.checkNotNullParameter(parts, "$this$joinTo");
        builder.append((CharSequence) "");
        // joins the parts with "/" between them
        int count = 0;
        for (String part : parts) {
            count++;
            // The separator goes before every part except the first; for example, type MOVIE and
            // alias abc give MOVIE/abc.
            if (count > 1) {
                builder.append((CharSequence) "/");
            }
            StringsKt.appendElement(builder, part, transform);
        }
        // The prefix and postfix are both empty, so the path is just the joined parts.
        String path = builder.append((CharSequence) "").toString();
        ((AnalyticsTrackerImpl) analytics).trackRedirect(currentTitle, path);
        // Show-all items get only the redirect event; all other items also count as a selection.
        if (!(this.item instanceof ShowAllItem)) {
            PurchasedSubscriptionViewModel purchasedSubscriptionViewModel = this.viewModel;
            SubscriptionAnalytics.trackAction(purchasedSubscriptionViewModel.analytics, SelectionMode.SELECT, "subscriptions", purchasedSubscriptionViewModel.subscriptionRouter, null, null, 24, null);
        }
        return Unit.INSTANCE;
    }
}
