/*
 * Maps a single String to a new ElementEntity built from it; the shared INSTANCE serves as a
 * one-argument Kotlin function.
 */
package app.db.mapping;

import app.client.ElementEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ElementEntityFactory extends Lambda implements Function1 {
    public static final ElementEntityFactory INSTANCE = new ElementEntityFactory();

    public ElementEntityFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return new ElementEntity((String) obj);
    }
}
