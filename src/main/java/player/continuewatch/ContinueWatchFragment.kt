/*
 * Shows a dialog that asks whether to resume a video from a saved position or to start it over.
 * The movie name, episode number and stop time are kept in the fragment's argument bundle through
 * delegates built from the getter and setter objects. onAttach must run before onViewCreated or a
 * back press, because both use the view model it sets up. onViewCreated builds the text and two
 * buttons; each button reports the choice to the view model and then dismisses the dialog.
 */
package player.continuewatch

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.di.AppScopes
import app.fragment.args.BundleArgumentDelegate
import app.input.back.BackHandler
import app.ui.dialog.BaseCommonDialog
import com.google.android.exoplayer2.util.Util
import java.util.Formatter
import java.util.Locale
import ru.fenvinor.feature.player.tv.presentation.dialogs.ContinueWatchViewModel
import tv.fenvinor.androidtv.R

/**
 * Диалог продолжения/перезапуска просмотра видео
 */
class ContinueWatchFragment : BaseCommonDialog(), BackHandler {

    private lateinit var viewModel: ContinueWatchViewModel

    /**
     * Название фильма
     */
    var movieName: String by BundleArgumentDelegate(StringBundleGetter, StringBundleSetter)

    /**
     * Номер серии
     */
    var episodeSeqNumber: Int? by BundleArgumentDelegate(IntegerBundleGetter, IntegerBundleSetter)

    /**
     * Отметка времени остановки видео в миллисекундах
     */
    var timeMark: Long by BundleArgumentDelegate(LongBundleGetter, LongBundleSetter)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The factory comes from the player's internal scope, and the view model is scoped to this
        // fragment as its ViewModelProvider owner.
        viewModel = ViewModelProvider(this, AppScopes.PLAYER_INTERNAL_SCOPE.getScope().getInstance(ViewModelProvider.Factory::class.java)).get(ContinueWatchViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        title = getString(R.string.player_continue_watch)
        applyTitle()

        // An empty movie name switches to the episode template; a null episode number falls back
        // to 1.
        val title = if (movieName.isEmpty()) {
            getString(R.string.player_continue_watch_episode_template, episodeSeqNumber ?: 1)
        } else {
            "«$movieName»"
        }

        val formatBuilder = StringBuilder()
        // The time mark is in milliseconds and is formatted as hours:mm:ss when there are hours,
        // otherwise as mm:ss, so 3725000 gives "1:02:05".
        val timeCodeTemplate =
            Util.getStringForTime(formatBuilder, Formatter(formatBuilder, Locale.getDefault()), timeMark)
        val descriptionText = getString(R.string.player_continue_watch_description, title, timeCodeTemplate)

        description = descriptionText
        updateBodyText()

        // The answer goes to the player, and the dialog closes over the playback.
        val continuePlaying = getString(R.string.global_continue) to { viewModel.continuePlaying(); dismiss() }
        val playFromStart = getString(R.string.player_watch_from_beginning) to { viewModel.playFromStart(); dismiss() }
        addButtons(continuePlaying, playFromStart)

        requestFirstEnabledFocus()

        showScreen(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A back press closes the view model's dependencies before dismissing, and this method always
     * returns true.
     */
    override fun canGoBack(): Boolean {
        viewModel.dependencies.close()
        dismiss()
        return true
    }

    companion object
}
