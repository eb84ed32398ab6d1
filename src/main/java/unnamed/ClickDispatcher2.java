/*
 * Routes a click to one of several item callbacks, chosen by the kind code fixed at construction.
 * Each kind reads its own mix of the target, payload and owner fields and casts them to the
 * delegate and item types that kind expects, so a wrong constructor argument fails with a
 * ClassCastException only when the view is clicked. Except for kind 0, a null listener, or a null
 * button or click action where one is checked, makes the click do nothing. The Unit results of the
 * callbacks are discarded.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.client.core.recycler.rail.binding.RailBinding;
import app.ui.rail.person.SeasonDialogDelegate;
import app.cinema.description.delegates.ChannelAboutCell;
import app.cinema.description.delegates.CinemaAboutAdapterDelegate;
import app.cinema.description.delegates.EventChannelDescriptionDelegate;
import app.client.feature.cinema.description.about.delegates.cells.EventRememberDelegate;
import app.about.panel.AboutState;
import app.about.panel.SeasonPanelItem;
import app.payment.success.model.tabs.DescriptionEventChannelScreenItem;
import app.sport.tournament.delegates.FeaturedGameDelegate;
import app.sport.tournament.delegates.FeaturedLiveEventDelegate;
import app.tv.items.EventItem;
import app.tv.items.GameItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickDispatcher2 implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Only 0 through 6 are handled; any other value makes every click
     * throw a NullPointerException.
     */
    public final int kind;
    /**
     * Holds the season delegate for kind 0, the button for kinds 1 to 3, the screen item for kind
     * 4 and the rail delegate for kinds 5 and 6.
     */
    public final Object target;
    /**
     * Read only by kind 0, as the season panel item, and by kind 6, as the event item.
     */
    public final Object payload;
    /**
     * Holds the delegate or cell whose listener receives the click action for kinds 1 to 4, and
     * the game item for kind 5.
     */
    public final Object owner;
    public final Object extra;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // The season delegate's listener is invoked with no null check, so it must be set
            // before the click.
            case 0:
                ((SeasonDialogDelegate) target).onItemClickListener.invoke((SeasonPanelItem) payload);
                return;
            case 1:
                // Kinds 1 and 2 assume the button is non-null and pass its click action on even
                // when that action is null.
                Function1<AboutState.ClickAction, Unit> function1 = ((ChannelAboutCell) owner).onButtonClick;
                if (function1 != null) {
                    Unit unit = (Unit) function1.invoke(((AboutState.Button2) target).clickAction);
                    return;
                }
                return;
            case 2:
                Function1<AboutState.ClickAction, Unit> function12 = ((CinemaAboutAdapterDelegate) owner).buttonClickListener;
                if (function12 != null) {
                    Unit unit2 = (Unit) function12.invoke(((AboutState.Button2) target).clickAction);
                    return;
                }
                return;
            case 3:
                AboutState.Button2 button = (AboutState.Button2) target;
                // Unlike kinds 1 and 2, both the button and its click action may be null here, and
                // either one ends the click silently.
                if (button != null) {
                    AboutState.ClickAction clickAction = button.clickAction;
                    if (clickAction != null) {
                        Function1<AboutState.ClickAction, Unit> buttonClickListener = ((EventRememberDelegate) owner).buttonClickListener;
                        if (buttonClickListener != null) {
                            Unit unit3 = (Unit) buttonClickListener.invoke(clickAction);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 4:
                AboutState.ClickAction clickAction2 = ((DescriptionEventChannelScreenItem) target).clickAction;
                if (clickAction2 != null) {
                    Function1<AboutState.ClickAction, Unit> buttonClickListener2 = ((EventChannelDescriptionDelegate) owner).buttonClickListener;
                    if (buttonClickListener2 != null) {
                        Unit unit4 = (Unit) buttonClickListener2.invoke(clickAction2);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                // The delegate is reached through its RailBinding type to get onItemClick. Kind 5
                // takes the item from owner, while kind 6 takes it from payload.
                RailBinding railBinding = (FeaturedGameDelegate) target;
                Function1<ViewGroup, RecyclerView.ViewHolder> function13 = FeaturedGameDelegate.holderFactory;
                Function1 function14 = railBinding.onItemClick;
                if (function14 != null) {
                    Unit unit5 = (Unit) function14.invoke((GameItem) owner);
                    return;
                }
                return;
            case 6:
                RailBinding railBinding2 = (FeaturedLiveEventDelegate) target;
                Function1<ViewGroup, RecyclerView.ViewHolder> function15 = FeaturedLiveEventDelegate.viewHolderFactory;
                Function1 function16 = railBinding2.onItemClick;
                if (function16 != null) {
                    Unit unit6 = (Unit) function16.invoke((EventItem) payload);
                    return;
                }
                return;
            default:
                throw null;
        }
    }

    /**
     * Arguments are stored in order as kind, target, payload, owner and extra. Nothing is checked
     * until onClick casts them.
     */
    public ClickDispatcher2(int i, Object obj, Object obj2, Object obj3, Object obj4) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
        this.owner = obj3;
        this.extra = obj4;
    }
}
