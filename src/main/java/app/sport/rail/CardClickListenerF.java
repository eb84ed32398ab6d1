/*
 * Card click callback bound at construction to one HoverSportViewModel, which stays the receiver
 * for every call. invoke casts the argument to ContentItem, delegates to handleItemClick and
 * always returns Unit.INSTANCE.
 */
package app.sport.rail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.content.item.ContentItem;

public final class CardClickListenerF extends FunctionReferenceImpl implements Function1 {
    public CardClickListenerF(HoverSportViewModel hoverSportViewModel) {
        super(1, hoverSportViewModel, HoverSportViewModel.class, "onItemClick", "onItemClick(Lru/fenvinor/ui/tv/hover/rail/cell/delegate/items/HoverCardItem;)V", 0);
    }

    @Override
    public Unit invoke(Object hoverCardItem) {
        ((HoverSportViewModel) this.receiver).handleItemClick((ContentItem) hoverCardItem);
        return Unit.INSTANCE;
    }
}
