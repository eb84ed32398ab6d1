package app.contentcard.presentation;

import app.about.panel.AboutState;

import t3.u.b.l;
import t3.u.c.m;

/**
 * Passes About panel click actions to the fragment's onButtonClick.
 */
public final class AboutClickForwarder extends t3.u.c.k implements l {
    public AboutClickForwarder(ContentCardFragment fragment) {
        super(1, fragment, ContentCardFragment.class, "onButtonClick", "onButtonClick(Lru/fenvinor/feature/contentCard/tv/presentation/models/AboutState$ClickAction;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast fails if the callback is given anything other than a click action.
        AboutState.ClickAction action = (AboutState.ClickAction) obj;
        m.e(action, "p1");
        ContentCardFragment.onButtonClick((ContentCardFragment) receiver, action);
        return t3.p.a;
    }
}
