/*
 * Reports a click on an item to analytics. Only ContentItem values are tracked. For them, a
 * transition event is logged from the collection title to a path made of the item's type name, a
 * slash and its alias. When the clicked item is not also a RailItem, a rail SELECT event follows.
 * It carries the cached selection converted by toRailElement, or null when nothing has been
 * cached. The view model's analytics marker is cast to AnalyticsTrackerImpl, so any other
 * implementation fails with ClassCastException.
 */
package app.collectionlist.viewmodel;

import java.util.Objects;

import app.analytics.AnalyticsTrackerImpl;
import app.analytics.EventMarker;
import app.analytics.events.TransitionEvent;
import app.analytics.logger.EldarenLogger;
import app.analytics.rail.RailAnalytics;
import app.eldaren.element.NullSafeStringMapper;
import app.rail.items.ContentItem;
import app.rail.items.RailItem;
import app.table.SelectionMode;
import app.util.coroutines.ResultUtils;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "ru.fenvinor.ui.tv.fragments.collectionList.CollectionListViewModel$trackClick$1", f = "CollectionListViewModel.kt", l = {}, m = "invokeSuspend")
public final class TrackClickCoroutine extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final CollectionListViewModel viewModel;
    // Clicked object of any type; anything that is not a ContentItem is ignored.
    public final Object item;

    public TrackClickCoroutine(CollectionListViewModel collectionListViewModel, Object obj, Continuation dVar) {
        super(2, dVar);
        this.viewModel = collectionListViewModel;
        this.item = obj;
    }

    @Override // BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        Intrinsics.checkNotNullParameter(dVar, "completion");
        return (Continuation<Unit>) (Continuation) new TrackClickCoroutine(this.viewModel, this.item, dVar);
    }

    @Override // Function2
    public final Object invoke(Object obj, Continuation<? super Unit> dVar) {
        Continuation<? super Unit> dVar2 = dVar;
        Intrinsics.checkNotNullParameter(dVar2, "completion");
        // Runs the body synchronously on a fresh copy and returns its result.
        return new TrackClickCoroutine(this.viewModel, this.item, dVar2).invokeSuspend(Unit.INSTANCE);
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        Object obj2 = this.item;
        // A non-content item becomes null here, and the block ends without logging anything.
        if (!(obj2 instanceof ContentItem)) {
            obj2 = null;
        }
        ContentItem contentItem = (ContentItem) obj2;
        if (contentItem != null) {
            CollectionListViewModel collectionListViewModel = this.viewModel;
            EventMarker eventMarker = collectionListViewModel.analytics;
            String collectionTitle = collectionListViewModel.getCollectionTitle();
            String toType = contentItem.getType().name();
            String toAlias = contentItem.getAlias();
            AnalyticsTrackerImpl tracker = (AnalyticsTrackerImpl) eventMarker;
            // Throws NullPointerException if the view model holds no analytics marker.
            Objects.requireNonNull(tracker);
            // The collection title, type name and alias must all be non-null, or these checks
            // throw before anything is logged.
            Intrinsics.checkNotNullParameter(collectionTitle, "from");
            Intrinsics.checkNotNullParameter(toType, "toType");
            Intrinsics.checkNotNullParameter(toAlias, "toAlias");
            EldarenLogger logger = tracker.getEventSender();
            String[] parts = {toType, toAlias};
            Intrinsics.checkNotNullParameter(parts, "parts");
            NullSafeStringMapper mapper = NullSafeStringMapper.INSTANCE;
            Intrinsics.checkNotNullParameter(parts, "$this$joinToString");
            StringBuilder builder = new StringBuilder();
            Intrinsics.checkNotNullParameter(parts, "$this$joinTo");
            builder.append((CharSequence) "");
            // joins type and alias with "/"
            int count = 0;
            for (int i = 0; i < 2; i++) {
                String part = parts[i];
                if (++count > 1) {
                    builder.append((CharSequence) "/");
                }
                StringsKt.appendElement(builder, part, mapper);
            }
            // The empty prefix and postfix leave the path as just type and alias: type name T and
            // alias a give T/a.
            String path = builder.append((CharSequence) "").toString();
            logger.logEvent(new TransitionEvent(collectionTitle, path));
            // A click on a RailItem stops after the transition event; other content items also
            // report SELECT.
            if (!(this.item instanceof RailItem)) {
                CollectionListViewModel collectionListViewModel2 = this.viewModel;
                EventMarker eventMarker2 = collectionListViewModel2.analytics;
                SelectionMode selectionMode = SelectionMode.SELECT;
                String collectionTitle2 = collectionListViewModel2.getCollectionTitle();
                // cachedRowRequest is written by TrackPagingCoroutine and
                // ObserveSelectionCoroutine. If neither has stored a selection, the rail event
                // gets a null element.
                SelectedItem selectedItem = this.viewModel.cachedRowRequest;
                RailAnalytics.trackRail(eventMarker2, selectionMode, collectionTitle2, selectedItem != null ? CollectionListViewModel.toRailElement(this.viewModel, selectedItem) : null, null, null, 16, null);
            }
        }
        return Unit.INSTANCE;
    }
}
