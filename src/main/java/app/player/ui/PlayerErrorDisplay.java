/*
 * Shows a player error either inline or as a dialog, chosen by the throwable's type. A
 * SimpleScreenException goes to the given error view together with the retry callback. Any other
 * ScreenException becomes a general error dialog built from its own image, title, text and error
 * code. Anything else gets a general dialog with the generic error strings. Every dialog is shown
 * on the fragment's child fragment manager.
 */
package app.player.ui;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;

import ru.fenvinor.ui.tv.widget.error.ServiceErrorView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tv.fenvinor.androidtv.R;

import app.error.screen.ScreenException;
import app.error.screen.SimpleScreenException;
import ui.dialog.KeyHandlingDialogFragment;
import app.dialogs.error.GeneralErrorDialog;

public abstract class PlayerErrorDisplay {
    public static final void showPlayerError(Fragment fragment, Throwable throwable, ServiceErrorView errorView,
            Function0<Unit> onRetry) {
        // With a null error view, a SimpleScreenException goes on to the later checks; onRetry
        // reaches only this inline view and is never given to a dialog.
        if (errorView != null && throwable instanceof SimpleScreenException) {
            errorView.showError((SimpleScreenException) throwable, onRetry);
        } else if (throwable instanceof ScreenException) {
            GeneralErrorDialog.Companion companion = GeneralErrorDialog.Companion;
            ScreenException exception = (ScreenException) throwable;
            // Description and footer are joined by a line break, so "Try later" and "Code 5"
            // become two lines; a null part appears as the text null.
            KeyHandlingDialogFragment errorFragment = companion.newInstance(exception.getImageRes(), exception.getTitle(),
                    exception.getDescription() + "\n" + exception.getFooter(), exception.getErrorCode());
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            errorFragment.show(childFragmentManager);
        } else {
            GeneralErrorDialog.Companion companion = GeneralErrorDialog.Companion;
            String title = fragment.getString(R.string.global_error);
            String text = fragment.getString(R.string.global_error_unknown);
            // The generic dialog uses a fixed image and the two generic strings, and passes null
            // for the error code.
            KeyHandlingDialogFragment errorFragment = companion.newInstance(
                    R.drawable.image_general_error_something_went_wrong, title, text, null);
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            errorFragment.show(childFragmentManager);
        }
    }
}
