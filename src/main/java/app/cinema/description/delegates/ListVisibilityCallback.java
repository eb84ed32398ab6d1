package app.cinema.description.delegates;

import app.input.back.KeyEventListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reports menu visibility to the adapter: the menu is shown only when the value is 0.
 */
public final class ListVisibilityCallback extends Lambda implements Function1 {
    public final TitledRailAdapter adapter;

    public ListVisibilityCallback(TitledRailAdapter titledRailAdapter, TitledRailAdapter.TitledViewHolder titledViewHolder, int i, KeyEventListener keyEventListener) {
        super(1);
        this.adapter = titledRailAdapter;
    }

    @Override
    public Object invoke(Object value) {
        // Any non-zero value, including a negative one, hides the menu.
        int intValue = ((Number) value).intValue();
        this.adapter.changeMenuVisibilityCallback.invoke(Boolean.valueOf(intValue == 0));
        return Unit.INSTANCE;
    }
}
