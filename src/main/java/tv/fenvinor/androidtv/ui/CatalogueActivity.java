/*
 * Shows the catalogue screen. onCreate requests the catalogue and keeps the returned tag. When
 * data for that tag arrives, genres and collections fragments go into their containers, the popup
 * shows and the loading view hides. A non-null error for the same tag closes the activity;
 * responses with other tags go only to the base class handlers.
 */
package tv.fenvinor.androidtv.ui;

import android.os.Bundle;
import android.view.View;

import tv.fenvinor.androidtv.R;
import tv.fenvinor.androidtv.controller.AppController;
import tv.fenvinor.androidtv.data.ElementCollectionInfo;
import tv.fenvinor.androidtv.data.SpecialCollectionId;
import tv.fenvinor.androidtv.ui.fragments.CollectionsFragment;
import tv.fenvinor.androidtv.ui.fragments.GenresFragment;
import tv.fenvinor.androidtv.ui.util.BaseActivity;
import tv.fenvinor.common.CommandException;

public class CatalogueActivity extends BaseActivity
{
	/**
	 * Тег фрагмента с жанрами
	 */
	private static final String GENRES_FRAGMENT_TAG = GenresFragment.class.getCanonicalName();
	
	/**
	 * Тег фрагмента с коллекциями
	 */
	private static final String COLLECTIONS_FRAGMENT_TAG = CollectionsFragment.class.getCanonicalName();
	
	/**
	 * Идентификатор команды загрузки данных каталога
	 */
	private String loadingTag;

	/**
	 * Вью загрузки
	 */
	private View loadingView;
	
	/**
	 * Вью всплывающего окна
	 */
	private View popupView;

	@Override
	protected final int getLayoutResId()
	{
		return R.layout.activity_category;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		loadingView = findViewById(R.id.loading);
		
		popupView = findViewById(R.id.popup);
		
		// The returned tag identifies this request. Both callbacks compare against it, so results
		// of other commands sent through mCommandReceiver are ignored here.
		loadingTag = AppController.getInstance().requestCatalogue(mCommandReceiver);
	}
	
	@Override
	public final void onCommandData(final String tag, final Object result)
	{
		super.onCommandData(tag, result);
		
	    if(tag.equals(loadingTag))
	    {
	    	// Получить фрагмент с жанрами
		    GenresFragment genresFragment = (GenresFragment)getSupportFragmentManager().findFragmentByTag(GENRES_FRAGMENT_TAG);
		    // A fragment the manager already holds under its tag is reused; otherwise a new one is
		    // built for the genres or collections special collection id.
		    if(genresFragment == null)
		    {
		    	genresFragment = GenresFragment.newInstance(new ElementCollectionInfo(SpecialCollectionId.COLLECTION_ID_GENRES));
		    }

		    // Получить фрагмент с коллекциями
		    CollectionsFragment collectionsFragment = (CollectionsFragment)getSupportFragmentManager().findFragmentByTag(COLLECTIONS_FRAGMENT_TAG);
		    if(collectionsFragment == null)
		    {
		    	collectionsFragment = CollectionsFragment.newInstance(new ElementCollectionInfo(SpecialCollectionId.COLLECTION_ID_COLLECTIONS));
		    }
		    
		    // Транзакция для добавления двух фрагментов
		    getSupportFragmentManager().beginTransaction().replace(R.id.category_genres, genresFragment, GENRES_FRAGMENT_TAG)
		    		.replace(R.id.category_collections, collectionsFragment, COLLECTIONS_FRAGMENT_TAG).commit();
		    
		    // Отобразить всплывающее меню
	        popupView.setVisibility(View.VISIBLE);

	        // Убрать отображение загрузки
	        loadingView.setVisibility(View.GONE);
	    }
	}
	
	@Override
	public final void onCommandResult(final String tag, final CommandException result)
	{
		super.onCommandResult(tag, result);
		
	    // Only an actual failure of the catalogue request ends the screen; a null result for that
	    // tag is ignored.
	    if (tag.equals(loadingTag) && result != null)
	    {
	        finish();
	    }
	}
}
