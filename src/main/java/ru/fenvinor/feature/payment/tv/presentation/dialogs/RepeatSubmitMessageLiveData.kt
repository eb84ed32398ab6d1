/*
 * A Boolean SingleLiveEvent given its own type so it can be injected.
 */
package ru.fenvinor.feature.payment.tv.presentation.dialogs

import app.core.viewmodel.rx.SingleLiveEvent
import toothpick.InjectConstructor

@InjectConstructor
class RepeatSubmitMessageLiveData : SingleLiveEvent<Boolean>()
