/*
 * Shows a purchase button for a subscription passed in the launching intent, and hides it when
 * that subscription is already held. onCreate reads the subscription, starts a cursor loader for
 * it and asks the app controller to request it. When the loader delivers a cursor, logCursor
 * starts a SubscriptionLoadTask, which reads an Element off the main thread. Its onPostExecute
 * then picks the button label, may register a trial offer, wires the click to purchaseSubscription
 * and hides the loading view. bindSubscription applies the same labelling rules to a given Element
 * at once and replaces the stored subscription.
 */
package tv.fenvinor.androidtv.ui;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.loader.content.Loader;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import tv.fenvinor.androidtv.R;
import tv.fenvinor.androidtv.AccessControl;
import tv.fenvinor.androidtv.controller.AppController;
import tv.fenvinor.androidtv.dataprovider.DataRequest;
import tv.fenvinor.androidtv.dataprovider.ElementCursorProvider;
import tv.fenvinor.androidtv.ui.util.BaseActivity;
import tv.fenvinor.androidtv.util.ElementUtils;
import tv.fenvinor.common.Logger;
import tv.fenvinor.data.Element;
import tv.fenvinor.data.Offer;
import tv.fenvinor.data.Product;

/**
 * Subclasses get the stored subscription and the purchase button. The loading view and the button
 * are looked up by id after super.onCreate, so the layout in place by then must contain both, or
 * later setVisibility and setText calls throw.
 */
public abstract class BaseSubscriptionActivity extends BaseActivity
{
	/**
	 * Подписка
	 */
	protected Element subscription;

	/**
	 * Лоадер, проверяющий наличие подписки
	 */
	private static final int LOADER_ID_SUBSCRIPTION = 555;
	
	/**
	 * Кнопка для подписки
	 */
	protected TextView purchaseButton;
	
	/**
	 * Вью для отображения того, что происходит загрузка данных 
	 */
	private View loadingView;
	
	/**
	 * AsyncTask для загрузки
	 */
	private AsyncTask loadTask;
	
    /**
     * Order matters here: the subscription must be read from the intent before startLoader,
     * because onCreateLoader builds its request from that field. If the extra is absent, the field
     * stays null and is passed as is to createRequest and requestSubscription.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
    	
    	// Получить подписку
    	subscription = getIntent().getParcelableExtra("extra.subscription");
    	
    	// Вью загрузки
    	loadingView = findViewById(R.id.loading);
    	
    	// Вью с кнопкой
    	purchaseButton = (TextView) findViewById(R.id.bottom_purchase_button);
        
    	// Запустить лоадер для проверки подписки
        startLoader(LOADER_ID_SUBSCRIPTION, null, this);
        
        // Проверить
        AppController.getInstance().requestSubscription(mCommandReceiver, subscription);
    }
    
    @Override
	protected void onDestroy()
    {
		super.onDestroy();
		// Releases the loader started in onCreate under the same id.
		stopLoader(LOADER_ID_SUBSCRIPTION);
	}
    
    @Override
    public Loader onCreateLoader(int loaderID, Bundle args)
    {
        // Сообщить что запрос создан
        Logger.info(1, "loaderId: ", loaderID);
        
        // Only the subscription loader id is handled here. Any other id, a null request, or an
        // exception while building the request falls through to the base implementation at the
        // end.
        if(loaderID == LOADER_ID_SUBSCRIPTION)
        {
        	try
        	{
        		DataRequest dataRequest = ElementCursorProvider.createRequest(subscription);
        		if(dataRequest != null)
        			return ElementCursorProvider.createLoader(this, dataRequest);
        	}
        	catch(Exception e)
        	{
        		// A failure to build the request is only logged at debug level and then handled by
        		// super.onCreateLoader, so no error reaches the user from here.
        		Logger.debug(1, e);
        	}
        }
         
        return super.onCreateLoader(loaderID, args);
    }
    
    @Override
    public void onLoadFinished(Loader loader, Object data)
    {
        // Hands the cursor to logCursor, which both logs it and dispatches it by loader id.
        logCursor(loader, (Cursor) data);
    }
    
    /**
     * Besides logging, this is where a finished load is acted on. A null loader maps to id -1,
     * matches no case, and starts nothing.
     */
    @Override
    public final void logCursor(final Loader loader, final Cursor c)
    {
        Logger.debug(1, "loader:", loader);
        // A null cursor logs "?" as its count instead of calling getCount on it.
        Logger.info(1, "cursor:", c, "count=", c != null ? c.getCount() : "?");

        int id = loader != null ? loader.getId() : -1;
        switch (id)
        {
        	// cancel(false) lets a running read finish, but AsyncTask then calls onCancelled
        	// instead of onPostExecute. Only the newest cursor's result therefore updates the
        	// button; a null cursor is still handed to a new task.
        	case LOADER_ID_SUBSCRIPTION:

        		// Если загрузка началась
        		if(loadTask != null)
        			loadTask.cancel(false);
        		
        		// Начать загрузку
        		loadTask = new SubscriptionLoadTask().execute(c);
        		
        		break;
        }
    }
    
    /**
     * Отобразить кнопку
     * @param visibility	видимость
     */
    protected void setButtonVisibility(int visibility)
    {
    	purchaseButton.setVisibility(visibility);
    }
    
    /**
     * Задать обработчик нажатий на кнопку
     * @param l	обработчик
     */
    protected void setButtonClickListener(View.OnClickListener l)
    {
    	purchaseButton.setOnClickListener(l);
    }
    
    /**
	 * Задача для асинхронной загрузки данных
	 */
	class SubscriptionLoadTask extends AsyncTask<Cursor, Void, Element>
	{

		@Override
		protected Element doInBackground(Cursor... params)
		{
			// Runs on a background thread, reading the element from the cursor the loader
			// delivered. This local shadows the activity field, which is left unchanged.
			Element subscription = ElementCursorProvider.readElement(params[0]);
			return subscription;
		}

		/**
		 * Runs on the main thread. Already subscribed hides the button and sets no listener.
		 * Otherwise an available trial shows the try-free label; failing that, a product with an
		 * offer shows the same label and registers the offer id; anything else shows the buy
		 * label.
		 */
		@Override
		protected void onPostExecute(Element result)
		{
            Product trialProduct;
            Offer trialOffer;
            
			// Если подписка уже есть
            if(ElementUtils.isSubscribed(result))
            {
            	setButtonVisibility(View.GONE);
            }
            else
            {
            	setButtonVisibility(View.VISIBLE);
            	
                // Получить товар
	            trialProduct = ElementUtils.getProduct(result);
	            
	            boolean trialAvailable = ElementUtils.isTrialAvailable(result);
	            if(trialAvailable)
	            {
	            	purchaseButton.setText(getString(R.string.subscription_button_try_free));
	            }
	            else if(trialProduct != null && trialProduct.getOffer() != null)
	            {
                    // Получить оффер
                    trialOffer = trialProduct.getOffer();
	            	purchaseButton.setText(getString(R.string.subscription_button_try_free));
	            	
	            	// The offer id is registered again on every load that reaches this branch.
	            	AccessControl.registerTrialOffer(trialOffer.getId());
                }
	            else
	            {
	            	purchaseButton.setText(R.string.subscription_buy);
	            }

	            // Each new listener replaces the previous one. A click purchases the activity's
	            // subscription field, not the result read here, because the loaded element is
	            // never stored in that field.
	            setButtonClickListener(new View.OnClickListener()
	            {
	                @Override
	                public final void onClick(final View v)
	                {
	                	purchaseSubscription();
	                }
	            });
            }

			// The loading view is hidden in both branches. Clearing loadTask keeps the next
			// logCursor from cancelling a task that has already finished.
			loadingView.setVisibility(View.GONE);
			loadTask = null;
		}
	};    
	
    /**
     * Отобразить данные о подписке на кнопке
     * @param sub		объект
     * @param offers	список офферов
     * @param position	позиция
     */
	protected void bindSubscription(Element sub, final List offers, int position)
	{
		// Сохранить подписку
		subscription = sub;
		
		// Если подписка уже есть
        if(ElementUtils.isSubscribed(subscription))
        {
        	// The field is overwritten before these checks, so a later purchaseSubscription buys
        	// this element. Labelling matches onPostExecute, but neither the loading view nor
        	// loadTask is touched here.
        	setButtonVisibility(View.GONE);
        }
        else
        {
        	setButtonVisibility(View.VISIBLE);
        	
        	// Получить товар
            Product trialsProduct = ElementUtils.getProduct(subscription);
            
            // Доступен ли пробный период
            boolean trials = ElementUtils.isTrialAvailable(subscription);
            if(trials)
            {
            	purchaseButton.setText(getString(R.string.subscription_button_try_free));
            }
            else if(trialsProduct != null && trialsProduct.getOffer() != null)
            {
            	// Получить оффер
            	Offer trialsOffer = trialsProduct.getOffer();

            	purchaseButton.setText(getString(R.string.subscription_button_try_free));
            	
            	// Registers the offer id every time an unsubscribed element without an available
            	// trial but with an offer is bound.
            	AccessControl.registerTrialOffer(trialsOffer.getId());
            }
            else
            {
            	purchaseButton.setText(R.string.subscription_buy);
            }

            setButtonClickListener(new View.OnClickListener()
            {
                @Override
                public final void onClick(final View v)
                {
                	purchaseSubscription();
                }
            });
        }
	}
	
	/**
     * Купить подписку
     */
    protected final void purchaseSubscription()
    {
	   // Buys whatever the subscription field holds at click time. The casts fix the parameter
	   // types of the two null arguments.
	   purchase(subscription, (Element) null, (Product) null);
    }
}
