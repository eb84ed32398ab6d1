/*
 * Callable reference to the view model's game-click handling. invoke casts the argument to
 * SportsMatchItem and opens the game with its id through the main navigation from the TV scope. It
 * then logs a redirect with the screen title and a card key built from the GAME element type and
 * the item's alias. A null title throws only after the navigation has happened.
 */
package app.sport.collection;

import java.util.Objects;

import ru.fenvinor.feature.sportCollection.tv.presentation.SportCollectionViewModel;
import ru.fenvinor.sdk.domain.entity.ElementType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.analytics.AnalyticsTrackerImpl;
import app.analytics.EventMarker;
import app.di.AppScopes;
import app.eldaren.element.CacheKeys;
import app.navigation.MainNavigation;
import app.rail.items.SportsMatchItem;
import app.sport.factory2.SportCollectionDataSource;
import app.sport.factory2.SportCollectionDataSourceImpl;

public final class GameClickHandler extends FunctionReferenceImpl implements Function1 {
    public GameClickHandler(SportCollectionViewModel sportCollectionViewModel) {
        super(1, sportCollectionViewModel, SportCollectionViewModel.class, "onGameClick", "onGameClick(Lru/fenvinor/ui/tv/recycler/delegates/SmallGameItem;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object smallGameItem) {
        // An item of a different type fails this cast with ClassCastException.
        SportsMatchItem smallGameItem2 = (SportsMatchItem) smallGameItem;
        Intrinsics.checkNotNullParameter(smallGameItem2, "p1");
        SportCollectionViewModel sportCollectionViewModel2 = (SportCollectionViewModel) this.receiver;
        Objects.requireNonNull(sportCollectionViewModel2);
        Intrinsics.checkNotNullParameter(smallGameItem2, "game");
        SportCollectionDataSource dependencies = sportCollectionViewModel2.dependencies;
        String id = smallGameItem2.getId();
        // Dependencies of any type other than SportCollectionDataSourceImpl fail this cast.
        Objects.requireNonNull((SportCollectionDataSourceImpl) dependencies);
        Intrinsics.checkNotNullParameter(id, "id");
        AppScopes appScopes = AppScopes.INSTANCE;
        AppScopes.TV_SCOPE.getScope().getInstance(MainNavigation.class, null).sportNavigation.showGame(id);
        EventMarker eventMarker = sportCollectionViewModel2.analytics;
        String str = sportCollectionViewModel2.getTitle();
        // When a title is set, the key uses the fixed GAME element type rather than a type read
        // from the item, together with the item's alias.
        if (str != null) {
            ((AnalyticsTrackerImpl) eventMarker).trackRedirect(str, CacheKeys.cardElementKey(ElementType.GAME.name(), smallGameItem2.getAlias()));
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("eldarenSourceUrl");
        throw null;
    }
}
