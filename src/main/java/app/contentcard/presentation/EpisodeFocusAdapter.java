/*
 * Forwards episode focus changes from a five-argument callback to the view model. It builds a rail
 * element for the focused episode, reports a paging event from the previously focused element to
 * it, and stores it as the new last focused element, which the episode click handler later reads.
 */
package app.contentcard.presentation;

import app.table.SelectionMode;
import app.eldaren.element.RailElement;
import app.tv.episode.EpisodeItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel;
import ru.fenvinor.sdk.domain.entity.ElementType;

public final class EpisodeFocusAdapter extends FunctionReference implements Function5 {
    public EpisodeFocusAdapter(ContentCardViewModel this_apply) {
        super(5, this_apply, ContentCardViewModel.class, "onEpisodeFocused", "onEpisodeFocused(Lru/fenvinor/ui/tv/recycler/items/EpisodeItem;Ljava/lang/String;Ljava/lang/String;II)V", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        EpisodeItem episode = (EpisodeItem) p1;
        String seasonId = (String) p2;
        String seasonAlias = (String) p3;
        // The two numeric arguments arrive boxed and are unboxed to ints; they are passed to
        // RailElement in reverse order, fifth then fourth.
        int fourthArg = ((Number) p4).intValue();
        int fifthArg = ((Number) p5).intValue();
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        Intrinsics.checkNotNullParameter(p3, "p3");
        ContentCardViewModel viewModel = (ContentCardViewModel) this.receiver;
        // The element type is always the name of SEASON, with the season alias and id following
        // the episode id.
        RailElement element = new RailElement(episode.id, ElementType.SEASON.name(), seasonAlias, seasonId, fifthArg, fourthArg);
        // Report the move from the previously focused element to this one, then remember it
        viewModel.trackRailEvent(SelectionMode.PAGING, viewModel.lastFocusedElement, element);
        viewModel.lastFocusedElement = element;
        return Unit.INSTANCE;
    }
}
