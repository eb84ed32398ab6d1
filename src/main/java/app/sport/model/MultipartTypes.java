/*
 * Treats SERIAL and MP_MOVIE as the only multipart element types: isMultipart checks membership in
 * a fixed set and rejects a null type before the lookup.
 */
package app.sport.model;

import java.util.Set;

import ru.fenvinor.sdk.domain.entity.ElementType;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class MultipartTypes {
    public static final Set<ElementType> multipartTypes = SetsKt.setOf(new ElementType[]{ElementType.SERIAL, ElementType.MP_MOVIE});

    public static final boolean isMultipart(ElementType $this$isMultipart) {
        Intrinsics.checkNotNullParameter($this$isMultipart, "$this$isMultipart");
        return multipartTypes.contains($this$isMultipart);
    }
}
