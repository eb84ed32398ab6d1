/*
 * Callable reference to the view model's program-click handling. invoke casts the argument to
 * SmallProgramItem and opens the program by id through the main navigation fetched from the TV
 * scope. It then logs a redirect with the view model's title and a card key made from the PROGRAM
 * element type and the item's alias.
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
import app.rail.items.SmallProgramItem;
import app.sport.factory2.SportCollectionDataSource;
import app.sport.factory2.SportCollectionDataSourceImpl;

public final class ProgramClickHandler extends FunctionReferenceImpl implements Function1 {
    public ProgramClickHandler(SportCollectionViewModel sportCollectionViewModel) {
        super(1, sportCollectionViewModel, SportCollectionViewModel.class, "onProgramClick", "onProgramClick(Lru/fenvinor/ui/tv/recycler/delegates/SmallProgramItem;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object smallProgramItem) {
        SmallProgramItem smallProgramItem2 = (SmallProgramItem) smallProgramItem;
        // A null item passes the cast but fails this check.
        Intrinsics.checkNotNullParameter(smallProgramItem2, "p1");
        SportCollectionViewModel sportCollectionViewModel2 = (SportCollectionViewModel) this.receiver;
        Objects.requireNonNull(sportCollectionViewModel2);
        Intrinsics.checkNotNullParameter(smallProgramItem2, "program");
        SportCollectionDataSource dependencies = sportCollectionViewModel2.dependencies;
        String id = smallProgramItem2.getId();
        // The dependencies must be SportCollectionDataSourceImpl, or this cast fails.
        Objects.requireNonNull((SportCollectionDataSourceImpl) dependencies);
        Intrinsics.checkNotNullParameter(id, "id");
        AppScopes appScopes = AppScopes.INSTANCE;
        AppScopes.TV_SCOPE.getScope().getInstance(MainNavigation.class, null).sportNavigation.showProgram(id);
        EventMarker eventMarker = sportCollectionViewModel2.analytics;
        // A null title throws below, but only after the program screen has already been requested.
        String str = sportCollectionViewModel2.getTitle();
        if (str != null) {
            ((AnalyticsTrackerImpl) eventMarker).trackRedirect(str, CacheKeys.cardElementKey(ElementType.PROGRAM.name(), smallProgramItem2.getAlias()));
            return Unit.INSTANCE;
        }
        // This call always throws, so the statement after it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("eldarenSourceUrl");
        throw null;
    }
}
