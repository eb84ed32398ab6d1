/*
 * Holds the views of the event hover background, which has a ConstraintLayout root, text labels, a
 * logo and a live-content label. HoverContentBinding.bind finds each of these views inside the
 * event part and passes them in.
 */
package app.tv.hover.collectionevent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import ru.fenvinor.ui.sticker.livecontent.widget.LiveContentView;

public final class EventHoverBackgroundBinding implements androidx.viewbinding.ViewBinding {
    public final TextView customTextSticker;
    public final TextView description;
    public final ImageView logo;
    public final TextView name;
    public final TextView recommendedSticker;
    public final TextView subtitle;
    public final LiveContentView liveLabel;
    public final ConstraintLayout rootView;

    /**
     * The arguments are positional, and bind passes them in this order: root, custom sticker,
     * description, left gradient, live label, logo, name, recommended sticker, start guide,
     * subtitle, top guide.
     */
    public EventHoverBackgroundBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, ImageView imageView, LiveContentView liveContentView, ImageView imageView2, TextView textView3, TextView textView4, Guideline guideline, TextView textView5, Guideline guideline2) {
        this.rootView = constraintLayout;
        this.customTextSticker = textView;
        this.description = textView2;
        this.liveLabel = liveContentView;
        this.logo = imageView2;
        this.name = textView3;
        this.recommendedSticker = textView4;
        this.subtitle = textView5;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
