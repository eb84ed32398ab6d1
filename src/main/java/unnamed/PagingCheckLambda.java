/*
 * Triggers loading of further pages for the catalogue, tournament, sport collection and collection
 * list screens. The argument is ignored, and each known kind returns Unit. Kinds 1 to 3 leave the
 * decision to the screen's view model. Kind 0 checks the catalogue view model's count, state and
 * job itself before asking for more collections.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;

import androidx.recyclerview.widget.RecyclerView;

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
                // The tournament view model loads the next page unless every item is loaded or a
                // load is running; extra is the grid, as for the sport collection.
                ((TournamentFragment) this.owner).getViewModel().loadMore(((RecyclerView) this.extra).getAdapter());
                break;
            }
            case 0: {
                // More collections are requested only while the loaded items fall short of
                // totalCount, no loading event is current, no collections job is active and the
                // view model has an alias.
                CatalogueViewModel d = CatalogueFragment.getViewModel((CatalogueFragment) this.owner);
                int totalCount = d.totalCount;
                int i;
                // A totalCount of zero or less never marks the list as complete. With totalCount
                // 40 and 20 items loaded, i stays 0 and loading may go on; with 40 or more items,
                // i becomes 1 and nothing is requested.
                if (totalCount > 0) {
                    Resource<List<CatalogueItemBase>> resource = (Resource) d.getCollectionsData().getValue();
                    List<CatalogueItemBase> list;
                    Integer size;
                    // size stays null when there is no resource or no data, and intOrZero turns it
                    // into the int that is compared with totalCount.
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
                    LiveEvent event = d.getCollectionsState().getValue();
                    Boolean loading = null;
                    // A null state leaves loading null, which the check below treats like a
                    // running load, so nothing is requested until some state has been posted.
                    if (event != null) {
                        loading = event instanceof LiveEvent.LoadingEvent;
                    }
                    if (loading != null ? !loading.booleanValue() : false) {
                        Job collectionsJob = d.getCollectionsJob();
                        // A missing or inactive job counts as free, but requestCollections(false)
                        // is called only when the view model reports an alias.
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
                // The view model loads the next 10 rows while more remain and no page is loading.
                ((CollectionListFragment) this.owner).getViewModel().loadNextPage();
                break;
            }
            default:
                throw null;
        }
        return Unit.INSTANCE;
    }
}
