/*
 * Handles a focus-direction code for the catalogue screen, moving focus up onto the content back
 * button.
 */
package app.tv.catalogue.presentation;

import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tv.fenvinor.androidtv.R;

public final class BackButtonFocusHandler extends Lambda implements Function1 {
    public final CatalogueFragment fragment;

    public BackButtonFocusHandler(CatalogueFragment catalogueFragment) {
        super(1);
        this.fragment = catalogueFragment;
    }

    @Override
    public Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        // 33 is View.FOCUS_UP, 130 is View.FOCUS_DOWN
        return intValue != 33 ? intValue != 130 : ((OkkoButton) this.fragment.requireView().findViewById(R.id.catalogueContentBackButton)).requestFocus();
    }
}
