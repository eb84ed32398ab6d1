/*
 * A Boolean SingleLiveEvent subclass with no members, named for TV panel visibility.
 */
package app.content.tv

import app.core.viewmodel.rx.SingleLiveEvent

class TvPanelVisibleFlag : SingleLiveEvent<Boolean>()
