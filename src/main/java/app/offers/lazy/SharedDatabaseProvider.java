/*
 * Zero-argument supplier, shared through one INSTANCE, that returns ContentJsonCodec.INSTANCE on
 * every invocation. PlaybackDefaults passes it to LazyKt.lazy, so the codec is only fetched if
 * that lazy value is read.
 */
package app.offers.lazy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.serialization.codec.ContentJsonCodec;

public final class SharedDatabaseProvider extends Lambda implements Function0 {
    public static final SharedDatabaseProvider INSTANCE = new SharedDatabaseProvider();

    public SharedDatabaseProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        ContentJsonCodec contentJsonCodec;
        contentJsonCodec = ContentJsonCodec.INSTANCE;
        return contentJsonCodec;
    }
}
