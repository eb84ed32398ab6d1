/*
 * Holds the settings screen's state: the continue-watching mode, whether sport scores show, and
 * the 50 fps flag. The values are read from the repositories once, during construction. Each
 * setter writes to its repository first and then updates the matching LiveData, so the screen
 * reflects what was stored. A failure while reading becomes an error state on loadingEvents.
 */
package ru.fenvinor.feature.settings.tv.presentation.main

import androidx.lifecycle.MutableLiveData
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.LiveEvent
import app.core.viewmodel.rx.SingleLiveEvent
import app.domain.download.ResumePolicy
import app.menu.repository.UserInfoRepository
import app.view.extensions.errorState
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import ru.fenvinor.sdk.domain.usecase.settings.SettingsFeatureFacade
import toothpick.InjectConstructor

@InjectConstructor
class SettingsMainViewModel(
    private val userInfoRepository: UserInfoRepository,
    private val settingsFeatureFacade: SettingsFeatureFacade,
    val config: ConfigModel
) : BaseViewModel() {

    val loadingEvents = SingleLiveEvent<LiveEvent>()
    val menuItems = MutableLiveData<ResumePolicy>()
    val sportVisible = MutableLiveData<Boolean>()
    /**
     * Holds the 50 fps flag, the opposite of the stored fps25; for example, a stored fps25 of true
     * shows as false.
     */
    val sportHidden = MutableLiveData<Boolean>()
    val errorMessages = SingleLiveEvent<String>()

    init {
        load()
    }

    fun load() {
        // Any throwable is caught, and values set before the failure stay as they are.
        try {
            userInfoRepository.run {
                // Inside run the receiver is userInfoRepository, so getSettingsMode below is
                // called on it.
                val SportRepository = settingsFeatureFacade.settingsSportRepository

                menuItems.value = getSettingsMode()
                sportVisible.value = SportRepository.showScoreAllowed
                sportHidden.value = !SportRepository.fps25
            }
        } catch (error: Throwable) {
            loadingEvents.errorState(error)
        }
    }

    /**
     * Stores the continue-watching mode picked at [position] of settings_state_continue (positions
     * are the stored values of [ResumePolicy]).
     */
    fun setResumePolicy(position: Int) {
        // A position that matches no ResumePolicy value returns early, storing and posting
        // nothing.
        val policy = ResumePolicy.values().firstOrNull { it.value == position } ?: return
        userInfoRepository.setSettingsMode(policy)
        menuItems.value = policy
    }

    /** Shows or hides the scores of sport matches. */
    fun setSportVisible(visible: Boolean) {
        settingsFeatureFacade.settingsSportRepository.showScoreAllowed = visible
        sportVisible.value = visible
    }

    /** 50 fps for sport streams: stored as its opposite, the 25 fps flag. */
    fun setSportHidden(fps50: Boolean) {
        // Passing true stores fps25 as false and posts true, the same value load derives from it.
        settingsFeatureFacade.settingsSportRepository.fps25 = !fps50
        sportHidden.value = fps50
    }
}
