/*
 * Base for the app's screens. It inflates a layout chosen by the subclass, wires an optional back
 * button and bottom menu, and owns a command receiver that feeds command results into the
 * onCommand callbacks. The menu is built from the controller's menu collections; when there are
 * none, a menu load command is enqueued, and its reply, matched by menuRequestId, triggers a
 * rebuild. playOffer picks playback or purchase, startPlayback may ask where to resume, and the
 * playback and error screens report back through onActivityResult. A tooltip for free subscription
 * offers is shown on resume and dismissed on pause, with a cooldown counted from the last
 * dismissal.
 */
package tv.fenvinor.androidtv.ui.util;

import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.fenvinor.androidtv.AccessControl;
import tv.fenvinor.androidtv.R;
import tv.fenvinor.androidtv.analytics.AnalyticsTracker;
import tv.fenvinor.androidtv.commands.LoadMenuCommand;
import tv.fenvinor.androidtv.commands.PurchaseResponse;
import tv.fenvinor.androidtv.controller.AppController;
import tv.fenvinor.androidtv.controller.CommandController;
import tv.fenvinor.androidtv.controller.CommandManager;
import tv.fenvinor.androidtv.controller.CommandService;
import tv.fenvinor.androidtv.controller.PurchaseCommands;
import tv.fenvinor.androidtv.data.SpecialCollectionId;
import tv.fenvinor.androidtv.network.NetworkState;
import tv.fenvinor.androidtv.playback.PlaybackRestoreType;
import tv.fenvinor.androidtv.playback.RestorePlaybackDialog;
import tv.fenvinor.androidtv.playback.RestorePlaybackListener;
import tv.fenvinor.androidtv.ui.ActivityIntents;
import tv.fenvinor.androidtv.ui.fragments.dialogs.DialogCallbacks;
import tv.fenvinor.androidtv.ui.views.MenuLayout;
import tv.fenvinor.androidtv.ui.views.OnMenuSelectedListener;
import tv.fenvinor.androidtv.ui.views.ViewCallbacks;
import tv.fenvinor.androidtv.util.ElementUtils;
import tv.fenvinor.androidtv.util.TimeFormatter;
import tv.fenvinor.common.CommandException;
import tv.fenvinor.common.Logger;
import tv.fenvinor.util.ParcelReader;
import tv.fenvinor.data.Element;
import tv.fenvinor.data.ElementRelation;
import tv.fenvinor.data.Offer;
import tv.fenvinor.data.OfferType;
import tv.fenvinor.data.PaymentMethodType;
import tv.fenvinor.data.Product;

public abstract class BaseActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks, DialogCallbacks,
    CommandResultListener, ViewCallbacks {

    /**
     * Null when the layout has no bottom_menu view; every use checks for null first.
     */
    MenuLayout menuLayout;
    /**
     * Request id of the last menu load; onCommandData compares incoming ids against it.
     */
    protected String menuRequestId;
    /**
     * Code or element id of the collection this screen shows, taken from the start intent; it
     * marks the matching menu item as selected and stops that item from reopening the same
     * collection.
     */
    String selectedCollection;

    protected View backButton;
    /**
     * Created in onCreate and released and cleared in onDestroy, so it is null outside that span.
     */
    protected DetachableCommandResultReceiver commandReceiver;
    /**
     * Id of the last purchase started through PurchaseCommands; a data result carrying this id
     * starts playback of the purchased element.
     */
    protected String purchaseRequestId;
    /**
     * Intent forwarded by the starter of this screen and launched on top of it.
     */
    private Intent pendingIntent;

    /**
     * Stays -1 when the extra is absent; getTheme applies it only when it is positive.
     */
    private int themeResId;
    /**
     * Created the first time the tooltip is shown and reused after that.
     */
    OfferTooltip subscriptionTooltip;

    @Override
    public void onLoadFinished(final Loader loader, final Object data) {
        // Loaders reporting to these callbacks must deliver a Cursor or null, because the data is
        // cast here.
        logCursor(loader, (Cursor) data);
    }

    static {
        // Runs once when the class loads, letting AppCompat load vector drawables from resources
        // for every subclass.
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        Logger.trace(1, this);
        super.onCreate(savedInstanceState);

        final Intent startIntent = getIntent();
        // Any getTheme call made before this line sees the field default of 0 and applies no extra
        // style.
        themeResId = startIntent.getIntExtra("extra.theme_res_id", -1);
        pendingIntent = startIntent.getParcelableExtra("extra.pending_intent");

        Logger.trace(1, new Object[0]);

        // Only on first creation, so a recreated activity does not launch the forwarded intent a
        // second time.
        if (pendingIntent != null && savedInstanceState == null) {
            startActivity(pendingIntent);
        }

        selectedCollection = startIntent.getStringExtra("extra.main_menu_selected_collection");

        final TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(android.R.attr.textColorPrimary, typedValue, true);
        // The Handler binds to the looper of the thread running onCreate, so command results are
        // delivered on that thread.
        commandReceiver = new DetachableCommandResultReceiver(new Handler());
        // Attached before the menu is first refreshed in onResume, because that refresh can
        // enqueue a command that reports to this receiver.
        commandReceiver.attach(this);
        setContentView(getLayoutResId());

        backButton = findViewById(R.id.back_button);
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    onBackPressed();
                }
            });
        }

        menuLayout = (MenuLayout) findViewById(R.id.bottom_menu);

        if (menuLayout != null) {
            menuLayout.setOnMenuSelectedListener(new OnMenuSelectedListener() {
                @Override
                public final void onMenuSelected(final Object menuId) {
                    if (menuId instanceof SpecialCollectionId) {
                        final SpecialCollectionId specialCollectionId = (SpecialCollectionId) menuId;
                        // Selecting the item of the current screen does nothing; for example, if
                        // selectedCollection equals the search code, picking search opens no new
                        // activity.
                        if (!TextUtils.equals(selectedCollection, specialCollectionId.getCode())) {
                            startActivity(ActivityIntents.forSpecialCollection(specialCollectionId));
                        }
                    } else if (menuId instanceof Element) {
                        final Element element = (Element) menuId;
                        if (!TextUtils.equals(selectedCollection, element.getElementId())) {
                            startActivity(ActivityIntents.forCollection(element, false));
                        }
                    }
                }
            });
        }
        // Keeps the soft keyboard hidden when the window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void onStart() {
        Logger.trace(1, this);
        super.onStart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Logger.trace(1, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        invalidateOptionsMenu();
        refreshBottomMenu();
        // Runs after the menu rebuild because the tooltip anchors on the subscriptions menu item.
        showSubscriptionTooltip();
    }

    @Override
    public final void refreshOffers() {
        // Re-evaluates the tooltip against the current free subscription offers.
        showSubscriptionTooltip();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (subscriptionTooltip != null) {
            // Dismissed so the tooltip is not left showing over a paused screen.
            subscriptionTooltip.dismiss();
        }
    }

    @Override
    protected void onStop() {
        Logger.trace(1, this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Logger.trace(1, this);

        if (commandReceiver != null) {
            // Release drops the listener and, unless the receiver was detached, cancels the
            // commands it still owns.
            commandReceiver.release();
            commandReceiver = null;
        }

        super.onDestroy();
    }

    @Override
    public Resources.Theme getTheme() {
        Resources.Theme theme = super.getTheme();
        // The style is laid over the base theme on each call and is skipped at the default of -1.
        if (themeResId > 0) {
            theme.applyStyle(themeResId, true);
        }
        return theme;
    }

    @Override
    public final void onCommandDone() {
        CommandFeedback.handleDone();
    }

    @Override
    public void onCommandResult(final String reqId, final CommandException error) {
        CommandFeedback.showError(this, error);
    }

    @Override
    public void onCommandError(final String reqId, final CommandException error) {
        CommandFeedback.showCriticalError(this);
    }

    @Override
    public void onCommandData(final String reqId, final Object data) {
        // Results are routed by request id: the purchase id leads to playback, the menu id to a
        // menu rebuild, and any other id is reported as unknown.
        if (TextUtils.equals(reqId, purchaseRequestId)) {
            final PurchaseResponse response = (PurchaseResponse) data;
            playOffer(response.element, null, null, null);
            // The method is PLAY when there is no offer info or its offer id is null, and OFFER
            // otherwise.
            final PaymentMethodType paymentMethodType =
                (response.offerInfo == null || response.offerInfo.getOfferId() == null) ? PaymentMethodType.PLAY : PaymentMethodType.OFFER;
            AnalyticsTracker.getInstance().trackPurchase(response.element, response.product, paymentMethodType, response.offerInfo);

        } else if (TextUtils.equals(reqId, menuRequestId)) {
            // The load has finished, so the rebuild reads the menu collections from AppController
            // again.
            refreshBottomMenu();
        } else {
            CommandFeedback.handleUnknownResult();
        }
    }

    @Override
    public void onLoaderReset(final Loader loader) {
        Logger.trace(1, new Object[0]);
    }

    @Override
    public androidx.loader.content.Loader onCreateLoader(final int loaderId, final Bundle bundle) {
        // No loader is created here; subclasses that start loaders with this activity as callbacks
        // supply their own.
        return null;
    }

    /**
     * Layout inflated in onCreate; it may contain back_button and bottom_menu views, and both are
     * optional.
     */
    protected abstract int getLayoutResId();

    public void logCursor(final androidx.loader.content.Loader loader, final Cursor cursor) {
        // A null cursor is logged with a count of 0.
        Logger.trace(1, "loader:", loader, " " + "cursor:" + (cursor != null ? cursor.getCount() : 0));
    }

    private void refreshBottomMenu() {

        if (menuLayout != null) {
            final List<Element> menuCollections = AppController.getInstance().getMenuCollections();

            // With no collections the menu is left as it is until the load reply reaches
            // onCommandData, which calls this method again.
            if (menuCollections == null || menuCollections.size() == 0) {
                AppController.getInstance();
                menuRequestId = CommandService.enqueueCommand(new LoadMenuCommand(), commandReceiver);
            } else {
                // Cleared first so that repeated resumes do not append duplicate items.
                menuLayout.removeAllViews();

                if (menuCollections != null && menuCollections.size() > 0) {
                    for (int i = 0; i < menuCollections.size(); i++) {
                        final Element rootCollectionElement = menuCollections.get(i);
                        final boolean isCollectionSelected = TextUtils.equals(rootCollectionElement.getElementId(), selectedCollection);

                        // The free badge depends on the collection: categories need FREE_PURCHASES
                        // offers, subscriptions need FREE_MULTISUBSCRIPTION offers, and any other
                        // collection gets none.
                        final boolean isFreeCollection;
                        if (TextUtils.equals(rootCollectionElement.getElementId(), SpecialCollectionId.COLLECTION_ID_CATEGORIES.getCode())) {
                            isFreeCollection = CommandController.getInstance().hasOffers(OfferType.FREE_PURCHASES);
                        } else if (TextUtils.equals(rootCollectionElement.getElementId(),
                            SpecialCollectionId.COLLECTION_ID_SUBSCRIPTIONS.getCode())) {
                            isFreeCollection = CommandController.getInstance().hasOffers(OfferType.FREE_MULTISUBSCRIPTION);
                        } else {
                            isFreeCollection = false;
                        }

                        // Collection items are labelled with their name and given icon id 0; the
                        // search and settings items below get an icon and no label.
                        menuLayout.addMenuItem(rootCollectionElement.getName(), 0, isFreeCollection, rootCollectionElement, isCollectionSelected);
                    }

                    // Search and settings are always appended last, after the root collections.
                    menuLayout.addMenuItem(null, R.drawable.ic_menu_search_selector, false, SpecialCollectionId.COLLECTION_ID_SEARCH,
                        TextUtils.equals(SpecialCollectionId.COLLECTION_ID_SEARCH.getCode(), selectedCollection));
                    menuLayout.addMenuItem(null, R.drawable.ic_menu_settings_selector, false, SpecialCollectionId.COLLECTION_ID_SETTINGS,
                        TextUtils.equals(SpecialCollectionId.COLLECTION_ID_SETTINGS.getCode(), selectedCollection));
                }
            }
        }
    }

    private void showSubscriptionTooltip() {
        final ArrayList<Offer> offers = CommandController.getInstance().getOffers(OfferType.FREE_MULTISUBSCRIPTION);
        if (offers != null && offers.size() > 0) {
            // Worked example: for offers A with targets [X, Y] where only Y is a bundle, X is
            // taken first, then Y replaces it and the search stops; with no bundle anywhere, the
            // first non-null relation's target across all offers is kept.
            Element tooltipElement = null;

            // prefer a bundle target, otherwise fall back to the first target found
            outer:
            for (final Offer offer : offers) {
                if (offer != null && offer.getRelationGroup() != null && offer.getRelationGroup().getRelations() != null) {
                    final List<ElementRelation> relations = offer.getRelationGroup().getRelations();
                    for (final ElementRelation relation : relations) {
                        if (relation != null) {
                            // A relation with a null target leaves this null, so the next relation
                            // can still fill it.
                            if (tooltipElement == null) {
                                tooltipElement = relation.getTarget();
                            }
                            if (ElementUtils.isBundle(relation.getTarget())) {
                                tooltipElement = relation.getTarget();
                                break outer;
                            }
                        }
                    }
                }
            }

            // Cooldown: with a dismissal at 1000 and an interval of 500, the tooltip may show
            // again once the current time reaches 1500, in the units used by CommandManager.
            if (tooltipElement != null && !AccessControl.isOfferTooltipDisabled()
                && (AccessControl.getOfferTooltipDismissTime() + CommandManager.getOfferTooltipInterval()) <= CommandManager.getCurrentTime()
                && menuLayout != null) {
                final Element offerElement = tooltipElement;

                // Posted to the menu view so it runs after pending layout work, once the menu
                // items rebuilt in onResume exist.
                menuLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        // The first call inflates the tooltip; later calls dismiss the existing
                        // one and show it again against the current anchor.
                        if (subscriptionTooltip == null) {
                            final View tooltipContent = getLayoutInflater().inflate(R.layout.subscription_offer_tooltip_content, null);
                            ((TextView) tooltipContent.findViewById(R.id.description)).setText(
                                getString(R.string.subscription_offer_tooltip_description, offerElement.getContentCountDescription(),
                                    getString(ElementUtils.isBundle(offerElement) ? R.string.subscription_offer_tooltip_in_bundle
                                        : R.string.subscription_offer_tooltip_in_subscription),
                                    offerElement.getDescription()));
                            // Attached to the activity's root content view.
                            subscriptionTooltip = new OfferTooltip(BaseActivity.this, ((ViewGroup) findViewById(android.R.id.content)),
                                tooltipContent);
                            subscriptionTooltip.setListener(tooltipListener);
                        } else {
                            subscriptionTooltip.dismiss();
                        }

                        if (subscriptionTooltip != null) {
                            // The anchor is the menu view tagged with the subscriptions collection
                            // id.
                            final View view = menuLayout.findViewWithTag(SpecialCollectionId.COLLECTION_ID_SUBSCRIPTIONS);
                            subscriptionTooltip.show(getWindow(), view);
                        }
                    }
                });
            }
        }
    }

    /**
     * Dismissing stores the current time, which starts the cooldown checked in
     * showSubscriptionTooltip; the action opens the subscription offer screen.
     */
    final OfferTooltipListener tooltipListener = new OfferTooltipListener() {
        @Override
        public void onDismiss() {
            AccessControl.setOfferTooltipDismissTime(CommandManager.getCurrentTime());
        }

        @Override
        public void onAction() {
            startActivity(ActivityIntents.forSubscriptionOffer());
        }
    };

    /**
     * initLoader reuses an existing loader with the same id; any exception it raises is logged and
     * not rethrown.
     */
    protected final void startLoader(final int loaderId, final Bundle args, final LoaderManager.LoaderCallbacks<?> loaderCallbacks) {
        Logger.trace(1, this, "loaderId=", loaderId);

        try {
            LoaderManager lm = getSupportLoaderManager();
            if (lm != null) {
                lm.initLoader(loaderId, args, loaderCallbacks);
            }
        } catch (Exception cause) {
            Logger.traceError(1, cause, new Object[0]);
        }
    }

    /**
     * Destroying an id that has no loader is harmless; exceptions are logged and not rethrown.
     */
    protected final void stopLoader(final int loaderId) {
        Logger.trace(1, this, "loaderId=", loaderId);

        try {
            LoaderManager lm = getSupportLoaderManager();
            if (lm != null) {
                lm.destroyLoader(loaderId);
            }
        } catch (Exception cause) {
            Logger.traceError(1, cause, new Object[0]);
        }
    }

    public final void playOffer(final Element offer, final Element product, final Element parent, final Element subscription) {
        // Playback wins when the element is playable and available; otherwise a purchasable
        // product is bought, with parent passed as the subscription, and if neither holds nothing
        // happens.
        if (ElementUtils.isPlayableType(offer) && ElementUtils.isAvailable(offer)) {
            startPlayback(offer, subscription, (PlaybackRestoreType) null);
        } else if (ElementUtils.isPurchasable(product)) {
            purchase(product, parent, null);
        }
    }

    protected final void startPlayback(final Element element, final Element subscription, final PlaybackRestoreType restoreType) {
        // A null restore type falls back to the user's stored preference.
        final PlaybackRestoreType playbackRestoreType = restoreType == null ? AccessControl.getPlaybackRestoreType() : restoreType;
        final long playbackStartPos = ParcelReader.readLong(element.getPlaybackTimeMark());
        // For example, a time mark of 0 forces FROM_BEGINNING even when the preference is ASK,
        // because there is no position to resume from.
        final boolean forceRestartByContentType = playbackStartPos <= 0 || ElementUtils.mustPlayFromBeginning(element);
        final PlaybackRestoreType actualRestoreType = forceRestartByContentType ? PlaybackRestoreType.FROM_BEGINNING : playbackRestoreType;

        // ASK shows a dialog with the formatted resume position; both choices start playback under
        // request code 120, as the direct path does.
        if (actualRestoreType == PlaybackRestoreType.ASK) {
            RestorePlaybackDialog.newInstance(new RestorePlaybackListener() {
                @Override
                public void onContinue() {
                    startActivityForResult(ActivityIntents.forPlayback(BaseActivity.this, element, subscription, PlaybackRestoreType.CONTINUE), 120);
                }

                @Override
                public void onStartOver() {
                    startActivityForResult(ActivityIntents.forPlayback(BaseActivity.this, element, subscription, PlaybackRestoreType.FROM_BEGINNING), 120);
                }
            }, element.getName(),
                TimeFormatter.formatDuration(playbackStartPos)).showDialog(getSupportFragmentManager(), null);
        } else {
            startActivityForResult(ActivityIntents.forPlayback(this, element, subscription, actualRestoreType), 120);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Bundle extras = null;

        if (data != null) {
            extras = data.getExtras();
        }

        // Request code 120 comes from playback and 5 from the error screen that playback failures
        // open.
        switch (requestCode) {
            case 120:
                switch (resultCode) {
                    // A playback error opens the error screen under code 5, but only when an error
                    // is present in the result.
                    case 2:
                        if (extras != null && extras.containsKey("error_code_key")) {
                            startActivityForResult(ActivityIntents.forError((CommandException) extras.getSerializable("error_code_key"),
                                (Element) extras.getParcelable("extra.element"), true),
                                5);
                        }
                        break;
                    // The returned element is passed as both offer and subscription.
                    case 3:
                        if (data != null) {
                            final Element element = data.getParcelableExtra("extra.element");
                            purchase(element, element, null);
                        }
                        break;
                }
                break;
            case 5:
                // Result 10 retries playback of the element stored under error_code_cover;
                // RESULT_OK (-1) closes this screen.
                if (resultCode == 10) {
                    if (extras != null && extras.containsKey("error_code_cover")) {
                        startPlayback((Element) extras.getParcelable("error_code_cover"),
                            (Element) extras.getParcelable("extra.subscription"), null);
                    }
                } else if (resultCode == -1) {
                    finish();
                }
                break;
        }
    }

    public final void purchase(final Element offer, final Element subscription, final Product productParam) {
        // When offline, an error screen with code 1 opens and nothing is tracked or purchased.
        if (NetworkState.isOffline()) {
            startActivity(ActivityIntents.forError(new CommandException().withCode(1), null, false));
        } else if (ElementUtils.isPurchasable(offer)) {
            final Product product = ElementUtils.getDefaultProduct(offer);

            // Branch choice: with a default product and no explicit product, that default is
            // bought; with an explicit product that has an unused offer, the purchase uses that
            // offer; in every other case the purchase screen opens instead.
            if (product != null && productParam == null) {
                AnalyticsTracker.getInstance().trackPurchaseStart(offer, product);
                PurchaseCommands.getInstance();
                purchaseRequestId = PurchaseCommands.startPurchase(commandReceiver, offer, product, null, false, null);
            } else if (productParam != null && ElementUtils.hasOffer(productParam) && !ElementUtils.isOfferUsed(productParam)) {
                AnalyticsTracker.getInstance().trackPurchaseStart(offer, productParam);
                PurchaseCommands.getInstance();
                purchaseRequestId = PurchaseCommands.startPurchase(commandReceiver, offer, productParam, productParam.getOffer(), true, null);
            } else {
                AnalyticsTracker.getInstance().trackPurchaseStart(offer, null);
                // The purchase screen receives the subclass's result intent, which is null unless
                // getPurchaseResultIntent is overridden.
                startActivityForResult(ActivityIntents.forPurchase(offer, subscription, productParam, getPurchaseResultIntent()), 222);
            }
        }
    }

    /**
     * Subclasses override this to hand the purchase screen an intent; the base returns null.
     */
    protected Intent getPurchaseResultIntent() {
        return null;
    }

    @Override
    public void forwardResult(final String requestId, final String dialogTag, final Bundle bundle) {
        // Results without a dialog tag are dropped.
        if (!TextUtils.isEmpty(dialogTag)) {
            final Fragment dialogFragment = getSupportFragmentManager().findFragmentByTag(dialogTag);
            // Only a fragment found by that tag that implements DialogCallbacks receives the
            // result.
            if (dialogFragment instanceof DialogCallbacks) {
                ((DialogCallbacks) dialogFragment).forwardResult(requestId, dialogTag, bundle);
            }
        }
    }

    @Override
    public void forwardError(final String requestId, final String dialogTag, final Bundle bundle) {
        // Same routing as forwardResult, but for errors.
        if (!TextUtils.isEmpty(dialogTag)) {
            final Fragment dialogFragment = getSupportFragmentManager().findFragmentByTag(dialogTag);
            if (dialogFragment instanceof DialogCallbacks) {
                ((DialogCallbacks) dialogFragment).forwardError(requestId, dialogTag, bundle);
            }
        }
    }

    @Override
    public final void onNoop(final String reqId) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
