/*
 * Routes a chosen catalogue item to its destination for the view model's selectCatalogueItem,
 * bound as a Kotlin function reference. Every call first launches SelectItemTracker on the view
 * model's coroutine scope, then checks the item's type in order. Collections and genres open a
 * content card through the view model, and cinema items show a movie through the catalogue
 * navigation. Sport collection, match, program and live items go through the sport navigation of
 * the component held by the view model's dependency.
 */
package app.tv.catalogue.presentation;

import java.util.Objects;

import app.content.card.ContentCardArgs;
import app.di.module.CatalogueComponentHolder;
import app.di.module.FragmentDependencies;
import app.rail.items.CatalogueElement;
import app.rail.items.CatalogueItemBase;
import app.rail.items.LiveContentItem;
import app.rail.items.SmallProgramItem;
import app.rail.items.SmallSportCollectionItem;
import app.rail.items.SportsMatchItem;
import app.view.extensions.CommonExtensionsKt;

import ru.fenvinor.feature.catalogue.tv.presentation.CatalogueViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ItemSelectionHandler extends FunctionReferenceImpl implements Function1 {
    /**
     * The descriptor strings name the bound method for reflection and for equality of the
     * reference; the receiver is the view model passed here, read back later as this.receiver.
     */
    public ItemSelectionHandler(CatalogueViewModel catalogueViewModel) {
        super(1, catalogueViewModel, CatalogueViewModel.class, "selectCatalogueItem", "selectCatalogueItem(Lru/fenvinor/ui/tv/recycler/delegates/CollectionItem;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // Any argument that is not a CatalogueItemBase fails with ClassCastException; null fails
        // the following check.
        CatalogueItemBase catalogueItemBase = (CatalogueItemBase) obj;
        Intrinsics.checkNotNullParameter(catalogueItemBase, "p1");
        CatalogueViewModel catalogueViewModel = (CatalogueViewModel) this.receiver;
        Objects.requireNonNull(catalogueViewModel);
        Intrinsics.checkNotNullParameter(catalogueItemBase, "item");
        // Tracking is started before any navigation, for every selection, including items that
        // match no branch below.
        kotlinx.coroutines.BuildersKt.launch(catalogueViewModel, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SelectItemTracker(catalogueViewModel, catalogueItemBase, null));
        // Branches are tried in this order and the first matching type wins; Collection2 and Genre
        // pass their own id, type, alias and name to openContentCard.
        if (catalogueItemBase instanceof CatalogueElement.Collection2) {
            CatalogueElement.Collection2 collection2 = (CatalogueElement.Collection2) catalogueItemBase;
            catalogueViewModel.openContentCard(collection2.getId(), collection2.getType(), collection2.getAlias(), collection2.getName());
        } else if (catalogueItemBase instanceof CatalogueElement.Genre) {
            CatalogueElement.Genre genre = (CatalogueElement.Genre) catalogueItemBase;
            catalogueViewModel.openContentCard(genre.getId(), genre.getType(), genre.getAlias(), genre.getName());
        } else if (catalogueItemBase instanceof CatalogueElement.Cinema) {
            // Cinema items go through toContentCardArgs, which builds the arguments handed to
            // showMovie.
            ContentCardArgs args = CommonExtensionsKt.toContentCardArgs((CatalogueElement.Cinema) catalogueItemBase);
            // dependency must be a CatalogueComponentHolder, so any other FragmentDependencies
            // implementation fails this cast; getComponent creates the navigation component on
            // first use.
            CatalogueComponentHolder catalogueComponentHolder = (CatalogueComponentHolder) catalogueViewModel.dependency;
            Objects.requireNonNull(catalogueComponentHolder);
            Intrinsics.checkNotNullParameter(args, "args");
            catalogueComponentHolder.getComponent().catalogueNavigation.showMovie(args);
        } else if (catalogueItemBase instanceof SmallSportCollectionItem) {
            FragmentDependencies fragmentDependencies = catalogueViewModel.dependency;
            String str = ((SmallSportCollectionItem) catalogueItemBase).getId();
            CatalogueComponentHolder catalogueComponentHolder2 = (CatalogueComponentHolder) fragmentDependencies;
            Objects.requireNonNull(catalogueComponentHolder2);
            Intrinsics.checkNotNullParameter(str, "id");
            catalogueComponentHolder2.getComponent().sportNavigation.showSportCollection(str);
        } else if (catalogueItemBase instanceof SportsMatchItem) {
            FragmentDependencies fragmentDependencies2 = catalogueViewModel.dependency;
            String str2 = ((SportsMatchItem) catalogueItemBase).getId();
            CatalogueComponentHolder catalogueComponentHolder3 = (CatalogueComponentHolder) fragmentDependencies2;
            Objects.requireNonNull(catalogueComponentHolder3);
            Intrinsics.checkNotNullParameter(str2, "id");
            catalogueComponentHolder3.getComponent().sportNavigation.showGame(str2);
        } else if (catalogueItemBase instanceof SmallProgramItem) {
            FragmentDependencies fragmentDependencies3 = catalogueViewModel.dependency;
            String str3 = ((SmallProgramItem) catalogueItemBase).getId();
            CatalogueComponentHolder catalogueComponentHolder4 = (CatalogueComponentHolder) fragmentDependencies3;
            Objects.requireNonNull(catalogueComponentHolder4);
            Intrinsics.checkNotNullParameter(str3, "id");
            catalogueComponentHolder4.getComponent().sportNavigation.showProgram(str3);
        } else if (catalogueItemBase instanceof LiveContentItem) {
            FragmentDependencies fragmentDependencies4 = catalogueViewModel.dependency;
            String str4 = ((LiveContentItem) catalogueItemBase).getId();
            CatalogueComponentHolder catalogueComponentHolder5 = (CatalogueComponentHolder) fragmentDependencies4;
            Objects.requireNonNull(catalogueComponentHolder5);
            Intrinsics.checkNotNullParameter(str4, "id");
            catalogueComponentHolder5.getComponent().sportNavigation.showLiveEvent(str4);
        }
        return Unit.INSTANCE;
    }
}
