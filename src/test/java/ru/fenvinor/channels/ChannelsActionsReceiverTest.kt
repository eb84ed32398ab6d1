package ru.fenvinor.channels

import android.content.Intent
import android.media.tv.TvContract
import android.os.Looper
import app.di.AppScopes
import app.menu.repository.preferences.LegacyPreferencesRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import toothpick.Toothpick

/**
 * The manifest's ChannelsActionsReceiver, under the app (TvApp): the launcher tells that the user
 * hid a program of the app's channel, and the app stops counting it among the channel's programs.
 */
@RunWith(RobolectricTestRunner::class)
class ChannelsActionsReceiverTest {

    @After
    fun reset() = Toothpick.reset()

    @Test
    fun aProgramHiddenByTheUserLeavesTheDefaultChannel() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = AppScopes.ROOT_SCOPE.getScope().getInstance(LegacyPreferencesRepository::class.java)
        prefs.defaultChannelProgramIds = listOf(5L, 6L)

        app.sendBroadcast(
            Intent(TvContract.ACTION_PREVIEW_PROGRAM_BROWSABLE_DISABLED)
                .setPackage(app.packageName)
                .putExtra(TvContract.EXTRA_PREVIEW_PROGRAM_ID, 5L)
        )
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(6L), prefs.defaultChannelProgramIds)
    }
}
