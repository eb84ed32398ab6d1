/*
 * Click listener for the phone screen's submit action: it reads the text of the phone edit field
 * in the given EnterPhoneFragment and passes it as a string to the view model's
 * checkAndSendSmsToPhone.
 */
package app.login.entercode;

import android.view.View;
import android.widget.EditText;

import ru.fenvinor.feature.login.tv.presentation.LoginViewModel;

import tv.fenvinor.androidtv.R;

public final class PhoneSubmitClickListener implements View.OnClickListener {
    public final EnterPhoneFragment this$0;

    public PhoneSubmitClickListener(EnterPhoneFragment enterPhoneFragment) {
        this.this$0 = enterPhoneFragment;
    }

    @Override
    public final void onClick(View view) {
        LoginViewModel viewModel = this.this$0.getViewModel();
        // requireView throws if the fragment has no view at click time.
        EditText editText = (EditText) this.this$0.requireView().findViewById(R.id.loginPhoneEditText);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editText, "loginPhoneEditText");
        viewModel.checkAndSendSmsToPhone(editText.getText().toString());
    }
}
