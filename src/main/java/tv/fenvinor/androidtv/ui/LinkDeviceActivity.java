/*
 * Hosts the device-linking fragment, with a cancel button that finishes and an enter-code button
 * that opens LinkCodeDialog. Either the fragment or the dialog reports success through onSuccess,
 * which returns RESULT_OK to the caller and closes.
 */
package tv.fenvinor.androidtv.ui;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.view.View;

import tv.fenvinor.androidtv.R;
import tv.fenvinor.androidtv.ui.c.LinkDeviceFragment;
import tv.fenvinor.androidtv.ui.c.LinkDeviceListener;
import tv.fenvinor.androidtv.ui.c.a.LinkCodeDialog;
import tv.fenvinor.androidtv.ui.c.a.ResultDialogListener;
import tv.fenvinor.androidtv.ui.util.BaseActivity;

public class LinkDeviceActivity extends BaseActivity implements ResultDialogListener, LinkDeviceListener {

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_link_device;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fm = getSupportFragmentManager();
        LinkDeviceFragment fragment = LinkDeviceFragment.newInstance();
        // The fragment is replaced on every onCreate, including after recreation, so a fresh
        // instance always takes over the container.
        fm.beginTransaction().replace(R.id.fragment, fragment).commit();

        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.btn_enter_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkCodeDialog.newInstance().showDialog(getSupportFragmentManager(), null);
            }
        });
    }

    @Override
    public final void onSuccess() {
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
