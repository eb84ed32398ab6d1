/*
 * Observes Resource values for AddPhoneFragment and opens the next step of the phone-activation
 * flow, chosen by kind. Kinds 0 to 2 act only on Success results that carry a non-null
 * ActivationState. Kind 0 opens the phone entry screen, kind 1 the code check dialog, and kind 2
 * either hands promocode info to the purchase dialog or shows the success screen and closes the
 * host. Kind 3 handles both outcomes of a code check: on Success it shows a code-error dialog with
 * a support footer, and on Error it reopens phone entry with an error description. Dialogs for
 * kinds 0, 1 and 3 are added to the host's child fragment manager.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import java.util.Arrays;
import java.util.Objects;

import app.dialogs.base.BaseDialogFragment;
import app.core.viewmodel.rx.Resource;
import app.activation.ActivationState;
import app.activation.phone.PurchaseMarker;
import addphone.ui.AddPhoneCheckCodeDialog;
import addphone.ui.AddPhoneCheckCodeErrorDialog;
import addphone.ui.AddPhoneEnterPhoneFragment;
import addphone.ui.AddPhoneFragment;
import addphone.ui.AddPhoneSuccessFragment;
import app.promocode.dialog.PromocodeDialog;
import app.domain.download.PromocodeInfo;

import kotlin.jvm.internal.Intrinsics;

import ru.fenvinor.feature.settings.tv.presentation.payments.dialogs.AddPhoneViewModel;

import tv.fenvinor.androidtv.R;

public final class PaymentErrorObserver<T> implements Observer {
    /**
     * Selects the branch in onChanged. Values outside 0 to 3 throw a NullPointerException on the
     * first emission.
     */
    public final int kind;
    /**
     * Every kind casts this to AddPhoneFragment.
     */
    public final Object host;

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                Resource resource = (Resource) obj;
                // A null emission fails here with a NullPointerException, before any dialog is
                // built.
                Objects.requireNonNull(resource);
                // Loading and Error resources are ignored by kinds 0 to 2.
                if (resource instanceof Resource.Success) {
                    ActivationState activationState = (ActivationState) resource.getData();
                    if (activationState != null) {
                        // The null second argument means no error text. Kind 3's error path calls
                        // the same factory with a description string.
                        BaseDialogFragment newInstance = AddPhoneEnterPhoneFragment.Companion.newInstance(activationState, null);
                        FragmentManager childFragmentManager = ((AddPhoneFragment) host).getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                        newInstance.show(childFragmentManager);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Resource resource2 = (Resource) obj;
                Objects.requireNonNull(resource2);
                if (resource2 instanceof Resource.Success) {
                    ActivationState activationState2 = (ActivationState) resource2.getData();
                    if (activationState2 != null) {
                        // The activation state is stored through the dialog's delegated property
                        // at index 0, so the dialog can read it once shown.
                        Objects.requireNonNull(AddPhoneCheckCodeDialog.Companion);
                        Intrinsics.checkNotNullParameter(activationState2, "type");
                        AddPhoneCheckCodeDialog checkCodeDialog = new AddPhoneCheckCodeDialog();
                        checkCodeDialog.typeDelegate.setValue(checkCodeDialog, AddPhoneCheckCodeDialog.delegatedProperties[0], activationState2);
                        FragmentManager childFragmentManager2 = ((AddPhoneFragment) host).getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "childFragmentManager");
                        checkCodeDialog.show(childFragmentManager2);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                Resource resource3 = (Resource) obj;
                Objects.requireNonNull(resource3);
                if (resource3 instanceof Resource.Success) {
                    ActivationState activationState3 = (ActivationState) resource3.getData();
                    if (activationState3 != null) {
                        // A promocode activation never reaches the success screen. It is handed to
                        // the purchase dialog instead, and only when the host's parent fragment
                        // implements PurchaseMarker.
                        if (activationState3 instanceof ActivationState.ActivatePromocode) {
                            Fragment parentFragment = ((AddPhoneFragment) host).getParentFragment();
                            // Any other parent, or none, becomes null, which ends the emission
                            // without showing anything.
                            if (!(parentFragment instanceof PurchaseMarker)) {
                                parentFragment = null;
                            }
                            PurchaseMarker purchaseMarker = (PurchaseMarker) parentFragment;
                            if (purchaseMarker != null) {
                                PromocodeInfo promocodeInfo = ((ActivationState.ActivatePromocode) activationState3).promocodeInfo;
                                // The parent is cast from PurchaseMarker to PromocodeDialog, so a
                                // parent that implements PurchaseMarker without being a
                                // PromocodeDialog throws a ClassCastException.
                                PromocodeDialog promocodeDialog = (PromocodeDialog) purchaseMarker;
                                Intrinsics.checkNotNullParameter(promocodeInfo, "promocodeInfo");
                                // Passes a copy of the promocode info, with the value true set in
                                // one argument position and the rest left to the copy defaults,
                                // instead of the original object.
                                promocodeDialog.handlePromocodeInfo(PromocodeInfo.copy$default(promocodeInfo, null, null, null, null, null, null, null, null, null, true, null, false, null, null, null, 32255));
                                return;
                            }
                            return;
                        }
                        Objects.requireNonNull(AddPhoneSuccessFragment.Companion);
                        Intrinsics.checkNotNullParameter(activationState3, "type");
                        AddPhoneSuccessFragment successFragment = new AddPhoneSuccessFragment();
                        successFragment.typeDelegate.setValue(successFragment, AddPhoneSuccessFragment.delegatedProperties[0], activationState3);
                        // The success screen goes to the parent's fragment manager rather than the
                        // child's, because the host closes on the next line and its child dialogs
                        // would go with it.
                        FragmentManager parentFragmentManager = ((AddPhoneFragment) host).getParentFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
                        successFragment.show(parentFragmentManager);
                        ((AddPhoneFragment) host).close(false, false);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                Resource resource4 = (Resource) obj;
                // Unlike the other kinds, there is no requireNonNull. The data is read before the
                // type check, so a result with null data is ignored whether it is a Success or an
                // Error.
                ActivationState activationState4 = (ActivationState) resource4.getData();
                if (activationState4 != null) {
                    // In this kind a Success result leads to the code-error dialog, while an Error
                    // result leads back to phone entry.
                    if (resource4 instanceof Resource.Success) {
                        AddPhoneCheckCodeErrorDialog.Companion companion = AddPhoneCheckCodeErrorDialog.Companion;
                        String string = ((AddPhoneFragment) host).getString(R.string.global_error_enter_code);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.global_error_enter_code)");
                        String string2 = ((AddPhoneFragment) host).getString(R.string.global_error_enter_description);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.global_error_enter_description)");
                        String string3 = ((AddPhoneFragment) host).getString(R.string.global_support_text);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.global_support_text)");
                        Object[] objArr = new Object[2];
                        AddPhoneViewModel addPhoneViewModel = ((AddPhoneFragment) host).viewModel;
                        if (addPhoneViewModel != null) {
                            objArr[0] = addPhoneViewModel.supportPhone;
                            objArr[1] = addPhoneViewModel.callCenterNumber;
                            // The support template must take two format arguments in this order.
                            // For example, "Call %s or %s" filled with a support phone and a
                            // call-center number yields "Call" followed by the support phone,
                            // "or", and the call-center number.
                            String format = String.format(string3, Arrays.copyOf(objArr, 2));
                            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(this, *args)");
                            Objects.requireNonNull(companion);
                            Intrinsics.checkNotNullParameter(activationState4, "type");
                            Intrinsics.checkNotNullParameter(string, "title");
                            Intrinsics.checkNotNullParameter(string2, "description");
                            Intrinsics.checkNotNullParameter(format, "footer");
                            AddPhoneCheckCodeErrorDialog errorDialog = new AddPhoneCheckCodeErrorDialog();
                            errorDialog.typeDelegate.setValue(errorDialog, AddPhoneCheckCodeErrorDialog.delegatedProperties[0], activationState4);
                            errorDialog.setTitle(string);
                            errorDialog.setDescription(string2);
                            errorDialog.setFooter(format);
                            FragmentManager childFragmentManager3 = ((AddPhoneFragment) host).getChildFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(childFragmentManager3, "childFragmentManager");
                            errorDialog.show(childFragmentManager3);
                            return;
                        }
                        // An unassigned viewModel throws an UninitializedPropertyAccessException
                        // here, after the strings were read but before any dialog was created.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    } else if (resource4 instanceof Resource.Error) {
                        // This description is passed to the reopened phone entry screen.
                        String string4 = ((AddPhoneFragment) host).getString(R.string.screen_api_error_code_118_error_description);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.scree\u2026de_118_error_description)");
                        // The data is read again, and it is the same non-null state that passed
                        // the check above.
                        ActivationState activationState5 = (ActivationState) resource4.getData();
                        if (activationState5 != null) {
                            BaseDialogFragment newInstance5 = AddPhoneEnterPhoneFragment.Companion.newInstance(activationState5, string4);
                            FragmentManager childFragmentManager4 = ((AddPhoneFragment) host).getChildFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(childFragmentManager4, "childFragmentManager");
                            newInstance5.show(childFragmentManager4);
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                throw null;
        }
    }

    public PaymentErrorObserver(int i, Object obj) {
        this.kind = i;
        this.host = obj;
    }
}
