/*
 * Sets up a live event rail cell by registering a new LiveEventHoverBinder tied to this installer,
 * which gives the binder resourceProvider for its sticker. Unlike the collection and serial
 * setups, it sets no focus-change handler.
 */
package app.hover.cell;

import app.recycler.dsl.BindDelegate;
import app.availability.ui.resources.AvailabilityStickerResources;
import ui.rail.cell.RailCellDsl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class LiveEventHoverInstaller extends Lambda implements Function1 {
    public final AvailabilityStickerResources resourceProvider;

    @Override
    public Object invoke(Object o) {
        BindDelegate dsl = (RailCellDsl) o;
        Intrinsics.checkNotNullParameter(dsl, "$receiver");
        dsl.bind(new LiveEventHoverBinder(this));
        return Unit.INSTANCE;
    }

    public LiveEventHoverInstaller(AvailabilityStickerResources resourceProvider) {
        super(1);
        this.resourceProvider = resourceProvider;
    }
}
