package app.sport.viewmodel

import app.rail.items.LiveContentItem
import app.rail.items.SportsMatchItem
import app.tv.items.EventItem
import app.tv.items.GameItem

/**
 * In-place updates of the rail items from a freshly converted item of the same content: only the
 * mutable live fields (labels, score, status, button text) are copied, so the adapters can rebind
 * the same object.
 */
internal fun GameItem.update(item: GameItem) {
    firstLabel = item.firstLabel
    secondLabel = item.secondLabel
    homeGoals = item.homeGoals
    awayGoals = item.awayGoals
    isShowScoreEnabled = item.isShowScoreEnabled
    status = item.status
    watchButtonText = item.watchButtonText
}

internal fun SportsMatchItem.update(item: SportsMatchItem) {
    firstLabel = item.firstLabel
    secondLabel = item.secondLabel
    homeGoals = item.homeGoals
    awayGoals = item.awayGoals
    isShowScoreEnabled = item.isShowScoreEnabled
    status = item.status
}

internal fun EventItem.update(item: EventItem) {
    label = item.label
    status = item.status
    watchButtonText = item.watchButtonText
}

internal fun LiveContentItem.update(item: LiveContentItem) {
    label = item.label
    status = item.status
}
