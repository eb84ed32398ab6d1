/*
 * Hosts the reservation list and handles its callbacks. The back button, a dismiss request and a
 * back request each close the activity. A cancel first opens a confirmation dialog, whose
 * confirmation calls cancelReservation, which enqueues a request for that one reservation id. No
 * request id is kept here, so the reply is left to BaseActivity's receiver handling.
 */
package tv.fenvinor.androidtv.ui;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import java.util.ArrayList;

import tv.fenvinor.androidtv.R;
import tv.fenvinor.androidtv.b.CancelReservationRequest;
import tv.fenvinor.androidtv.controller.CommandService;
import tv.fenvinor.androidtv.controller.PurchaseCommands;
import tv.fenvinor.androidtv.ui.c.CollectionListener;
import tv.fenvinor.androidtv.ui.c.ReservationListFragment;
import tv.fenvinor.androidtv.ui.c.ReservationListener;
import tv.fenvinor.androidtv.ui.c.a.CancelReservationDialog;
import tv.fenvinor.androidtv.ui.c.a.ReservationDialogListener;
import tv.fenvinor.androidtv.ui.util.BaseActivity;
import tv.fenvinor.androidtv.ui.util.DetachableCommandResultReceiver;
import tv.fenvinor.common.Logger;
import tv.fenvinor.data.Element;

public class ReservationListActivity extends BaseActivity implements
        ReservationDialogListener, ReservationListener, CollectionListener {

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_reservation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ReservationListFragment fragment = ReservationListFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment, fragment);
        // Not added to the back stack, so back closes the activity rather than popping the list.
        transaction.commitAllowingStateLoss();

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ReservationListActivity.this.finish();
            }
        });
    }

    @Override
    public final void onDismissRequested() {
        Logger.log(4);
        finish();
    }

    @Override
    public final void showCancelDialog(Element reservation) {
        // Shown without a tag.
        CancelReservationDialog.newInstance(reservation).showDialog(getSupportFragmentManager(), null);
    }

    @Override
    public final void cancelReservation(Element reservation) {
        PurchaseCommands.getInstance();
        DetachableCommandResultReceiver receiver = commandReceiver;
        // Nothing is sent when the element or its reservation data is null. The request list
        // always carries exactly one id.
        if (reservation != null && reservation.getReservation() != null) {
            ArrayList list = new ArrayList();
            list.add(reservation.getReservation().getId());
            CommandService.enqueueCommand(new CancelReservationRequest(list), receiver);
        }
    }

    /**
     * Returning true reports the back event as handled after closing.
     */
    @Override
    public final boolean onBackRequested() {
        Logger.log(4);
        finish();
        return true;
    }
}
