/*
 * Shows a full-screen error for a CommandException passed in the intent. A static block fills
 * code-to-ErrorDescriptor tables. onCreate picks a table by the exception's type, looks up its
 * code, falls back to general, playback or network texts, and fills the title, description, code,
 * contacts and background. Extras also decide whether a repeat button shows, and may carry an
 * element whose cover replaces the background picture. onClick returns result 10 for repeat or
 * RESULT_OK for cancel, both with the launching intent, then finishes.
 */
package tv.fenvinor.androidtv.ui;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;

import tv.fenvinor.androidtv.R;
import tv.fenvinor.androidtv.TheApplication;
import tv.fenvinor.androidtv.network.NetworkState;
import tv.fenvinor.androidtv.ui.util.BaseActivity;
import tv.fenvinor.androidtv.ui.util.CarouselUtils;
import tv.fenvinor.androidtv.ui.views.CustomTextView;
import tv.fenvinor.androidtv.util.ElementUtils;
import tv.fenvinor.common.CommandException;
import tv.fenvinor.data.Element;

public class ErrorActivity extends BaseActivity implements View.OnClickListener
{
	/**
	 * Словарь для маппинга значений сообщений об ошибках
	 */
	private static HashMap defaultErrors = new HashMap();

    /**
     * Словарь ошибок прочих модулей
     */
    private static HashMap otherErrors = new HashMap();

    /**
     * Словарь для маппинга ошибок при проигрывании
     */
    private static HashMap playbackErrors = new HashMap();

    /**
     * Словарь ошибок, пока не заполняется
     */
    private static HashMap epgErrors = new HashMap();
    
    /**
     * Runs once, when the class is first loaded, and resolves every text through
     * TheApplication.getInstance(). The application instance must exist by then, and the texts
     * stay in the language active at that moment. Several codes share the same resources: 520,
     * 521, 512 and 600 all use one title and description, so editing those strings changes every
     * one of them.
     */
    static
    {
    	// The boolean last argument becomes animateBackground, which onCreate reads. For 203 it is
    	// false, so the parent background stays still; codes given true, such as 517, start its
    	// animation.
    	defaultErrors.put(203, new ErrorDescriptor(203,
    			TheApplication.getInstance().getString(R.string.error_title_pay_to_view), TheApplication.getInstance().getString(R.string.error_code_203_description),
                CarouselUtils.getResourceText(R.string.error_contacts_default), R.drawable.error_default, false));

    	defaultErrors.put(517, new ErrorDescriptor(517,
                TheApplication.getInstance().getString(R.string.error_title_playback_not_available), TheApplication.getInstance().getString(R.string.error_code_517_description),
                CarouselUtils.getResourceText(R.string.error_contacts_default), R.drawable.error_default, true));

    	defaultErrors.put(513, new ErrorDescriptor(513,
                TheApplication.getInstance().getString(R.string.error_title_pay_to_view), TheApplication.getInstance().getString(R.string.error_code_513_description),
                CarouselUtils.getResourceText(R.string.error_contacts_default), R.drawable.error_default, true));
    	
    	defaultErrors.put(519, new ErrorDescriptor(519,
                TheApplication.getInstance().getString(R.string.error_title_pay_to_view), TheApplication.getInstance().getString(R.string.error_code_513_description),
                CarouselUtils.getResourceText(R.string.error_contacts_default), R.drawable.error_default, true));

    	defaultErrors.put(520, new ErrorDescriptor(520,
                TheApplication.getInstance().getString(R.string.error_title_start_from_begining), TheApplication.getInstance().getString(R.string.error_code_520_description),
                CarouselUtils.getResourceText(R.string.error_contacts_default), R.drawable.error_default, true));   
    	
    	defaultErrors.put(521, new ErrorDescriptor(521,
    			TheApplication.getInstance().getString(R.string.error_title_start_from_begining), TheApplication.getInstance().getString(R.string.error_code_520_description),
                CarouselUtils.getResourceText(R.string.error_contacts_default), R.drawable.error_default, true));
    	
    	defaultErrors.put(512, new ErrorDescriptor(512,
    			TheApplication.getInstance().getString(R.string.error_title_start_from_begining), TheApplication.getInstance().getString(R.string.error_code_520_description),
                CarouselUtils.getResourceText(R.string.error_contacts_default), R.drawable.error_default, true));
    	
    	defaultErrors.put(600, new ErrorDescriptor(600,
    			TheApplication.getInstance().getString(R.string.error_title_start_from_begining), TheApplication.getInstance().getString(R.string.error_code_520_description),
                CarouselUtils.getResourceText(R.string.error_contacts_default), R.drawable.error_default, true));    	
    	
    	// 403 is the only entry in this group using error_contacts_error for its contacts text.
    	defaultErrors.put(403, new ErrorDescriptor(403,
    			TheApplication.getInstance().getString(R.string.error_title_playback_location), TheApplication.getInstance().getString( R.string.error_message_part_invalid_playback_location),
                CarouselUtils.getResourceText(R.string.error_contacts_error), R.drawable.error_default, false));
    	
    	defaultErrors.put(523, new ErrorDescriptor(523,
                TheApplication.getInstance().getString(R.string.error_title_playback_not_available), TheApplication.getInstance().getString(R.string.error_code_523_description),
                CarouselUtils.getResourceText(R.string.error_contacts_default), R.drawable.error_default, true));
    	
    	defaultErrors.put(502, new ErrorDescriptor(502,
    			TheApplication.getInstance().getString(R.string.error_title_playback_location), TheApplication.getInstance().getString( R.string.error_message_part_invalid_playback_location),
                CarouselUtils.getResourceText(R.string.error_contacts_default), R.drawable.error_default, false));
    	
    	defaultErrors.put(769, new ErrorDescriptor(769,
    			TheApplication.getInstance().getString(R.string.error_title_playback_location), TheApplication.getInstance().getString( R.string.error_message_part_invalid_playback_location),
                CarouselUtils.getResourceText(R.string.error_contacts_default), R.drawable.error_default, false));
    	
    	defaultErrors.put(770, new ErrorDescriptor(770,
    			TheApplication.getInstance().getString(R.string.error_title_playback_location), TheApplication.getInstance().getString( R.string.error_message_part_invalid_playback_location),
                CarouselUtils.getResourceText(R.string.error_contacts_default), R.drawable.error_default, false));    	
    	
    	// The drawable argument becomes backgroundResId, which selects the background picture when
    	// no cover is passed. Entries 301 to 305 use error_fake, entries 110 to 116 error_matrix,
    	// and so on.
    	defaultErrors.put(301, new ErrorDescriptor(301,
    			TheApplication.getInstance().getString(R.string.error_title_code_not_activated), TheApplication.getInstance().getString(R.string.error_code_301_description),
                CarouselUtils.getResourceText(R.string.error_contacts_problem_exists), R.drawable.error_fake, false));
    	
    	defaultErrors.put(302, new ErrorDescriptor(302,
    			TheApplication.getInstance().getString(R.string.error_title_code_activation_stopped), TheApplication.getInstance().getString(R.string.error_code_302_description),
                CarouselUtils.getResourceText(R.string.error_contacts_default), R.drawable.error_fake, false));
    	
    	defaultErrors.put(303, new ErrorDescriptor(303,
    			TheApplication.getInstance().getString(R.string.error_title_offer_not_applicable), TheApplication.getInstance().getString(R.string.error_code_303_description),
                CarouselUtils.getResourceText(R.string.error_contacts_default), R.drawable.error_fake, false));
    	
    	defaultErrors.put(304, new ErrorDescriptor(304,
    			TheApplication.getInstance().getString(R.string.error_title_code_activation_stopped), TheApplication.getInstance().getString(R.string.error_code_303_description),
                CarouselUtils.getResourceText(R.string.error_contacts_default), R.drawable.error_fake, false));
    	
    	// 109 takes its description from CarouselUtils.getResourceText instead of getString and
    	// has an empty contacts text, so the contacts view shows nothing; 116 is built the same
    	// way.
    	defaultErrors.put(109, new ErrorDescriptor(109,
    			TheApplication.getInstance().getString(R.string.error_title_code_incorrect), CarouselUtils.getResourceText(R.string.error_code_109_description),
                "", R.drawable.error_lost, false));
    	
    	defaultErrors.put(305, new ErrorDescriptor(305,
    			TheApplication.getInstance().getString(R.string.error_title_code_was_used), TheApplication.getInstance().getString(R.string.error_code_305_description),
                CarouselUtils.getResourceText(R.string.error_contacts_default), R.drawable.error_fake, false));
    	
    	defaultErrors.put(205, new ErrorDescriptor(205,
    			TheApplication.getInstance().getString(R.string.error_title_critical_error), TheApplication.getInstance().getString(R.string.error_description_critical),
                CarouselUtils.getResourceText(R.string.error_contacts_default), R.drawable.error_default, false));
    	
    	defaultErrors.put(404, new ErrorDescriptor(404,
    			TheApplication.getInstance().getString(R.string.error_title_critical_error), TheApplication.getInstance().getString(R.string.error_description_critical),
                CarouselUtils.getResourceText(R.string.error_contacts_default), R.drawable.error_default, false));
    	
    	defaultErrors.put(9999, new ErrorDescriptor(9999,
    			TheApplication.getInstance().getString(R.string.error_title_critical_error), TheApplication.getInstance().getString(R.string.error_description_critical),
                CarouselUtils.getResourceText(R.string.error_contacts_default), R.drawable.error_default, false));    	
    	
    	defaultErrors.put(110, new ErrorDescriptor(110,
    			TheApplication.getInstance().getString(R.string.error_title_device_limit_exceed), TheApplication.getInstance().getString(R.string.error_code_110_description),
                CarouselUtils.getResourceText(R.string.error_contacts_default), R.drawable.error_matrix, false));
    	
    	defaultErrors.put(114, new ErrorDescriptor(114,
    			TheApplication.getInstance().getString(R.string.error_title_device_connect_error), TheApplication.getInstance().getString(R.string.error_code_114_description),
                CarouselUtils.getResourceText(R.string.error_code_114_contacts), R.drawable.error_matrix, false));
    	
    	defaultErrors.put(115, new ErrorDescriptor(115,
    			TheApplication.getInstance().getString(R.string.error_title_account_merge_error), TheApplication.getInstance().getString(R.string.error_code_115_description),
                CarouselUtils.getResourceText(R.string.error_code_115_contacts), R.drawable.error_matrix, false));
    	
    	defaultErrors.put(116, new ErrorDescriptor(116,
    			TheApplication.getInstance().getString(R.string.error_title_device_already_connected), CarouselUtils.getResourceText(R.string.error_code_116_description),
                "", R.drawable.error_matrix, false));
    	
    	defaultErrors.put(501, new ErrorDescriptor(501,
    			TheApplication.getInstance().getString(R.string.error_title_access_temporary_blocked), TheApplication.getInstance().getString(R.string.error_code_501_description),
                CarouselUtils.getResourceText(R.string.error_contacts_default), R.drawable.error_relax, false));    	
    	
    	defaultErrors.put(102, new ErrorDescriptor(102,
    			TheApplication.getInstance().getString(R.string.error_title_session_expired), TheApplication.getInstance().getString(R.string.error_code_102_description),
                CarouselUtils.getResourceText(R.string.error_contacts_default), R.drawable.error_relax, false));
    	
    	defaultErrors.put(201, new ErrorDescriptor(201,
    			TheApplication.getInstance().getString(R.string.error_title_already_purchased), TheApplication.getInstance().getString(R.string.error_code_201_description),
                CarouselUtils.getResourceText(R.string.error_contacts_default), R.drawable.error_tony, false));    	
    	
    	// otherErrors is consulted only for exceptions of type 10. Its codes do not appear in
    	// defaultErrors, so a type 20 exception with code 514 gets the general fallback instead.
    	otherErrors.put(514, new ErrorDescriptor(514,
    			TheApplication.getInstance().getString(R.string.error_title_device_limit_exceed), TheApplication.getInstance().getString(R.string.error_code_110_description),
                CarouselUtils.getResourceText(R.string.error_contacts_default), R.drawable.error_youcantjust, false));
    	
    	otherErrors.put(518, new ErrorDescriptor(518,
    			TheApplication.getInstance().getString(R.string.error_title_access_blocked), TheApplication.getInstance().getString(R.string.error_code_518_description),
                CarouselUtils.getResourceText(R.string.error_contacts_default), R.drawable.error_cars, false));
    	
    	otherErrors.put(522, new ErrorDescriptor(522,
    			TheApplication.getInstance().getString(R.string.error_title_access_blocked), TheApplication.getInstance().getString(R.string.error_code_518_description),
                CarouselUtils.getResourceText(R.string.error_contacts_default), R.drawable.error_cars, false));
    }
    
	@Override
	protected final int getLayoutResId()
	{
		return R.layout.error_activity;
	}

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);

        // The repeat button shows only when the extras hold show_repeat_button set to true. The
        // cancel button's label switches between cancel and close to match.
        final View repeatButton = findViewById(R.id.error_btn_repeat);
        repeatButton.setOnClickListener(this);

    	TextView cancelButton = (TextView) findViewById(R.id.error_btn_cancel);
        cancelButton.setOnClickListener(this);

        Bundle extras = getIntent().getExtras();
        // Extras may be null, or may lack the key, leaving error null; the activity then finishes
        // at the end of onCreate.
        CommandException error = null;
        if (extras != null && extras.containsKey("error_code_key")) 
        	error = (CommandException) extras.getSerializable("error_code_key");
        boolean showRepeatButton = extras != null && extras.getBoolean("show_repeat_button", false);
        repeatButton.setVisibility(showRepeatButton ? View.VISIBLE : View.GONE);
        cancelButton.setText(showRepeatButton ? R.string.button_cancel : R.string.button_close);

        if (error != null)
        {
            HashMap errorMap = null;
            // Types 9 and 22 select playbackErrors, 10 selects otherErrors and 20 selects
            // defaultErrors. Any other type leaves errorMap null, so its code is never looked up
            // and a fallback descriptor is built.
            switch (error.getType())
            {
                case 9:
                	errorMap = playbackErrors;
                    break;
                	
                case 10:
                	errorMap = otherErrors;
                	break;

                case 20:
                	errorMap = defaultErrors;
                	break;
                	
                case 22:
                	errorMap = playbackErrors;
                	break;

                default:
                	break;
            }
            
            ErrorDescriptor errorDescriptor = null;
            // Случай, когда сеть доступна и ошибка не сетевая
            if (!NetworkState.isOffline() && error.getType() != 1)
            {
                if (errorMap != null)
                {
                    errorDescriptor = (ErrorDescriptor)errorMap.get(error.getCode());
                }
                
                // A missing table entry picks a fallback by type: 9, 10 and 22 get the playback
                // texts with animation on, every other type the general error. For example, type
                // 20 with code 999 is absent from defaultErrors and shows the general title with
                // code 999.
                if (errorDescriptor == null) 
                {
                	if (error.getType() != 22 && error.getType() != 9 && error.getType() != 10)
                	{
                		errorDescriptor = new ErrorDescriptor(error.getCode(),
                                getString(R.string.error_title_general_error),
                                getString(R.string.error_description_general),
                                CarouselUtils.getResourceText(R.string.error_contacts_default),
                                R.drawable.error_default, false);
                	}
                	else
                	{
                		errorDescriptor = new ErrorDescriptor(error.getCode(),
        		                getString(R.string.error_title_playback_error),
        		                getString(R.string.error_message_part_please_try_again),
        		                CarouselUtils.getResourceText(R.string.error_message_part_if_error_repeats_contact_support),
        		                R.drawable.error_default, true);
                	}	
                }
            }
            // Случай сетевой ошибки
            else
            {
            	errorDescriptor = new ErrorDescriptor(error.getCode(),
                        getString(R.string.error_title_network_error),
                        getString(R.string.error_description_network),
                        CarouselUtils.getResourceText(R.string.error_contacts_default),
                        R.drawable.error_exam, false);
            }
            
            CustomTextView errorTitle = (CustomTextView)findViewById(R.id.error_title);
            CustomTextView errorDescription = (CustomTextView)findViewById(R.id.error_description);
            CustomTextView errorCode = (CustomTextView)findViewById(R.id.error_code);
            CustomTextView errorContacts = (CustomTextView)findViewById(R.id.error_contacts);

            errorTitle.setText(errorDescriptor.title);
            errorDescription.setText(errorDescriptor.description);
            // The code is formatted into error_code_message, and the whole resulting string is
            // upper-cased, not only the number.
            errorCode.setText(getString(R.string.error_code_message, String.valueOf(errorDescriptor.code)).toUpperCase());
            errorContacts.setText(errorDescriptor.contacts);

            int imageId = errorDescriptor.backgroundResId;

            SimpleDraweeView errorBg = (SimpleDraweeView) findViewById(R.id.error_back_pic);
            // The darkening filter applies whether the background comes from a cover or from a
            // drawable.
            errorBg.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this, R.color.transparent_black), PorterDuff.Mode.SRC_ATOP));

            // getExtras() cannot be null here, because error was read from it. The cover element's
            // URL is loaded through Fresco. Otherwise a res URI whose path is the drawable id lets
            // Fresco load the local resource.
            if (getIntent().getExtras().containsKey("error_code_cover"))
            {
            	String url = ElementUtils.getCoverUrl((Element)getIntent().getExtras().getParcelable("error_code_cover"));
                DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(url).build();
                errorBg.setController(controller);
            }
            else
            {
                Uri errorBgUri =
                        new Uri.Builder()
                                .scheme("res")
                                .path(String.valueOf(imageId))
                                .build();
            	errorBg.setImageURI(errorBgUri);
            }
            
            // The parent's background must be an AnimationDrawable or the cast throws. Starting it
            // through post defers the call until the view is attached, since starting during
            // onCreate may have no visible effect.
            if (errorDescriptor.animateBackground) 
            {
            	final RelativeLayout parent = (RelativeLayout)findViewById(R.id.error_parent);
            	final AnimationDrawable animationDrawable = (AnimationDrawable)parent.getBackground();
            			
            	parent.post(new Runnable() 
            	{
            		public void run() 
            		{
            			animationDrawable.start();
            		}
            	});        	
            }
        } 
        else
        {
            // Nothing to display without an exception, so the screen closes at once, having set no
            // result.
            finish();
        }
    }

	@Override
	public void onClick(View v)
	{
		// The caller tells the two buttons apart by result code: 10 for repeat and RESULT_OK for
		// cancel, each with the original intent as data. Any other view sets no result but still
		// finishes.
		switch (v.getId())
	    {
			case R.id.error_btn_repeat:
				setResult(10, getIntent());
	        	break;
			case R.id.error_btn_cancel:
				setResult(RESULT_OK, getIntent());
		    	break;
	    }
		finish();
	}
}
