/*
 * Builds the cell delegate manager for one kind of rail on the sport hover fragment. caseIndex,
 * fixed at construction, picks the kind, and host holds the HoverSportFragment. Each branch reads
 * the fragment's focus-change callback and view model, wraps the view model in a click listener,
 * builds adapter delegates, and returns them in a new CellDelegatesManager. Index 0 gives a single
 * banner delegate, index 2 a single tournament delegate, and index 1 six delegates for mixed card
 * types; any other index throws NullPointerException. Each invoke creates new click listeners and
 * a new manager.
 */
package unnamed;

import java.util.Objects;

import app.recycler.prefetch.CellDelegatesManager;
import app.recycler.prefetch.ViewHolderSpec;
import app.di.AppScopes;
import app.sport.rail.CardClickListenerC;
import app.sport.rail.CardClickListenerD;
import app.sport.rail.CardClickListenerE;
import app.sport.rail.CardClickListenerF;
import app.sport.rail.HoverSportFragment;
import app.sport.rail.HoverSportViewModel;
import app.sport.rail.CardClickListenerG;
import app.sport.rail.CardClickListenerH;
import app.sport.rail.CardClickListenerI;
import app.availability.ui.resources.AvailabilityStickerResources;
import ui.rail.cell.DslRailCellDelegate;
import app.rail.cell.delegates.first.FirstCellDelegateFactory;
import app.rail.cell.delegates.first.SecondCellDelegateFactory;
import app.hover.cell.ItemHoverFactory;
import app.hover.cell.StickerHoverFactory;
import app.rail.cell.delegates.third.BannerHoverType;
import app.rail.cell.delegates.third.BannerHoverAction;
import app.rail.cell.delegates.third.FifthCellDelegateFactory;
import app.rail.cell.delegates.third.FourthCellDelegateFactory;
import app.rail.cell.delegates.third.RowItemFilter;
import app.rail.cell.delegates.third.SixthItemFilter;
import app.rail.cell.delegates.third.TournamentHoverConfigurator;
import app.rail.cell.delegates.third.TournamentHoverType;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RailAdaptersFactory extends Lambda implements Function0 {
    public final int caseIndex;
    /**
     * Every branch casts host to HoverSportFragment and calls getViewModel at invoke time, so the
     * fragment must be able to return its view model whenever the factory runs.
     */
    public final Object host;

    public RailAdaptersFactory(int caseIndex, Object host) {
        super(0);
        this.caseIndex = caseIndex;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        if (caseIndex != 0) {
            if (caseIndex != 1) {
                if (caseIndex != 2) {
                    throw null;
                }
                AdapterDelegate[] delegates = new AdapterDelegate[1];
                Function2<Boolean, Integer, Unit> onFocusChanged = ((HoverSportFragment) host).onFocusChanged;
                HoverSportViewModel viewModel = ((HoverSportFragment) host).getViewModel();
                CardClickListenerI onItemClicked = new CardClickListenerI(viewModel);
                // binding and cellBinding read the same static spec; only cellBinding is handed to
                // the delegate.
                ViewHolderSpec binding = TournamentHoverType.tournamentBinding;
                // A null callback or listener fails here, with the parameter name in the message,
                // before the delegate is built.
                Intrinsics.checkNotNullParameter(onFocusChanged, "onItemFocusChanged");
                Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
                ViewHolderSpec cellBinding = TournamentHoverType.tournamentBinding;
                TournamentHoverConfigurator configurator = TournamentHoverConfigurator.INSTANCE;
                SixthItemFilter filter = SixthItemFilter.INSTANCE;
                // The single delegate combines the tournament binding, its configurator, the
                // filter instance, the click listener and the focus callback, in that argument
                // order.
                delegates[0] = new DslRailCellDelegate(cellBinding, configurator, filter, onItemClicked, onFocusChanged);
                return new CellDelegatesManager<>(delegates);
            }
            // The six slots are filled in order 0 to 5, and the manager receives them in array
            // order.
            AdapterDelegate[] delegates = new AdapterDelegate[6];
            Function2<Boolean, Integer, Unit> onFocusChanged = ((HoverSportFragment) host).onFocusChanged;
            HoverSportViewModel viewModel = ((HoverSportFragment) host).getViewModel();
            delegates[0] = FourthCellDelegateFactory.createDelegate(onFocusChanged, new CardClickListenerF(viewModel));
            Function2<Boolean, Integer, Unit> onFocusChanged1 = ((HoverSportFragment) host).onFocusChanged;
            HoverSportViewModel viewModel1 = ((HoverSportFragment) host).getViewModel();
            delegates[1] = FifthCellDelegateFactory.createDelegate(onFocusChanged1, new CardClickListenerD(viewModel1));
            Function2<Boolean, Integer, Unit> onFocusChanged2 = ((HoverSportFragment) host).onFocusChanged;
            HoverSportViewModel viewModel2 = ((HoverSportFragment) host).getViewModel();
            delegates[2] = ItemHoverFactory.create(onFocusChanged2, new CardClickListenerG(viewModel2));
            // A null host throws NullPointerException here, before the sticker resources are
            // fetched.
            Objects.requireNonNull((HoverSportFragment) host);
            AppScopes scopes = AppScopes.INSTANCE;
            // The sticker resources come from the UI scope of AppScopes, looked up by class with a
            // null name, rather than from the fragment.
            AvailabilityStickerResources resources = AppScopes.UI_SCOPE.getScope().getInstance(AvailabilityStickerResources.class, null);
            Function2<Boolean, Integer, Unit> onFocusChanged3 = ((HoverSportFragment) host).onFocusChanged;
            HoverSportViewModel viewModel3 = ((HoverSportFragment) host).getViewModel();
            delegates[3] = StickerHoverFactory.create(resources, onFocusChanged3, new CardClickListenerH(viewModel3));
            HoverSportFragment fragment = (HoverSportFragment) host;
            // Unlike the other slots, this delegate gets the fragment's own onItemClick instead of
            // a listener wrapping the view model. It also takes the click handler before the focus
            // callback.
            delegates[4] = SecondCellDelegateFactory.createDelegate(fragment.onItemClick, fragment.onFocusChanged);
            HoverSportViewModel viewModel4 = ((HoverSportFragment) host).getViewModel();
            // The last delegate also takes the click listener first and the focus callback second,
            // the reverse of the factory calls in slots 0 to 3.
            delegates[5] = FirstCellDelegateFactory.createDelegate(new CardClickListenerE(viewModel4), ((HoverSportFragment) host).onFocusChanged);
            return new CellDelegatesManager<>(delegates);
        }
        AdapterDelegate[] delegates = new AdapterDelegate[1];
        Function2<Boolean, Integer, Unit> onFocusChanged = ((HoverSportFragment) host).onFocusChanged;
        HoverSportViewModel viewModel = ((HoverSportFragment) host).getViewModel();
        CardClickListenerC onItemClicked = new CardClickListenerC(viewModel);
        ViewHolderSpec binding = BannerHoverType.bannerBinding;
        Intrinsics.checkNotNullParameter(onFocusChanged, "onItemFocusChanged");
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        ViewHolderSpec cellBinding = BannerHoverType.bannerBinding;
        BannerHoverAction hoverAction = BannerHoverAction.INSTANCE;
        RowItemFilter filter = RowItemFilter.INSTANCE;
        // Same shape as the tournament branch, but with the banner binding, the banner hover
        // action and the row item filter.
        delegates[0] = new DslRailCellDelegate(cellBinding, hoverAction, filter, onItemClicked, onFocusChanged);
        return new CellDelegatesManager<>(delegates);
    }
}
