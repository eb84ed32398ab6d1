/*
 * Callable reference to the view model's collection-click handling. invoke casts the clicked item
 * and opens the sport collection with the item's id, using the main navigation taken from the TV
 * scope. It then records a redirect event keyed by the screen title and a collection key built
 * from the item's type name and alias. It throws when the view model has no title.
 */
package app.sport.collection;

import java.util.Objects;

import ru.fenvinor.feature.sportCollection.tv.presentation.SportCollectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.analytics.AnalyticsTrackerImpl;
import app.analytics.EventMarker;
import app.di.AppScopes;
import app.eldaren.element.CacheKeys;
import app.navigation.MainNavigation;
import app.rail.items.SmallSportCollectionItem;
import app.sport.factory2.SportCollectionDataSource;
import app.sport.factory2.SportCollectionDataSourceImpl;

public final class CollectionClickHandler extends FunctionReferenceImpl implements Function1 {
    public CollectionClickHandler(SportCollectionViewModel sportCollectionViewModel) {
        super(1, sportCollectionViewModel, SportCollectionViewModel.class, "onCollectionClick", "onCollectionClick(Lru/fenvinor/ui/tv/recycler/delegates/SmallSportCollectionItem;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object smallSportCollectionItem) {
        // An argument of any other type fails here with ClassCastException before anything else
        // happens.
        SmallSportCollectionItem smallSportCollectionItem2 = (SmallSportCollectionItem) smallSportCollectionItem;
        Intrinsics.checkNotNullParameter(smallSportCollectionItem2, "p1");
        SportCollectionViewModel sportCollectionViewModel2 = (SportCollectionViewModel) this.receiver;
        Objects.requireNonNull(sportCollectionViewModel2);
        Intrinsics.checkNotNullParameter(smallSportCollectionItem2, "collection");
        SportCollectionDataSource dependencies = sportCollectionViewModel2.dependencies;
        String id = smallSportCollectionItem2.getId();
        // The dependencies must be of type SportCollectionDataSourceImpl; any other implementation
        // fails this cast.
        Objects.requireNonNull((SportCollectionDataSourceImpl) dependencies);
        Intrinsics.checkNotNullParameter(id, "id");
        AppScopes appScopes = AppScopes.INSTANCE;
        // Navigation runs before the title check, so the screen still opens when tracking then
        // throws.
        AppScopes.TV_SCOPE.getScope().getInstance(MainNavigation.class, null).sportNavigation.showSportCollection(id);
        EventMarker eventMarker = sportCollectionViewModel2.analytics;
        String str = sportCollectionViewModel2.getTitle();
        if (str != null) {
            ((AnalyticsTrackerImpl) eventMarker).trackRedirect(str, CacheKeys.collectionKey(smallSportCollectionItem2.getType().name(), smallSportCollectionItem2.getAlias()));
            return Unit.INSTANCE;
        }
        // This call always throws, so the following throw is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("eldarenSourceUrl");
        throw null;
    }
}
