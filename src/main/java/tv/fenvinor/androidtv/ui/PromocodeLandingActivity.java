/*
 * Displays a landing page for an Offer passed as "extra.offer". It loads the offer's promo code
 * string as a URL in a WebView and adds a single button. The button's label depends on the type of
 * the target element, and the button carries that element as its tag. A click opens the target
 * through ElementClickHandler and then closes the screen. Without an offer, the activity finishes
 * immediately.
 */
package tv.fenvinor.androidtv.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import tv.fenvinor.androidtv.R;
import tv.fenvinor.androidtv.data.SpecialCollectionId;
import tv.fenvinor.androidtv.ui.util.ElementClickHandler;
import tv.fenvinor.androidtv.util.ElementViewBinder;
import tv.fenvinor.common.ActivityHelper;
import tv.fenvinor.data.Element;
import tv.fenvinor.data.Offer;

public class PromocodeLandingActivity extends Activity implements View.OnClickListener
{
  private Offer offer;
  private WebView webView;
  private ElementClickHandler clickHandler;

  public PromocodeLandingActivity()
  {
    super();
    // Overrides buildIntent so that the special subscriptions collection id opens the collection
    // screen; every other element uses the default intent.
    clickHandler = new ElementClickHandler(this)
    {
      @Override
      protected final Intent buildIntent(Element element)
      {
        if ((element != null) && SpecialCollectionId.COLLECTION_ID_SUBSCRIPTIONS.getCode().equals(element.getElementId()))
        {
          return ActivityIntents.createCollectionIntent(SpecialCollectionId.COLLECTION_ID_SUBSCRIPTIONS);
        } else
        {
          return super.buildIntent(element);
        }
      }
    };
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    final Intent intent = getIntent();
    offer = intent.getParcelableExtra("extra.offer");
    setContentView(R.layout.activity_landing);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      ActivityHelper.applyNougatFixes(this);
    }
    webView = (WebView)findViewById(R.id.webView);
    // Keeps D-pad focus off the page so that it lands on the button.
    webView.setFocusable(false);

    final WebSettings webSettings = webView.getSettings();
    // Wide viewport together with overview mode makes the WebView zoom out to fit the page width.
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setUseWideViewPort(true);

    boolean success = false;
    if (offer != null)
    {
      String buttonText;
      // A missing target or a missing type falls back to the close label.
      if ((offer.getTargetElement() != null) && (offer.getTargetElement().getElementType() != null))
      {
        switch (offer.getTargetElement().getElementType())
        {
          case SUBSCRIPTION:
          {
            // The special subscriptions collection id gets the plural label; any other
            // subscription gets the singular one.
            if (SpecialCollectionId.COLLECTION_ID_SUBSCRIPTIONS.getCode().equals(offer.getTargetElement().getElementId()))
            {
              buttonText = getString(R.string.button_goto_subscriptions);
            } else
            {
              buttonText = getString(R.string.button_goto_subscription);
            }
          }
          break;
          case SINGLE_MOVIE:
          case SERIAL:
          case MULTIPART_MOVIE:
          case SEASON:
          {
            buttonText = getString(R.string.moviecard_watch, ElementViewBinder.getTypeName(offer.getTargetElement(), R.array.movie_type));
          }
          break;
          case COLLECTION:
          {
            buttonText = getString(R.string.button_goto_collection);
          }
          break;
          default:
          {
            buttonText = getString(R.string.button_close);
          }
        }
      } else
      {
        buttonText = getString(R.string.button_close);
      }

      // The promo code value is loaded directly as the page URL.
      final String url = offer.getPromoCode();
      webView.loadUrl(url);

      final Element element = offer.getTargetElement();

      LayoutInflater layoutInflater = LayoutInflater.from(this);
      LinearLayout container = (LinearLayout) findViewById(R.id.buttons_container);
      Button btn = (Button) layoutInflater.inflate(R.layout.button_white, container, false);
      btn.setText(buttonText);
      // The tag is the only link from the button to the target; a null target makes the button
      // simply close the screen.
      btn.setTag(element);
      btn.setOnClickListener(this);
      container.addView(btn, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

      success = true;
    }
    if (!success)
    {
      finish();
    }
  }

  @Override
  public void onClick(View v)
  {
    Element element = (Element) v.getTag();
    // Only non-null targets reach the handler, at position 0.
    if (((Element) v.getTag()) != null)
    {
      clickHandler.handleClick(element, 0);
    }
    // Runs after the handler in every case, so the landing screen never stays open once the button
    // is clicked.
    finish();
  }
}
