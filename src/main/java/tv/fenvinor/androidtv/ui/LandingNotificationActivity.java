/*
 * Shows a queue of notifications one at a time, each as a web page with optional action buttons
 * and optional audio. The queue comes from the launching intent, and loadNextNotification pops
 * entries from its front until one has a usable URL. Back, and any button whose action gives no
 * intent, mark the current notification handled and advance; an empty queue finishes the activity.
 * A button that gives an intent closes this screen and starts that intent. The single MediaPlayer
 * field is replaced per notification and released in onDestroy.
 */
package tv.fenvinor.androidtv.ui;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.List;

import tv.fenvinor.androidtv.R;
import tv.fenvinor.androidtv.controller.NotificationController;
import tv.fenvinor.androidtv.data.CollectionKind;
import tv.fenvinor.androidtv.data.SpecialCollectionId;
import tv.fenvinor.androidtv.ui.c.ListType;
import tv.fenvinor.common.ActivityHelper;
import tv.fenvinor.common.Logger;
import tv.fenvinor.util.ParcelReader;
import tv.fenvinor.data.Action;
import tv.fenvinor.data.Element;
import tv.fenvinor.data.Notification;

/**
 * Activity that loads notification url to Web view.
 */
public class LandingNotificationActivity extends Activity implements View.OnClickListener {

	private WebView webView;
	private List notificationQueue;
	private Notification currentNotification;
	private MediaPlayer mediaPlayer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// May be null when the extra is absent; loadNextNotification treats that like an empty
		// queue and the activity finishes at once.
		notificationQueue = getIntent().getParcelableArrayListExtra("extra.notification_list");
		
		setContentView(R.layout.activity_landing);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			ActivityHelper.applyApi24Settings(this);
		}

		webView = (WebView)findViewById(R.id.webView);
		// Keeping the page unfocusable leaves D-pad focus for the action buttons below it.
		webView.setFocusable(false);
		final WebSettings settings = webView.getSettings();
		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);
		if (!loadNextNotification()) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Releases the player held for the last shown notification so its audio stops with the
		// screen.
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			mediaPlayer.release();
		}

		super.onDestroy();
	}

	/**
	 * Loads notification client url and media audio url if exists.
	 * 
	 * There are notifications without client url, for instance, when just audio
	 * is set. Such empty notifications will be skipped.
	 * 
	 * @return true if notification has been load, false if there are no
	 *         notifications to load
	 */
	private boolean loadNextNotification() {
		boolean result = false;
		while (notificationQueue != null && notificationQueue.size() > 0) {
			boolean loaded = true;
			// Removing from the front consumes the entry, so each notification is shown at most
			// once and a skipped one is not retried.
			currentNotification = (Notification) notificationQueue.remove(0);
			if (currentNotification == null) {
				Logger.log(4, "empty notification");
				loaded = false;
			} else {
				String url;
				// The client URL wins over the plain URL when both are set.
				if (!TextUtils.isEmpty(currentNotification.getClientUrl())) {
					url = currentNotification.getClientUrl();
				} else {
					url = currentNotification.getUrl();
				}
				if (TextUtils.isEmpty(url)) {
					Logger.logError(4, "empty notification url");
					loaded = false;
				} else {
					loaded = true;
					webView.loadUrl(url);
					List buttons = currentNotification.getActions();
					LinearLayout buttonsContainer = (LinearLayout)findViewById(R.id.buttons_container);
					// Clears buttons left from the previous notification before adding the new
					// set.
					buttonsContainer.removeAllViews();
					if (buttons != null && buttons.size() > 0) {
						LayoutInflater inflater = LayoutInflater.from(this);
						int actionMargin = getResources().getDimensionPixelSize(R.dimen.landing_buttons_spacing);
						for (int i = 0; i < buttons.size(); i++) {
							Action button = (Action)buttons.get(i);
							// Only the first button gets no left margin, e.g. three buttons get
							// margins 0, spacing, spacing.
							int margin = i == 0 ? 0 : actionMargin;
							final Button iB = (Button)inflater.inflate(R.layout.button_white, buttonsContainer, false);
							iB.setText(button.getTitle());
							iB.setTag(button);
							iB.setOnClickListener(this);
							LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
							params.leftMargin = margin;
							buttonsContainer.addView(iB, params);
							if (i == 0) {
								// Focus is requested in a posted task so it runs after the new
								// button is attached and laid out.
								buttonsContainer.post(new Runnable() {

									@Override
									public void run() {
										iB.requestFocus();
									}
								});
							}
						}
					}

					String audioUrl = currentNotification.getAudioUrl();
					boolean audioLoop = ParcelReader.toBoolean(currentNotification.getAudioLoop());
					// Stops any audio from the previous notification even when the new one has
					// none.
					if (mediaPlayer != null) {
						mediaPlayer.stop();
						mediaPlayer.release();
						mediaPlayer = null;
					}
					if (!TextUtils.isEmpty(audioUrl)) {
						mediaPlayer = MediaPlayer.create(this, Uri.parse(audioUrl));
						// MediaPlayer.create returns null if the audio cannot be prepared;
						// playback is then silently skipped.
						if (mediaPlayer != null) {
							mediaPlayer.setLooping(audioLoop);
							mediaPlayer.start();
						}
					}
				}
			}
			// Null or URL-less entries leave loaded false, so the loop moves on to the next queued
			// entry.
			if (loaded) {
				result = true;
				break;
			}
		}
		return result;
	}

	@Override
	public void onClick(View v) {
		// The current notification is closed and marked handled before the action is dispatched,
		// whatever the action turns out to be.
		NotificationController.onNotificationClosed();
		NotificationController.markHandled(currentNotification);
		final Action action = (Action)v.getTag();
		final Element element = action.getElement();
		Intent intent = null;
		if (action.getType() != null) {
			switch (action.getType()) {
				case OPEN_ENTITY:
					if (element != null) {
						intent = ActivityIntents.forElement(element, null, null);
					}
					break;
				case OPEN_CATALOG:
					if (element != null) {
						intent = ActivityIntents.forCatalog(element, true);
						// These extra keys are the ones ListCollectionActivity reads for list type
						// and back button.
						intent.putExtra("extra.list_type", ListType.GRID.name());
						intent.putExtra("extra.show_back", true);
					}
					break;
				case OPEN_MULTI_SUBSCRIPTIONS:
					intent = ActivityIntents.forSpecialCollection(SpecialCollectionId.COLLECTION_ID_SUBSCRIPTIONS);
					if (element != null) {
						intent.putExtra("extra.subscription", element.getElementId());
						intent.putExtra("extra.subscription.bundle", element.getSubscriptionBundle());
					}
					break;
				case OPEN_SETTINGS:
					intent = ActivityIntents.forSettings(action.getParameter());
					break;
				case OPEN_MERGE:
					intent = ActivityIntents.forSettings(CollectionKind.MERGE.name());
				default:
					break;
			}
		}
		// No intent, from an unknown type, a missing element or a null type, means the button just
		// advances to the next notification.
		if (intent == null) {
			if (!loadNextNotification()) {
				finish();
			}
		} else {
			finish();
			startActivity(intent);
		}
	}

	/**
	 * Does not call super, so back moves through the queue and only finishes once it is empty.
	 */
	@Override
	public void onBackPressed() {
		NotificationController.onNotificationClosed();
		NotificationController.markHandled(currentNotification);
		if (!loadNextNotification()) {
			finish();
		}
	}
}
