/*
 * Builds the content of the dialog shown after a successful purchase in the add-phone flow: a
 * title, a message, an optional watch button, a close button and optional subscription timeline
 * periods, all packed into one PromoContent.SubscriptionMessage. createSuccessContent picks each
 * part from the bought element's runtime type (Game, LiveEvent, Program, or anything else
 * including null) and its status. It reads every text through the injected resource manager.
 * createErrorContent logs the failure and calls the same builder with every argument null, which
 * gives the generic texts and a Continue button.
 */
package ru.fenvinor.feature.settings.tv.presentation.payments.dialogs

import androidx.lifecycle.MutableLiveData

import app.core.resources.ResourceManager as DataManager
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.Resource
import app.activation.ActivationState
import app.settings.tv.binding.FeatureComponent
import x0.a.q.n.b.c.f.purchase.PromoContent
import app.catalogue.state.ContentItem
import app.domain.onair.LiveEvent
import app.contentcard.flow.SubscriptionRenewalInfo
import app.sport.model.SportDateFormatter
import app.view.extensions.longOrZero

import ru.fenvinor.feature.settings.tv.presentation.payments.callback.AddPhoneDialogsCallback
import ru.fenvinor.sdk.domain.entity.LiveContentType
import ru.fenvinor.sdk.domain.entity.sport.Game
import ru.fenvinor.sdk.domain.entity.sport.Program
import ru.fenvinor.sdk.domain.usecase.payment.PaymentInteractor
import ru.fenvinor.ui.tv.dialogs.subscriptionTimeline.extensions.SubscriptionTimelinePeriodsConverter

import timber.log.Timber
import toothpick.InjectConstructor

import tv.fenvinor.androidtv.R

/**
 * Built by the Toothpick injector. Start dates are formatted against the server time reached
 * through paymentInteractor, and renewal info is turned into timeline periods by the converter.
 */
@InjectConstructor
class AddPhoneSuccessViewModel(
    val dependencies: FeatureComponent,
    val dialogsCallback: AddPhoneDialogsCallback,
    val paymentInteractor: PaymentInteractor,
    private val subscriptionTimelinePeriodsConverter: SubscriptionTimelinePeriodsConverter,
    private val resources: DataManager,
) : BaseViewModel() {

    /**
     * Typed to carry the built message as a Resource. Neither method below posts to it; both
     * return the message to the caller instead.
     */
    val resultLiveData = MutableLiveData<Resource<PromoContent.SubscriptionMessage>>()

    var addPhoneState: ActivationState? = null

    /**
     * Each part is chosen independently from element. subscriptionName affects only the message,
     * and renewalInfo affects only the timeline. Example: take a Game with status
     * GAME_OVER_RECORD_EXPIRED, a review, no short preview and no live, with null name and renewal
     * info. It gets the congratulation title, the review-available message, a watch button for
     * REVIEW, a Close button and no timeline.
     */
    fun createSuccessContent(
        element: ContentItem?,
        subscriptionName: String?,
        renewalInfo: SubscriptionRenewalInfo?,
    ): PromoContent.SubscriptionMessage {

        // The sport purchase title is used for a Game unless its status is
        // GAME_OVER_RECORD_EXPIRED or UNDEFINED, for a LiveEvent unless UNDEFINED, and for every
        // Program. Anything else, null included, gets the congratulation text.
        val title: String =
            if (element is Game) {
                if (element.fullStatus != Game.FullStatus.GAME_OVER_RECORD_EXPIRED && element.fullStatus != Game.FullStatus.UNDEFINED) {
                    resources.getString(R.string.sport_purchase_success_title)
                } else {
                    resources.getString(R.string.global_congratulation_exclamation)
                }
            } else if (element is LiveEvent) {
                when (element.status) {
                    LiveEvent.LiveEventState.UNDEFINED -> {
                        resources.getString(R.string.global_congratulation_exclamation)
                    }

                    else -> {
                        resources.getString(R.string.sport_purchase_success_title)
                    }
                }
            } else if (element is Program) {
                resources.getString(R.string.sport_purchase_success_title)
            } else {
                resources.getString(R.string.global_congratulation_exclamation)
            }


        // A non-null subscriptionName takes priority over the element, so a subscription purchase
        // shows the subscription description even when an element is also passed.
        val message =
            if (subscriptionName != null) {
                resources.getFormattedString(
                    R.string.settings_add_phone_success_subscription_purchased_description,
                    subscriptionName
                )
            } else if (element == null) {
                resources.getString(R.string.sport_purchase_success_title)
            } else {
                // Server time is read once here and is the reference for both date formatting
                // calls below.
                val gameServerDate = paymentInteractor.getServerTimeUseCase.getServerTime()
                when (element) {
                    is Game -> {
                        when (element.fullStatus) {
                            Game.FullStatus.NOT_STARTED,
                            Game.FullStatus.POSTPONED,
                            Game.FullStatus.CANCELED -> {

                                val gameStartDate: String? =
                                    if (element.liveStartDateMs > 0) {
                                        SportDateFormatter.formatEventDate(
                                            resources,
                                            true,
                                            gameServerDate,
                                            element.kickOffDateMs,
                                        )
                                    } else null

                                // isNullOrEmpty sends both a null date and an empty formatted
                                // string to the first branch.
                                when {
                                    gameStartDate.isNullOrEmpty() -> resources.getFormattedString(
                                        R.string.sport_purchase_success_game_not_started_not_start_date,
                                        element.homeTeam.name,
                                        element.awayTeam.name,
                                    )

                                    else -> resources.getFormattedString(
                                        R.string.sport_purchase_success_game_not_started_not_start_date,
                                        element.homeTeam.name,
                                        element.awayTeam.name,
                                        gameStartDate
                                    )
                                }
                            }

                            // Every about-to-start, in-play or just-finished live status gets the
                            // same live-going message with both team names.
                            Game.FullStatus.LIVE_GAME_NOT_STARTED,
                            Game.FullStatus.LIVE_GAME_OVER,
                            Game.FullStatus.FIRST_HALF,
                            Game.FullStatus.SECOND_HALF,
                            Game.FullStatus.HALF_TIME,
                            Game.FullStatus.PENALTY_SHOOTOUT -> {
                                resources.getFormattedString(
                                    R.string.sport_purchase_success_game_live_going,
                                    element.homeTeam.name,
                                    element.awayTeam.name,
                                )
                            }

                            Game.FullStatus.GAME_OVER_RECORD_AVAILABLE,
                            Game.FullStatus.GAME_OVER_RECORD_NOT_YET_AVAILABLE,
                            Game.FullStatus.GAME_OVER_RECORD_EXPIRED,
                            -> {
                                // Conditions are checked top to bottom: a full record beats a
                                // review, and a review beats highlights. The not-yet-available
                                // message shows only when none of those exist. An expired record
                                // with none of them falls through to the generic title.
                                when {
                                    element.fullStatus == Game.FullStatus.GAME_OVER_RECORD_AVAILABLE -> {
                                        resources.getFormattedString(
                                            R.string.sport_purchase_success_game_with_record,
                                            element.homeTeam.name,
                                            element.awayTeam.name,
                                        )
                                    }

                                    element.hasReviewOrReviewShort -> {
                                        resources.getFormattedString(
                                            R.string.sport_purchase_success_game_review_available,
                                            element.homeTeam.name,
                                            element.awayTeam.name,
                                        )
                                    }

                                    element.filteredLiveContentTypes.contains(
                                        LiveContentType.HIGHLIGHTS
                                    ) -> {
                                        resources.getFormattedString(
                                            R.string.sport_purchase_success_game_highlights_available,
                                            element.homeTeam.name,
                                            element.awayTeam.name,
                                        )
                                    }

                                    element.fullStatus == Game.FullStatus.GAME_OVER_RECORD_NOT_YET_AVAILABLE -> {
                                        resources.getFormattedString(
                                            R.string.sport_purchase_success_game_record_not_available,
                                            element.homeTeam.name,
                                            element.awayTeam.name
                                        )
                                    }

                                    else -> {
                                        resources.getString(R.string.sport_purchase_success_title)
                                    }
                                }
                            }

                            else -> {
                                // Statuses not listed above, UNDEFINED among them, get the generic
                                // title.
                                resources.getString(R.string.sport_purchase_success_title)
                            }
                        }
                    }

                    is LiveEvent -> {
                        when (element.status) {
                            LiveEvent.LiveEventState.NOT_STARTED -> {

                                // A null liveStartDateMs leaves the date null; otherwise the date
                                // is formatted from worldFeedStartDateMs against the server time.
                                val eventStartDate: String? = element.liveStartDateMs
                                    ?.let {
                                        SportDateFormatter.formatEventDate(
                                            resources,
                                            true,
                                            gameServerDate,
                                            element.worldFeedStartDateMs.longOrZero(),
                                        )
                                    }

                                if (eventStartDate.isNullOrEmpty()) {
                                    resources.getFormattedString(
                                        R.string.sport_purchase_success_live_event_not_started_not_start_date,
                                        element.name,
                                    )
                                } else {
                                    resources.getFormattedString(
                                        R.string.sport_purchase_success_live_event_not_started_with_start_date,
                                        element.name,
                                    )
                                }
                            }

                            LiveEvent.LiveEventState.LIVE_IS_GOING -> {
                                resources.getFormattedString(
                                    R.string.sport_purchase_success_live_event_live_going,
                                    element.name,
                                )
                            }

                            LiveEvent.LiveEventState.OVER -> {
                                // Only LIVE_RECORD counts as a record for a finished event; any
                                // other content type, or none, gives the record-not-available
                                // message.
                                if (element.filteredLiveContentType == LiveContentType.LIVE_RECORD) {
                                    resources.getFormattedString(
                                        R.string.sport_purchase_success_live_event_with_record,
                                        element.name,
                                    )
                                } else {
                                    resources.getFormattedString(
                                        R.string.sport_purchase_success_live_event_record_not_available,
                                        element.name,
                                    )
                                }
                            }

                            else -> {
                                // Statuses other than NOT_STARTED, LIVE_IS_GOING and OVER,
                                // UNDEFINED among them, fall back to the generic title.
                                resources.getString(R.string.sport_purchase_success_title)
                            }
                        }
                    }

                    is Program -> {
                        resources.getFormattedString(
                            R.string.sport_purchase_success_program,
                            element.title,
                        )
                    }

                    else -> {
                        resources.getString(R.string.sport_purchase_success_title)
                    }
                }
            }

        // Without renewal info, the dialog carries no timeline periods.
        val subscriptionTimelinePeriods = if (renewalInfo != null) {
            subscriptionTimelinePeriodsConverter.buildRenewalInfo(renewalInfo)
        } else {
            null
        }

        //Определение типа контента для воспроизведения
        val watchButton = when (element) {
            is Game -> {
                // A short preview wins over every other content and uses the preview button title.
                when {
                    element.hasPreviewShort -> {
                        PromoContent.WatchButton(
                            title = resources.getString(R.string.sport_card_game_watch_preview),
                            elementToWatch = element,
                            liveContentType = LiveContentType.PREVIEW_SHORT,
                        )
                    }

                    else -> {
                        // The order is an ongoing live translation first, then the full record,
                        // review and highlights, mirroring the finished-game message. If none
                        // applies, relate is null and no watch button is made; an unstarted game
                        // without a preview is one such case.
                        val relate = when {
                            element.hasLive -> element.translationContentType
                            element.fullStatus == Game.FullStatus.GAME_OVER_RECORD_AVAILABLE -> LiveContentType.FULL_GAME
                            element.hasReviewOrReviewShort -> LiveContentType.REVIEW
                            element.filteredLiveContentTypes.contains(LiveContentType.HIGHLIGHTS) -> LiveContentType.HIGHLIGHTS
                            else -> null
                        }

                        relate?.let {
                            PromoContent.WatchButton(
                                title = resources.getString(R.string.settings_activate_sport_watch_button_title),
                                elementToWatch = element,
                                liveContentType = it,
                            )
                        }
                    }
                }
            }

            is Program -> {
                // A Program gets a button only when it has a content type to play.
                element.liveContentType?.let { liveType ->
                    PromoContent.WatchButton(
                        title = resources.getString(R.string.settings_activate_sport_watch_button_title),
                        elementToWatch = element,
                        liveContentType = liveType,
                    )
                }
            }

            is LiveEvent -> {
                // Branches on the event's single filtered content type. A short preview gets the
                // preview title and no type gives no button. Any other type is played as it is
                // under the generic watch title.
                when (element.filteredLiveContentType) {
                    LiveContentType.PREVIEW_SHORT ->
                        PromoContent.WatchButton(
                            title = resources.getString(R.string.sport_card_game_watch_preview),
                            elementToWatch = element,
                            liveContentType = LiveContentType.PREVIEW_SHORT,
                        )

                    null -> null
                    else ->
                        PromoContent.WatchButton(
                            title = resources.getString(R.string.settings_activate_sport_watch_button_title),
                            elementToWatch = element,
                            liveContentType = element.filteredLiveContentType!!,
                        )
                }
            }

            else -> null
        }

        //Определение текста кнопки
        val closeButton = when (element) {
            is Game,
            is Program,
            is LiveEvent,
            ->
                PromoContent.CloseButton(
                    title = resources.getString(R.string.global_close),
                )

            else ->
                PromoContent.CloseButton(
                    title = resources.getString(R.string.global_continue),
                )
        }

        // Title and message are always set, while the watch button and timeline may be null. The
        // close button reads Close for a Game, Program or LiveEvent and Continue for anything
        // else, including the null element of the error path.
        val data = PromoContent.SubscriptionMessage(
            title = title,
            message = message,
            closeButton = closeButton,
            subscriptionTimelinePeriods = subscriptionTimelinePeriods,
            watchButton = watchButton,
        )

        return data
    }

    /**
     * Loading the bought element failed after the purchase itself succeeded: the error is logged
     * and the generic success content (no element, name or renewal info) is shown instead.
     */
    fun createErrorContent(error: Throwable): PromoContent.SubscriptionMessage {
        Timber.e(error)
        return createSuccessContent(null, null, null)
    }
}
