/*
 * Fills a Crashlytics KeyValueBuilder with priority, tag and message keys, using the values the
 * constructor captured from one log call. Each call to invoke writes the same three keys again.
 */
package app.logging.crashlytics;

import com.google.firebase.crashlytics.ktx.KeyValueBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CrashlyticsLogKeys extends Lambda implements Function1 {
    public final String $message;
    public final int $priority;
    public final String $tag;

    public CrashlyticsLogKeys(CrashlyticsLogTree crashlyticsLogTree, int i, String str, String str2, Throwable th) {
        super(1);
        this.$priority = i;
        this.$tag = str;
        this.$message = str2;
    }

    @Override
    public Object invoke(Object obj) {
        KeyValueBuilder keyValueBuilder2 = (KeyValueBuilder) obj;
        Intrinsics.checkNotNullParameter(keyValueBuilder2, "$receiver");
        keyValueBuilder2.key("priority", this.$priority);
        String str = this.$tag;
        // A null tag is written as an empty string, so the tag key is set on every call.
        if (str == null) {
            str = "";
        }
        keyValueBuilder2.key("tag", str);
        keyValueBuilder2.key("message", this.$message);
        return Unit.INSTANCE;
    }
}
