/*
 * Sets up a serial rail cell: it creates a SerialHoverBinder that reads resourceProvider back
 * through this object, and sets SerialLayersVisibility as the focus-change handler. Each invoke
 * makes a new binder, but every binder shares this configurator's provider.
 */
package app.hover.rail.cell.delegate;

import app.availability.ui.resources.AvailabilityStickerResources;
import ui.rail.cell.RailCellDsl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class SerialHoverConfigurator extends Lambda implements Function1 {
    public final AvailabilityStickerResources resourceProvider;

    @Override
    public Object invoke(Object o) {
        RailCellDsl dsl = (RailCellDsl) o;
        Intrinsics.checkNotNullParameter(dsl, "$receiver");
        dsl.bind(new SerialHoverBinder(this));
        dsl.setOnFocusChanged(SerialLayersVisibility.INSTANCE);
        return Unit.INSTANCE;
    }

    public SerialHoverConfigurator(AvailabilityStickerResources resourceProvider) {
        super(1);
        this.resourceProvider = resourceProvider;
    }
}
