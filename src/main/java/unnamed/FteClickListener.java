/*
 * A single click listener type serves many screens. The branch number chooses which type owner is
 * cast to and which call the click is forwarded to. Payload carries the genre, item, key or
 * fragment that a call needs. Because each case casts its arguments to fixed types, the
 * constructor arguments must match the branch, or the click fails with ClassCastException.
 */
package unnamed;

import android.view.View;

import app.recycler.dsl.BindingParams;
import x0.a.q.q.a.card.GameCardFragment;
import androidx.lifecycle.ViewModelProvider;
import ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel;
import app.fte.di.FteFlowController;
import app.fte.loginvariants.LoginVariantsFragment;
import app.fte.platforms.PlatformsFragment;
import quality.fte.ui.QualityFragment;
import app.sport.tournament.delegates.FeaturedGameDelegate;
import app.sport.tournament.delegates.FeaturedLiveEventDelegate;
import app.mapper.FreeSubscriptionOfferBinder;
import app.mapper.OfferBinder;
import app.mapper.OfferDiscountBinder;
import ui.subscriptions.purchasedUpgradeOffer.UpgradeOfferBinder;
import app.content.card2.ContentCard.Genre;
import ui.card.CardButton;
import app.tv.items.EventItem;
import app.tv.items.GameItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import ru.fenvinor.feature.fte.tv.impl.FteNavigation;
import ru.fenvinor.feature.fte.tv.impl.presentation.loginVariants.LoginVariantsViewModel;
import ru.fenvinor.feature.fte.tv.impl.presentation.platforms.PlatformsViewModel;
import ru.fenvinor.feature.fte.tv.impl.presentation.qualty.QualityViewModel;
import ru.fenvinor.ui.tv.keyboard.models.KeyModel;
import ru.fenvinor.ui.tv.keyboard.ui.compoundViews.KeyboardView;

public final class FteClickListener implements View.OnClickListener {
    /**
     * Set once per listener. Values 0 to 16 are handled; any other value throws
     * NullPointerException on click.
     */
    public final int branch;
    /**
     * The object the click is forwarded to; the type it must have depends on branch.
     */
    public final Object owner;
    /**
     * Extra data passed along with the call, such as the bound item, genre or key. Branches that
     * act only on owner ignore it.
     */
    public final Object payload;

    @Override
    public final void onClick(View view) {
        switch (this.branch) {
            case 0:
                ((Function0<Unit>) this.owner).invoke();
                return;
            case 1:
                ((ContentCardViewModel) this.owner).onGenreClick((Genre) this.payload);
                return;
            case 2: {
                // The fragment's model is read at click time, not at construction, so whatever
                // model the fragment holds then is used.
                LoginVariantsViewModel viewModel = ((LoginVariantsFragment) this.owner).viewModel;
                viewModel.continueAsNewUser();
                return;
            }
            case 3: {
                // The router call runs first; only then is the flow marked finished.
                ((LoginVariantsFragment) this.owner).viewModel.continueWithLogin();
                return;
            }
            case 4: {
                PlatformsViewModel platformsViewModel = ((PlatformsFragment) this.owner).viewModel;
                platformsViewModel.onContinueClick(view);
                return;
            }
            case 5: {
                // The fragment keeps its model private; its store hands back the same instance.
                QualityViewModel qualityViewModel = new ViewModelProvider((QualityFragment) this.owner).get(QualityViewModel.class);
                qualityViewModel.completeFte();
                return;
            }
            case 6: {
                // The watch listener may be unset; in that case the click is ignored.
                Function1<GameItem, Unit> listener = ((FeaturedGameDelegate) this.owner).getWatchClickListener();
                if (listener != null) {
                    listener.invoke((GameItem) this.payload);
                    return;
                }
                return;
            }
            case 7: {
                // Same null-tolerant forwarding as the game branch, for live events.
                Function1<EventItem, Unit> listener2 = ((FeaturedLiveEventDelegate) this.owner).getWatchClickListener();
                if (listener2 != null) {
                    listener2.invoke((EventItem) this.payload);
                    return;
                }
                return;
            }
            case 8:
                ((GameCardFragment) this.payload).viewModel.onCardButtonClick((CardButton) this.owner);
                return;
            case 9: {
                // With no callback set, the click does nothing.
                Function0<Unit> function0 = ((OfferDiscountBinder) this.owner).parentConfig.factory;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            }
            case 10:
                ((OfferDiscountBinder) this.owner).parentConfig.listener.invoke(((BindingParams) this.payload).item);
                return;
            case 11:
                ((FreeSubscriptionOfferBinder) this.owner).setup.bindBlock.invoke(((BindingParams) this.payload).item);
                return;
            case 12: {
                Function0<Unit> function02 = ((FreeSubscriptionOfferBinder) this.owner).setup.action;
                if (function02 != null) {
                    function02.invoke();
                    return;
                }
                return;
            }
            case 13: {
                Function0<Unit> function03 = ((OfferBinder) this.owner).builder.factory;
                if (function03 != null) {
                    function03.invoke();
                    return;
                }
                return;
            }
            case 14:
                ((OfferBinder) this.owner).builder.listener.invoke(((BindingParams) this.payload).item);
                return;
            case 15:
                ((UpgradeOfferBinder) this.owner).config.setup.invoke();
                return;
            case 16: {
                // Sends the key model bound to this key view. The click is skipped if the keyboard
                // has no key listener.
                Function1<KeyModel, Unit> function1 = ((KeyboardView) this.owner).getOnKeyClickListener();
                if (function1 != null) {
                    function1.invoke((KeyModel) this.payload);
                }
                return;
            }
            default:
                throw null;
        }
    }

    /**
     * Stores the arguments without checking them; type mismatches show up only when the view is
     * clicked.
     */
    public FteClickListener(int branch, Object owner, Object payload) {
        this.branch = branch;
        this.owner = owner;
        this.payload = payload;
    }
}
