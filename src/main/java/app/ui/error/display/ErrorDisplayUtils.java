/*
 * Chooses how a fragment shows a throwable, trying the branches in order. A SimpleScreenException
 * goes to the given ServiceErrorView when one is passed; without a view it falls through to the
 * later branches. A ScreenException becomes a GeneralErrorDialog when the fragment implements
 * ErrorAction, and a ScreenErrorDialog otherwise. Any other throwable shows the generic error
 * strings: a GeneralErrorDialog for ErrorAction fragments, a DismissableDialog for the rest. Every
 * dialog is shown on the fragment's child fragment manager. displayError forwards here with no
 * inline view and no callback.
 */
package app.ui.error.display;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import androidx.fragment.app.FragmentManager;

import app.error.screen.ScreenException;
import app.error.screen.SimpleScreenException;
import app.ui.error.api.ErrorAction;
import app.dialogs.error.GeneralErrorDialog;
import app.dialogs.dismissable.DismissableDialog;
import app.dialogs.error.ScreenErrorDialog;

import ru.fenvinor.sdk.domain.exception.ScreenApiStatusException;
import ru.fenvinor.ui.tv.widget.error.ServiceErrorView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import tv.fenvinor.androidtv.R;

public abstract class ErrorDisplayUtils {
    /**
     * Passes no view, so a SimpleScreenException is never shown inline when it arrives through
     * this entry point.
     */
    public static final void displayError(Fragment fragment, Throwable th) {
        Intrinsics.checkNotNullParameter(fragment, "$this$displayError");
        Intrinsics.checkNotNullParameter(th, "throwable");
        displayErrorWithView(fragment, th, null, null);
    }

    /**
     * serviceErrorView and aVar may be null; aVar is used only in the inline branch, where it is
     * handed to showError.
     */
    public static final void displayErrorWithView(Fragment fragment, Throwable th, ServiceErrorView serviceErrorView, Function0<Unit> aVar) {
        Intrinsics.checkNotNullParameter(fragment, "$this$displayError");
        Intrinsics.checkNotNullParameter(th, "throwable");
        if ((th instanceof SimpleScreenException) && serviceErrorView != null) {
            serviceErrorView.showError((SimpleScreenException) th, aVar);
        } else if ((th instanceof ScreenException) && (fragment instanceof ErrorAction)) {
            ScreenException exception = (ScreenException) th;
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            Intrinsics.checkNotNullParameter(exception, "$this$displayGeneralError");
            Intrinsics.checkNotNullParameter(childFragmentManager, "fragmentManager");
            int i = exception.getImageRes();
            String str = exception.getTitle();
            GeneralErrorDialog.Companion companion = GeneralErrorDialog.Companion;
            StringBuilder sb = new StringBuilder();
            sb.append(exception.getDescription());
            // Description and footer are joined by a newline when the cause is a
            // ScreenApiStatusException, otherwise by a space. Description A and footer B give A
            // and B on separate lines, or A B.
            sb.append(exception.getCause() instanceof ScreenApiStatusException ? '\n' : ' ');
            sb.append(exception.getFooter());
            // Only this branch forwards the exception's error code; the generic dialog for unknown
            // errors passes null.
            companion.newInstance(i, str, sb.toString(), exception.getErrorCode()).show(childFragmentManager);
        } else if ((th instanceof ScreenException) && !(fragment instanceof ErrorAction)) {
            // ScreenErrorDialog receives only title, description and footer: no image and no error
            // code.
            ScreenException exception2 = (ScreenException) th;
            FragmentManager childFragmentManager2 = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "childFragmentManager");
            Intrinsics.checkNotNullParameter(exception2, "$this$displayError");
            Intrinsics.checkNotNullParameter(childFragmentManager2, "fragmentManager");
            ScreenErrorDialog.Companion companion = ScreenErrorDialog.Companion;
            String str2 = exception2.getTitle();
            String str3 = exception2.getDescription();
            String str4 = exception2.getFooter();
            Objects.requireNonNull(companion);
            // A null title, description or footer makes these checks throw before any dialog is
            // created.
            Intrinsics.checkNotNullParameter(str2, "title");
            Intrinsics.checkNotNullParameter(str3, "description");
            Intrinsics.checkNotNullParameter(str4, "footer");
            ScreenErrorDialog screenErrorDialog = new ScreenErrorDialog();
            screenErrorDialog.setTitle(str2);
            screenErrorDialog.setDescription(str3);
            screenErrorDialog.setFooter(str4);
            screenErrorDialog.show(childFragmentManager2);
        } else if (fragment instanceof ErrorAction) {
            // requireContext throws IllegalStateException if the fragment is not attached to a
            // context, so no dialog is shown then.
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            FragmentManager childFragmentManager3 = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager3, "childFragmentManager");
            Intrinsics.checkNotNullParameter(requireContext, "$this$displayGeneralError");
            Intrinsics.checkNotNullParameter(childFragmentManager3, "fragmentManager");
            GeneralErrorDialog.Companion companion2 = GeneralErrorDialog.Companion;
            String string2 = requireContext.getString(R.string.global_error);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.global_error)");
            String string3 = requireContext.getString(R.string.global_error_unknown);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.global_error_unknown)");
            // An unknown throwable in an ErrorAction fragment gets the fixed general-error image,
            // the generic title and text, and no error code; the throwable's own message is not
            // shown.
            companion2.newInstance(R.drawable.image_general_error_something_went_wrong, string2, string3, null).show(childFragmentManager3);
        } else {
            Context requireContext2 = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
            FragmentManager childFragmentManager4 = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager4, "childFragmentManager");
            Intrinsics.checkNotNullParameter(requireContext2, "$this$displayCommonError");
            Intrinsics.checkNotNullParameter(childFragmentManager4, "fragmentManager");
            DismissableDialog.Companion companion3 = DismissableDialog.Companion;
            String string4 = requireContext2.getString(R.string.global_error);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.global_error)");
            String string5 = requireContext2.getString(R.string.global_error_unknown);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.global_error_unknown)");
            // Other fragments get a DismissableDialog with the same generic strings and no image.
            companion3.newInstance(string4, string5, null).show(childFragmentManager4);
        }
    }
}
