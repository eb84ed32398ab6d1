/*
 * Handles a click on an episode by logging a selection event and then choosing between payment and
 * playback from the current card state. The availability that applies is the episode's season's
 * own, or else the card's. The payment target is the whole card when the content is in a
 * subscription, else the episode's season, else the card as a movie. Payment opens only when the
 * episode is neither free nor purchased, and playback opens otherwise. Apart from the tracking
 * call, nothing happens when no card state is loaded.
 */
package app.contentcard.presentation;

import app.contentcard.navigation.ContentCardNavigator;
import app.feature.api.track.PlaybackElement;
import app.table.SelectionMode;
import app.sdk.domain.entity.ContentCardEntity;
import app.contentcard.flow.ContentCardState;
import app.tv.episode.EpisodeItem;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel;
import ru.fenvinor.feature.contentCard.tv.presentation.models.PaymentParams;
import ru.fenvinor.sdk.domain.entity.ConsumptionMode;
import ru.fenvinor.sdk.domain.entity.ElementType;

public final class EpisodeClickHandler extends FunctionReference implements Function1 {
    public EpisodeClickHandler(ContentCardViewModel this_apply) {
        super(1, this_apply, ContentCardViewModel.class, "onEpisodeClick", "onEpisodeClick(Lru/fenvinor/ui/tv/recycler/items/EpisodeItem;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        EpisodeItem episode = (EpisodeItem) p1;
        ContentCardViewModel viewModel = (ContentCardViewModel) this.receiver;
        // The selection is reported against the last focused element, with null as the new
        // element.
        viewModel.trackRailEvent(SelectionMode.SELECT, viewModel.lastFocusedElement, null);
        ContentCardState state = viewModel.cardState.get();
        // With no loaded card state, the click ends here after tracking.
        if (state != null) {
            ContentCardEntity entity = state.entity;
            String episodeId = episode.id;
            // The episode's season may carry its own availability, else the card's one applies
            ContentCardEntity.Children children = entity.children;
            ContentCardEntity.Availability availability;
            if (children instanceof ContentCardEntity.Children.Seasons) {
                ContentCardEntity.Season episodeSeason = ((ContentCardEntity.Children.Seasons) children).findSeasonByEpisode(episodeId);
                if (episodeSeason != null) {
                    availability = episodeSeason.availability;
                    // A season found with null availability falls back to the card's availability,
                    // as does a card without seasons.
                    if (availability == null) {
                        availability = entity.availability;
                    }
                } else {
                    availability = entity.availability;
                }
            } else {
                availability = entity.availability;
            }
            ContentCardEntity.Children stateChildren = state.entity.children;
            // The season is null when the card's children are not seasons or when no season holds
            // this episode; it is used only to choose the payment target.
            ContentCardEntity.Children.Seasons seasons = (ContentCardEntity.Children.Seasons) (!(stateChildren instanceof ContentCardEntity.Children.Seasons) ? null : stateChildren);
            ContentCardEntity.Season season;
            if (seasons != null) {
                season = seasons.findSeasonByEpisode(episode.id);
            } else {
                season = null;
            }
            Pair<String, ElementType> target;
            // Example: in subscription gives (card id, card type); not in subscription but the
            // episode is in season S1 gives (S1, SEASON); otherwise (card id, MP_MOVIE).
            if (availability.inSubscription) {
                target = new Pair<>(state.id, state.type);
            } else if (season != null) {
                target = new Pair<>(season.id, ElementType.SEASON);
            } else {
                target = new Pair<>(state.id, ElementType.MP_MOVIE);
            }
            String targetId = target.getFirst();
            ElementType targetType = target.getSecond();
            // Subscription is tried before a one-off purchase, and both are skipped when purchase
            // is disabled, so such a click opens nothing.
            if (!episode.free && !availability.purchased) {
                if (availability.inSubscription && !availability.purchaseDisabled) {
                    // Both payment branches store the params under the same key before opening
                    // payment; only the consumption mode differs.
                    viewModel.paramsStore.put("PAYMENT_PARAMS_KEY", new PaymentParams(targetId, targetType, state.paymentInfo));
                    viewModel.openPayment(targetId, targetType, ConsumptionMode.SUBSCRIPTION);
                } else if (availability.canBuy && !availability.purchaseDisabled) {
                    viewModel.paramsStore.put("PAYMENT_PARAMS_KEY", new PaymentParams(targetId, targetType, state.paymentInfo));
                    viewModel.openPayment(targetId, targetType, ConsumptionMode.DTO);
                }
            } else {
                // The player gets the episode id and the purchased flag of the availability chosen
                // above.
                PlaybackElement element = new PlaybackElement(episode.id, ElementType.EPISODE, availability.purchased, null);
                ((ContentCardNavigator) viewModel.dependencies).openPlayer(element);
            }
        }
        return Unit.INSTANCE;
    }
}
