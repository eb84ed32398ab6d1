/*
 * Lets the user enter a migration link code through MigrationDialog or close the whole app, and
 * shows a call-center phone or email contact. On success it sets RESULT_OK and shows a success
 * message dialog; the activity finishes only when that dialog, recognised by its tag, is
 * dismissed.
 */
package tv.fenvinor.androidtv.ui;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import tv.fenvinor.androidtv.R;
import tv.fenvinor.androidtv.controller.CommandManager;
import tv.fenvinor.androidtv.ui.c.a.DialogCallbacks;
import tv.fenvinor.androidtv.ui.c.a.MessageDialog;
import tv.fenvinor.androidtv.ui.c.a.MigrationDialog;
import tv.fenvinor.androidtv.ui.c.a.ResultDialogListener;

public class MigrationLinkCodeLandingActivity extends AppCompatActivity implements DialogCallbacks, ResultDialogListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_migration_link_code_landing);
        View enterCode = findViewById(R.id.enterCode);
        enterCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MigrationDialog.newInstance().showDialog(getSupportFragmentManager(), null);
            }
        });
        // Gives the code button initial focus for D-pad navigation.
        enterCode.requestFocus();
        findViewById(R.id.closeApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity.
                finishAffinity();
            }
        });
        TextView contacts = (TextView) findViewById(R.id.contacts);
        // The phone number is preferred; the email is shown only when no phone is available.
        if (!TextUtils.isEmpty(CommandManager.getCallCenterPhone())) {
            contacts.setText(getString(R.string.migration_call_center_call, CommandManager.getCallCenterPhone()));
        } else {
            contacts.setText(getString(R.string.migration_call_center_email, CommandManager.getCallCenterEmail()));
        }
    }

    @Override
    public final void onSuccess() {
        // Set now, before the dialog, so the result is already in place when onDialogDismissed
        // finishes the activity.
        setResult(RESULT_OK);
        MessageDialog.newInstance("dialog.success_migration", null,
                R.string.migration_success_title,
                R.string.migration_success_decription,
                R.string.button_continue,
                0, false).showDialog(getSupportFragmentManager(), null);
    }

    @Override
    public final void onFragmentResult(String result, String callerTag, Bundle data) {

    }

    @Override
    public final void onFragmentCancelled(String result, String callerTag, Bundle data) {

    }

    @Override
    public final void onDialogDismissed(String tag) {
        // Only the success dialog's tag closes the screen; dismissing other dialogs leaves it
        // open.
        if (TextUtils.equals(tag, "dialog.success_migration")) {
            finish();
        }
    }
}
