/*
 * Runs a purchase on the TV screen as a chain of fragments in one container. Intent extras pick
 * the start: an element is first reloaded through the command service, a card-linking request
 * opens a card form directly, and anything else opens a payment chooser. Fragment callbacks
 * (product chosen, method chosen, price received, element changed, retry, change card) update the
 * shared fields element, product, paymentMethod and price, then push the next fragment. Command
 * replies are matched against the two stored request ids. A finished purchase sets RESULT_OK and
 * closes the activity, and so does emptying the back stack.
 */
package tv.fenvinor.androidtv.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import java.util.List;

import tv.fenvinor.androidtv.AccessControl;
import tv.fenvinor.androidtv.R;
import tv.fenvinor.androidtv.analytics.AnalyticsEvent;
import tv.fenvinor.androidtv.analytics.AnalyticsTracker;
import tv.fenvinor.androidtv.b.ElementRequest;
import tv.fenvinor.androidtv.b.PurchaseResponse;
import tv.fenvinor.androidtv.controller.CommandController;
import tv.fenvinor.androidtv.controller.CommandService;
import tv.fenvinor.androidtv.controller.PurchaseCommands;
import tv.fenvinor.androidtv.ui.c.ChronopayCardFragment;
import tv.fenvinor.androidtv.ui.c.ElementListener;
import tv.fenvinor.androidtv.ui.c.PaymentChooserFragment;
import tv.fenvinor.androidtv.ui.c.PaymentLinkListener;
import tv.fenvinor.androidtv.ui.c.PaymentListFragment;
import tv.fenvinor.androidtv.ui.c.PaymentMethodFragment;
import tv.fenvinor.androidtv.ui.c.PaymentMethodListener;
import tv.fenvinor.androidtv.ui.c.PlayPaymentFragment;
import tv.fenvinor.androidtv.ui.c.ProductListener;
import tv.fenvinor.androidtv.ui.c.PurchaseCompleteListener;
import tv.fenvinor.androidtv.ui.c.PurchaseConfirmFragment;
import tv.fenvinor.androidtv.ui.c.PurchaseFlowListener;
import tv.fenvinor.androidtv.ui.c.PurchaseInfoFragment;
import tv.fenvinor.androidtv.ui.c.PurchaseListener;
import tv.fenvinor.androidtv.ui.c.QiwiLinkedFragment;
import tv.fenvinor.androidtv.ui.c.QiwiWalletFragment;
import tv.fenvinor.androidtv.ui.c.SerialOfferFragment;
import tv.fenvinor.androidtv.ui.c.SmsPaymentFragment;
import tv.fenvinor.androidtv.ui.util.BaseActivity;
import tv.fenvinor.androidtv.ui.util.DetachableCommandResultReceiver;
import tv.fenvinor.androidtv.util.ElementUtils;
import tv.fenvinor.androidtv.util.ResultFlags;
import tv.fenvinor.common.CommandException;
import tv.fenvinor.common.Logger;
import tv.fenvinor.data.Element;
import tv.fenvinor.data.ElementType;
import tv.fenvinor.data.Offer;
import tv.fenvinor.data.OfferType;
import tv.fenvinor.data.PaymentMethod;
import tv.fenvinor.data.PaymentMethodList;
import tv.fenvinor.data.PaymentMethodType;
import tv.fenvinor.data.Product;
import tv.fenvinor.data.PurchaseTransaction;

public class PurchaseActivity extends BaseActivity implements PurchaseListener,
        PaymentMethodListener, ProductListener, ElementListener,
        PurchaseCompleteListener, PaymentLinkListener, PurchaseFlowListener {

    /**
     * Passed to every PaymentMethodFragment built by createPaymentFragment, whichever start path
     * led there.
     */
    private static final PaymentMethodType DEFAULT_METHOD = PaymentMethodType.CHRONOPAY_CARD_AND_LINK;
    private View loadingView;

    private Element element;
    private Product product;
    /**
     * Set by showPaymentMethod and onChangeCardRequested; read for analytics and saved as the last
     * used method after a successful purchase.
     */
    private PaymentMethodType paymentMethod;
    /**
     * Falls back to element when the extra is absent; it is sent with a purchase only when it
     * differs from the element actually bought.
     */
    private Element elementToReturn;
    /**
     * Set only by onPriceReceived and otherwise zero; it feeds the price-only fragment variants
     * used when there is no element and product.
     */
    private double price;

    /**
     * Request ids kept so command callbacks can tell the element load apart from the purchase.
     */
    private String purchaseRequestId2;
    private String elementRequestId;

    /**
     * Closes the activity once backing out empties the stack, unless a fragment tagged
     * "dialog_fragment.tag" is still present, so an open dialog keeps the screen alive.
     */
    private FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0
                    && getSupportFragmentManager().findFragmentByTag("dialog_fragment.tag") == null) {
                finish();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setLoading dereferences loadingView, so the view is looked up before the first call.
        loadingView = findViewById(R.id.loading);
        setLoading(false);
        Intent intent = getIntent();
        this.element = (Element) intent.getParcelableExtra("extra.element");
        elementToReturn = (Element) intent.getParcelableExtra("extra.element_to_return");
        if (elementToReturn == null) {
            elementToReturn = this.element;
        }
        product = (Product) intent.getParcelableExtra("extra.product");
        boolean linkCard = intent.getBooleanExtra("extra.link_card", false);
        // Three start paths: reload a given element, link a card with a deletable payment form (no
        // hint), or choose a payment without a product.
        if (element != null) {
            setLoading(true);
            if (element != null) {
                PurchaseCommands.getInstance();
                DetachableCommandResultReceiver prop = commandReceiver;
                Element element = this.element;
                // The id is kept so onCommandData and the error callbacks recognize this reply.
                elementRequestId = CommandService.enqueueCommand(new ElementRequest(element), prop);
            }
        } else if (linkCard) {
            showFragment(createPaymentFragment(true));
        } else {
            showFragment(PaymentChooserFragment.newInstance());
        }
        getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_purchase;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the menu stays empty.
        return true;
    }

    @Override
    public final void onCommandData(String requestId, Object result) {
        Logger.log(1, requestId);
        // Element reply: the loaded data is merged into the element from the intent, and product
        // is re-resolved from it and may come back null.
        if (TextUtils.equals(requestId, elementRequestId)) {
            setLoading(false);
            ElementUtils.merge(element, (Element) result, ResultFlags.FULL);
            product = ElementUtils.findProduct(element, product);

            // If the element cannot be bought, the activity closes. With a product it goes
            // straight to product handling; a serial opens its offer screen only when it has
            // children; other types start the confirm flow.
            if (ElementUtils.isPurchaseAvailable(element)) {
                if (product != null) {
                    onProductSelected(product, false);
                } else {
                    if (element.getElementType() == ElementType.SERIAL) {
                        if (element != null && element.getChildren() != null && element.getChildren().hasItems()) {
                            showFragment(SerialOfferFragment.newInstance(element));
                        }
                    } else {
                        launchPurchaseFlow();
                    }
                }
            } else {
                finish();
            }
        } else if (TextUtils.equals(requestId, purchaseRequestId2)) {
            setLoading(false);
            if (paymentMethod != null) {
                CommandController.getInstance();
                CommandController.putString("yv.payment.method.last", paymentMethod.getCode());
            }
            PurchaseTransaction transaction = ((PurchaseResponse) result).transaction;
            AnalyticsTracker.getInstance().trackPurchase(getPurchaseElement(), product, paymentMethod, transaction);
            setResult(RESULT_OK);
            finish();

        } else {
            super.onCommandData(requestId, result);
        }
    }

    /**
     * Loading is hidden and trackError is called for every completion. Only a non-null error for
     * one of the two stored request ids closes the activity.
     */
    @Override
    public final void onCommandResult(String requestId, CommandException error) {
        Logger.log(1, requestId);
        super.onCommandResult(requestId, error);

        setLoading(false);
        AnalyticsTracker.getInstance().trackError(error, getPurchaseElement(), product, paymentMethod);

        if (error == null) {
            return;
        }
        if (TextUtils.equals(requestId, elementRequestId)) {
            finish();
        } else if (TextUtils.equals(requestId, purchaseRequestId2)) {
            finish();
        }
    }

    /**
     * Only a failed element load closes the activity; a failed purchase leaves the current
     * fragment on screen.
     */
    @Override
    public final void onCommandError(String requestId, CommandException error) {
        Logger.log(1, requestId);
        super.onCommandError(requestId, error);
        AnalyticsTracker.getInstance().trackError(error, getPurchaseElement(), product, paymentMethod);
        if (TextUtils.equals(requestId, elementRequestId)) {
            finish();
        }
    }

    private void setLoading(boolean loading) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 111 is the request code launchPurchaseFlow uses for the auth screen. The confirm screen
        // is shown whatever the result code.
        if (requestCode == 111) {
            showFragment(PurchaseConfirmFragment.newInstance(element));
        }
    }

    /**
     * Does nothing unless the element has products. If the element needs auth and the user is not
     * authorized, it starts authorization and waits for the auth activity; otherwise it shows the
     * confirm screen at once.
     */
    private void launchPurchaseFlow() {
        if (element != null && element.getProducts() != null &&
                element.getProducts().hasItems()) {
            if (ElementUtils.requiresAuth(element) && !AccessControl.isAuthorized()) {
                AccessControl.startAuthorization();
                startActivityForResult(ActivityIntents.createAuthIntent(), 111);
            } else {
                showFragment(PurchaseConfirmFragment.newInstance(element));
            }
        }
    }

    /**
     * deletable true gives hint 0, false the change-method label. The factory variant depends on
     * the data on hand. For example, element null and price 299.0 takes the price variant. Element
     * and product both set takes the element variant, and price 0 with no product takes the bare
     * one.
     */
    private Fragment createPaymentFragment(boolean deletable) {
        int hint = deletable ? 0 : R.string.label_buy_dialog_change_method;
        Fragment fragment;
        if (element != null && product != null) {
            fragment = PaymentMethodFragment.newInstance(getPurchaseElement(), product, DEFAULT_METHOD, hint);
        } else if (price > 0.0D) {
            fragment = PaymentMethodFragment.newInstance(price, DEFAULT_METHOD, hint);
        } else {
            fragment = PaymentMethodFragment.newInstance(DEFAULT_METHOD, hint);
        }
        return fragment;
    }

    /**
     * A null or empty list shows nothing. With a purchase element and a product the list gets
     * both; otherwise it gets only the price.
     */
    private void showPaymentMethods(PaymentMethodList paymentMethods) {
        if (paymentMethods != null && paymentMethods.hasItems()) {
            if (getPurchaseElement() != null && product != null) {
                showFragment(PaymentListFragment.newInstance(getPurchaseElement(), product, paymentMethods));
            } else {
                showFragment(PaymentListFragment.newInstance(paymentMethods, price));
            }
        }
    }

    /**
     * The product's own element wins, so purchase requests and analytics use it; the activity's
     * element is used only when the product yields none.
     */
    private Element getPurchaseElement() {
        Element referenceElement = ElementUtils.getElement(product);
        return referenceElement == null ? element : referenceElement;
    }

    /**
     * Each step replaces the container and is pushed on the back stack under its class name, so
     * back returns to the previous step. commitAllowingStateLoss lets this run from command
     * callbacks that arrive after state is saved.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment, fragment,
                        fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * Needs both a purchase element and a product, or nothing is sent. Discount and
     * price-multiplier offers are dropped when ElementUtils says they do not apply to the chosen
     * method; other offer types are always passed. The new request id replaces the old one, so
     * only the latest purchase reply is recognized.
     */
    private void requestPurchaseInfo() {
        if (getPurchaseElement() != null && product != null) {
            Offer offer = product.getOffer();
            if (offer != null &&
                    (offer.getType() == OfferType.DISCOUNT_PURCHASE_PRICE ||
                            offer.getType() == OfferType.PRICE_MULTIPLIER) &&
                    !ElementUtils.isOfferApplicable(product, paymentMethod)) {
                offer = null;
            }
            PurchaseCommands.getInstance();
            purchaseRequestId2 = PurchaseCommands.purchase(commandReceiver, getPurchaseElement(), product, offer, true,
                    !getPurchaseElement().equals(elementToReturn) ? elementToReturn : null);
        }
    }


    /**
     * Free products either buy at once or, if a card is required, show the subscription info (only
     * when coming from an offer that has it) or a deletable card form. Paid products pick a
     * method: the single available one, else Play when possible, else the last used method if
     * still valid.
     */
    @Override
    public final void onProductSelected(Product product, boolean fromOffer) {
        this.product = product;
        if (ElementUtils.isFree(product)) {
            if (ElementUtils.requiresCard(product)) {
                if (fromOffer &&
                        this.product.getSubscription() != null &&
                        this.product.getSubscription().getInfo() != null) {
                    showFragment(PurchaseInfoFragment.newInstance(this.product.getSubscription().getInfo(), this.product));
                } else {
                    showFragment(createPaymentFragment(true));
                }
            } else {
                this.requestPurchaseInfo();
            }

        } else {
            PaymentMethodType supposedPaymentMethod;

            List<PaymentMethod> availablePaymentMethods = null;
            if (this.product.getPaymentMethods() != null) {
                availablePaymentMethods =
                        ElementUtils.filterPaymentMethods(this.product.getPaymentMethods().getItems());
            }

            // Example: the filtered list holds one SMS method and the offer does not need a card,
            // so the SMS fragment opens with hint 0 and no list behind it. If the offer needs a
            // card, the controller's full list is pushed first so back reaches it.
            if (availablePaymentMethods != null && availablePaymentMethods.size() == 1) {
                if (product.getOffer() != null && product.getOffer().isNeedCard()) {
                    this.showPaymentMethods(CommandController.getInstance().getPaymentMethods());
                    showPaymentMethod(availablePaymentMethods.get(0).getType(), false);
                } else {
                    showPaymentMethod(availablePaymentMethods.get(0).getType(), true);
                }
            } else {
                if (ElementUtils.isPlayAvailable(this.product)) {
                    this.showPaymentMethods(this.product.getPaymentMethods());
                    supposedPaymentMethod = PaymentMethodType.PLAY;
                    this.showPaymentMethod(supposedPaymentMethod, false);
                } else {
                    // The remembered method is validated. Any card type becomes the linked-card
                    // type only if a card is linked and is dropped otherwise. Play is dropped when
                    // unavailable for this product, and other types are kept as stored.
                    supposedPaymentMethod = PaymentMethodType.fromCode(CommandController.getInstance().getString("yv.payment.method.last"));
                    if (supposedPaymentMethod != null) {
                        switch (supposedPaymentMethod) {
                            case CHRONOPAY_CARD:
                            case CHRONOPAY_CARD_AND_LINK:
                            case CHRONOPAY_LINKED_CARD:
                                if (CommandController.getInstance().getLinkedCard() != null) {
                                    supposedPaymentMethod = PaymentMethodType.CHRONOPAY_LINKED_CARD;
                                } else {
                                    supposedPaymentMethod = null;
                                }
                                break;
                            case PLAY:
                                if (!ElementUtils.isPlayAvailable(this.product)) {
                                    supposedPaymentMethod = null;
                                }
                                break;
                        }
                    }

                    // The list is pushed before any preselected method, so backing out of the
                    // method lands on the list.
                    this.showPaymentMethods(this.product.getPaymentMethods());
                    if (supposedPaymentMethod != null) {
                        showPaymentMethod(supposedPaymentMethod, false);
                    }
                }
            }
        }

        // Tests the parameter, not the field, though both hold the same product here.
        if (product != null) {
            AnalyticsTracker.getInstance().trackProductSelected(element, product);
        }
    }

    /**
     * Tracks the cancel with the element when there is one, else with the bare price. The default
     * handling then pops one fragment, and the back stack listener closes the activity when none
     * remain.
     */
    @Override
    public void onBackPressed() {
        Logger.log(1);
        if (getPurchaseElement() != null) {
            AnalyticsTracker.getInstance().trackPurchaseCancel(getPurchaseElement(), product, paymentMethod);
        } else {
            AnalyticsTracker.getInstance().trackEvent(AnalyticsEvent.PURCHASE_CANCEL, paymentMethod, price);
        }
        super.onBackPressed();
    }

    /**
     * A null type does nothing. Types not listed in the switch create no fragment, so nothing is
     * shown or tracked.
     */
    private void showPaymentMethod(PaymentMethodType methodType, boolean deletable) {
        if (methodType != null) {
            int hintId = deletable ? 0 : R.string.label_buy_dialog_change_method;
            Fragment paymentFragment = null;
            boolean hasElement = this.getPurchaseElement() != null && this.product != null;

            // Set before the switch because the factories below read the field; a type that
            // creates no fragment still leaves it set.
            this.paymentMethod = methodType;

            switch (methodType) {
                case PLAY:
                    if (hasElement) {
                        paymentFragment = PlayPaymentFragment.newInstance(this.getPurchaseElement(), this.product, this.paymentMethod, hintId);
                    } else {
                        paymentFragment = PlayPaymentFragment.newInstance(this.price, this.paymentMethod, hintId);
                    }
                    break;
                case CHRONOPAY_CARD:
                case CHRONOPAY_CARD_AND_LINK:
                case CHRONOPAY_LINKED_CARD:
                    // A linked card turns any requested card type into CHRONOPAY_LINKED_CARD.
                    // Without one, the new-card form from createPaymentFragment is used, keeping
                    // the requested type.
                    if (CommandController.getInstance().getLinkedCard() != null) {
                        this.paymentMethod = PaymentMethodType.CHRONOPAY_LINKED_CARD;
                        if (hasElement) {
                            paymentFragment = ChronopayCardFragment.newInstance(this.getPurchaseElement(), this.product, this.paymentMethod, hintId);
                        } else {
                            paymentFragment = ChronopayCardFragment.newInstance(this.price, this.paymentMethod, hintId);
                        }
                    } else {
                        paymentFragment = this.createPaymentFragment(deletable);
                    }
                    break;
                case SMS:
                    if (hasElement) {
                        paymentFragment = SmsPaymentFragment.newInstance(getPurchaseElement(), product, paymentMethod, hintId);
                    } else {
                        paymentFragment = SmsPaymentFragment.newInstance(price, paymentMethod, hintId);
                    }
                    break;
                case QIWI_WALLET:
                case QIWI_WALLET_LINK_AND_PAY:
                case LINKED_QIWI_WALLET:
                    // Unlike cards, a linked wallet does not change paymentMethod; only the
                    // fragment class differs.
                    if (CommandController.getInstance().getLinkedQiwiWallet() != null) {
                        if (hasElement) {
                            paymentFragment = QiwiLinkedFragment.newInstance(this.getPurchaseElement(), this.product, this.paymentMethod,
                                    hintId);
                        } else {
                            paymentFragment = QiwiLinkedFragment.newInstance(this.price, this.paymentMethod, hintId);
                        }
                    } else {
                        if (hasElement) {
                            paymentFragment = QiwiWalletFragment.newInstance(getPurchaseElement(), product, paymentMethod, hintId);
                        } else {
                            paymentFragment = QiwiWalletFragment.newInstance(price, paymentMethod, hintId);
                        }
                    }
                    break;
                default:
                    break;
            }
            // Analytics fire only when a fragment was actually shown, with the element when
            // present, else with the price.
            if (paymentFragment != null) {
                showFragment(paymentFragment);
                if (this.getPurchaseElement() != null) {
                    AnalyticsTracker.getInstance().trackPaymentMethodSelected(paymentMethod, product, getPurchaseElement());
                } else {
                    AnalyticsTracker.getInstance().trackEvent(AnalyticsEvent.SELECT_PAYMENT_METHOD, paymentMethod, price);
                }
            }
        }
    }


    @Override
    public final void onPaymentMethodSelected(PaymentMethodType payment) {
        showPaymentMethod(payment, false);
    }

    /**
     * A child screen swapped the element, for example an episode chosen from a serial offer, so
     * the confirm flow restarts with it.
     */
    @Override
    public final void onElementChanged(Element element) {
        this.element = element;
        launchPurchaseFlow();
    }

    /**
     * Ends the flow as complete: RESULT_OK, a PURCHASE_COMPLETE event, then finish.
     */
    @Override
    public final void refreshBottomMenu() {
        this.setResult(RESULT_OK);
        AnalyticsTracker.getInstance().trackEvent(AnalyticsEvent.PURCHASE_COMPLETE, paymentMethod, price);
        this.finish();
    }

    /**
     * Resends the purchase with the current product, method and offer check.
     */
    @Override
    public final void onRetryRequested() {
        requestPurchaseInfo();
    }

    @Override
    public final void showSubscriptionTooltip() {
        this.setResult(RESULT_OK);
        AnalyticsTracker.getInstance().trackFinished();
        this.finish();
    }

    /**
     * Price-only flow: the price is stored before the controller's methods are listed, so the list
     * and later fragments use the price variants.
     */
    @Override
    public final void onPriceReceived(double price) {
        AnalyticsTracker.getInstance().trackEvent(AnalyticsEvent.PURCHASE_INIT, null, price);

        this.price = price;
        showPaymentMethods(CommandController.getInstance().getPaymentMethods());
    }

    /**
     * Same linked-card rule as showPaymentMethod, but the hint is always the change-method label
     * and the fallback card form is not deletable.
     */
    @Override
    public final void onChangeCardRequested() {
        Fragment fragment;
        boolean hasElement = getPurchaseElement() != null && product != null;

        if (CommandController.getInstance().getLinkedCard() != null) {
            paymentMethod = PaymentMethodType.CHRONOPAY_LINKED_CARD;
            if (hasElement) {
                fragment = ChronopayCardFragment
                        .newInstance(getPurchaseElement(), product, paymentMethod, R.string.label_buy_dialog_change_method);
            } else {
                fragment = ChronopayCardFragment.newInstance(price, paymentMethod, R.string.label_buy_dialog_change_method);
            }
        } else {
            fragment = createPaymentFragment(false);
        }
        showFragment(fragment);
    }
}
