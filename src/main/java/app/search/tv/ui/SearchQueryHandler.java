/*
 * Starts a search for the view model's current query. It first marks the search state as loading.
 * It then builds a remote search flow for a non-empty query, or the top search list for an empty
 * one. Next it cancels any running search job. Finally it wraps the flow with request tracking,
 * error handling and an onStart hook, then collects it into the search state. The new Job is
 * stored on the view model so the next call can cancel it.
 */
package app.search.tv.ui;

import java.util.Objects;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;

import app.client.common.presentation.flow.errors.ErrorFlowExtensions;
import app.core.viewmodel.rx.Resource;
import app.client.feature.tracking.api.requests.flows.metrics.helpers.RequestTracking;
import app.apm.repository.SearchRemoteFlow;
import app.apm.repository.TopSearchFlow;
import sdk.api.methods.ApiMethod;
import app.domain.search.ObserveSearchResultLambda;

import app.view.extensions.CommonExtensionsKt;

import ru.fenvinor.feature.search.tv.presentation.SearchViewModel;
import ru.fenvinor.sdk.data.repository.SearchRepositoryImpl;
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse;
import ru.fenvinor.sdk.domain.usecase.search.SearchUseCase;
import ru.fenvinor.ui.common.converters.AllErrorConverter;

import kotlinx.coroutines.flow.FlowKt;
import java.util.concurrent.CancellationException;

public final class SearchQueryHandler extends Lambda implements Function1 {
    public final SearchViewModelOwner owner;

    public SearchQueryHandler(final SearchViewModelOwner owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object unit) {
        SearchViewModel model = owner.this$0;
        String query = model.query;
        MutableLiveData result = new MutableLiveData<>();
        MutableLiveData searchState = model.getSearchState();
        Resource<SearchScreenState> previous = (Resource) model.getSearchState().getValue();
        // The loading state receives the previous screen data, or null when the search state has
        // no value yet.
        CommonExtensionsKt.loadingState(searchState, previous != null ? (SearchScreenState) previous.getData() : null);
        // lastQuery is later read as the query reported in selection analytics.
        model.lastQuery = query;
        int length = query.length();
        Flow flow;
        if (length > 0) {
            SearchUseCase useCase = model.searchUseCase;
            Objects.requireNonNull(useCase);
            Intrinsics.checkNotNullParameter(query, "string");
            SearchRepositoryImpl repository = (SearchRepositoryImpl) useCase.searchRepository;
            Objects.requireNonNull(repository);
            Intrinsics.checkNotNullParameter(query, "string");
            Flow<ScreenApiResponse> response = repository.api.search(repository.clientType, query, 15, 0);
            // flatMapConcat runs each response through ObserveSearchResultLambda in order,
            // finishing one inner flow before starting the next.
            flow = FlowKt.flatMapConcat(new SearchRemoteFlow(response, repository, 0, true), new ObserveSearchResultLambda(useCase, null));
        } else {
            // An empty query loads the top search list instead
            SearchUseCase useCase = model.searchUseCase;
            SearchRepositoryImpl repository = (SearchRepositoryImpl) useCase.searchRepository;
            Flow<ScreenApiResponse> topSearch = repository.api.getTopSearch(repository.clientType, 15, 0);
            flow = FlowKt.flatMapConcat(new TopSearchFlow(topSearch, repository, 0, true), new ObserveSearchResultLambda(useCase, null));
        }
        // Cancelling before collecting the new flow leaves a single search writing into the search
        // state. An older, slower response therefore cannot overwrite newer results.
        Job previousJob = model.searchJob;
        if (previousJob != null) {
            previousJob.cancel((CancellationException) null);
        }
        Flow tracked = RequestTracking.track(flow, model.eventMarker, null, "search", ApiMethod.GET_TOP_SEARCH);
        AllErrorConverter converter = model.errorConverter;
        Resource<SearchScreenState> current = (Resource) model.getSearchState().getValue();
        // The flag is true only if the search state already holds screen data, as on a repeat
        // search after results were shown; on a first search it is false.
        Flow handled = ErrorFlowExtensions.handleErrors(tracked, converter, (current != null ? (SearchScreenState) current.getData() : null) != null);
        SearchDoSearchCoroutine onStart = new SearchDoSearchCoroutine(null, model, query);
        // onStart runs SearchDoSearchCoroutine before any upstream value, which calls
        // onSearchStarted.
        Flow started = FlowKt.onStart(handled, onStart);
        // collectInto returns the Job of this collection; keeping it here is what lets the next
        // call cancel it.
        model.searchJob = model.collectInto(new SearchResultFlow(started, model, query), model.getSearchState());
        return result;
    }
}
