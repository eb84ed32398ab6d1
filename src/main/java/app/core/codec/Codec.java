/*
 * Two-way conversion contract: decode turns S into T, and encode reverses it.
 */
package app.core.codec;

public interface Codec<T, S> {
    T decode(S serialized);
    S encode(T parcelized);
}
