package app.rail.cell.delegates.third;

import android.view.View;

import app.tv.rail.holders.ButtonCardHolder;
import t3.p;
import t3.u.b.l;
import t3.u.c.m;
import t3.u.c.n;
import ui.rail.cell.FocusChangedEvent;

/**
 * Shows the tournament button only while the cell has focus.
 */
public final class TournamentHoverVisibility extends n implements l<FocusChangedEvent, p> {
    public static final TournamentHoverVisibility INSTANCE = new TournamentHoverVisibility();

    public TournamentHoverVisibility() {
        super(1);
    }

    @Override // t3.u.b.l
    public p invoke(FocusChangedEvent focusChangedEvent) {
        FocusChangedEvent focusChangedEvent2 = focusChangedEvent;
        m.e(focusChangedEvent2, "$receiver");
        View button = ((ButtonCardHolder) focusChangedEvent2.holder.binding).button;
        m.d(button, "holder.binding.itemHoverTournamentButton");
        // 0 is VISIBLE and 8 is GONE, so an unfocused cell gives up the button's space.
        button.setVisibility(focusChangedEvent2.hasFocus ? 0 : 8);
        return p.a;
    }
}
