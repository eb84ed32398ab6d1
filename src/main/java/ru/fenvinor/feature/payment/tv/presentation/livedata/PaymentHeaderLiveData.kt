/*
 * An injectable MutableLiveData of the payment header, taken by both the methods and phone view
 * models.
 */
package ru.fenvinor.feature.payment.tv.presentation.livedata

import app.payment.model.PaymentHeader
import androidx.lifecycle.MutableLiveData
import toothpick.InjectConstructor

@InjectConstructor
class PaymentHeaderLiveData : MutableLiveData<PaymentHeader>()
