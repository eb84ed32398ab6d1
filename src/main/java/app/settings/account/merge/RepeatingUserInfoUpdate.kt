package app.settings.account.merge

import kotlinx.coroutines.delay
import ru.fenvinor.feature.settings.tv.presentation.account.qrCodeMerge.MergeAccountsPerformer

// Every 10 s, while a merge is running, restarts the user info update if it is not active
suspend fun MergeAccountsPerformer.repeatingUpdateUserInfo() {
    // Never returns by itself; it stops only when the calling coroutine is cancelled.
    while (true) {
        delay(10000)
        if (mergeAccountJob != null) {
            // A null job and a finished job both count as inactive, so either starts a new update.
            if (userInfoJob?.isActive != true) {
                userInfoJob = updateUserInfo()
            }
        }
    }
}
