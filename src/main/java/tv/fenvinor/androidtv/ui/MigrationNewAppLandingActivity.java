/*
 * Migration landing screen offering two paths: merging an account through
 * MigrationLinkCodeLandingActivity, or continuing without merging. Either completed path marks
 * migration handled and finishes, while back closes the app instead. The merge path counts as
 * completed only when the child activity returns RESULT_OK for request code 100.
 */
package tv.fenvinor.androidtv.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import tv.fenvinor.androidtv.AccessControl;
import tv.fenvinor.androidtv.R;
import tv.fenvinor.androidtv.TheApplication;
import tv.fenvinor.androidtv.controller.CommandManager;

public class MigrationNewAppLandingActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_migration_new_app_landing);
        View mergeAccount = findViewById(R.id.mergeAccount);
        mergeAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TheApplication.getInstance(), MigrationLinkCodeLandingActivity.class);
                // Request code 100 must match the check in onActivityResult.
                startActivityForResult(intent, 100);
            }
        });
        mergeAccount.requestFocus();
        TextView newAccount = (TextView) findViewById(R.id.newAccount);
        newAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marking migration handled before finishing records that the user chose not to
                // merge.
                AccessControl.markMigrationHandled();
                finish();
            }
        });
        // Logged-in users see a new-account label, others a plain continue label, on the same
        // button.
        if (AccessControl.isLoggedIn()) {
            newAccount.setText(R.string.migration_new_account);
        } else {
            newAccount.setText(R.string.button_continue);
        }
        TextView contacts = (TextView) findViewById(R.id.contacts);
        // The phone number is preferred; the email is shown only when no phone is available.
        if (!TextUtils.isEmpty(CommandManager.getCallCenterPhone())) {
            contacts.setText(getString(R.string.migration_call_center_call, CommandManager.getCallCenterPhone()));
        } else {
            contacts.setText(getString(R.string.migration_call_center_email, CommandManager.getCallCenterEmail()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed merge leaves migration unhandled and keeps this screen open.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                AccessControl.markMigrationHandled();
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the app rather than this screen, so the user must pick one of the two
        // options to go on.
        finishAffinity();
    }
}
