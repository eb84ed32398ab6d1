/*
 * Builds the LiveData that feeds the catalogue grid from a collection stream. It starts with a
 * successful resource of nine placeholder elements. When the view model has an alias, it wires the
 * repository's collection flow through ObserveCollectionFlow and CatalogueItemFlow into that same
 * LiveData via dispatchTo.
 */
package app.tv.catalogue.presentation;

import java.util.List;
import java.util.Objects;

import androidx.lifecycle.MutableLiveData;

import app.core.viewmodel.rx.Resource;
import app.catalogue.collection3.ObserveCollectionFlow;
import app.rail.items.CatalogueElement;
import ru.fenvinor.feature.catalogue.tv.presentation.CatalogueViewModel;
import ru.fenvinor.sdk.domain.entity.content.CatalogueElementEntity;
import ru.fenvinor.sdk.domain.usecase.catalogue.CatalogueFeatureFacade;
import ru.fenvinor.sdk.domain.usecase.catalogue.ObserveCollectionUseCase;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CollectionObserverFactory extends Lambda implements Function1 {
    public final CatalogueViewModel owner;

    public CollectionObserverFactory(CatalogueViewModel catalogueViewModel) {
        super(1);
        this.owner = catalogueViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        // The Unit argument is cast but not used; the result depends only on the view model's
        // state.
        Unit unit = (Unit) obj;
        CatalogueViewModel catalogueViewModel = this.owner;
        CatalogueViewModel.Companion companion = CatalogueViewModel.Companion;
        Objects.requireNonNull(catalogueViewModel);
        // Seeding with nine placeholders lets the grid show cells before any collection data is
        // dispatched.
        MutableLiveData liveData = new MutableLiveData<>(new Resource.Success(CatalogueElement.Companion.createPlaceholders(9)));
        // Without an alias no flow is attached, and the returned LiveData keeps only the
        // placeholders.
        if (catalogueViewModel.hasAlias()) {
            CatalogueFeatureFacade catalogueFeatureFacade = catalogueViewModel.catalogueFeatureFacade;
            String alias = catalogueViewModel.getAlias();
            // The answer is stored under the collection's id, which its alias need not be.
            String collectionId = catalogueViewModel.getId() != null ? catalogueViewModel.getId() : alias;
            Objects.requireNonNull(catalogueFeatureFacade);
            Intrinsics.checkNotNullParameter(alias, "collectionId");
            ObserveCollectionUseCase observeCollectionUseCase = catalogueFeatureFacade.getObserveCollectionUseCase();
            Objects.requireNonNull(observeCollectionUseCase);
            Intrinsics.checkNotNullParameter(alias, "collectionId");
            // Example: with id null and alias "top" the lookup is for collection "top"; with id
            // "c1" and the same alias it is for "c1".
            kotlinx.coroutines.flow.Flow<Pair<List<CatalogueElementEntity>, Integer>> collectionElements = observeCollectionUseCase.getRepository().getCollectionElements(collectionId);
            catalogueViewModel.dispatchTo(new CatalogueItemFlow((kotlinx.coroutines.flow.Flow) new ObserveCollectionFlow(collectionElements, observeCollectionUseCase), catalogueViewModel, liveData), liveData);
        }
        return liveData;
    }
}
