/*
 * One-argument Kotlin function that turns an integer into a menu-visibility flag. It calls the
 * adapter's change-menu-visibility callback with true only when the value is 0, then returns Unit.
 */
package app.cinema.description.delegates;

import app.input.back.KeyEventListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListVisibilityCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final TitledRailAdapter adapter;

    public ListVisibilityCallback(TitledRailAdapter titledRailAdapter, TitledRailAdapter.TitledViewHolder titledViewHolder, int i, KeyEventListener keyEventListener) {
        super(1);
        this.adapter = titledRailAdapter;
    }

    public ListVisibilityCallback(TitledRailAdapter titledRailAdapter, TitledRailAdapter.TitledViewHolder titledViewHolder, int i) {
        this(titledRailAdapter, titledViewHolder, i, null);
    }

    @Override
    public Unit invoke(Integer value) {
        // Example: 0 sends true, while any other value, such as 3 or -1, sends false.
        int intValue = ((Number) value).intValue();
        this.adapter.getChangeMenuVisibilityCallback().invoke(Boolean.valueOf(intValue == 0));
        return Unit.INSTANCE;
    }
}
