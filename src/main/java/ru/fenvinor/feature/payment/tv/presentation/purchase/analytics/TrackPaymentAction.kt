package ru.fenvinor.feature.payment.tv.presentation.purchase.analytics

import app.analytics.AnalyticsTracker
import app.analytics.payment.PaymentAction

/**
 * Reports a payment settings action (linking or unlinking a card) as a settings attribute event
 * with no target and no value.
 */
fun AnalyticsTracker.trackPaymentAction(action: PaymentAction) = trackAttribute(action, null, null)
