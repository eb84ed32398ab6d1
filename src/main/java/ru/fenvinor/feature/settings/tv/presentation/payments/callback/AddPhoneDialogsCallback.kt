package ru.fenvinor.feature.settings.tv.presentation.payments.callback

import settings.payments.phone.result.PhoneChangeResult
import toothpick.InjectConstructor
import util.channel.ChannelHolder

/**
 * Канал, через который диалоги добавления телефона передают свои результаты.
 */
@InjectConstructor
class AddPhoneDialogsCallback : ChannelHolder<PhoneChangeResult>()
