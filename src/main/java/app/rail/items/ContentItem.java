package app.rail.items;

import ru.fenvinor.sdk.domain.entity.ElementType;

/**
 * Common contract for rail items: identity, label, name and element type.
 */
public interface ContentItem {

    String getId();

    String getLabel();

    String getName();

    ElementType getType();
}
