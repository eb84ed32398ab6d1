/*
 * Shows the seasons of a series, or the parts of a multipart movie, as cards, each holding a
 * horizontal carousel of episodes. onCreate reads the element and an optional subscription from
 * the intent, adds one card per season to the container and tags it with a loader id, then starts
 * one children loader per card. onCreateLoader builds a children request from the parent element
 * in the loader arguments. onLoadFinished passes the cursor to logCursor, which finds the card
 * whose tag equals the loader id and fills it or hides it. Episode clicks either open a
 * free-episode dialog, whose outcome returns through forwardResult or forwardError, or go to
 * playOffer.
 */
package tv.fenvinor.androidtv.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import tv.fenvinor.androidtv.R;
import tv.fenvinor.androidtv.dataprovider.DataRequest;
import tv.fenvinor.androidtv.dataprovider.ElementCursorProvider;
import tv.fenvinor.androidtv.playback.PlaybackRestoreType;
import tv.fenvinor.androidtv.ui.fragment.dialog.MessageDialog;
import tv.fenvinor.androidtv.ui.util.BaseActivity;
import tv.fenvinor.androidtv.ui.views.CarouselRecyclerView;
import tv.fenvinor.androidtv.util.ElementUtils;
import tv.fenvinor.common.Logger;
import tv.fenvinor.data.CoverImageType;
import tv.fenvinor.data.Element;
import tv.fenvinor.data.ElementRelation;
import tv.fenvinor.data.ElementType;

public class MovieCardSeasonsActivity extends BaseActivity {

	/**
	 * The series or multipart movie from "extra.element"; the click handlers and the free-episode
	 * checks read it later.
	 */
	Element movieElement;
	/**
	 * May be null; in that case the free-episode dialog never opens and every episode click goes
	 * to playOffer.
	 */
	Element subscription;
	private LinearLayout seasonsContainer;
	private TextView aboutButton;
	/**
	 * Raw list of ElementRelation; a season's index in it is also its card tag and loader id.
	 */
	private List seasons;

	@Override
	protected final int getLayoutResId() {
		return R.layout.activity_seasons;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		movieElement = intent.getParcelableExtra("extra.element");
		subscription = (Element) intent.getParcelableExtra("extra.subscription");

		seasonsContainer = (LinearLayout) findViewById(R.id.content);

		aboutButton = (TextView) findViewById(R.id.btn_moviecard);
		// logCursor makes the button focusable again after any load result, whether the result is
		// empty or not.
		aboutButton.setFocusable(false);
		aboutButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				finish();
			}
		});
		// With a null element or type, no card and no loader are created, and only the about
		// button remains.
		if (movieElement != null && movieElement.getElementType() != null) {
			if (movieElement.getElementType() == ElementType.MULTIPART_MOVIE) {
				aboutButton.setText(R.string.moviecard_about_movie);
				// A multipart movie gets a single card with its own fixed loader id
				LinearLayout seasonCard = (LinearLayout) getLayoutInflater()
						.inflate(R.layout.seasons_list_item, null);
				seasonCard.setLayoutParams(new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				// The tag must equal the loader id, because logCursor finds the card with
				// findViewWithTag. Unlike season cards, this card starts visible and gets no
				// title.
				seasonCard.setTag(Integer.valueOf(111));
				seasonsContainer.addView(seasonCard);
				startSeasonLoader(movieElement, 111);
			} else {
				aboutButton.setText(R.string.moviecard_about_serial);
				refreshBottomMenu();
			}
		}
	}

	private void refreshBottomMenu() {
		if (movieElement != null && movieElement.getChildren() != null
				&& movieElement.getChildren().getItems() != null) {
			seasons = movieElement.getChildren().getItems();
			// Index i serves as both tag and loader id, so the first season gets loader 0, the
			// only one that takes focus in logCursor. Null entries or null targets are skipped but
			// still use up their index.
			for (int i = 0; i < seasons.size(); i++) {
				if (seasons.get(i) != null && ((ElementRelation) seasons.get(i)).getTarget() != null) {
					Element element = ((ElementRelation) seasons.get(i)).getTarget();
					LinearLayout seasonCard = (LinearLayout) getLayoutInflater().inflate(
							R.layout.seasons_list_item, null);
					TextView title = (TextView) seasonCard.findViewById(R.id.title);
					title.setText(getString(R.string.seasons_name_format, element.getSeqNo()));
					// Cards stay hidden until their loader delivers episodes
					seasonCard.setVisibility(View.GONE);
					seasonCard.setLayoutParams(new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
					// An Integer tag is needed because findViewWithTag compares by equals with the
					// Integer built from the loader id.
					seasonCard.setTag(Integer.valueOf(i));
					seasonsContainer.addView(seasonCard);
					startSeasonLoader(element, i);
				}
			}
		}
	}

	private void startSeasonLoader(Element seasonElement, int loaderId) {
		Bundle arguments = new Bundle();
		arguments.putParcelable("loader.arg.parent", seasonElement);
		stopLoader(loaderId);
		startLoader(loaderId, arguments, this);
	}

	@Override
	public Loader onCreateLoader(int loaderId,
			Bundle arguments) {
		// Stays null when the arguments, the parent or the request is missing; any exception is
		// logged and also gives null.
		Loader loader = null;

		Logger.verbose(1, new Object[]{"loaderId: ", Integer.valueOf(loaderId)});
		try {
			Element parentElement = null;
			if (arguments != null)
				parentElement = (Element) arguments.getParcelable("loader.arg.parent");
			DataRequest collectionRequest = null;
			if (parentElement != null)
				collectionRequest = ElementCursorProvider.createChildrenRequest(parentElement);
			if (collectionRequest != null)
				loader = (Loader) ElementCursorProvider.createLoader(this, collectionRequest);

			Logger.verbose(1, new Object[]{"loader:", Integer.valueOf(loaderId), loader});
		} catch (Exception exception) {
			Logger.error(1, exception, new Object[0]);
			loader = null;
		}

		return loader;
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		logCursor(loader, (Cursor) data);
	}

	@Override
	public void onLoaderReset(Loader loader) {
		Logger.debug(1, new Object[0]);
	}

	@Override
	public final void logCursor(Loader loader, Cursor cursor) {
		Logger.debug(1, new Object[]{"loader:", loader});
		Logger.verbose(1, new Object[]{"cursor:", cursor, "count=", cursor != null ? Integer.valueOf(cursor.getCount()) : "?"});

		// For example, loader 2 delivers the third season and fills the card tagged 2.
		final int loaderId = loader.getId();
		final LinearLayout currentCard = (LinearLayout) seasonsContainer.findViewWithTag(Integer.valueOf(loaderId));

		// A null or empty cursor hides the card, so seasons without episodes never appear.
		if (cursor != null && cursor.getCount() != 0) {
			currentCard.setVisibility(View.VISIBLE);
			final CarouselRecyclerView carousel = (CarouselRecyclerView) currentCard.findViewById(R.id.episodesList);
			final View prevButton = currentCard.findViewById(R.id.prev);
			final View nextButton = currentCard.findViewById(R.id.next);
			// The arrows show only while the carousel can still scroll that way; they are updated
			// only on scroll events.
			// The listener is added only on the first delivery, before any adapter is set.
			if (carousel.getAdapter() == null) {
				carousel.addOnScrollListener(new RecyclerView.OnScrollListener() {
					@Override
					public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
						prevButton.setVisibility(carousel.canScrollHorizontally(-1) ? View.VISIBLE : View.INVISIBLE);
						nextButton.setVisibility(carousel.canScrollHorizontally(1) ? View.VISIBLE : View.INVISIBLE);
					}
				});
			}
			// A new adapter is built on every delivery and replaces the previous one on the
			// carousel.
			tv.fenvinor.androidtv.ui.adapter.EpisodesAdapter adapter = new tv.fenvinor.androidtv.ui.adapter.EpisodesAdapter(this);
			if (ElementUtils.hasFreeEpisode(movieElement)) {
				adapter.setFreeEpisodeId(ElementUtils.getFreeEpisode(movieElement).getElementId());
			}
			adapter.setup(0, R.layout.episode_list_item, ElementUtils.episodeTitleField, ElementUtils.episodeInfoField, CoverImageType.COVER);
			adapter.setOnEpisodeClickListener(new tv.fenvinor.androidtv.ui.util.OnEpisodeClickListener() {
				@Override
				public void onEpisodeClick(Element element, int position) {
					// The dialog opens only when the clicked episode is the movie's free episode,
					// the movie is not purchased and a subscription exists. Otherwise playOffer
					// receives the subscription, which may be null.
					if (element.equals(ElementUtils.getFreeEpisode(movieElement)) && !ElementUtils.isPurchased(movieElement) && subscription != null) {
						showFreeEpisodeDialog(element);
					} else {
						playOffer(element, subscription, movieElement, (Element) subscription);
					}
				}
			});
			adapter.setItemFocusListener(new tv.fenvinor.androidtv.ui.adapter.ItemFocusListener() {
				@Override
				public void onFocusChange(View view, boolean hasFocus) {
					// While any view inside the carousel still holds focus, the arrows stay
					// selected even if one item loses it.
					hasFocus = (hasFocus || carousel.findFocus() != null);
					prevButton.setSelected(hasFocus);
					nextButton.setSelected(hasFocus);
				}
			});
			carousel.setAdapter(adapter);
			adapter.changeCursor(cursor);

			// Only loader 0, the first season, requests focus; the multipart card uses 111 and
			// never does.
			if (loaderId == 0) {
				carousel.requestFocus();
			}
		} else {
			currentCard.setVisibility(View.GONE);
		}
		aboutButton.setFocusable(true);
	}

	/**
	 * Does nothing without a subscription. The episode travels in the dialog args under "free_tag"
	 * so that forwardResult can read it back. The message is built from the episode number, the
	 * season number and the subscription name.
	 */
	public final void showFreeEpisodeDialog(Element episodeElement) {
		if (subscription != null) {
			Bundle args = new Bundle();
			args.putParcelable("arg.dialog.free_child", episodeElement);
			MessageDialog.newInstance("free_tag", null, R.layout.dialog_play_pilot, null,
					getString(R.string.moviecard_watch_free_episode_message, ElementUtils.getEpisodeNumber(episodeElement),
							ElementUtils.getSeasonNumber(episodeElement), subscription.getName()),
					getString(R.string.button_watch_free),
					getString(R.string.button_subscribe), args, false).showDialog(getSupportFragmentManager(), null);
		}
	}

	@Override
	public final void forwardResult(String tag, String result, Bundle arguments) {
		// The result string is not checked: any "free_tag" result plays the stored episode with
		// CONTINUE restore.
		if ("free_tag".equals(tag)) {
			Element episodeElement = null;
			if (arguments != null)
				episodeElement = (Element) arguments.getParcelable("arg.dialog.free_child");
			if (episodeElement != null)
				startPlayback(episodeElement, subscription, PlaybackRestoreType.CONTINUE);
		} else {
			super.forwardResult(tag, result, arguments);
		}
	}

	@Override
	public final void forwardError(String tag, String error, Bundle arguments) {
		if ("free_tag".equals(tag)) {
			// An error from the free-episode dialog runs playOffer for the whole movie with the
			// subscription, rather than for the single episode.
			playOffer(movieElement, subscription, movieElement, (Element) subscription);
		} else {
			super.forwardError(tag, error, arguments);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		View currentFocusedView = getCurrentFocus();

		switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_UP:
				// D-pad up while the about button has focus clicks it, which finishes the
				// activity. The key event still reaches super.
				if (currentFocusedView != null && currentFocusedView.getId() == aboutButton.getId()) {
					aboutButton.performClick();
				}
				break;
		}

		return super.onKeyDown(keyCode, event);
	}
}
