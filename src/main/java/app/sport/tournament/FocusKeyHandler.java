/*
 * Decides where focus goes when it tries to leave the tournament content. Left or up moves focus
 * to the back button, down is refused, and any other direction returns true.
 */
package app.sport.tournament;

import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tv.fenvinor.androidtv.R;

public final class FocusKeyHandler extends Lambda implements Function1 {
    public final TournamentFragment owner;

    public FocusKeyHandler(TournamentFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object p1) {
        int keyCode = ((Number) p1).intValue();
        boolean result = true;
        OkkoButton backButton;
        // Focus directions: 17 left, 33 up, 130 down
        switch(keyCode) {
            case 17:
            case 33:
                backButton = (OkkoButton) this.owner.findCachedView(R.id.tournamentBack);
                // The result is whatever requestFocus returns, so it is false when the back button
                // cannot take focus.
                result = backButton.requestFocus();
                break;
            case 130:
                result = false;
        }

        return result;
    }
}
