/*
 * Chooses the screen transition for a screen key, with five shared singletons selected by index.
 * Indices 0 to 3 only null-check the key and always return a new FadeTransition. Index 4 returns
 * null for the splash screen key and a fade for every other key.
 */
package unnamed;

import app.nav.fragment.command.TransitionAnimations;
import app.ui.transition.FadeTransition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenNameFactory extends Lambda<TransitionAnimations> implements Function1<String, TransitionAnimations> {
    public static final ScreenNameFactory factory0 = new ScreenNameFactory(0);
    public static final ScreenNameFactory factory1 = new ScreenNameFactory(1);
    public static final ScreenNameFactory factory2 = new ScreenNameFactory(2);
    public static final ScreenNameFactory factory3 = new ScreenNameFactory(3);
    public static final ScreenNameFactory factory4 = new ScreenNameFactory(4);
    /**
     * The index is fixed per singleton, and values outside 0 to 4 make invoke throw a
     * NullPointerException.
     */
    public final int index;

    @Override
    public final TransitionAnimations invoke(String str) {
        switch (this.index) {
            case 0:
                String str2 = str;
                Intrinsics.checkNotNullParameter(str2, "it");
                return new FadeTransition();
            case 1:
                String str3 = str;
                Intrinsics.checkNotNullParameter(str3, "it");
                return new FadeTransition();
            case 2:
                String str4 = str;
                Intrinsics.checkNotNullParameter(str4, "it");
                return new FadeTransition();
            case 3:
                String str5 = str;
                Intrinsics.checkNotNullParameter(str5, "it");
                return new FadeTransition();
            case 4:
                String str6 = str;
                Intrinsics.checkNotNullParameter(str6, "key");
                // The hashCode comparison runs first and equals confirms the match, so null comes
                // back only for exactly "SPLASH_SCREEN_NAME". For example, "MAIN" or
                // "splash_screen_name" both get a FadeTransition.
                if (str6.hashCode() != 1654027430 || !str6.equals("SPLASH_SCREEN_NAME")) {
                    return new FadeTransition();
                }
                return null;
            default:
                throw null;
        }
    }

    public ScreenNameFactory(int index) {
        super(1);
        this.index = index;
    }
}
