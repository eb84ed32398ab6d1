/*
 * Holds the views of the game hover background: team logos and names, score, status, promo,
 * tournament details and a live-content label under a ConstraintLayout root.
 * HoverContentBinding.bind finds them inside the game part and passes them in.
 */
package app.tv.hover.gameprogram;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import ru.fenvinor.ui.sticker.livecontent.widget.LiveContentView;

public final class GameHoverBackgroundBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView awayTeamLogo;
    public final TextView awayTeamName;
    public final TextView gameScore;
    public final ImageView homeTeamLogo;
    public final TextView homeTeamName;
    public final TextView promo;
    public final TextView status;
    public final ImageView tournamentLogo;
    public final TextView tournamentName;
    public final LiveContentView liveLabel;
    public final ConstraintLayout rootView;

    /**
     * The nineteen arguments are positional and are matched to fields by type and order. For
     * example, the fourth TextView, which bind looks up as the game score, becomes gameScore, so
     * bind's argument order must stay in step with this list.
     */
    public GameHoverBackgroundBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2, Guideline guideline, TextView textView3, TextView textView4, ImageView imageView2, TextView textView5, LiveContentView liveContentView, ImageView imageView3, TextView textView6, Guideline guideline2, TextView textView7, Group group, Barrier barrier, Guideline guideline3, ImageView imageView4, TextView textView8) {
        this.rootView = constraintLayout;
        this.awayTeamLogo = imageView;
        this.awayTeamName = textView;
        this.gameScore = textView4;
        this.homeTeamLogo = imageView2;
        this.homeTeamName = textView5;
        this.liveLabel = liveContentView;
        this.promo = textView6;
        this.status = textView7;
        this.tournamentLogo = imageView4;
        this.tournamentName = textView8;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
