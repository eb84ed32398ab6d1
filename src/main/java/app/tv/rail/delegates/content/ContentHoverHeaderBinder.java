/*
 * Binding step for content hover rows that writes the model's title into the header TextView of
 * the holder's HoverRowBinding.
 */
package app.tv.rail.delegates.content;

import android.widget.TextView;

import app.recycler.dsl.BindingParams;
import app.tv.hover.rail.row.delegate.spaced.HoverRowBinding;
import app.ui.carousel.holder.DslRailRowDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.rows.hover.model.HoverRowModel;

public final class ContentHoverHeaderBinder extends Lambda<Unit> implements Function1<BindingParams<HoverRowModel, DslRailRowDelegate.ViewHolder<HoverRowBinding>>, Unit> {
    public static final ContentHoverHeaderBinder INSTANCE = new ContentHoverHeaderBinder();

    public ContentHoverHeaderBinder() {
        super(1);
    }

    @Override
    public Unit invoke(BindingParams<HoverRowModel, DslRailRowDelegate.ViewHolder<HoverRowBinding>> bindingParams) {
        BindingParams<HoverRowModel, DslRailRowDelegate.ViewHolder<HoverRowBinding>> params = bindingParams;
        Intrinsics.checkNotNullParameter(params, "$receiver");
        // The holder is cast to DslRailRowDelegate.ViewHolder to reach its binding, and the
        // binding is cast to HoverRowBinding. A holder of any other shape fails here.
        TextView textView = ((HoverRowBinding) ((DslRailRowDelegate.ViewHolder) params.holder).binding).cardRowHeader;
        // If the binding's header field is null, this check fails with the given message before
        // any text is set.
        Intrinsics.checkNotNullExpressionValue(textView, "holder.binding.itemRowContentHoverHeader");
        // The title is passed straight to setText, which replaces whatever a recycled holder
        // showed before.
        textView.setText(params.item.getTitle());
        return Unit.INSTANCE;
    }
}
