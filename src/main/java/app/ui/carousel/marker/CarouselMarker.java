package app.ui.carousel.marker;

/**
 * Marker interface for carousel items.
 */
public interface CarouselMarker {}
