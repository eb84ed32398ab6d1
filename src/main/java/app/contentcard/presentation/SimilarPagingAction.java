/*
 * Reacts to paging in the similar rail. It receives a flag and a position, and does anything only
 * when the flag is true. It looks up the film at that position in the loaded card's similar list
 * and builds a RailElement for it. It then sends a PAGING rail event from the previous rail target
 * to this element and makes the element the new target. If any link in the chain is null, or the
 * position is out of range, the call returns without doing anything.
 */
package app.contentcard.presentation;

import java.util.List;

import app.payment.success.model.tabs.SimilarMoviesScreenItem;
import app.payment.success.model.tabs.UiContentCard;
import app.rail.items.Cinema;
import app.core.state.ContentCardProduction;
import app.eldaren.element.RailElement;
import app.table.SelectionMode;

import ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel;
import ru.fenvinor.sdk.domain.entity.ElementType;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SimilarPagingAction extends Lambda implements Function2 {
    public final SimilarItemsContext parent;

    public SimilarPagingAction(SimilarItemsContext parent) {
        super(2);
        this.parent = parent;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        boolean loadStarted = (Boolean) obj;
        // The position arrives as any Number and is truncated to an int.
        int itemId = ((Number) obj2).intValue();
        if (loadStarted) {
            ContentCardViewModel model = ContentCardFragment.access$getViewModel(this.parent.fragment);
            ContentCardProduction<UiContentCard> state = model.loadingState.getValue();
            if (state != null) {
                UiContentCard data = state.getData();
                if (data != null) {
                    SimilarMoviesScreenItem similarMoviesScreenItem = data.similarMoviesScreenItem;
                    if (similarMoviesScreenItem != null) {
                        List<Cinema> list = similarMoviesScreenItem.similar;
                        if (list != null) {
                            // getOrNull returns null for a position outside the list, for example
                            // position 5 in a three-item list, which ends the call.
                            Cinema similarMovie = CollectionsKt.getOrNull(list, itemId);
                            if (similarMovie != null) {
                                String similarId = similarMovie.itemId;
                                ElementType elementType = model.elementType;
                                // Reading either property before the view model has set it throws
                                // UninitializedPropertyAccessException.
                                if (elementType == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("elementType");
                                    throw null;
                                }
                                String elementTypeName = elementType.name();
                                String elementId = model.elementId;
                                if (elementId == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("elementId");
                                    throw null;
                                }
                                // The element type comes from the card's own element, not from the
                                // similar film, and the card's id is passed as well.
                                RailElement selected = new RailElement(similarId, elementTypeName, "similar", elementId, 0, itemId);
                                // The event is sent with the old target before it is overwritten.
                                // Swapping these two lines would report the element as paging to
                                // itself.
                                model.trackRail(SelectionMode.PAGING, model.railTarget, selected);
                                model.railTarget = selected;
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
