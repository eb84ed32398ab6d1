package app.ui.carousel.state;

import android.os.Parcelable;
import android.view.View;

/**
 * For carousels that implement this interface, the state can be stored and restored later.
 */
public interface CarouselStateSaver {

    /**
     * Returns a parcelable snapshot that restoreState accepts later.
     */
    Parcelable saveState();

    void restoreState(Parcelable state);

    View getFirstView();

    View getSecondView();

}
