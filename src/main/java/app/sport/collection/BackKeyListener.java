/*
 * Focus-direction callback for the sport collection screen: moving up or left sends focus to the
 * back button.
 */
package app.sport.collection;

import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tv.fenvinor.androidtv.R;

public final class BackKeyListener extends Lambda<Boolean> implements Function1<Integer, Boolean> {
    public final SportCollectionFragment fragment;

    public BackKeyListener(SportCollectionFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Boolean invoke(Integer num) {
        // For up or left, the result is whether the back button took focus; down returns false and
        // any other direction returns true.
        int intValue = num.intValue();
        // 33, 17 and 130 are View.FOCUS_UP, View.FOCUS_LEFT and View.FOCUS_DOWN
        return intValue != 33 && intValue != 17 ? intValue != 130
                : ((OkkoButton) this.fragment.requireView().findViewById(R.id.sportCollectionBack)).requestFocus();
    }
}
