package app.hover.rail.cell.delegate;

import app.availability.ui.resources.AvailabilityStickerResources;
import app.recycler.dsl.BindDelegate;

import t3.p;
import t3.u.b.l;
import t3.u.c.m;
import t3.u.c.n;

import ui.rail.cell.RailCellDsl;

/**
 * Cell setup for channel hover cells; its bind step uses the sticker resources held here.
 */
public final class ChannelHoverConfigurer extends n implements l {
    public final AvailabilityStickerResources stickerProvider;

    public ChannelHoverConfigurer(AvailabilityStickerResources availabilityStickerResources) {
        super(1);
        this.stickerProvider = availabilityStickerResources;
    }

    @Override // t3.u.b.l
    public Object invoke(Object receiver) {
        BindDelegate bindDelegate = (RailCellDsl) receiver;
        m.e(bindDelegate, "$receiver");
        // A new binder is registered on each setup, and it reads the sticker resources back
        // through this configurer.
        bindDelegate.bind(new ChannelHoverBinder(this));
        return p.a;
    }
}
