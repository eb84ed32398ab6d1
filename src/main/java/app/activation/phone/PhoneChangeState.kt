/*
 * A phone change is either idle or holds the newly entered number as a string.
 */
package app.activation.phone

sealed class PhoneChangeState {
    object PhoneChangeIdle : PhoneChangeState()
    class NewPhoneEntered(val newPhone: String) : PhoneChangeState()
}
