/*
 * Turns app actions, errors, purchases, referrer strings and user info into event objects and
 * hands each one to a single EldarenLogger built from the constructor's client, config and json.
 * Each track method maps its arguments to one event type and calls logEvent once, though
 * trackReferer and trackRating can return without logging. The session events from trackReferer
 * and trackUserInfo share one atomic counter for their sequence numbers. trackPurchase reads
 * currentScreen, so callers set that field first to have the purchase source filled.
 */
package app.analytics

import app.analytics.events.TimingEvent

import android.content.Context
import android.os.SystemClock
import app.analytics.events.CollectionEvent
import app.analytics.events.ContentInteractionEvent
import app.analytics.events.ErrorEvent
import app.analytics.events.CollectionEvent2
import app.analytics.events.PurchaseEvent
import app.analytics.events.ScreensInteractionEvent
import app.analytics.events.SessionEvent
import app.analytics.events.SettingEvent
import app.analytics.events.SportEvent
import app.analytics.events.MenuEvent
import app.analytics.events.TransitionEvent
import app.analytics.interaction.InteractionType
import app.analytics.interaction.PurchaseButton
import app.analytics.list.ContainerType
import app.analytics.list.ListAction
import app.analytics.log.LogCategory
import app.analytics.logger.EldarenLogger
import app.analytics.payment.LinkTarget
import app.analytics.payment.PaymentAction
import app.analytics.product.ProductAction
import app.navigation.actions.ContentAction
import ru.fenvinor.sdk.domain.prefs.IFtePreferences as Renderable
import app.table.SelectionMode
import app.eldaren.element.BaseElement
import app.eldaren.element.BonusElement
import app.eldaren.element.CacheKeys
import app.eldaren.element.GameElement
import app.eldaren.element.ProductOffer
import app.eldaren.element.RailElement
import app.menu.repository.DeviceInfo
import kotlinx.serialization.SerializationException
import okhttp3.OkHttpClient
import retrofit2.HttpException
import ru.fenvinor.sdk.data.network.interceptors.ScreenApiStatusInterceptor
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import ru.fenvinor.sdk.domain.exception.ScreenApiStatusException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.json.Json
import ru.fenvinor.sdk.domain.oldEntity.response.UserInfoResponse

/**
 * Sends analytics events through a single EldarenLogger built from the given client, config and
 * json.
 */
class AnalyticsTrackerImpl(
  private val context: Context,
  client: OkHttpClient,
  config: ConfigModel,
  json: Json,
  private val deviceInfo: DeviceInfo,
  private var prefs: Renderable
) : EventMarker {
  var lastReferer: String? = null
  /**
   * Read by trackPurchase as the event source; stays null until a caller assigns it.
   */
  var currentScreen: String? = null

  /**
   * Built once per tracker; every track method routes its event through this one logger.
   */
  val eventSender: EldarenLogger = EldarenLogger(
    context = context,
    client = client,
    config = config,
    json = json
  )

  /**
   * Evaluated on first access only, so the value stays the same for the life of this tracker.
   */
  private val sessionId by lazy { "android${System.currentTimeMillis()}" }

  /**
   * Incremented with addAndGet(1) just before each SessionEvent, so the first session event gets 1
   * and the next gets 2. Being atomic, concurrent calls still receive distinct numbers.
   */
  private val eventCounter = AtomicInteger(0)

  /**
   * Monotonic time since boot, captured once when the tracker is constructed.
   */
  private val startInternal = SystemClock.elapsedRealtime()

  companion object {}

  /**
   * Parses a query-string style referer into utm fields. For "utm_source=a&utm_term=x=y&bad",
   * "bad" is dropped for lacking '=', the split limit of 2 keeps "x=y" whole, and utm_campaign,
   * utm_medium and utm_content become null. With a duplicate key, toMap keeps the last value. A
   * null or empty referer returns early, so no event is logged and the counter does not advance.
   */
  override fun trackReferer(referer: String?) {
    if (referer.isNullOrEmpty()) return
    // dropLastWhile removes the empty pieces left by a trailing '&'.
    val params = (referer.split("&".toRegex()).dropLastWhile { it.isEmpty() }).mapNotNull {
      val keyVal = it.split("=".toRegex(), 2)
      if (keyVal.size > 1) {
        keyVal[0] to keyVal[1]
      } else null
    }.toMap()
    eventSender.logEvent(
      SessionEvent(
        eventCounter.addAndGet(1),
        params["utm_campaign"],
        params["utm_source"],
        params["utm_medium"],
        params["utm_term"],
        params["utm_content"]
      )
    )
  }

  override fun trackElementAction(
    action: ListAction,
    element: BaseElement,
    source: String?,
    pageType: ContainerType,
    pagePosition: Int?
  ) {
    eventSender.logEvent(
      CollectionEvent(
        action = action.value,
        elementUid = element.id,
        elementType = element.type,
        elementAlias = element.alias,
        source = source,
        pageType = pageType.value,
        pagePosition = pagePosition
      )
    )
  }

  /**
   * Copying into locals lets the null checks smart-cast. The event is dropped silently unless id,
   * type and alias are all non-null.
   */
  override fun trackRating(action: ProductAction, element: BaseElement, rating: Float?) {
    val id = element.id
    val type = element.type
    val alias = element.alias
    if (id != null && type != null && alias != null) {
      eventSender.logEvent(
        ContentInteractionEvent(
          action = action.value,
          elementUid = id,
          elementType = type,
          elementAlias = alias,
          rating = rating
        )
      )
    }
  }

  override fun trackError(throwable: Throwable, requestInfo: String?) {
    val eventType: LogCategory
    var statusCode = "-1"
    var screenApiUrl: String? = null

    // The first matching branch wins. A statusCode of "-1" marks the cases that carry no status
    // code. Anything not listed falls back to APPLICATION.
    when (throwable) {
      is SerializationException, is ScreenApiStatusInterceptor.ErrorStatusParsingException -> {
        eventType = LogCategory.PARSER
        statusCode = "-1"
      }

      is HttpException -> {
        eventType = LogCategory.SERVER
        statusCode = throwable.code().toString()
        // If the response or its request is absent, the safe-call chain yields null, and toString
        // turns that into the text "null".
        screenApiUrl = throwable.response()?.raw()?.request?.url.toString()
      }

      is SocketTimeoutException, is ConnectException -> {
        eventType = LogCategory.NETWORK
        statusCode = "-1"
      }

      is ScreenApiStatusException -> {
        eventType = LogCategory.SCREEN_API
        statusCode = throwable.statusCode.toString()
        screenApiUrl = null
      }

      else -> {
        eventType = LogCategory.APPLICATION
        statusCode = "-1"
        screenApiUrl = null
      }
    }

    // Captures the full printed stack trace, including causes, as a string; use closes both
    // writers afterwards.
    val errMessage = StringWriter().use { sw ->
      PrintWriter(sw).use { pw ->
        throwable.printStackTrace(pw)
        return@use sw.toString()
      }
    }

    val errorEvent = ErrorEvent(
      type = eventType.value,
      code = statusCode,
      stackTrace = errMessage,
      callId = screenApiUrl
    )

    // Added as an extra field only when the caller supplies request info.
    requestInfo?.let {
      errorEvent.addField("requestInfo", it)
    }

    eventSender.logEvent(errorEvent)
  }

  override fun trackPurchase(
    action: String,
    element: BaseElement?,
    product: ProductOffer?,
    paymentMethod: String?,
    exception: Throwable?,
    transactionId: String?,
    bonus: BonusElement?,
    availableProducts: List<ProductOffer>?,
    paymentMethods: List<String?>?
  ) {
    eventSender.logEvent(
      PurchaseEvent(
        action = action,
        elementUid = element?.id,
        elementType = element?.type,
        elementAlias = element?.alias,
        offer = product?.offerId,
        price = product?.price,
        error = exception?.let {
          // The error is null when there is no exception. It is the API status code for a
          // ScreenApiStatusException and "-1" for any other throwable.
          if (it is ScreenApiStatusException) {
            it.statusCode.toString()
          } else {
            "-1"
          }
        },
        paymentMethod = paymentMethod,
        quality = product?.quality,
        consumptionMode = product?.type,
        source = currentScreen,
        transactionId = transactionId,
        false,
        paymentMethods = paymentMethods?.filterNotNull(),
        availableProducts = availableProducts?.map { it.toString() },
        bonusBalance = bonus?.balance,
        bonusType = bonus?.type,
        bonusAmount = bonus?.amount
      )
    )
  }

  override fun trackOfferClick(
    action: SelectionMode,
    source: String,
    element: RailElement?,
    elementTarget: RailElement?,
    offer: String?
  ) {
    // When element or elementTarget is null, buildKey still runs with empty type and alias
    // strings, so a path value is always passed.
    eventSender.logEvent(
      CollectionEvent2(
        action = action.code,
        source = source,
        elementUid = element?.elementId,
        path = CacheKeys.buildKey(element?.railType ?: "", element?.railAlias ?: ""),
        page = element?.page,
        pagePosition = element?.pagePosition,
        pathUid = element?.collectionId,
        elementUidTarget = elementTarget?.elementId,
        pathTarget = CacheKeys.buildKey(
          elementTarget?.railType ?: "",
          elementTarget?.railAlias ?: ""
        ),
        pageTarget = elementTarget?.page,
        pagePositionTarget = elementTarget?.pagePosition,
        pathTargetUid = elementTarget?.collectionId,
        offer = offer
      )
    )
  }

  override fun trackInteraction(
    action: InteractionType,
    type: PurchaseButton,
    source: String,
    element: String
  ) {
    eventSender.logEvent(
      ScreensInteractionEvent(
        action = action.value,
        type = type.value,
        source = source,
        element = element
      )
    )
  }

  override fun trackAttribute(action: PaymentAction, name: LinkTarget?, value: String?) {
    eventSender.logEvent(
      SettingEvent(
        action = action.value,
        name = name?.value,
        value = value
      )
    )
  }

  override fun trackBannerView(action: ContentAction, element: GameElement) {
    // Passes the game element's score, tour, team and schedule fields straight through, with the
    // action's key as the action name.
    eventSender.logEvent(
      SportEvent(
        action = action.key,
        elementUid = element.id,
        elementType = element.type,
        elementAlias = element.alias,
        homeGoals = element.homeGoals,
        awayGoals = element.awayGoals,
        tourNumber = element.tourNumber,
        homeTeamAlias = element.homeTeamAlias,
        awayTeamAlias = element.awayTeamAlias,
        liveContentTypes = element.liveContentTypes,
        gameOfTheDay = element.gameOfTheDay,
        kickOffDate = element.kickOffDate
      )
    )
  }

  override fun trackRedirect(fromUrl: String, toUrl: String) {
    eventSender.logEvent(TransitionEvent(fromUrl, toUrl))
  }

  override fun trackMenuClick(element: String) {
    // Menu clicks always use the fixed category "menu", with the clicked element name.
    eventSender.logEvent(MenuEvent("menu", element))
  }

  override fun trackTiming(type: String, duration: Long) {
    eventSender.logEvent(TimingEvent(type, duration))
  }

  /**
   * The signed-in user after a login: its id and the ids of its subscriptions, joined by commas.
   */
  fun trackUserInfo(userInfo: UserInfoResponse) {
    // A missing subscription list becomes empty. With subscriptions "a" and "b" the event gets
    // true and "a,b"; with none it gets false and an empty string. This event advances the same
    // counter that trackReferer uses.
    val subscriptions = userInfo.multiSubscriptions?.items.orEmpty().map { it.element.id }
    eventSender.logEvent(
      SessionEvent(
        eventCounter.addAndGet(1),
        userInfo.id,
        subscriptions.isNotEmpty(),
        subscriptions.joinToString(",")
      )
    )
  }
}
