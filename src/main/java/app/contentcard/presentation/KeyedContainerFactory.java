/*
 * One shared factory, also exposed as the provider interface's Companion, wraps a map and a key
 * into a KeyedContainer.
 */
package app.contentcard.presentation;

import android.os.Parcelable;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class KeyedContainerFactory {
    public static final KeyedContainerFactory instance = new KeyedContainerFactory();

    public final <TKey> KeyedContainerProvider create(Map<TKey, Parcelable> container, TKey key) {
        // A null map throws here, while a null key is accepted.
        Intrinsics.checkNotNullParameter(container, "container");
        return new KeyedContainer<>(container, key);
    }
}
