/*
 * Binds one navigation rail cell from a ListRow item: it sets the cell's image from the row's icon
 * resource and its title text from the row's title. A single shared instance is registered by
 * SportNavigateRegistrar, so it must keep no per-cell state.
 */
package app.sport.tournament.delegates;

import android.widget.TextView;

import app.recycler.dsl.BindingParams;
import app.sport.databinding.ItemSportNavigateBinding;
import app.tv.items.ListRow;
import ui.rail.cell.DslRailCellDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SportNavigateBinder extends Lambda implements Function1 {
    public static final SportNavigateBinder INSTANCE = new SportNavigateBinder();

    public SportNavigateBinder() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        BindingParams params = (BindingParams) p1;
        Intrinsics.checkNotNullParameter(params, "$receiver");
        ItemSportNavigateBinding binding;
        // The holder must be a DslRailCellDelegate.ViewHolder whose binding came from
        // SportNavigateInflater through the shared navigate spec; any other binding type throws
        // ClassCastException.
        binding = (ItemSportNavigateBinding) ((DslRailCellDelegate.ViewHolder) params.holder).binding;
        binding.imageView.setImageResource(((ListRow) params.item).getIconRes());
        TextView textView = binding.titleView;
        Intrinsics.checkNotNullExpressionValue(textView, "sportNavigateName");
        textView.setText(((ListRow) params.item).getTitle());
        return Unit.INSTANCE;
    }
}
