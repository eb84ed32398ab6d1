/*
 * Bound reference to dismiss on one DismissableDialog. Invoking it calls dismiss() on the dialog
 * captured as receiver and returns Unit, so code expecting a no-argument callback can close that
 * dialog.
 */
package app.ui.keyboard.actions;

import app.dialogs.dismissable.DismissableDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DismissAction extends FunctionReferenceImpl implements Function0 {
    public DismissAction(DismissableDialog dismissableDialog) {
        super(0, dismissableDialog, DismissableDialog.class, "dismiss", "dismiss()V", 0);
    }

    @Override // Function0
    public Unit invoke() {
        ((DismissableDialog) this.receiver).dismiss();
        return Unit.INSTANCE;
    }
}
