/*
 * Three shared no-argument checks, each returning a Boolean about the device. Kinds 0 and 2 ask
 * MediaDrm whether a DRM scheme identified by one of ExoPlayer's C UUID constants is supported.
 * Kind 1 tests the device model string for a fixed marker.
 */
package unnamed;

import android.media.MediaDrm;
import android.os.Build;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.google.android.exoplayer2.C;
import kotlin.text.StringsKt;

public final class CryptoSchemeCheck extends Lambda implements Function0 {
    public static final CryptoSchemeCheck widevineCheck = new CryptoSchemeCheck(0);
    public static final CryptoSchemeCheck braviaCheck = new CryptoSchemeCheck(1);
    public static final CryptoSchemeCheck cryptoSchemeCheck = new CryptoSchemeCheck(2);
    public final int kind;

    @Override
    public final Object invoke() {
        int i = this.kind;
        if (i == 0) {
            return Boolean.valueOf(MediaDrm.isCryptoSchemeSupported(C.WIDEVINE_UUID));
        }
        // Starts as true and is cleared only when the marker is missing, so the result is exactly
        // the outcome of the contains test.
        boolean z = true;
        if (i != 1) {
            if (i == 2) {
                return Boolean.valueOf(MediaDrm.isCryptoSchemeSupported(C.CLEARKEY_UUID));
            }
            // Any kind other than 0, 1 or 2 throws a NullPointerException.
            throw null;
        }
        String str = Build.MODEL;
        Intrinsics.checkNotNullExpressionValue(str, "Build.MODEL");
        // The false argument turns off case folding, so a model string that carries the marker in
        // lower case yields false.
        if (!StringsKt.contains(str, "BRAVIA", false)) {
            z = false;
        }
        return Boolean.valueOf(z);
    }

    public CryptoSchemeCheck(int i) {
        super(0);
        this.kind = i;
    }
}
