/*
 * Reports analytics for a chosen search result. For a ContentItem it first tracks a redirect from
 * the search results key to the item's own type-and-alias key. It then tracks a SELECT action in a
 * GRID container, carrying the last query. Any other item type sends no events. create copies the
 * captured view model and element into a new instance, and invoke runs its body immediately.
 */
package app.search.tv.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.rail.items.CatalogueItemBase;
import app.rail.items.ContentItem;
import app.analytics.AnalyticsTrackerImpl;
import app.analytics.EventMarker;
import app.analytics.list.ContainerType;
import app.analytics.list.ListAction;
import app.eldaren.element.BaseElement;
import app.eldaren.element.CacheKeys;

import ru.fenvinor.feature.search.tv.presentation.SearchViewModel;
import ru.fenvinor.sdk.domain.entity.ElementType;
import kotlin.ResultKt;

@DebugMetadata(
        c = "ru.fenvinor.feature.search.tv.presentation.SearchViewModel$trackSelectItem$1",
        f = "SearchViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SearchTrackSelectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CatalogueItemBase element;
    public final SearchViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.element instanceof ContentItem) {
            EventMarker eventMarker = this.viewModel.eventMarker;
            // The source key joins the SEARCH_RESULTS type name with the view model's searchAlias
            // through CacheKeys.buildKey, the same helper that builds the target key.
            String sourceKey = CacheKeys.buildKey(ElementType.SEARCH_RESULTS.name(), this.viewModel.searchAlias);
            String alias = CacheKeys.buildKey(((ContentItem)this.element).getType().name(), ((ContentItem)this.element).getAlias());
            ((AnalyticsTrackerImpl) eventMarker).trackRedirect(sourceKey, alias);
            eventMarker = this.viewModel.eventMarker;
            ListAction action = ListAction.SELECT;
            // BaseElement carries the selected item's id, type name and alias.
            BaseElement baseElement = new BaseElement(((ContentItem)this.element).getId(), ((ContentItem)this.element).getType().name(), ((ContentItem)this.element).getAlias());
            // lastQuery is the query stored when the latest search started, not the live query
            // field.
            String query = this.viewModel.lastQuery;
            ContainerType containerType = ContainerType.GRID;
            // Position is reported as 0 for every selection.
            Integer position = new Integer(0);
            ((AnalyticsTrackerImpl) eventMarker).trackElementAction(action, baseElement, query, containerType, position);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The constructor takes the view model, then the element, then the completion, so the
        // arguments are passed in that order.
        return (Continuation<Unit>) (Continuation) new SearchTrackSelectCoroutine(this.viewModel, this.element, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SearchTrackSelectCoroutine) (Continuation) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public SearchTrackSelectCoroutine(SearchViewModel viewModel, CatalogueItemBase element, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.element = element;
    }
}
