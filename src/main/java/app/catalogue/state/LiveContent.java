package app.catalogue.state;

import ru.fenvinor.sdk.domain.entity.LiveContentType;

/**
 * Adds getLiveContentType alongside the getLiveType inherited from PlayableContent.
 */
public interface LiveContent extends PlayableContent {

    LiveContentType getLiveContentType();

    boolean isReplayable();

    boolean isOnAir();
}
