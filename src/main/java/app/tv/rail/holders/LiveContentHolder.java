/*
 * View binding for a live content card, holding the FrameLayout root, the title text, the cover
 * image and a LiveContentView.
 */
package app.tv.rail.holders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ru.fenvinor.ui.sticker.livecontent.widget.LiveContentView;

public final class LiveContentHolder implements androidx.viewbinding.ViewBinding {
    public final ImageView cover;
    public final LiveContentView liveContent;
    public final FrameLayout root;
    public final TextView title;

    /**
     * The constructor takes the title before the cover, even though the fields list the cover
     * first. Pass views in constructor order.
     */
    public LiveContentHolder(FrameLayout frameLayout, TextView textView, ImageView imageView, LiveContentView liveContentView) {
        this.root = frameLayout;
        this.title = textView;
        this.cover = imageView;
        this.liveContent = liveContentView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
