/*
 * Callable reference to the view model's live-event-click handling. invoke casts the argument to
 * LiveContentItem and checks it and its id for null. It then opens the live event through the main
 * navigation fetched from the TV scope. Finally it records a redirect with the screen title and a
 * card key made from the LIVE_EVENT element type and the item's alias, so navigation always comes
 * before analytics.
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
import app.rail.items.LiveContentItem;
import app.sport.factory2.SportCollectionDataSource;
import app.sport.factory2.SportCollectionDataSourceImpl;

public final class LiveEventClickHandler extends FunctionReferenceImpl implements Function1 {
    public LiveEventClickHandler(SportCollectionViewModel sportCollectionViewModel) {
        super(1, sportCollectionViewModel, SportCollectionViewModel.class, "onLiveEventClick", "onLiveEventClick(Lru/fenvinor/ui/tv/recycler/delegates/SmallLiveEventItem;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object smallLiveEventItem) {
        // Arguments that are not a LiveContentItem fail here with ClassCastException.
        LiveContentItem smallLiveEventItem2 = (LiveContentItem) smallLiveEventItem;
        Intrinsics.checkNotNullParameter(smallLiveEventItem2, "p1");
        SportCollectionViewModel sportCollectionViewModel2 = (SportCollectionViewModel) this.receiver;
        Objects.requireNonNull(sportCollectionViewModel2);
        Intrinsics.checkNotNullParameter(smallLiveEventItem2, "event");
        SportCollectionDataSource dependencies = sportCollectionViewModel2.dependencies;
        String id = smallLiveEventItem2.getId();
        // Only SportCollectionDataSourceImpl dependencies pass; the cast result is discarded, and
        // only its null check has an effect.
        Objects.requireNonNull((SportCollectionDataSourceImpl) dependencies);
        Intrinsics.checkNotNullParameter(id, "id");
        AppScopes appScopes = AppScopes.INSTANCE;
        // Because this call comes before the title check, a missing title still leaves the
        // navigation done.
        AppScopes.TV_SCOPE.getScope().getInstance(MainNavigation.class, null).sportNavigation.showLiveEvent(id);
        EventMarker eventMarker = sportCollectionViewModel2.analytics;
        String str = sportCollectionViewModel2.getTitle();
        // The eldaren source URL must be assigned before the first click, or an
        // uninitialized-property exception is thrown here.
        if (str != null) {
            ((AnalyticsTrackerImpl) eventMarker).trackRedirect(str, CacheKeys.cardElementKey(ElementType.LIVE_EVENT.name(), smallLiveEventItem2.getAlias()));
            return Unit.INSTANCE;
        }
        // This call always throws, so the next line is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("eldarenSourceUrl");
        throw null;
    }
}
