/*
 * Shows one element collection in a CollectionFragment built from intent extras and reports a
 * collection view to analytics each time the screen resumes. The fragment calls back through
 * CollectionListener; a close request finishes the screen only when the caller asked for that with
 * the finish-if-empty flag.
 */
package tv.fenvinor.androidtv.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import tv.fenvinor.androidtv.R;
import tv.fenvinor.androidtv.analytics.AnalyticsTracker;
import tv.fenvinor.androidtv.analytics.ViewMode;
import tv.fenvinor.androidtv.data.ElementCollectionInfo;
import tv.fenvinor.androidtv.ui.c.CollectionFragment;
import tv.fenvinor.androidtv.ui.c.CollectionListener;
import tv.fenvinor.androidtv.ui.c.ListType;
import tv.fenvinor.androidtv.ui.util.BaseActivity;
import tv.fenvinor.common.Logger;
import tv.fenvinor.data.Element;

public class ListCollectionActivity extends BaseActivity implements CollectionListener {

	private ElementCollectionInfo collectionInfo;
	private View loadingView;
	private boolean finishIfEmpty;
	protected Element element;
	private ListType listType;

	@Override
	protected final int getLayoutResId() {
		return R.layout.activity_list;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Logger.log(1, new Object[0]);
		super.onCreate(savedInstanceState);
		Intent data = getIntent();
		collectionInfo = data.getParcelableExtra("extra.collection_info");
		// Read as a parcelable Element and passed to the fragment; stays null when not supplied.
		element = (Element)data.getParcelableExtra("extra.subscription");
		finishIfEmpty = data.getBooleanExtra("extra.finish_if_empty", false);
		loadingView = findViewById(R.id.loading);

		String listTypeStr = data.getStringExtra("extra.list_type");
		// A missing or empty extra gives null, but a non-empty name must match a ListType constant
		// or valueOf throws IllegalArgumentException.
		listType = !TextUtils.isEmpty(listTypeStr) ? ListType.valueOf(listTypeStr) : null;

		CollectionFragment fragment = CollectionFragment.newInstance(collectionInfo,
				element,
				listType,
				data.getBooleanExtra("extra.reload", false),
				data.getBooleanExtra("extra.show_title", false),
				data.getBooleanExtra("extra.show_back", false));

		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(R.id.fragment, fragment);
		// Allowing state loss lets the fragment be placed even if state was already saved.
		ft.commitAllowingStateLoss();
	}

	@Override
	public final void onCloseRequested() {
		Logger.log(4, new Object[0]);
		// Without the flag the close request is ignored and the screen stays open.
		if (finishIfEmpty) {
			finish();
		}
	}

	@Override
	public final boolean canGoBack() {
		Logger.log(4, new Object[0]);
		// Back navigation is always allowed from this screen.
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so returning to this screen records another view; without
		// collection info nothing is tracked.
		if (collectionInfo != null) {
			ViewMode viewMode = null;
			if (listType != null) {
				// Maps the list type to its analytics mode; a null type or any value not listed
				// here leaves viewMode null.
				switch (listType) {
					case LIST_VERTICAL:
						viewMode = ViewMode.VERTICAL_GRID;
						break;
					case GRID:
						viewMode = ViewMode.GRID;
						break;
					case CAROUSEL:
						viewMode = ViewMode.CAROUSEL;
						break;
					default:
						break;
				}
			}
			AnalyticsTracker.getInstance().trackCollectionView(collectionInfo.getName(), viewMode);
		}
	}
}
