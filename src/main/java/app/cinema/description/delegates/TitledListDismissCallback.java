/*
 * One-argument function that asks the titled rail adapter to recompute the outer margin for its
 * stored view holder, whatever integer it receives, and then returns Unit.
 */
package app.cinema.description.delegates;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TitledListDismissCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final TitledRailAdapter.TitledViewHolder item;
    public final TitledRailAdapter holder;

    public TitledListDismissCallback(TitledRailAdapter.TitledViewHolder titledViewHolder, TitledRailAdapter titledRailAdapter) {
        super(1);
        this.item = titledViewHolder;
        this.holder = titledRailAdapter;
    }

    @Override
    public Unit invoke(Integer value) {
        ((Number) value).intValue();
        this.holder.onOuterMarginChanged(this.item);
        return Unit.INSTANCE;
    }
}
