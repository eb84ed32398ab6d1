package unnamed

import nav.router.android.support.screens.ArgsScreen
import ru.fenvinor.tv.navigation.deeplink.openScreen
import ru.app.feature.common.tv.settings.callback.EnterPromocodeListener
import ru.app.feature.common.tv.settings.callback.SettingsEvent
import app.settings.tv.binding.SettingsFeature
import ru.app.feature.settings.tv.presentation.payments.dialogs.AddPhoneFragmentLike
import ru.app.feature.settings.tv.presentation.payments.dialogs.TopUpAccountFragmentLike
import settings.payments.phone.result.PhoneChangeResult
import app.promocode.dialog.EnterPromocodeDialog
import app.promocode.dialog.PromocodeDialog
import ru.app.feature.subscriptions.tv.presentation.details.analytics.events.trackPromocodeAction
import ru.app.sdk.analytics.core.events.promocode.PromocodeAction
import ru.app.sdk.domain.util.path.screenPath
import ru.app.shared.args.TopUpAmountArgs
import app.collectionlist.viewmodel.CollectionListFragment
import ru.fenvinor.feature.settings.tv.presentation.payments.promocode.EnterPromocodeViewModel
import ru.fenvinor.feature.settings.tv.presentation.payments.dialogs.TopUpAccountViewModel
import ru.fenvinor.common.extensions.orZero

/**
 * One callback class serves five actions selected by actionType; screen and ctx hold different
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
                feature.settingsRepository.value.onEvent(SettingsEvent.PhoneAdded)
                vm.dialogsCallback.send(PhoneChangeResult.Closed)
                (screen as AddPhoneFragmentLike).closeScreen(false, false)
                return
            }
            1 -> {
                val amountStr = (ctx as TopUpAccountFragmentLike).amountInput()
                val amount = amountStr.toIntOrNull().orZero()
                // Input that is not a number becomes 0, so it fails the range check; only amounts
                // from 10 to 15000 inclusive close this dialog and open the top-up screen,
                // anything else does nothing.
                if (amount < 10 || amount > 15000) return
                (ctx as TopUpAccountFragmentLike).closeScreen(false, false)
                (screen as TopUpAccountViewModel).let {
                    (it.dependencies as SettingsFeature)
                        .sharedStateLazy.get().paymentsNavigation.dialogRouter
                        .openScreen(ArgsScreen("PAYMENT_TOP_UP_ACCOUNT_SCREEN_NAME", TopUpAmountArgs(amount)))
                }
                return
            }
            2 -> {
                (screen as EnterPromocodeViewModel)
                    .activatePromocode((ctx as EnterPromocodeDialog).promocodeInput())
                (ctx as EnterPromocodeDialog).setInputEnabled(false)
                return
            }
            3 -> {
                val vm = screen as EnterPromocodeViewModel
                val code = (ctx as EnterPromocodeDialog).promocodeInput()
                val src = arrayOf("settings")
                val srcJoined = screenPath(*src)
                // The close event records the code typed so far, even an empty one, with the
                // screen path built from the single segment "settings".
                vm.analytics.trackPromocodeAction(PromocodeAction.CLOSE, code, srcJoined)
                (ctx as EnterPromocodeDialog).closeScreen(false, false)
                ((ctx as EnterPromocodeDialog).parentFragment as EnterPromocodeListener as PromocodeDialog)
                    .closeScreen(false, false)
                return
            }
            4 -> {
                val outer = ctx as CollectionListFragment.CloseAction
                val inner = outer.fragment
                // The flag is set before refresh so the host sees the close request when it
                // redraws.
                inner.closeRequested = true
                inner.requireHost().refresh()
                return
            }
            else -> throw NullPointerException()
        }
    }
}
