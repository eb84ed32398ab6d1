/*
 * A key predicate that accepts a provider whose key id equals the id fixed at construction.
 */
package app.tv.keyboard.settings;

import ru.fenvinor.ui.tv.keyboard.models.KeyModel;

import app.keyboard.keys.KeyProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class KeyIdMatcher extends Lambda<Boolean> implements Function1<KeyProvider, Boolean> {
    public final String keyId;

    @Override
    public Boolean invoke(KeyProvider keyProvider) {
        Intrinsics.checkNotNullParameter(keyProvider, "it");
        KeyModel keyModel = keyProvider.getKey();
        // areEqual is null-safe. A provider with no key gives a null id, which matches only when
        // keyId is null. With keyId "a", a key with id "a" returns true and a key with id "b"
        // returns false.
        if (!Intrinsics.areEqual(keyModel != null ? keyModel.id : null, this.keyId)) {
            return false;
        }
        return true;
    }

    public KeyIdMatcher(String keyId) {
        super(1);
        this.keyId = keyId;
    }
}
