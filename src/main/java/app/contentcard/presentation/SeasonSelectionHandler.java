/*
 * When a season is picked in the season panel, it forwards the item's click action to the view
 * model and then updates the season menu with both flags false.
 */
package app.contentcard.presentation;

import java.util.List;

import app.about.panel.SeasonPanelItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel;

public final class SeasonSelectionHandler extends Lambda implements Function1 {
    public final SeasonOwner $this_apply;
    public final List $seasonPanelItems;

    public SeasonSelectionHandler(SeasonOwner seasonOwner, List list) {
        super(1);
        this.$this_apply = seasonOwner;
        this.$seasonPanelItems = list;
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ContentCardViewModel viewModel = this.$this_apply.fragment.viewModel;
        if (viewModel == null) {
            // The view model must be set before any click, or an uninitialized-property exception
            // is thrown.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        viewModel.onButtonClick(((SeasonPanelItem) it).clickAction);
        // The menu update happens only after the click action has been handed on.
        this.$this_apply.fragment.updateSeasonMenu(false, false);
        return Unit.INSTANCE;
    }
}
