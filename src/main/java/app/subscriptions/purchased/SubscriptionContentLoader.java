/*
 * Coroutine body that adds one subscription's content as a section of the view model's displayed
 * items, unless a section with the same subscription id is already there. The content list is
 * mapped to rail content items. A show-all item for the subscription and a row marker carrying
 * this loader's index are then appended, and the section goes to the end of displayItems. create
 * and invoke each build a fresh loader with the same item, view model and index, and invoke also
 * runs the body directly.
 */
package app.subscriptions.purchased;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.rail.items.RailItem.RowItem;
import app.rail.items.RailItem.ShowAllItem;
import app.sport.mapper.ContentItemMapper;
import app.subscription.purchase.SubscriptionSection;
import kotlin.ResultKt;
import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionPurchased.PurchasedSubscriptionViewModel;
import ru.fenvinor.sdk.domain.entity.ElementType;
import subscription.model.SubscriptionContent;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionPurchased.PurchasedSubscriptionViewModel$loadSubscriptionContent$5$1", f = "PurchasedSubscriptionViewModel.kt", l = {}, m = "invokeSuspend")
public final class SubscriptionContentLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SubscriptionContent item;
    public final PurchasedSubscriptionViewModel viewModel;
    // Row index stored in the trailing RowItem of the section built here.
    public final int index;

    public SubscriptionContentLoader(SubscriptionContent subscriptionContent, PurchasedSubscriptionViewModel viewModel, int index, Continuation succ) {
        super(2, succ);
        this.item = subscriptionContent;
        this.viewModel = viewModel;
        this.index = index;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new SubscriptionContentLoader(this.item, this.viewModel, this.index, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(completion, "completion");
        SubscriptionContentLoader loader = new SubscriptionContentLoader(this.item, this.viewModel, this.index, completion);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean displayed;
        ResultKt.throwOnFailure(obj);
        // A linear scan that stops at the first section whose subscription id equals this item's
        // id. Example: with sections a and b and item id b, it stops on the second section with
        // displayed true.
        Iterator<SubscriptionSection<Object>> it = this.viewModel.getDisplayItems().iterator();
        boolean z = false;
        while (true) {
            if (!it.hasNext()) {
                displayed = false;
                break;
            }
            displayed = Intrinsics.areEqual(it.next().getSubscriptionId(), this.item.getId());
            if (displayed) {
                break;
            }
        }
        // With no match the section is added. A repeated id adds nothing, which keeps at most one
        // section per subscription even if the loader runs twice.
        if (!displayed) {
            z = true;
        }
        if (z) {
            // The mapped items are copied into a mutable list so the show-all item and row marker
            // can be appended, turning n mapped items into n+2 section items.
            List s = CollectionsKt.toMutableList(ContentItemMapper.toContentItems(this.item.getContentList(), false, this.viewModel.getResources()));
            ShowAllItem showAllItem = new ShowAllItem(this.item.getId(), ElementType.COLLECTION, this.item.getTitle(), "");
            ArrayList items = (ArrayList) s;
            items.add(showAllItem);
            items.add(new RowItem(this.index));
            this.viewModel.getDisplayItems().add(new SubscriptionSection(this.item.getTitle(), s, false, this.item.getId(), this.item.getAlias(), false));
        }
        return Unit.INSTANCE;
    }
}
