package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;

import app.collectionlist.viewmodel.CollectionListFragment;
import app.collectionlist.viewmodel.CollectionListViewModel;
import app.core.viewmodel.rx.LiveEvent;
import app.core.viewmodel.rx.Resource;
import app.image.loader.ImageLoaderKt;
import app.menu.repository.TournamentRepository;
import app.rail.items.CatalogueItemBase;
import app.recycler.rail.row.RailRowData;
import app.sport.collection.SportCollectionFragment;
import app.sport.model2.RailItemList;
import app.sport.tournament.TournamentFragment;
import app.sport.viewmodel.LoadMoreFlow;
import app.sport.viewmodel.TournamentViewModel;
import app.tv.catalogue.presentation.CatalogueFragment;
import app.view.extensions.CommonExtensionsKt;
import ru.fenvinor.feature.catalogue.tv.presentation.CatalogueViewModel;
import ru.fenvinor.sdk.data.repository.TournamentRepositoryImpl;

/**
 * Load-more check run while scrolling; each kind asks for another page only when more items remain
 * and no load is in flight.
 */
public final class PagingCheckLambda extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int kind;
    public final java.lang.Object extra;
    public final java.lang.Object owner;

    public PagingCheckLambda(int i, java.lang.Object obj, java.lang.Object obj2) {
        super(1);
        this.kind = i;
        this.extra = obj;
        this.owner = obj2;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        switch (this.kind) {
            case 1: {
                TournamentViewModel tournamentViewModel = ((TournamentFragment) this.owner).getViewModel();
                int i;
                // Enough is loaded once the grid size reaches totalCount.
                if (CommonExtensionsKt.intOrZero(Integer.valueOf(tournamentViewModel.gridItems.size())) < tournamentViewModel.totalCount) {
                    i = 0;
                } else {
                    i = 1;
                }
                if (i == 0) {
                    Resource<RailItemList> state = tournamentViewModel.resultState.d();
                    Boolean loading;
                    if (state != null) {
                        loading = state instanceof Resource.Loading;
                    } else {
                        loading = null;
                    }
                    // An unset state counts as loading, so no request is made until some state has
                    // been posted.
                    if (loading != null ? !loading.booleanValue() : false) {
                        TournamentRepository tournamentRepository = tournamentViewModel.tournamentRepository;
                        java.lang.String tournamentId = tournamentViewModel.tournamentId;
                        Integer offset = CommonExtensionsKt.intOrZero(tournamentViewModel.gridItems.size());
                        // Pages of 18 items are requested, starting at the current grid size as
                        // the offset.
                        Integer limit = 18;
                        Flow flow = ImageLoaderKt.wrapErrors(((TournamentRepositoryImpl) tournamentRepository).getTournament(tournamentId, offset, limit), tournamentViewModel.errorConverter, true);
                        tournamentViewModel.launchRequest(new LoadMoreFlow(flow, tournamentViewModel), tournamentViewModel.resultState);
                    }
                }
                break;
            }
            case 0: {
                CatalogueViewModel d = CatalogueFragment.getViewModel((CatalogueFragment) this.owner);
                int totalCount = d.totalCount;
                int i;
                // A totalCount of zero or less is treated as unknown, so loading may continue.
                if (totalCount > 0) {
                    Resource<List<CatalogueItemBase>> resource = (Resource) d.getCollectionsData().d();
                    List<CatalogueItemBase> list;
                    Integer size;
                    if (resource != null && (list = resource.getData()) != null) {
                        size = list.size();
                    } else {
                        size = null;
                    }
                    if (totalCount <= CommonExtensionsKt.intOrZero(size)) {
                        i = 1;
                    } else {
                        i = 0;
                    }
                } else {
                    i = 0;
                }
                if (i == 0) {
                    LiveEvent event = d.collectionsState.d();
                    Boolean loading = null;
                    if (event != null) {
                        loading = event instanceof LiveEvent.LoadingEvent;
                    }
                    if (loading != null ? !loading.booleanValue() : false) {
                        Job collectionsJob = d.collectionsJob;
                        // Skips the request while a previous collections job is active or when
                        // there is no alias.
                        if ((collectionsJob == null || !collectionsJob.isActive()) && d.hasAlias()) {
                            d.requestCollections(false);
                        }
                    }
                }
                break;
            }
            case 2:
                ((SportCollectionFragment) this.owner).getViewModel().loadNextPageIfNeeded();
                break;
            case 3: {
                CollectionListViewModel d2 = ((CollectionListFragment) this.owner).getViewModel();
                // More pages remain while the pending load count exceeds the requests made; pages
                // hold 10 items starting at requestCounter.
                if (d2.pendingLoadCount.get() > d2.requestCounter.get()) {
                    Resource<List<RailRowData<CatalogueItemBase>>> resource = (Resource) d2.getCollectionData().d();
                    Boolean loading = null;
                    if (resource != null) {
                        loading = resource instanceof Resource.Loading;
                    }
                    if (loading != null ? !loading.booleanValue() : false) {
                        d2.loadCatalogueItems(10, d2.requestCounter.get());
                    }
                }
                break;
            }
            default:
                // Kinds other than 0..3 throw NullPointerException.
                throw null;
        }
        return Unit.INSTANCE;
    }
}
