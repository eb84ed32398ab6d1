/*
 * Shows a splash screen, waits for the startup config command, then decides which screens to open.
 * onCreate registers a receiver with CommandManager and starts a fade-in with a 3 s timeout. The
 * onCommand* callbacks react only to the returned configKey. They either open the config screen
 * for a result, resolve a deep link from the launch Intent, or start the normal chain. Each launch
 * is wrapped in pendingRunnable, which runs only once splashTimeoutPassed is set; whichever of the
 * timeout or the config answer comes last posts it. startWithIntent stacks the startup steps, an
 * optional extra screen and an optional migration screen, then starts them together and finishes.
 */
package tv.fenvinor.androidtv.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tv.fenvinor.androidtv.R;
import tv.fenvinor.androidtv.TheApplication;
import tv.fenvinor.androidtv.analytics.AnalyticsTracker;
import tv.fenvinor.androidtv.controller.CommandController;
import tv.fenvinor.androidtv.controller.CommandManager;
import tv.fenvinor.androidtv.controller.NotificationController;
import tv.fenvinor.androidtv.AccessControl;
import tv.fenvinor.androidtv.data.CollectionLayoutType;
import tv.fenvinor.androidtv.data.ElementCollectionInfo;
import tv.fenvinor.androidtv.data.SpecialCollectionId;
import tv.fenvinor.androidtv.data.StartupStep;
import tv.fenvinor.androidtv.dataprovider.ElementCursorProvider;
import tv.fenvinor.androidtv.ui.collection.ListType;
import tv.fenvinor.androidtv.ui.util.BaseActivity;
import tv.fenvinor.androidtv.ui.views.SplashView;
import tv.fenvinor.common.ActivityHelper;
import tv.fenvinor.common.CommandException;
import tv.fenvinor.common.Logger;
import tv.fenvinor.data.Element;
import tv.fenvinor.data.ElementType;
import tv.fenvinor.data.LandingCollectionInfo;
import tv.fenvinor.data.NotificationType;

public class StartupActivity extends BaseActivity {
    SplashView splashView;
    /**
     * Created on the thread that builds the activity, so every runnable posted here runs on the UI
     * thread.
     */
    Handler handler = new Handler();
    /**
     * Set once by splashTimeoutRunnable; until then queued launch actions are stored but not
     * posted.
     */
    boolean splashTimeoutPassed;
    /**
     * The latest queued launch action; each call to refreshBottomMenu or startWithIntent replaces
     * the previous one.
     */
    Runnable pendingRunnable;
    /**
     * Identifies this activity's config command, so callbacks for other commands are ignored.
     */
    private String configKey;

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_startup;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.log(1);
        super.onCreate(savedInstanceState);

        splashView = (SplashView) findViewById(R.id.splash);

        AnalyticsTracker.getInstance().trackStartup();

        TextView buildTypeTextView = (TextView) findViewById(R.id.build_type);
        // buildType is null here, so the build-type label takes the hidden branch.
        String buildType = null;
        if (TextUtils.isEmpty(buildType)) {
            buildTypeTextView.setVisibility(View.GONE);
        } else {
            buildTypeTextView.setText(buildType);
            buildTypeTextView.setVisibility(View.VISIBLE);
        }

        Logger.log(1);
        CommandManager.init();
        // Registering before the splash starts means a fast config answer is only queued in
        // pendingRunnable, not launched early.
        configKey = CommandManager.registerReceiver(commandReceiver);
        if (splashView != null) {
            // fade the splash in, then wait for the timeout before leaving
            splashView.setVisibility(View.VISIBLE);
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(splashView, View.ALPHA, new float[]{0.0F, 1.0F});
            fadeIn.setDuration(2000L);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(fadeIn);
            animatorSet.start();
            // The fade takes 2000 ms and launches wait 3000 ms, so the splash stays fully visible
            // for about a second. The timeout is scheduled only when the splash view exists.
            handler.postDelayed(splashTimeoutRunnable, 3000L);
        }
    }

    /**
     * Marks the minimum splash time as passed and posts any action queued before it. Actions
     * queued later see the flag and post themselves.
     */
    Runnable splashTimeoutRunnable = new Runnable() {

        @Override
        public void run() {
            Logger.trace(1, "Splash timeout");
            splashTimeoutPassed = true;
            if (pendingRunnable != null) handler.post(pendingRunnable);
        }
    };

    /**
     * Queues opening the config screen with request code 9902; onActivityResult handles the
     * answer.
     */
    private void refreshBottomMenu() {
        pendingRunnable = new Runnable() {

            @Override
            public void run() {
                Intent intent = ActivityIntents.getConfigIntent();
                startActivityForResult(intent, 9902);
                if (splashView != null) {
                    handler.removeCallbacks(splashTimeoutRunnable);
                    splashView.hide();
                }
            }
        };
        if (splashTimeoutPassed) handler.post(pendingRunnable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A RESULT_OK from the config screen continues normal startup; any other result, including
        // Back, closes the splash.
        if (requestCode == 9902) {
            if (resultCode == RESULT_OK) {
                showSubscriptionTooltip();
            } else {
                StartupActivity.this.finish();
            }
        }
    }

    @Override
    public final void onCommandResult(String cmdId, CommandException cmdException) {
        Logger.warn(1, cmdId);
        if (TextUtils.equals(cmdId, configKey)) {
            Logger.warn(1, "config check error");
            if (CommandController.getInstance().isConfigValid()) {
                showSubscriptionTooltip();
            } else {
                refreshBottomMenu();
            }
        }
    }

    @Override
    public final void onCommandError(String cmdId, CommandException exception) {
        Logger.log(1, cmdId);
        if (TextUtils.equals(cmdId, configKey)) {
            refreshBottomMenu();
        }
    }

    @Override
    public final void onCommandData(String cmdId, Object response) {
        Logger.log(1, cmdId);
        if (TextUtils.equals(cmdId, configKey)) {
            boolean handled = false;
            Intent intent = getIntent();
            if (intent != null) {
                Uri uri = intent.getData();
                if (uri != null && TheApplication.SCHEME.equals(uri.getScheme())) {
                    Logger.trace(1, uri);
                    String deeplinkHost = uri.getHost();
                    if ("home".equals(deeplinkHost)) {
                        handled = true;
                        showSubscriptionTooltip();
                    } else if ("movie".equals(deeplinkHost)) {
                        handled = true;
                        String uid = uri.getQueryParameter("uid");
                        String type = uri.getQueryParameter("type");
                        Intent startIntent = null;
                        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(type)) {
                            Element element = new Element(uid, ElementType.fromWireName(type));
                            startIntent = ActivityIntents.elementIntent(element, null, null);
                        } else {
                            Logger.warn(4, "incorrect uri params uid=" + uid + " type=" + type);
                        }
                        startWithIntent(startIntent);
                    } else if ("collection".equals(deeplinkHost)) {
                        handled = true;
                        String uid = uri.getQueryParameter("uid");
                        String type = uri.getQueryParameter("type");
                        Intent startIntent = null;
                        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(type)) {
                            ElementCollectionInfo collectionInfo =
                                    new ElementCollectionInfo(uid, ElementType.fromWireName(type));
                            startIntent = ActivityIntents.collectionIntent(collectionInfo, true);
                        } else {
                            Logger.warn(4, "incorrect uri params uid=" + uid + " type=" + type);
                        }
                        startWithIntent(startIntent);
                    } else if ("mymovies".equals(deeplinkHost)) {
                        handled = true;
                        startWithIntent(ActivityIntents.collectionIntent(SpecialCollectionId.COLLECTION_ID_MY_MOVIES));
                    } else if ("subscription".equals(deeplinkHost)) {
                        handled = true;
                        startWithIntent(buildSubscriptionIntent(uri));
                    } else if ("promocode".equals(deeplinkHost)) {
                        // promocode links fall through to the default start
                        handled = false;
                    }
                }
            }
            if (!handled) {
                showSubscriptionTooltip();
            }
        }
    }

    /**
     * Reads an optional launch Intent stored in the "extra.pending_intent" extra. It is launched
     * on top of the startup chain only if ownActivityIntent accepts it.
     */
    private void showSubscriptionTooltip() {
        Intent extraIntent = getIntent().getParcelableExtra("extra.pending_intent");
        startWithIntent(ownActivityIntent(extraIntent));
    }

    /**
     * Keeps an intent only if it resolves to an activity in this app's own package; null input or
     * a foreign target gives null. The resolved component is pinned so the launch cannot resolve
     * elsewhere later. The URI grant flags are cleared so starting it hands out no URI
     * permissions.
     */
    private Intent ownActivityIntent(Intent intent) {
        if (intent == null) return null;
        ActivityInfo info = intent.resolveActivityInfo(getPackageManager(), 0);
        if (info == null || !getPackageName().equals(info.packageName)) {
            Logger.warn(4, "unsupported pending intent " + intent);
            return null;
        }
        intent.setComponent(new ComponentName(info.packageName, info.name));
        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
        return intent;
    }

    private void startWithIntent(final Intent extraIntent) {
        Logger.log(1);

        // A non-empty step list from the controller is used as given, with MAIN_MENU appended if
        // absent. Otherwise the default order is intro (when allowed), notifications, then main
        // menu.
        List<StartupStep> startupSteps = CommandController.getInstance().getPages();
        if (startupSteps != null && startupSteps.size() != 0) {
            if (!startupSteps.contains(StartupStep.MAIN_MENU)) {
                startupSteps.add(StartupStep.MAIN_MENU);
            }
        } else {
            startupSteps = new ArrayList<StartupStep>();
            if (AccessControl.isIntroAllowed()) {
                startupSteps.add(StartupStep.INTRO);
            }
            startupSteps.add(StartupStep.NOTIFICATION);
            startupSteps.add(StartupStep.MAIN_MENU);
        }

        final List<Intent> intents = buildActivityIntents(startupSteps);
        // startActivities shows the last intent on top, so reversing makes the first step appear
        // first and Back move toward the main menu. Example: steps INTRO, NOTIFICATION, MAIN_MENU
        // with pending notifications and no landing build [player, notifications, recommended].
        // Reversed, that is [recommended, notifications, player], and the player is shown first.
        Collections.reverse(intents);

        // Appended after the reversal, so the deep link or pending screen sits above every startup
        // step.
        if (extraIntent != null) intents.add(extraIntent);

        // All four checks must pass, including the "migration_done" preference still being false.
        // The landing screen then goes on top of everything, even the extra intent.
        boolean isMigrationNeeded = CommandManager.isMigrationNeeded() &&
                ActivityHelper.isValidVersion(CommandManager.getVersion()) &&
                ActivityHelper.isValidStore(CommandManager.getStore()) &&
                !AccessControl.getPreferences().getBoolean("migration_done", false);
        if (isMigrationNeeded) {
            intents.add(new Intent(TheApplication.getContext(), MigrationNewAppLandingActivity.class));
        }

        if (intents.size() > 0) {
            pendingRunnable = new Runnable() {
                @Override
                public void run() {
                    // The whole back stack starts in one call, and finish removes the splash so
                    // Back never returns to it.
                    startActivities(intents.toArray(new Intent[intents.size()]));
                    finish();
                }
            };
            // If the timeout has not fired yet, splashTimeoutRunnable posts this action later.
            if (splashTimeoutPassed) handler.post(pendingRunnable);
        }
    }

    /**
     * Turns each step into zero or more intents, in step order. NOTIFICATION adds a screen only
     * when SEGMENT or LANDING notifications exist. MAIN_MENU always adds at least the recommended
     * collection or the landing's parent collection.
     */
    private static List<Intent> buildActivityIntents(List<StartupStep> startupSteps) {
        List<Intent> intents = new ArrayList<Intent>();
        for (StartupStep step : startupSteps) {
            switch (step) {
                case INTRO: {
                    Intent videoIntent = new Intent(TheApplication.getContext(), SimplePlayerActivity.class);
                    videoIntent.putExtra("extra.url", CommandManager.getIntroUrl());
                    intents.add(videoIntent);
                    break;
                }
                case NOTIFICATION: {
                    final ArrayList notifications =
                            NotificationController.getInstance().getNotifications(
                                    NotificationType.SEGMENT,
                                    NotificationType.LANDING
                            );
                    if (notifications.size() > 0) {
                        Intent intent = new Intent(TheApplication.getContext(), LandingNotificationActivity.class);
                        intent.putParcelableArrayListExtra("extra.notification_list", notifications);
                        intents.add(intent);
                    }
                    break;
                }
                case MAIN_MENU: {
                    LandingCollectionInfo currentLanding =
                            CommandController.getInstance().getLandingInfo();
                    Logger.log(4, currentLanding);
                    if (currentLanding != null) {
                        if (currentLanding.getLandingCollection() != null) {
                            // The landing collection list goes after its parent collection once
                            // reversed, so Back from the list leads to the parent. A CAROUSEL
                            // layout type gives a carousel; any other value gives a grid.
                            intents.add(ActivityIntents
                                    .listIntent(currentLanding.getLandingCollection(),
                                            null,
                                            CollectionLayoutType.fromValue(currentLanding.getCollectionLayoutType()) == CollectionLayoutType.CAROUSEL?
                                            ListType.CAROUSEL : ListType.GRID,
                                            true, true));
                        }
                        if (currentLanding.getParentCollection() != null) {
                            intents.add(ActivityIntents.collectionIntent(currentLanding.getParentCollection(), true));
                        } else {
                            intents.add(ActivityIntents.collectionIntent(SpecialCollectionId.COLLECTION_ID_RECOMMENDED));
                        }
                    } else {
                        intents.add(ActivityIntents.collectionIntent(SpecialCollectionId.COLLECTION_ID_RECOMMENDED));
                    }
                    break;
                }
            }
        }
        return intents;
    }

    @Override
    public void finish() {
        super.finish();
        // Asks the VM for a garbage collection once the splash is done.
        System.gc();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            Logger.log(1);
            // Back sends the whole task to the background instead of finishing, so the splash and
            // its queued launch stay alive.
            moveTaskToBack(true);
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void onDestroy() {
        Logger.trace(1);
        super.onDestroy();
    }

    /**
     * Returns null when the uid parameter is empty. Otherwise it opens the subscriptions
     * collection, adding the subscription's id and bundle when ElementCursorProvider finds it. A
     * CommandException leaves the plain collection intent.
     */
    private static Intent buildSubscriptionIntent(Uri uri) {
        Intent startIntent = null;
        String uid = uri.getQueryParameter("uid");
        if (TextUtils.isEmpty(uid)) {
            Logger.warn(4, "incorrect uri params uid=" + uid);
        } else {
            Element subscription = new Element(uid, ElementType.SUBSCRIPTION);

            startIntent = ActivityIntents.collectionIntent(SpecialCollectionId.COLLECTION_ID_SUBSCRIPTIONS);
            try {
                Element element = ElementCursorProvider.getElement(subscription);
                if (element != null) {
                    startIntent.putExtra("extra.subscription", element.getElementId());
                    startIntent.putExtra("extra.subscription.bundle", element.getSubscriptionBundle());
                }
            } catch (CommandException ignored) {
            }
        }
        return startIntent;
    }
}
