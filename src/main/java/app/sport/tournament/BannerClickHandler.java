/*
 * Handles a banner click on the sport screen. It looks up the showcase view model through the
 * owning fragment, opens the purchase screen for the banner's subscription, and then sends an
 * accept event to analytics. The purchase request is made before the event is logged, so a failure
 * while logging comes after navigation has already started.
 */
package app.sport.tournament;

import java.util.Objects;

import ru.fenvinor.sdk.domain.entity.ConsumptionMode;

import app.analytics.AnalyticsTrackerImpl;
import app.analytics.events.BannerEvent;
import app.sport.viewmodel.ShowcaseViewModel;
import app.tv.items.BannerItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class BannerClickHandler extends Lambda<Unit> implements Function1<BannerItem, Unit> {
    public final SportFragment owner;

    public BannerClickHandler(SportFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(BannerItem bannerItem) {
        Intrinsics.checkNotNullParameter(bannerItem, "it");
        ShowcaseViewModel shViewModel = SportFragment.requireViewModel(this.owner);
        Objects.requireNonNull(shViewModel);
        Intrinsics.checkNotNullParameter(bannerItem, "bannerItem");
        // Subscription consumption mode is fixed here, whatever else the banner holds.
        shViewModel.openPurchaseScreen(bannerItem.getSubscription(), ConsumptionMode.SUBSCRIPTION, false);
        // The cast requires the view model's analytics to be an AnalyticsTrackerImpl; any other
        // type throws ClassCastException after the purchase screen was requested and before the
        // event is built.
        AnalyticsTrackerImpl analyticsTracker = (AnalyticsTrackerImpl) shViewModel.analytics;
        Objects.requireNonNull(analyticsTracker);
        BannerEvent event = new BannerEvent("accept", "sport-subscription");
        analyticsTracker.getEventSender().logEvent(event);
        return Unit.INSTANCE;
    }
}
