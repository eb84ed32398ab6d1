/*
 * Shows a landing screen with a background taken from the intent and one Continue button that
 * closes the activity. The button is inflated in code, added to an emptied container and focused
 * after layout.
 */
package tv.fenvinor.androidtv.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import tv.fenvinor.androidtv.R;
import tv.fenvinor.androidtv.ui.util.BaseActivity;

public class LandingAppActivity extends BaseActivity
{
    @Override
    protected final int getLayoutResId()
    {
        return R.layout.activity_app_landing;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // EXTRA_BACKGROUND_ID defaults to 0 when absent, and setBackgroundResource(0) removes the
        // background instead of failing.
        findViewById(R.id.background).setBackgroundResource(getIntent().getIntExtra("EXTRA_BACKGROUND_ID", 0));
        LinearLayout buttonsContainer = (LinearLayout)findViewById(R.id.buttons_container);
        // Clearing the container first leaves the inflated button as its only child.
        buttonsContainer.removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        String labelString = getString(R.string.button_continue);
        // Passing the container as parent with attachToRoot false resolves the layout's attributes
        // against it without adding the button; addView below adds it with its own params.
        final Button button = (Button) layoutInflater.inflate(
                R.layout.button_white,
                buttonsContainer,
                false);

        button.setText(labelString);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LandingAppActivity.this.finish();
            }
        });

        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

        // Sets no left margin, so the button sits at the container's leading edge.
        layoutParams.leftMargin = 0;

        buttonsContainer.addView(button, layoutParams);
        // The focus request is posted so it runs after the button is attached and laid out. Key
        // navigation then starts on it.
        buttonsContainer.post(new Runnable() {
            @Override
            public void run() {
                button.requestFocus();
            }
        });
    }
}
