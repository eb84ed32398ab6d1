/*
 * Shows a detail card for the catalog element passed in the launching intent, optionally within a
 * subscription and a collection. onCreate builds either a single details pane (subscription mode)
 * or a tab strip and header, and starts loader 555. logCursor hands the loader's cursor to an
 * ElementLoadTask, and onElementLoaded takes the element read from it, rebuilds the tabs and
 * enqueues a MovieCardRequest whose reply in onCommandData sets the prev/next buttons and
 * background. Tab selection, D-pad keys, dialog callbacks and activity results all read and update
 * the shared element, subscription, selectedTab, requestId and the firstLaunch and
 * showPostPlayback flags.
 */
package tv.fenvinor.androidtv.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.loader.content.Loader;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import tv.fenvinor.androidtv.R;
import tv.fenvinor.androidtv.b.MovieCardRequest;
import tv.fenvinor.androidtv.controller.AppController;
import tv.fenvinor.androidtv.controller.CommandService;
import tv.fenvinor.androidtv.controller.PurchaseCommands;
import tv.fenvinor.androidtv.controller.SessionController;
import tv.fenvinor.androidtv.analytics.AnalyticsTracker;
import tv.fenvinor.androidtv.data.MoviecardElementInfo;
import tv.fenvinor.androidtv.dataprovider.DataRequest;
import tv.fenvinor.androidtv.dataprovider.ElementCursorProvider;
import tv.fenvinor.androidtv.playback.PlaybackRestoreType;
import tv.fenvinor.androidtv.playback.PlayerActivity;
import tv.fenvinor.androidtv.ui.c.AboutFragment;
import tv.fenvinor.androidtv.ui.c.EpisodesFragment;
import tv.fenvinor.androidtv.ui.c.HeaderFragment;
import tv.fenvinor.androidtv.ui.c.InfoFragment;
import tv.fenvinor.androidtv.ui.c.MovieCardListener;
import tv.fenvinor.androidtv.ui.c.Refreshable;
import tv.fenvinor.androidtv.ui.c.SimilarFragment;
import tv.fenvinor.androidtv.ui.c.WatchRequestListener;
import tv.fenvinor.androidtv.ui.c.a.DialogCallbacks;
import tv.fenvinor.androidtv.ui.c.a.MessageDialog;
import tv.fenvinor.androidtv.ui.c.a.PostPlaybackDialog;
import tv.fenvinor.androidtv.ui.util.BaseActivity;
import tv.fenvinor.androidtv.ui.util.CarouselUtils;
import tv.fenvinor.androidtv.ui.util.DetachableCommandResultReceiver;
import tv.fenvinor.androidtv.ui.views.MovieCardTabsLayout;
import tv.fenvinor.androidtv.ui.views.TabSelectedListener;
import tv.fenvinor.androidtv.util.ElementUtils;
import tv.fenvinor.common.CommandException;
import tv.fenvinor.common.Logger;
import tv.fenvinor.data.Element;
import tv.fenvinor.data.ElementRelation;
import tv.fenvinor.data.ElementType;
import tv.fenvinor.data.Product;

public class MovieCardActivity extends BaseActivity implements View.OnClickListener, DialogCallbacks, WatchRequestListener, MovieCardListener {
    /**
     * Stays true until the first onElementLoaded run. It decides whether the command request is
     * enqueued, whether a null element closes the card, and whether the loading view stays up.
     */
    protected boolean firstLaunch = true;

    private MovieCardTabsLayout tabsLayout;
    private View prevButton;
    private View nextButton;
    private View seasonsButton;
    private TextView seasonsButtonText;
    private TextView detailsTitle;
    /**
     * Last position chosen in the tab listener. updateTabs reapplies it after rebuilding the
     * labels, so a reload keeps the user on the same tab.
     */
    int selectedTab;
    /**
     * Starts as the intent extra and is replaced by each element delivered to onElementLoaded.
     */
    Element element;
    /**
     * A non-null value switches the card to subscription mode: no tab strip, side padding,
     * prev/next navigation, and the subscription passed to playback and purchase calls.
     */
    Element subscription;
    private Element collection;
    /**
     * Set in onActivityResult when the played element equals the free child. It is reset the first
     * time onElementLoaded shows the post-playback dialog.
     */
    boolean showPostPlayback;
    private View loadingView;
    private View contentView;
    /**
     * Filled from the command result's alt relation. Its target is opened by the next button.
     */
    private ElementRelation nextRelation;
    /**
     * Filled from the command result's main relation. Its target is opened by the prev button.
     */
    private ElementRelation prevRelation;
    private int contentPadding;
    /**
     * The most recent ElementLoadTask. logCursor cancels it before starting another one for a
     * newer cursor.
     */
    private AsyncTask loadTask;

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The data is cast to Cursor and passed to logCursor, which also starts parsing it, not
        // only logging it.
        logCursor(loader, (Cursor) data);
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_moviecard;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // The intent's copy drives the first layout. The loader later supplies the element through
        // onElementLoaded.
        element = intent.getParcelableExtra("extra.element");

        subscription = intent.getParcelableExtra("extra.subscription");
        collection = intent.getParcelableExtra("extra.collection");


        loadingView = findViewById(R.id.loading);
        // Shown from the start. onCommandData hides it, and so do later onElementLoaded runs.
        setLoadingVisible(true);
        tabsLayout = (MovieCardTabsLayout) findViewById(R.id.tabs);
        prevButton = findViewById(R.id.prev);
        nextButton = findViewById(R.id.next);
        contentView = findViewById(R.id.content);
        detailsTitle = (TextView) findViewById(R.id.details_title);

        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        seasonsButton = findViewById(R.id.seasonsBtn);
        seasonsButton.setOnClickListener(this);
        seasonsButtonText = (TextView) findViewById(R.id.seasonsBtnText);

        // Without a subscription the padding is 0 on both sides. With one, both sides use the
        // subscription padding dimension.
        contentPadding = subscription == null ? 0 : getResources().getDimensionPixelSize(R.dimen.movie_card_subscription_content_padding);
        contentView.setPadding(contentPadding, 0, contentPadding, 0);

        // onCreateLoader builds loader 555 from the element. Its cursor returns through
        // onLoadFinished.
        startLoader(555, null, this);

        FragmentManager fragmentManager = getSupportFragmentManager();

        // In subscription mode the tab strip is hidden and unfocusable, and a fixed title replaces
        // it.
        if (subscription != null) {
            tabsLayout.setVisibility(View.GONE);
            tabsLayout.setFocusable(false);
            detailsTitle.setVisibility(View.VISIBLE);

            // The seasons button exists only for multipart movies and serials. Its label picks the
            // episodes wording for multipart movies and the seasons/episodes wording for serials.
            if (element.getElementType() == ElementType.MULTIPART_MOVIE || element.getElementType() == ElementType.SERIAL) {
                seasonsButton.setVisibility(View.VISIBLE);
                seasonsButtonText.setText(element.getElementType() == ElementType.MULTIPART_MOVIE ? R.string.moviecard_label_mp_episodes : R.string.moviecard_label_seasons_episodes);
            } else {
                seasonsButton.setVisibility(View.GONE);
            }

            // Only the three movie and serial types set a title. Any other type keeps the layout's
            // text.
            if (element != null) {
                switch (element.getElementType()) {
                    case SINGLE_MOVIE:
                    case MULTIPART_MOVIE:
                        detailsTitle.setText(R.string.moviecard_about_movie);
                        break;
                    case SERIAL:
                        detailsTitle.setText(R.string.moviecard_about_serial);
                        break;
                }
            }

            // With no tabs to choose from, the details container gets an AboutFragment directly.
            AboutFragment movieDetailsFragment = AboutFragment.newInstance(element, subscription);
            fragmentManager.beginTransaction()
                    .replace(R.id.movieDetailsFragment, movieDetailsFragment, "details_tag")
                    .commit();
        } else {
            tabsLayout.setFocusable(true);
            seasonsButton.setVisibility(View.GONE);
            detailsTitle.setVisibility(View.GONE);
            tabsLayout.setVisibility(View.VISIBLE);
            // Only labels are built here. The details fragment is placed by the tab listener
            // registered in onResume.
            updateTabs();
        }

        // The header fragment is placed in both modes.
        HeaderFragment movieHeaderFragment = HeaderFragment.newInstance(element, subscription);
        fragmentManager.beginTransaction()
                .replace(R.id.movieHeaderFragment, movieHeaderFragment, "header_tag")
                .commit();


        // D-pad routing from the back button: down goes to watch_button, right goes to the tab
        // strip.
        backButton.setNextFocusDownId(R.id.watch_button);
        backButton.setNextFocusRightId(R.id.tabs);
    }

    private void setLoadingVisible(boolean visible) {
        loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registered here and cleared in onPause, so tab changes never commit fragment
        // transactions while the activity is paused.
        tabsLayout.setOnTabSelectedListener(new TabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                selectedTab = position;
                FragmentManager fragmentManager = getSupportFragmentManager();
                // Fragments are tagged with their position string. An existing one is reused, and
                // refreshed if it is Refreshable, instead of being rebuilt.
                String tag = String.valueOf(position);
                Fragment fragment = fragmentManager.findFragmentByTag(tag);

                ElementType parentType = element.getElementType();
                if (fragment == null) {
                    // Position-to-fragment table that must match the label order in updateTabs.
                    // SERIAL maps 0 About, 1 Episodes, 2 Info, 3 Similar. SEASON maps 0 Episodes,
                    // 1 About. SINGLE_MOVIE maps 0 About, 1 Info, 2 Similar.
                    switch (position) {
                        case 0:
                            switch (parentType) {
                                case SINGLE_MOVIE:
                                case MULTIPART_MOVIE:
                                case SERIAL:
                                    fragment = AboutFragment.newInstance(element, subscription);
                                    break;
                                case SEASON:
                                    fragment = EpisodesFragment.newInstance(element, subscription);
                                    break;
                            }
                            break;

                        case 1:
                            switch (parentType) {
                                case SINGLE_MOVIE:
                                    fragment = InfoFragment.newInstance(element, subscription);
                                    break;

                                case SERIAL:
                                case MULTIPART_MOVIE:
                                    fragment = EpisodesFragment.newInstance(element, subscription);
                                    break;

                                case SEASON:
                                    fragment = AboutFragment.newInstance(element, subscription);
                                    break;
                            }
                            break;

                        case 2:
                            switch (parentType) {
                                case SINGLE_MOVIE:
                                    fragment = SimilarFragment.newInstance(element, subscription);
                                    break;

                                case SERIAL:
                                case MULTIPART_MOVIE:
                                    fragment = InfoFragment.newInstance(element, subscription);
                                    break;
                            }
                            break;
                        case 3:
                            switch (parentType) {
                                case SERIAL:
                                case MULTIPART_MOVIE:
                                    fragment = SimilarFragment.newInstance(element, subscription);
                                    break;
                            }
                            break;
                    }
                } else if (fragment instanceof Refreshable) {
                    ((Refreshable) fragment).refresh();
                }

                // replace is used without a back stack, so the previous fragment is removed. The
                // lookup above therefore only finds the fragment of the tab already on screen, as
                // when the same position is selected again.
                fragmentManager.beginTransaction()
                        .replace(R.id.movieDetailsFragment, fragment, tag)
                        .commit();
            }
        });


        // If the seasons button held focus on resume, focus moves to the header container instead.
        if (seasonsButton.isFocused()) {
            seasonsButton.clearFocus();
            findViewById(R.id.movieHeaderFragment).requestFocus();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Detaches the listener so tab events while paused are ignored.
        tabsLayout.setOnTabSelectedListener(null);
    }

    //*********************************************** Command processing *******************************************************

    private String requestId;

    // Called with the element read from the loader's cursor
    final void onElementLoaded(Element loaded) {
        // Runs before the field is replaced below, so the first MovieCardRequest is built from the
        // intent's element.
        if (firstLaunch) {
            showSubscriptionTooltip();
        }
        // A null element on any later delivery closes the card. Otherwise the field takes the
        // loaded value.
        if (loaded == null && !firstLaunch) {
            finish();
        } else {
            element = loaded;
        }
        // On the first run the loading view stays visible until onCommandData hides it. Later runs
        // hide it at once.
        setLoadingVisible(firstLaunch);
        firstLaunch = false;
        // Tabs are rebuilt only outside subscription mode, because the strip is hidden there.
        if (subscription == null) {
            updateTabs();
        }
        // Shown at most once per flag set, since the flag is cleared first. It also requires a
        // logged-in session and a watched free child of the loaded element.
        if (showPostPlayback && SessionController.getInstance().isLoggedIn() && ElementUtils.isWatched(ElementUtils.getFreeChild(loaded))) {
            showPostPlayback = false;
            if (element != null && subscription != null) {
                String title = getString(R.string.post_playback_free_child_title);
                String message = getString(R.string.post_playback_free_child_message, element.getName(), subscription.getName());
                View content = LayoutInflater.from(this).inflate(R.layout.post_playback_free_child_content, null, false);
                ((TextView) content.findViewById(R.id.message))
                        .setText(getString(R.string.post_playback_free_child_feature_1, subscription.getSubtitle(), subscription.getName()));
                // The same tag lets forwardResult recognise this dialog's confirmation and start
                // playOffer for the subscription.
                PostPlaybackDialog dialog = PostPlaybackDialog.create("post_playpack_tag", title, message, ElementUtils.getPosterUrl(element));
                dialog.setCustomContent(content);
                dialog.show(getSupportFragmentManager(), "post_playpack_tag");
            }
        }
    }

    /**
     * Enqueues a MovieCardRequest for the element, subscription and collection on CommandService.
     * The reply reaches onCommandData or onCommandResult through commandReceiver.
     */
    final void showSubscriptionTooltip() {
        Logger.debug(1);

        AppController.init();
        DetachableCommandResultReceiver receiver = commandReceiver;
        MovieCardRequest request = new MovieCardRequest(element, subscription, collection);
        request.prepare();
        // Each call overwrites the id. Replies to older requests then fall through to the generic
        // status display.
        requestId = CommandService.enqueueCommand(request, receiver);
    }

    @Override
    public final void onCommandData(String id, Object result) {
        super.onCommandData(id, result);
        // Only this card's request is interpreted. Other commands sharing the receiver, such as
        // purchases, only get the status display below.
        if (id.equals(requestId)) {
            MoviecardElementInfo info = (MoviecardElementInfo) result;
            // Outside subscription mode, or with no info, the card gets the plain background and
            // no prev/next buttons.
            if (subscription == null || info == null) {
                contentView.setBackgroundColor(getResources().getColor(R.color.movie_card_background));
                prevButton.setVisibility(View.GONE);
                nextButton.setVisibility(View.GONE);
            } else {
                // Background per relation: both present gives bg_moviecard_sub, only prev gives
                // bg_moviecard_sub_prev, only next gives bg_moviecard_sub_next, and neither gives
                // the plain color.
                nextRelation = info.getAltRelation();
                prevRelation = info.getRelation();
                if (nextRelation != null && prevRelation != null) {
                    contentView.setBackgroundResource(R.drawable.bg_moviecard_sub);
                } else if (prevRelation != null) {
                    contentView.setBackgroundResource(R.drawable.bg_moviecard_sub_prev);
                } else if (nextRelation != null) {
                    contentView.setBackgroundResource(R.drawable.bg_moviecard_sub_next);
                } else {
                    contentView.setBackgroundColor(getResources().getColor(R.color.movie_card_background));
                }

                // Button visibility follows the same relations. The prev button needs getRelation,
                // the next button needs getAltRelation.
                prevButton.setVisibility(info.getRelation() != null ? View.VISIBLE : View.GONE);
                nextButton.setVisibility(info.getAltRelation() != null ? View.VISIBLE : View.GONE);
            }
        }
        // Runs for every command id, and the loading view is hidden after any data arrives.
        CarouselUtils.showCommandStatus(id, findViewById(android.R.id.content));
        setLoadingVisible(false);
    }

    @Override
    public final void onCommandResult(String id, CommandException e) {
        super.onCommandResult(id, e);
        // A failure of this card's request closes the activity. A success, or any result for
        // another command, shows the command status.
        if (id.equals(requestId) && e != null) {
            finish();
        } else {
            CarouselUtils.showCommandStatus(id, findViewById(android.R.id.content));
        }
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        Logger.trace(1, "loaderId: ", id);
        // For id 555 a loader is built from ElementCursorProvider's request for the element. A
        // null request or an exception falls back to the base class loader.
        if (id == 555) {
            try {
                DataRequest request = ElementCursorProvider.getDataRequest(element);
                if (request != null) {
                    return ElementCursorProvider.createLoader(this, request);
                }
            } catch (Exception e) {
                Logger.error(1, e);
            }
        }
        return super.onCreateLoader(id, args);
    }

    @Override
    public final void logCursor(Loader loader, Cursor cursor) {
        Logger.debug(1, "loader:", loader);
        Logger.trace(1, "cursor:", cursor, "count=", (cursor != null ? cursor.getCount() : "?"));
        // A null loader gets id -1, so it never matches 555.
        int id = loader != null ? loader.getId() : -1;
        if (id == 555) {
            // cancel(false) does not interrupt a running task, it only marks it cancelled. A fresh
            // task is then started for the latest cursor.
            if (loadTask != null) {
                loadTask.cancel(false);
            }
            loadTask = new ElementLoadTask(this).execute(cursor);
        }
    }

    @Override
    public final void onWatchRequested(Element element, Element parent) {
        // In subscription mode the subscription itself is the offer. Otherwise
        // ElementUtils.findPlayable picks one from the element.
        if (subscription != null) {
            playOffer(element, subscription, parent, subscription);
        } else {
            Element playable = ElementUtils.findPlayable(element, true);
            playOffer(element, playable, parent, subscription);
        }
    }

    @Override
    public final void refreshBottomMenu() {
        // Starts PlayerActivity in trailer mode with request code 120. onActivityResult inspects
        // the result of that request code.
        Element elementById = element;
        Intent playTrailerIntent = new Intent(this, PlayerActivity.class);
        playTrailerIntent.setAction(Intent.ACTION_VIEW);
        playTrailerIntent.putExtra("extra.element", elementById);
        playTrailerIntent.putExtra("extra.play_trailer", true);
        startActivityForResult(playTrailerIntent, 120);
    }

    @Override
    public void onBagButtonClick(View v) {
        String commandId;

        // A positive bookmark date renews the purchase; a missing or zero date starts a new one.
        // Each branch records its own analytics event.
        Long bookmarkDate = element.getBookmarkDate();
        if (bookmarkDate != null && bookmarkDate > 0) {
            PurchaseCommands.getInstance();
            commandId = PurchaseCommands.renewPurchase(commandReceiver, element, subscription);
            AnalyticsTracker.getInstance().trackRenewal(element);
        } else {
            PurchaseCommands.getInstance();
            commandId = PurchaseCommands.startPurchase(commandReceiver, element, subscription);
            AnalyticsTracker.getInstance().trackPurchase(element);
        }

        // The command id is kept as the view tag, and the view is disabled so further clicks do
        // nothing while it stays disabled.
        v.setTag(commandId);
        v.setEnabled(false);
    }

    @Override
    public final void onProductSelected(Product product) {
        // The current element is passed both as the item and as its parent to purchase.
        purchase(element, element, product);
    }


    // *********************************************** Navigation ******************************************************

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.prev:
                // Opens a new card for the relation target with the same subscription and
                // collection, then finishes this one, so stepping through cards does not grow the
                // back stack.
                Element prevElement = prevRelation != null ? prevRelation.getTarget() : null;
                intent = ActivityIntents.movieCardIntent(prevElement, subscription, collection);
                startActivity(intent);
                finish();
                break;
            case R.id.next:
                Element nextElement = nextRelation != null ? nextRelation.getTarget() : null;
                intent = ActivityIntents.movieCardIntent(nextElement, subscription, collection);
                startActivity(intent);
                finish();
                break;

            case R.id.seasonsBtn:
                // Opens the seasons screen for the element, keeping the subscription.
                intent = new Intent(this, MovieCardSeasonsActivity.class);
                intent.putExtra("extra.element", element);
                intent.putExtra("extra.subscription", subscription);
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // D-pad presses on a focused seasons, prev or next button trigger that button's click. The
        // key is still passed to the base class afterwards.
        View focusedView = getCurrentFocus();

        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (focusedView != null && focusedView.getId() == seasonsButton.getId()) {
                    seasonsButton.performClick();
                }
                break;

            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (focusedView != null && focusedView.getId() == prevButton.getId()) {
                    prevButton.performClick();
                }
                break;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (focusedView != null && focusedView.getId() == nextButton.getId()) {
                    nextButton.performClick();
                }
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void handleTabKey(int keyCode) {
        View focusedView = getCurrentFocus();
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // Selects the next tab, for example 1 to 2. If the focused view has no explicit
                // right neighbour (-1, View.NO_ID) and the next button is visible, focus jumps to
                // that button.
                tabsLayout.setSelectedPosition(tabsLayout.getSelectedPosition() + 1);
                if (focusedView != null && focusedView.getNextFocusRightId() == -1 && nextButton.getVisibility() == View.VISIBLE) {
                    nextButton.requestFocus();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // On the first tab, LEFT leaves the strip for the header container, but only when
                // no explicit left neighbour is set. On any other tab it selects the previous one.
                if (tabsLayout.getSelectedPosition() == 0) {
                    if (focusedView != null && focusedView.getNextFocusLeftId() == -1) {
                        View headerFragment = findViewById(R.id.movieHeaderFragment);
                        headerFragment.requestFocus();
                    }
                } else {
                    tabsLayout.setSelectedPosition(tabsLayout.getSelectedPosition() - 1);
                }
                break;
            default:
                break;
        }
    }

    //*********************************************** Pager and Tabs and Fragments  *******************************************************

    final void updateTabs() {
        // Labels must keep the order expected by the tab listener's table. For example, a SERIAL
        // with 3 children and a similar total of 5 yields About, Seasons(3), Info, Similar. With a
        // similar total of 0, the last tab is omitted.
        if (element != null) {
            ArrayList<String> tabs = new ArrayList<>();
            switch (element.getElementType()) {
                case SINGLE_MOVIE:
                    tabs.add(getString(R.string.moviecard_tab_about));
                    tabs.add(getString(R.string.moviecard_tab_info));
                    if (getSimilarCount() > 0) {
                        tabs.add(getString(R.string.moviecard_tab_similar));
                    }
                    break;

                case SERIAL:
                    tabs.add(getString(R.string.moviecard_tab_about));
                    // Null children count as 0 in the label.
                    tabs.add(getString(R.string.moviecard_tab_seasons, element.getChildren() == null ? 0 : element.getChildren().size()));
                    tabs.add(getString(R.string.moviecard_tab_info));
                    if (getSimilarCount() > 0) {
                        tabs.add(getString(R.string.moviecard_tab_similar));
                    }
                    break;

                case MULTIPART_MOVIE:
                    tabs.add(getString(R.string.moviecard_tab_about));
                    tabs.add(getString(R.string.moviecard_tab_series, element.getChildren() == null ? 0 : element.getChildren().size()));
                    tabs.add(getString(R.string.moviecard_tab_info));
                    if (getSimilarCount() > 0) {
                        tabs.add(getString(R.string.moviecard_tab_similar));
                    }
                    break;

                case SEASON:
                    tabs.add(getString(R.string.moviecard_tab_episodes, element.getChildren() == null ? 0 : element.getChildren().size()));
                    tabs.add(getString(R.string.moviecard_tab_about));
                    break;
            }
            tabsLayout.setTabs(tabs);
            // Restores the previously chosen tab after the labels are replaced.
            tabsLayout.setSelectedPosition(selectedTab);
        }
    }

    private int getSimilarCount() {
        // Returns 0 when the element, its similar block or its total is missing. Otherwise it
        // returns the unboxed total.
        return (element != null && element.getSimilar() != null && element.getSimilar().getTotal() != null) ? element.getSimilar().getTotal() : 0;
    }

    //******************************* FREE child watch *****************************************


    @Override
    public final void showFreeChildDialog(Element elementById) {
        // The episode travels in the dialog arguments under "arg.dialog.free_child". forwardResult
        // reads it back under the "free_tag" type to start playback.
        Bundle args = new Bundle();
        args.putParcelable("arg.dialog.free_child", elementById);
        MessageDialog mc = MessageDialog.create(
                "free_tag",
                null,
                R.layout.dialog_play_pilot,
                null,
                getString(R.string.moviecard_watch_free_episode_message,
                        ElementUtils.getSeasonNumber(elementById),
                        ElementUtils.getEpisodeNumber(elementById),
                        subscription.getName()
                ),
                getString(R.string.button_watch_free),
                getString(R.string.button_subscribe),
                args,
                false);
        mc.show(getSupportFragmentManager(), null);
    }

    @Override
    public final void forwardResult(String type, String id, Bundle data) {
        // The free-episode dialog plays the stored episode with CONTINUE restore. The
        // post-playback dialog offers the subscription. Other types go to the base class.
        if ("free_tag".equals(type)) {
            Element elementById = null;
            if (data != null) {
                elementById = data.getParcelable("arg.dialog.free_child");
            }
            if (elementById != null) {
                startPlayback(elementById, subscription, PlaybackRestoreType.CONTINUE);
            }
        } else if ("post_playpack_tag".equals(type)) {
            playOffer(null, subscription, element, subscription);
        } else {
            super.forwardResult(type, id, data);
        }
    }

    @Override
    public final void forwardError(String type, String id, Bundle data) {
        // For the free-episode dialog, this path offers the subscription instead of playing the
        // episode.
        if ("free_tag".equals(type)) {
            playOffer(null, subscription, element, subscription);
        } else {
            super.forwardError(type, id, data);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a request-120 result whose extras contain "error_code_cover" is handled here.
        // Anything else, including a null intent, goes to the base class.
        Bundle extras = data != null ? data.getExtras() : null;

        if (requestCode == 120) {
            if (extras == null || !extras.containsKey("error_code_cover")) {
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }

            // Shows the loading view and flags the post-playback dialog when the element that
            // played equals the current free child. The flag is acted on in onElementLoaded, and
            // the card request is re-enqueued.
            setLoadingVisible(true);
            Element playedOffer = extras.getParcelable("extra.element");
            Element freeChild = ElementUtils.getFreeChild(element);
            if (freeChild != null && freeChild.equals(playedOffer)) {
                showPostPlayback = true;
            }
            showSubscriptionTooltip();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
