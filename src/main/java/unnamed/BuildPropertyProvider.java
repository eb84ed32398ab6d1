/*
 * Supplies a device build property on demand as a no-argument function: kind 0 returns
 * Build.SERIAL and kind 1 the radio version from Build.getRadioVersion(). The two shared instances
 * cover exactly those kinds.
 */
package unnamed;

import android.os.Build;

import kotlin.jvm.functions.Function0;

public final class BuildPropertyProvider extends kotlin.jvm.internal.Lambda implements Function0 {
    public static final BuildPropertyProvider radioProvider = new BuildPropertyProvider(1);
    public static final BuildPropertyProvider serialProvider = new BuildPropertyProvider(0);
    public final int kind;

    public BuildPropertyProvider(int i) {
        super(0);
        this.kind = i;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (this.kind) {
            case 0:
                return Build.SERIAL;
            case 1:
                return Build.getRadioVersion();
            default:
                break;
        }
        throw null;
    }
}
