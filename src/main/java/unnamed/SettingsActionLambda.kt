/*
 * Performs a button action of a settings screen as a no-argument callback. Each branch casts
 * screen and ctx to its own types and ends by dismissing or disabling the UI it came from. The
 * phone branch stores the retry flag and emits a Closed result. The top-up branch checks the
 * amount before it navigates. The promocode branches either start activation or record a close
 * event.
 */
package unnamed

import com.github.terrakok.cicerone.androidx.FragmentScreen
import app.navigation.PaymentIdCall
import app.promocode.dialog.EnterPromocodeListener
import app.activation.phone.PhoneRetryFlag
import app.settings.tv.binding.SettingsFeature
import addphone.ui.AddPhoneSuccessFragment as AddPhoneFragmentLike
import app.ui.input.BaseKeyboardInputDialog as TopUpAccountFragmentLike
import settings.payments.phone.result.PhoneChangeResult
import app.promocode.dialog.EnterPromocodeDialog
import app.promocode.dialog.PromocodeDialog
import app.mapper.trackDialogAction
import app.analytics.dialog.DialogAction
import sdk.api.screens.screenPath
import ru.fenvinor.feature.settings.tv.presentation.payments.promocode.EnterPromocodeViewModel
import ru.fenvinor.feature.settings.tv.presentation.payments.dialogs.TopUpAccountViewModel
import ru.fenvinor.common.extensions.orZero

/**
 * One callback class serves four actions selected by actionType; screen and ctx hold different
 * types per action, and any other actionType throws NullPointerException.
 */
class SettingsActionLambda(
    private val actionType: Int,
    private val screen: Any?,
    private val ctx: Any?
) : Function0<Unit> {
    override fun invoke() {
        when (actionType) {
            0 -> {
                val vm = (screen as AddPhoneFragmentLike).viewModel
                val feature = vm.dependencies as SettingsFeature
                (feature.settingsRepository.value as PhoneRetryFlag).value = true
                vm.dialogsCallback.offer(PhoneChangeResult.Closed)
                (screen as AddPhoneFragmentLike).dismiss()
                return
            }
            1 -> {
                val amountStr = (ctx as TopUpAccountFragmentLike).inputText
                // toIntOrNull gives null for empty or non-numeric text and for numbers outside the
                // Int range, and orZero is applied to that result.
                val amount = amountStr.toIntOrNull().orZero()
                // The accepted range is 10 to 15000 inclusive. For example, "9" or "15001" returns
                // here, and the dialog stays open with no navigation, while "500" dismisses it and
                // opens the top-up screen with amount 500.
                if (amount < 10 || amount > 15000) return
                (ctx as TopUpAccountFragmentLike).dismiss()
                (screen as TopUpAccountViewModel).let {
                    (it.dependencies as SettingsFeature)
                        .sharedStateLazy.get().paymentNavigation.router
                        .navigateTo(FragmentScreen("PAYMENT_TOP_UP_ACCOUNT_SCREEN_NAME", fragmentCreator = PaymentIdCall(amount)))
                }
                return
            }
            2 -> {
                (screen as EnterPromocodeViewModel)
                    .activatePromocode((ctx as EnterPromocodeDialog).inputText)
                (ctx as EnterPromocodeDialog).editText.isEnabled = false
                return
            }
            3 -> {
                val vm = screen as EnterPromocodeViewModel
                val code = (ctx as EnterPromocodeDialog).inputText
                val src = arrayOf("settings")
                val srcJoined = screenPath(*src)
                // The close event is tracked with the entered code and a path built from the
                // single segment "settings". This happens before the dialog and then its
                // PromocodeDialog parent are dismissed.
                vm.analytics.trackDialogAction(DialogAction.CLOSE, code, srcJoined)
                (ctx as EnterPromocodeDialog).dismiss()
                ((ctx as EnterPromocodeDialog).parentFragment as EnterPromocodeListener as PromocodeDialog)
                    .dismiss()
                return
            }
            else -> throw NullPointerException()
        }
    }
}
