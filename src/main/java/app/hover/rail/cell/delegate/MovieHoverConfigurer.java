/*
 * Cell setup lambda that registers a MovieHoverBinder on the rail cell DSL it receives. It passes
 * itself along so the binder can read the sticker resources kept here.
 */
package app.hover.rail.cell.delegate;

import app.availability.ui.resources.AvailabilityStickerResources;
import app.recycler.dsl.BindDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.rail.cell.RailCellDsl;

public final class MovieHoverConfigurer extends Lambda implements Function1 {
    /**
     * Sticker resources shared by every binder this configurer registers.
     */
    public final AvailabilityStickerResources stickerProvider;

    public MovieHoverConfigurer(AvailabilityStickerResources availabilityStickerResources) {
        super(1);
        this.stickerProvider = availabilityStickerResources;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object receiver) {
        BindDelegate bindDelegate = (RailCellDsl) receiver;
        Intrinsics.checkNotNullParameter(bindDelegate, "$receiver");
        bindDelegate.bind(new MovieHoverBinder(this));
        return Unit.INSTANCE;
    }
}
