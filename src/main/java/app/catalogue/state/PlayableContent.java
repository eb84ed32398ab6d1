package app.catalogue.state;

import java.util.List;

import ru.fenvinor.sdk.domain.entity.LiveContentType;
import ru.fenvinor.sdk.domain.entity.Trailer;

public interface PlayableContent extends ContentItem {

    boolean isLive();

    LiveContentType getLiveType();

    boolean isFree();

    List<Trailer> getTrailers();

    /**
     * Boxed Long, so it may be null where no duration is known.
     */
    Long getDurationMillis();

    /**
     * Both checks take a time in milliseconds.
     */
    boolean isAvailableAt(final long timeMs);

    boolean isAllowedAt(final long timeMs);
}
