/*
 * Builds the trailer fragment for a LandingModel through the RootNavigationResolver's landing
 * mediator instead of a root-scope lookup. Both the model and the resolver are fixed at
 * construction, so one instance always creates a screen for the same section.
 */
package app.navigation;

import java.util.ArrayList;

import ru.fenvinor.tv.navigation.RootNavigationResolver;
import ui.landing.LandingModel;

public final class LandingSectionCall implements com.github.terrakok.cicerone.androidx.Creator<androidx.fragment.app.FragmentFactory, androidx.fragment.app.Fragment> {
    public final RootNavigationResolver resolver;
    public final LandingModel section;

    public LandingSectionCall(LandingModel landingModel, RootNavigationResolver resolver, ArrayList arrayList) {
        this.section = landingModel;
        this.resolver = resolver;
    }

    @Override // com.github.terrakok.cicerone.androidx.Creator
    public androidx.fragment.app.Fragment create(androidx.fragment.app.FragmentFactory obj) {
        // Throws on a null factory; the factory plays no further part in building the fragment.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
        // The resolver's landing mediator builds the screen through its fragment factory.
        return this.resolver.getLandingMediator().getApi().createTrailerFragment(this.section);
    }
}
