/*
 * Adapts a map to KeyedContainerProvider: it holds one fixed key and reads or writes Parcelable
 * state in the shared map under whatever key the caller passes.
 */
package app.contentcard.presentation;

import android.os.Parcelable;

import java.util.Map;

public final class KeyedContainer<TKey> implements KeyedContainerProvider {
    public final Map<TKey, Parcelable> container;
    public final TKey key;

    public KeyedContainer(Map<TKey, Parcelable> container, TKey key) {
        this.container = container;
        this.key = key;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Parcelable get(Object key) {
        return container.get(key);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void set(Object key, Parcelable value) {
        // The cast is unchecked, so the key is stored as given.
        container.put((TKey) key, value);
    }
}
