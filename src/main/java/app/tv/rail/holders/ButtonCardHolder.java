/*
 * View binding for a button card, holding its FrameLayout root together with the button, the cover
 * and icon images, and the title and subtitle text.
 */
package app.tv.rail.holders;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class ButtonCardHolder implements androidx.viewbinding.ViewBinding {
    public final Button button;
    public final ImageView cover;
    public final FrameLayout root;
    public final ImageView icon;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Arguments arrive as root, button, cover, title, icon and subtitle, and each is stored in the
     * matching field. Callers must pass views in exactly this sequence, because the two ImageViews
     * and the two TextViews could be swapped without a type error.
     */
    public ButtonCardHolder(FrameLayout frameLayout, Button button, ImageView imageView, TextView textView, ImageView iconView, TextView subtitleView) {
        this.root = frameLayout;
        this.button = button;
        this.cover = imageView;
        this.title = textView;
        this.icon = iconView;
        this.subtitle = subtitleView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
