/*
 * Shows the after-payment dialog's "watch" step: openPlayer records the episode, type and bought
 * product, streams renewal periods for that product into resultData, and sets a private state of
 * ready, loading or error. handleState is the user's watch action and acts on that state: ready
 * opens the player, loading marks the watch as requested, and error is posted to errorEvents. When
 * a pending load ends, the watchRequested flag decides whether the player opens right away or only
 * the state is stored for the next handleState. openPlayer must run before handleState or
 * retryLoading, since both read the episode fields it sets.
 */
package ru.fenvinor.feature.contentCard.tv.presentation.dialogs

import androidx.lifecycle.MutableLiveData
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.LiveEvent
import app.core.viewmodel.rx.SingleLiveEvent
import app.billing.product.Product
import app.feature.api.track.PlaybackElement.LiveStreamElement
import app.feature.api.track.PlaybackElement.SubscriptionElement
import app.contentcard.navigation.ContentCardNavigationApi
import subscription.timeline.model.SubscriptionTimelinePeriods
import app.view.extensions.errorState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.usecase.contentCard.GetSubscriptionRenewalInfoUseCase
import ru.fenvinor.sdk.domain.usecase.payment.GetEpisodeToWatchUseCase
import ru.fenvinor.ui.tv.dialogs.subscriptionTimeline.extensions.SubscriptionTimelinePeriodsConverter
import toothpick.InjectConstructor
import timber.log.Timber

@InjectConstructor
class PaymentSuccessViewModel(
    private val dependencies: ContentCardNavigationApi,
    private val getSubscriptionRenewalInfoUseCase: GetSubscriptionRenewalInfoUseCase,
    private val getEpisodeToWatchUseCase: GetEpisodeToWatchUseCase,
    private val subscriptionTimelinePeriodsConverter: SubscriptionTimelinePeriodsConverter
) : BaseViewModel() {

    /**
     * Set by openPlayer, then replaced by the loaded episode's id; retryLoading reloads with
     * whatever value is stored here.
     */
    private lateinit var episodeId: String
    private lateinit var episodeType: ElementType
    /**
     * Null when openPlayer got no product; then no renewal info loads and viewUserSubscription
     * does nothing.
     */
    private var product: Product.SubscriptionProduct? = null

    /**
     * Written by handleState and retryLoading and read inside the load coroutine, so the write is
     * made visible to that read.
     */
    @Volatile
    private var watchRequested: Boolean = false

    val closeEvents = SingleLiveEvent<Unit>()
    val errorEvents = SingleLiveEvent<LiveEvent>()
    val stateEvents = SingleLiveEvent<LiveEvent>()
    /**
     * Each renewal emission is converted and replaces the previous value.
     */
    val resultData = MutableLiveData<SubscriptionTimelinePeriods>()

    /**
     * Starts as loading, so a handleState call before openPlayer finishes only sets
     * watchRequested.
     */
    private var state: LiveEvent = LiveEvent.LoadingEvent

    /**
     * If the user is already waiting, the error is shown at once; otherwise it is kept in state
     * and shown on the next handleState.
     */
    private fun onEpisodeLoadError(e: Throwable) {
        if (watchRequested) {
            Timber.e(e)
            errorEvents.errorState(e)
        } else {
            Timber.e(e)
            state = LiveEvent.ErrorEvent(e)
        }
    }

    fun retryLoading() {
        // Marks the watch as requested, so a successful reload opens the player without another
        // handleState.
        watchRequested = true
        loadEpisodeToWatch(episodeId, episodeType)
    }

    private fun loadEpisodeToWatch(episodeId: String, type: ElementType) {
        launch {
            try {
                // Only the first emission is used; a null result is turned into an exception and
                // takes the same error path as a failed load.
                val episodeToWatch = getEpisodeToWatchUseCase(episodeId, type).first()
                    ?: throw NoSuchElementException("no episode to watch for $episodeId")
                // The loaded episode's id and type replace the requested ones, so later
                // handleState calls open the episode that was found.
                this@PaymentSuccessViewModel.episodeId = episodeToWatch.id
                this@PaymentSuccessViewModel.episodeType = episodeToWatch.elementType
                state = LiveEvent.ClearEvent
                // If no watch was requested yet, the ready state lets a later handleState open the
                // player.
                if (watchRequested) {
                    openPlayerScreen(episodeToWatch.id, episodeToWatch.elementType)
                }
            } catch (e: Throwable) {
                onEpisodeLoadError(e)
            }
        }
    }

    fun openPlayer(episodeId: String, type: ElementType, productSvod: Product.SubscriptionProduct?) {
        this.episodeId = episodeId
        this.episodeType = type
        this.product = productSvod
        productSvod?.let { svod ->
            launch {
                getSubscriptionRenewalInfoUseCase(svod).collect { renewalInfo ->
                    resultData.postValue(subscriptionTimelinePeriodsConverter.buildRenewalInfo(renewalInfo))
                }
            }
        }
        // Branches on the ordinal of ElementType
        when (type.ordinal) {
            0, 3, 13, 22 -> {
                // These ordinals need no loading, so the player can open as soon as handleState
                // runs.
                state = LiveEvent.ClearEvent
            }
            // These types need the episode to watch to be loaded first
            1, 2, 12 -> {
                loadEpisodeToWatch(episodeId, type)
            }
            else -> {
                // Any other ordinal becomes an error state that handleState posts to errorEvents.
                IllegalStateException("Can not open player and start watch $type with id $episodeId.").let {
                    Timber.e(it)
                    state = LiveEvent.ErrorEvent(it)
                }
            }
        }
    }

    private fun openPlayerScreen(id: String, type: ElementType) {
        // Branches on the ordinal of ElementType
        when (type.ordinal) {
            // closeEvents fires before navigation so the dialog closes as the player opens;
            // ordinal 3 alone gets a live-stream element.
            0, 1, 2, 12, 13, 22 -> {
                closeEvents.value = Unit
                dependencies.openPlayer(SubscriptionElement(id, type, false, null))
            }

            3 -> {
                closeEvents.value = Unit
                dependencies.openPlayer(LiveStreamElement(id, type, false, false, null))
            }

            else -> {
                // Unsupported types are only logged: no close event fires, so the dialog stays
                // open.
                Timber.e(IllegalStateException("This type ${type.name} cannot be opened in the player"))
            }
        }
    }

    fun handleState() {
        with(state) {
            when (this) {
                is LiveEvent.LoadingEvent -> {
                    // Example: the user presses watch while the load is pending, so the flag is
                    // set and the load opens the player when it finishes.
                    watchRequested = true
                }
                is LiveEvent.ClearEvent -> {
                    openPlayerScreen(episodeId, episodeType)
                }
                is LiveEvent.ErrorEvent -> {
                    errorEvents.errorState(throwable)
                }
            }
        }
    }

    /**
     * Opens the card of the subscription just bought and closes the dialog.
     */
    fun viewUserSubscription() {
        product?.let {
            closeEvents.value = Unit
            dependencies.openCard(it.subscription.id, ElementType.SUBSCRIPTION, it.subscription.alias, it.subscription.name)
        }
    }
}
