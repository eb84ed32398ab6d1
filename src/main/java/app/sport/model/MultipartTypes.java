package app.sport.model;

import java.util.Set;

import ru.fenvinor.sdk.domain.entity.ElementType;

import t3.q.j0;
import t3.u.c.m;

public abstract class MultipartTypes {
    /**
     * Only serials and multi-part movies count as multipart; every other element type is treated
     * as single-part.
     */
    public static final Set<ElementType> multipartTypes = j0.b(new ElementType[]{ElementType.SERIAL, ElementType.MP_MOVIE});

    public static final boolean isMultipart(ElementType $this$isMultipart) {
        m.e($this$isMultipart, "$this$isMultipart");
        return multipartTypes.contains($this$isMultipart);
    }
}
