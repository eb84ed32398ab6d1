package ru.fenvinor.ui.tv.common.keys

import app.input.back.KeyEventRouter

/** A screen that takes key events first: the fragments' own KeyEventRouter. */
typealias KeyEventInterceptor = KeyEventRouter
