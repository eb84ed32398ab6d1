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

/**
 * Click handler for a banner: it opens the subscription purchase screen and then reports the
 * click.
 */
public final class BannerClickHandler extends Lambda implements Function1 {
    public final CatalogueCollectionOwner owner;

    public BannerClickHandler(CatalogueCollectionOwner owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object p1) {
        BannerItem bannerItem = (BannerItem) p1;
        Intrinsics.checkNotNullParameter(bannerItem, "it");
        ShowcaseViewModel shViewModel = SportFragment.requireViewModel(this.owner.sportFragment);
        Objects.requireNonNull(shViewModel);
        // The item is checked again under the view model's parameter name, so a null fails with
        // that name.
        Intrinsics.checkNotNullParameter(bannerItem, "bannerItem");
        // The purchase is opened in subscription mode with false as the last flag.
        shViewModel.openPurchaseScreen(bannerItem.subscription, ConsumptionMode.SUBSCRIPTION, false);
        // The cast requires the view model's analytics to be AnalyticsTrackerImpl; any other
        // tracker throws ClassCastException.
        AnalyticsTrackerImpl analyticsTracker = (AnalyticsTrackerImpl) shViewModel.analytics;
        Objects.requireNonNull(analyticsTracker);
        // The event is only sent after the purchase screen has been requested.
        BannerEvent event = new BannerEvent("accept", "sport-subscription");
        analyticsTracker.eventSender.j(event);
        return Unit.INSTANCE;
    }
}
