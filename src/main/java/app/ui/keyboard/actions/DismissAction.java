package app.ui.keyboard.actions;

import t3.Unit;
import t3.u.b.Function0;
import t3.u.c.FunctionReferenceImpl;

/**
 * Function reference to the dialog's dismiss, invoked with both flags false.
 */
public final class DismissAction extends FunctionReferenceImpl implements Function0<Unit> {
    public DismissAction(DismissableDialog dismissableDialog) {
        super(0, dismissableDialog, DismissableDialog.class, "dismiss", "dismiss()V", 0);
    }

    @Override // Function0
    public Unit invoke() {
        ((DismissableDialog) this.receiver).Q(false, false);
        return Unit.INSTANCE;
    }
}
