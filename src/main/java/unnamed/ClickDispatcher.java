/*
 * Routes a click to one of eight handlers, chosen by the kind given at construction. One listener
 * class covers offer items, collection rows, string list rows, payment settings, game card sport
 * buttons and both navigation views. The three Object fields carry whatever each branch needs and
 * are cast inside that branch, so their types must match the kind; a wrong pairing shows up only
 * as a ClassCastException on click. Most branches hand the clicked item, or the index of the
 * clicked child, to a callback or a view model.
 */
package unnamed;

import android.view.View;

import java.util.Iterator;
import java.util.Objects;

import app.client.core.adapter.BaseViewHolder;
import app.client.domain.model.entity.collection.CollectionItem;
import app.client.domain.model.entity.payment.PaymentCard;
import app.client.domain.model.entity.schedule.ScheduledEvent;
import app.client.domain.model.entity.sport.GameCardData;
import app.client.feature.collections.tv.ui.CollectionAdapter;
import app.client.feature.fte.tv.impl.presentation.offers.SpecialOfferItem;
import app.client.feature.fte.tv.impl.presentation.offers.SpecialOffersAdapter;
import app.client.feature.settings.tv.presentation.payments.SettingsPaymentsFragment;
import x0.a.q.q.a.card.GameCardFragment;
import app.client.ui.tv.buttons.sport.SportButton;
import app.client.ui.tv.list.strings.adapter.StringListAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ru.fenvinor.feature.settings.tv.presentation.payments.SettingsPaymentsViewModel;
import ru.fenvinor.feature.draneTro.tv.presentation.GameCardViewModel;
import ru.fenvinor.sdk.domain.entity.LiveContentType;
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType;
import ru.fenvinor.sdk.domain.entity.sport.Game;
import ru.fenvinor.sdk.domain.entity.sport.Program;
import ru.fenvinor.ui.tv.views.navigationView.MainNavigationView;
import ru.fenvinor.ui.tv.views.navigationView.SecondaryNavigationView;
import app.view.extensions.CommonExtensionsKt;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 7 are handled; any other value reaches throw null
     * and fails with NullPointerException.
     */
    public final int kind;
    /**
     * Its role changes with kind: an adapter or view holder, a fragment, the clicked SportButton
     * (kind 4), or the clicked child view (kinds 6 and 7).
     */
    public final Object target;
    /**
     * Also depends on kind: the offer item, an adapter, the payment card, the GameCardFragment or
     * the navigation view.
     */
    public final Object source;
    /**
     * Only kinds 1, 3 and 5 read this, as the collection item, the payment method type or the
     * string that is passed on.
     */
    public final Object payload;

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((SpecialOffersAdapter) this.target).onItemClick.invoke(((SpecialOfferItem) this.source));
                return;
            case 1:
                // A position of -1 means the holder has no adapter position when clicked, and the
                // click is then dropped. The click is also dropped if the adapter has no listener
                // set.
                if (((BaseViewHolder) this.target).getAdapterPosition() != -1) {
                    Function1 lVar = ((CollectionAdapter) this.source).onItemClick;
                    if (lVar != null) {
                        lVar.invoke(((CollectionItem) this.payload));
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // Stores the clicked card as the selected one. requireNonNull fails with
                // NullPointerException if the fragment yields no view model.
                SettingsPaymentsViewModel W = SettingsPaymentsFragment.viewModelOf(((SettingsPaymentsFragment) this.target));
                PaymentCard card = (PaymentCard) this.source;
                Objects.requireNonNull(W);
                W.selectedCard.setValue(card);
                return;
            case 3:
                // This branch takes the method type from payload, not from source.
                SettingsPaymentsFragment.viewModelOf(((SettingsPaymentsFragment) this.target))
                        .selectPaymentMethod((PaymentMethodType) this.payload);
                return;
            case 4:
                GameCardViewModel W2 = GameCardFragment.viewModelOf(((GameCardFragment) this.source));
                SportButton button = (SportButton) this.target;
                Objects.requireNonNull(W2);
                // Nothing happens unless the view model holds card data that has a game.
                GameCardData cardData = W2.cardData;
                if (cardData != null) {
                    Game game = cardData.game;
                    if (game != null) {
                        long B = CommonExtensionsKt.longOrZero(cardData.currentTime);
                        // First program of the button's content type, otherwise the game itself
                        Program program = null;
                        // A linear scan that stops at the first match. With programs of types [A,
                        // X, X] and a button of type X, the second program is picked. Types are
                        // compared with ==, so the button's type instance must match exactly.
                        Iterator<Program> iterator = game.programs.iterator();
                        while (iterator.hasNext()) {
                            Program candidate = iterator.next();
                            if (candidate.contentType == button.type) {
                                program = candidate;
                                break;
                            }
                        }
                        ScheduledEvent J = program;
                        if (J == null) {
                            J = game;
                        }
                        // The checks run in order: live first, then not yet started, then
                        // recorded. A past event with recording disabled falls through every
                        // check, and the click does nothing.
                        if (J.isLive(B)) {
                            LiveContentType liveContentType = button.type;
                            if (liveContentType != null) {
                                // A live click is ignored when the button has no type.
                                W2.watchLive(J, liveContentType, false);
                            }
                        } else if (!J.hasStarted(B)) {
                            W2.showUpcoming(J);
                        } else if (!J.isRecordDisabled()) {
                            // The record path passes the whole game and a null second argument,
                            // even when a matching program was found above.
                            W2.watchRecord(game, null);
                        }
                    }
                }
                break;
            case 5:
                if (((BaseViewHolder) this.target).getAdapterPosition() != -1) {
                    Function1 lVar2 = ((StringListAdapter) this.source).onItemClick;
                    if (lVar2 != null) {
                        lVar2.invoke(((String) this.payload));
                        return;
                    }
                    return;
                }
                return;
            case 6:
                MainNavigationView mainNavigationView = (MainNavigationView) this.source;
                // Selects the clicked child by its position among the view's children, with false
                // as the second argument.
                mainNavigationView.select(mainNavigationView.indexOfChild(((View) this.target)), false);
                return;
            case 7:
                Function1<Integer, Unit> onItemClickListener = ((SecondaryNavigationView) this.source).getOnItemClickListener();
                if (onItemClickListener != null) {
                    // The listener receives the clicked child's index. With no listener set, the
                    // click is ignored.
                    onItemClickListener.invoke(Integer.valueOf(((SecondaryNavigationView) this.source).indexOfChild(((View) this.target))));
                    return;
                }
                return;
            default:
                throw null;
        }
    }

    public ClickDispatcher(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.target = obj;
        this.source = obj2;
        this.payload = obj3;
    }
}
