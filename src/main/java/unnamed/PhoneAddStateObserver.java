/*
 * Observes LiveEvent streams for the add-phone check-code dialog held in view, chosen by kind, and
 * turns each event into dialog updates. Kind 0 handles the code-check result: a clear event
 * dismisses the dialog, and an error either goes to the generic error display or, for API status
 * 118, opens an already-registered dialog. Kind 1 maps errors to the dialog's inline error text by
 * exception type. In both kinds, every event then sets the progress indicator and the button state
 * from whether it is a loading event.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

import app.core.viewmodel.rx.LiveEvent;
import app.activation.ActivationState;
import addphone.ui.AddPhoneAlreadyRegisteredDialog;
import addphone.ui.AddPhoneCheckCodeDialog;
import app.error.screen.ScreenException;
import app.image.loader.ImageLoaderKt;
import app.client.ui.tv.dialogs.base.BaseActionDialog;
import app.ui.error.display.ErrorDisplayUtils;
import app.client.ui.tv.dialogs.info.InfoDialog;

import ru.fenvinor.sdk.domain.exception.ScreenApiStatusException;

import tv.fenvinor.androidtv.R;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneAddStateObserver<T> implements Observer {
    public final int kind;
    public final Object view;
    public final Object argument1;
    public final Object argument2;

    public PhoneAddStateObserver(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.view = obj;
        this.argument1 = obj2;
        this.argument2 = obj3;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                LiveEvent liveEvent = (LiveEvent) obj;
                // A null event throws here, before any branch runs.
                Objects.requireNonNull(liveEvent);
                if (liveEvent instanceof LiveEvent.ClearEvent) {
                    ((AddPhoneCheckCodeDialog) this.view).dismiss();
                } else if (liveEvent instanceof LiveEvent.ErrorEvent) {
                    LiveEvent.ErrorEvent errorEvent = (LiveEvent.ErrorEvent) liveEvent;
                    // Only the throwable's cause is inspected. A cause that is not a
                    // ScreenApiStatusException is treated as having no status code.
                    Throwable cause = errorEvent.throwable.getCause();
                    if (!(cause instanceof ScreenApiStatusException)) {
                        cause = null;
                    }
                    ScreenApiStatusException screenApiStatusException = (ScreenApiStatusException) cause;
                    Integer num = screenApiStatusException != null ? screenApiStatusException.statusCode : null;
                    // A missing status or any code other than 118 falls back to ErrorDisplayUtils.
                    // For example, status 118 takes the else branch, while status 500 or a plain
                    // IOException cause goes to displayError.
                    if (num == null || num.intValue() != 118) {
                        ErrorDisplayUtils.displayError((AddPhoneCheckCodeDialog) this.view, errorEvent.throwable);
                    } else {
                        // Status 118: the phone is already registered, offer the dialog for it
                        AddPhoneCheckCodeDialog addPhoneCheckCodeDialog = (AddPhoneCheckCodeDialog) this.view;
                        // The new dialog reuses this dialog's footer, read through the base
                        // dialog's first delegated property, and the same ActivationState.
                        String footer = (String) addPhoneCheckCodeDialog.footerDelegate.getValue(addPhoneCheckCodeDialog, BaseActionDialog.delegatedProperties[0]);
                        String string = addPhoneCheckCodeDialog.getString(R.string.screen_api_error_code_118_title);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.scree…api_error_code_118_title)");
                        Object[] objArr = new Object[1];
                        String phone = addPhoneCheckCodeDialog.getType().getPhone();
                        // A null phone passes null as the format argument instead of a formatted
                        // number.
                        objArr[0] = phone != null ? ImageLoaderKt.formatPhone(phone) : null;
                        String string2 = addPhoneCheckCodeDialog.getString(R.string.settings_phone_add_already_registered, objArr);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.setti…ype.phone?.formatPhone())");
                        ActivationState type = addPhoneCheckCodeDialog.getType();
                        AddPhoneAlreadyRegisteredDialog alreadyRegisteredDialog = new AddPhoneAlreadyRegisteredDialog();
                        alreadyRegisteredDialog.typeDelegate.setValue(alreadyRegisteredDialog, AddPhoneAlreadyRegisteredDialog.delegatedProperties[0], type);
                        alreadyRegisteredDialog.setTitle(string);
                        alreadyRegisteredDialog.setDescription(string2);
                        alreadyRegisteredDialog.setFooter(footer);
                        Integer image = R.drawable.image_universal_error;
                        alreadyRegisteredDialog.imageDelegate.setValue(alreadyRegisteredDialog, InfoDialog.delegatedProperties[0], image);
                        // Showing the new dialog through the child fragment manager nests it under
                        // this dialog.
                        FragmentManager childFragmentManager = addPhoneCheckCodeDialog.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                        alreadyRegisteredDialog.show(childFragmentManager);
                    }
                }
                AddPhoneCheckCodeDialog addPhoneCheckCodeDialog3 = (AddPhoneCheckCodeDialog) this.view;
                // Progress shows only during loading, and the buttons are enabled exactly when it
                // is hidden. A clear or error event therefore re-enables them.
                boolean z2 = liveEvent instanceof LiveEvent.LoadingEvent;
                addPhoneCheckCodeDialog3.setProgressVisible(z2);
                ((AddPhoneCheckCodeDialog) this.view).setButtonsEnabled(!z2);
                return;
            case 1:
                LiveEvent liveEvent2 = (LiveEvent) obj;
                if (liveEvent2 instanceof LiveEvent.ErrorEvent) {
                    Throwable th = ((LiveEvent.ErrorEvent) liveEvent2).throwable;
                    boolean z3 = th instanceof ScreenException;
                    // A ScreenException wrapping an IOException goes to the generic error display.
                    // Any other ScreenException shows its own title, and any other throwable shows
                    // the unknown-error string.
                    if (z3 && th.getCause() instanceof IOException) {
                        ErrorDisplayUtils.displayError((AddPhoneCheckCodeDialog) this.view, th);
                    } else if (z3) {
                        ((AddPhoneCheckCodeDialog) this.view).showError(((ScreenException) th).title);
                    } else {
                        AddPhoneCheckCodeDialog addPhoneCheckCodeDialog4 = (AddPhoneCheckCodeDialog) this.view;
                        addPhoneCheckCodeDialog4.showError(addPhoneCheckCodeDialog4.getString(R.string.global_error_unknown));
                    }
                }
                AddPhoneCheckCodeDialog addPhoneCheckCodeDialog5 = (AddPhoneCheckCodeDialog) this.view;
                // A null event skips the error block, because instanceof is false for null, and
                // then throws here.
                Objects.requireNonNull(liveEvent2);
                boolean z4 = liveEvent2 instanceof LiveEvent.LoadingEvent;
                addPhoneCheckCodeDialog5.setProgressVisible(z4);
                ((AddPhoneCheckCodeDialog) this.view).setButtonsEnabled(!z4);
                return;
            default:
                // Kinds other than 0 and 1 throw a NullPointerException.
                throw null;
        }
    }
}
