package app.catalogue.state;

import ru.fenvinor.sdk.domain.entity.ElementType;

public interface ContentItem {
    /**
     * Base contract for catalogue items; PlayableContent and LiveContent build on it.
     */
    String getTitle();

    String getDescription();

    String getId();

    ElementType getType();
}
