/*
 * Adapts the fragment's static onButtonClick to Function1, with the fragment as the bound
 * receiver. Each incoming AboutState click action is cast and forwarded, and Unit is returned to
 * satisfy the Kotlin function type.
 */
package app.contentcard.presentation;

import app.about.panel.AboutState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AboutClickForwarder extends FunctionReferenceImpl implements Function1 {
    public AboutClickForwarder(ContentCardFragment fragment) {
        super(1, fragment, ContentCardFragment.class, "onButtonClick", "onButtonClick(Lru/fenvinor/feature/contentCard/tv/presentation/models/AboutState$ClickAction;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        AboutState.ClickAction action = (AboutState.ClickAction) obj;
        // A null action fails this check, so onButtonClick always receives a non-null action.
        Intrinsics.checkNotNullParameter(action, "p1");
        ContentCardFragment.onButtonClick((ContentCardFragment) receiver, action);
        return Unit.INSTANCE;
    }
}
