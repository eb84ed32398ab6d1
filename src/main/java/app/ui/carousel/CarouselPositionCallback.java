package app.ui.carousel;

/**
 * Interface for setting the carousel position.
 */
public interface CarouselPositionCallback {

    /*Set the position*/
    void setPosition(int position);

    /*Get the current position*/
    int getPosition();
}
