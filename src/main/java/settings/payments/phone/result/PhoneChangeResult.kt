/*
 * Lists the outcomes a phone change can report. Failure carries the error, and PhoneUpdated
 * carries the new phone with repeat-sending off by default.
 */
package settings.payments.phone.result

sealed class PhoneChangeResult {
    class Failure(val error: Throwable) : PhoneChangeResult()

    object Closed : PhoneChangeResult()

    class PhoneUpdated(
        val updatedPhone: String,
        val needRepeatSendCode: Boolean = false
    ) : PhoneChangeResult()

    object Loading : PhoneChangeResult()

    object Cancelled : PhoneChangeResult()

    object Completed : PhoneChangeResult()
}
