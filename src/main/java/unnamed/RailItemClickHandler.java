/*
 * Reacts to an item chosen in a rail row, given its position in the row and the item itself.
 * caseIndex picks which screen's logic runs, and holder is always the RailRowAdapter that owns the
 * row. Index 0 reports a focused episode with its season to a TitledListRailDelegate and sets its
 * menu visibility. Index 1 updates a SubscriptionsViewModel's page and selected subscription and
 * launches a TrackPagingAction coroutine. Index 2 updates a PurchasedSubscriptionViewModel's
 * title, analytics element and hide-title flag. Every branch takes the row index from the
 * adapter's state, and any other index throws NullPointerException.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

import app.client.core.recycler.rail.tv.items.RailRowItem;
import app.core.viewmodel.rx.Resource;
import app.eldaren.element.NullSafeStringMapper;
import app.eldaren.element.RailElement;
import app.table.SelectionMode;
import app.catalogue.state.CollectionElement;
import app.catalogue.state.FullElement;
import app.cinema.description.delegates.TitledListRailDelegate;
import app.about.panel.SeasonRowItem;
import app.client.feature.subscriptions.tv.presentation.analytics.events.rail.RailAnalytics;
import app.subscription.purchase.ExpandingOfferItem;
import app.subscription.purchase.SubscriptionListItem;
import app.subscription.purchase.SubscriptionSection;
import app.subscription.purchase.SubscriptionTypedSection;
import app.subscriptions.tv.main.SubscriptionsFragment;
import app.subscriptions.tv.main.TrackPagingAction;
import app.subscriptions.purchased.PurchasedSubscriptionsFragment;
import app.tv.episode.EpisodeItem;
import app.client.ui.tv.content.item.ContentItem;

import ru.fenvinor.core.recycler.rail.tv.adapters.RailRowAdapter;
import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionNotPurchased.SubscriptionsViewModel;
import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionPurchased.PurchasedSubscriptionViewModel;
import ru.fenvinor.sdk.domain.entity.ElementType;
import androidx.lifecycle.MutableLiveData;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RailItemClickHandler extends Lambda implements Function2 {
    public final int caseIndex;
    /**
     * Every branch casts holder to RailRowAdapter, and its state.rowIndex tells which row the item
     * sits in.
     */
    public final Object holder;
    /**
     * For index 0 this holds a TitledListRailDelegate; for indices 1 and 2 it holds a
     * SubscriptionsFragment or a PurchasedSubscriptionsFragment, whose view model is then
     * required.
     */
    public final Object viewModel;

    public RailItemClickHandler(int caseIndex, Object holder, Object viewModel) {
        super(2);
        this.caseIndex = caseIndex;
        this.holder = holder;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object rawPosition, Object item) {
        Unit unit = Unit.INSTANCE;
        int caseIndex = this.caseIndex;
        // Both start as null and are set only in some branches. value holds the subscription id,
        // the section or the season alias, depending on the branch.
        String subscriptionId = null;
        Object value = null;
        if (caseIndex != 0) {
            if (caseIndex != 1) {
                if (caseIndex != 2) {
                    throw null;
                }
                // Item selected in the purchased subscriptions rails
                int position = ((Number) rawPosition).intValue();
                Intrinsics.checkNotNullParameter(item, "item");
                PurchasedSubscriptionViewModel model = PurchasedSubscriptionsFragment.requireViewModel((PurchasedSubscriptionsFragment) viewModel);
                RailRowAdapter adapter = (RailRowAdapter) this.holder;
                // The item at the current row counts as the section only if it is a
                // SubscriptionSection; otherwise section stays null and the alias and subscription
                // id stay null too.
                int rowIndex = adapter.state.rowIndex;
                RailRowItem rowItem = adapter.getItem(rowIndex);
                SubscriptionSection section = (SubscriptionSection) (!(rowItem instanceof SubscriptionSection) ? null : rowItem);
                Objects.requireNonNull(model);
                Intrinsics.checkNotNullParameter(item, "item");
                // Processing continues after this call, so the hide-title and focus steps below
                // still run for an expanding offer.
                if (item instanceof ExpandingOfferItem) {
                    model.onExpandingOfferClicked();
                }
                if (item instanceof FullElement || item instanceof CollectionElement) {
                    ContentItem content = (ContentItem) item;
                    String alias;
                    if (section != null) {
                        alias = section.alias;
                    } else {
                        alias = null;
                    }
                    if (section != null) {
                        subscriptionId = section.subscriptionId;
                        value = subscriptionId;
                    }
                    // A missing alias becomes an empty string, so the title is still two parts
                    // joined by a slash, each passed through NullSafeStringMapper.
                    String[] parts = {"subscription", alias != null ? alias : ""};
                    Intrinsics.checkNotNullParameter(parts, "parts");
                    NullSafeStringMapper mapper = NullSafeStringMapper.INSTANCE;
                    Intrinsics.checkNotNullParameter(parts, "$this$joinToString");
                    Intrinsics.checkNotNullParameter("/", "separator");
                    Intrinsics.checkNotNullParameter("", "prefix");
                    Intrinsics.checkNotNullParameter("", "postfix");
                    Intrinsics.checkNotNullParameter("...", "truncated");
                    StringBuilder builder = new StringBuilder();
                    Intrinsics.checkNotNullParameter(parts, "$this$joinTo");
                    Intrinsics.checkNotNullParameter(builder, "buffer");
                    Intrinsics.checkNotNullParameter("/", "separator");
                    Intrinsics.checkNotNullParameter("", "prefix");
                    Intrinsics.checkNotNullParameter("", "postfix");
                    Intrinsics.checkNotNullParameter("...", "truncated");
                    builder.append((CharSequence) "");
                    int count = 0;
                    // A slash is written before every part except the first, so the two parts get
                    // exactly one separator and no leading or trailing slash.
                    for (int i = 0; i < 2; i++) {
                        String part = parts[i];
                        if (++count > 1) {
                            builder.append((CharSequence) "/");
                        }
                        StringsKt.appendElement(builder, part, mapper);
                    }
                    builder.append((CharSequence) "");
                    String title = builder.toString();
                    Intrinsics.checkNotNullExpressionValue(title, "joinTo(StringBuilder(), \u2026ed, transform).toString()");
                    model.currentTitle = title;
                    // The element records the content id, the subscription type name, the alias,
                    // the subscription id, the row and the position.
                    RailElement element = new RailElement(content.getId(), ElementType.SUBSCRIPTION.name(), alias, subscriptionId, rowIndex,
                            position);
                    // The tracker gets the previous element from subscriptionRouter before the
                    // next line replaces it with the new one.
                    RailAnalytics.trackNavigation(model.analytics, SelectionMode.PAGING, "subscriptions", model.subscriptionRouter, element, null, 16,
                            null);
                    model.subscriptionRouter = element;
                }
                boolean hideTitle;
                // Any row other than the first asks for the title to be hidden, for example
                // rowIndex 0 gives false and rowIndex 2 gives true.
                if (rowIndex != 0) {
                    hideTitle = true;
                } else {
                    hideTitle = false;
                }
                // A null LiveData value counts as false, and a new value is posted only when it
                // differs, so repeated selections in the same row post nothing.
                Boolean titleHidden = model.hideTitleLiveData.getValue();
                if (titleHidden == null) {
                    titleHidden = Boolean.FALSE;
                }
                Intrinsics.checkNotNullExpressionValue(titleHidden, "hideTitleLiveData.value ?: false");
                if (titleHidden.booleanValue() != hideTitle) {
                    model.hideTitleLiveData.postValue(hideTitle);
                }
                // This runs for every item in this branch, whether or not the item matched one of
                // the types above.
                model.onRailFocused(true);
                return unit;
            }
            // Subscription selected in the offers rails
            int position = ((Number) rawPosition).intValue();
            Intrinsics.checkNotNullParameter(item, "item");
            SubscriptionsViewModel model = SubscriptionsFragment.requireViewModel((SubscriptionsFragment) viewModel);
            SubscriptionListItem subscription = (SubscriptionListItem) item;
            int rowIndex = ((RailRowAdapter) this.holder).state.rowIndex;
            Objects.requireNonNull(model);
            Intrinsics.checkNotNullParameter(subscription, "subscription");
            // focusedPage pairs the row index with the position. previous is the subscription from
            // the last posted state, or null if nothing was posted yet.
            Pair focusedPage = new Pair<>(rowIndex, position);
            Pair current = model.subscriptionState.getValue();
            SubscriptionListItem previous = current != null ? (SubscriptionListItem) current.getFirst() : null;
            Pair<Integer, Integer> previousPage = model.pageState;
            // The coroutine receives the old pageState and the previous subscription before
            // pageState is overwritten on the next line, so it sees both the old page and the new
            // one.
            BuildersKt.launch(model, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrackPagingAction(model, subscription, focusedPage, previous, previousPage, null));
            model.pageState = new Pair<>(rowIndex, position);
            model.setLoading(true);
            MutableLiveData subscriptionState = model.subscriptionState;
            // The section is taken from the loaded content by row index. With no content or no
            // data, the posted pair carries null as its second value, and a row index past the end
            // of the list throws IndexOutOfBoundsException.
            Resource<List<SubscriptionTypedSection<SubscriptionListItem>>> content = (Resource) model.getContentState().getValue();
            if (content != null) {
                List<SubscriptionTypedSection<SubscriptionListItem>> list = content.getData();
                if (list != null) {
                    value = (SubscriptionTypedSection<SubscriptionListItem>) list.get(rowIndex);
                }
            }
            // postValue hands the pair to the main thread, so observers get it after this call
            // returns and after loading was set to true.
            subscriptionState.postValue(new Pair<>(subscription, value));
            return unit;
        }
        // Episode focused in a season rail
        int position = ((Number) rawPosition).intValue();
        Intrinsics.checkNotNullParameter(item, "episode");
        RailRowAdapter adapter = (RailRowAdapter) this.holder;
        // The row item is cast straight to SeasonRowItem, so a row of another type throws
        // ClassCastException, while a null item gives a null season.
        SeasonRowItem season = (SeasonRowItem) adapter.getItem(adapter.state.rowIndex);
        // An item that is not an episode skips the callback, but the menu visibility below is
        // still updated.
        EpisodeItem episode = (EpisodeItem) (!(item instanceof EpisodeItem) ? null : item);
        if (episode != null) {
            Function5 onEpisodeFocused = ((TitledListRailDelegate) viewModel).onEpisodeFocused;
            String seasonId;
            if (season != null) {
                seasonId = season.id;
            } else {
                seasonId = null;
            }
            // A missing season id or alias is passed on as an empty string.
            String id = seasonId != null ? seasonId : "";
            if (season != null) {
                value = season.alias;
            }
            // The callback gets the episode, the season id, the season alias, the position and the
            // row index read again from the adapter. Afterwards the menu is made visible only for
            // position 0.
            onEpisodeFocused.invoke(episode, id, value != null ? value : "", position, ((RailRowAdapter) this.holder).state.rowIndex);
        }
        ((TitledListRailDelegate) viewModel).menuVisibilityCallback.invoke(position == 0);
        return unit;
    }
}
