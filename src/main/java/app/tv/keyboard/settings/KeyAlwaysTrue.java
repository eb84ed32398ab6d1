/*
 * A key predicate that accepts every key provider it is given, for callers that need a Function1
 * filter but want nothing filtered. It is stateless, so INSTANCE is shared.
 */
package app.tv.keyboard.settings;

import app.keyboard.keys.KeyProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class KeyAlwaysTrue extends Lambda<Boolean> implements Function1<KeyProvider, Boolean> {
    public static final KeyAlwaysTrue INSTANCE = new KeyAlwaysTrue();

    @Override
    public Boolean invoke(KeyProvider keyProvider) {
        // Only a null argument fails, by throwing; nothing about the key is read.
        Intrinsics.checkNotNullParameter(keyProvider, "it");
        return Boolean.TRUE;
    }

    public KeyAlwaysTrue() {
        super(1);
    }
}
