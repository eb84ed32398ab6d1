/*
 * Fills an error panel from a SimpleScreenException, makes it visible and moves focus to its
 * single button. Clicking the button runs the caller's callback, clears the button's focus
 * listener and hides the panel, so each showError call supplies its own callback. Focus listeners
 * set on this view are stored on the button instead.
 */
package ru.fenvinor.ui.tv.widget.error

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.error.screen.SimpleScreenException
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton
import tv.fenvinor.androidtv.R

private val android.view.View.serviceStateDescription: android.widget.TextView get() = findViewById(R.id.serviceStateDescription)
private val android.view.View.serviceStateErrorCode: android.widget.TextView get() = findViewById(R.id.serviceStateErrorCode)
private val android.view.View.serviceStateImage: android.widget.ImageView get() = findViewById(R.id.serviceStateImage)
private val android.view.View.serviceStateTitle: android.widget.TextView get() = findViewById(R.id.serviceStateTitle)

class ServiceErrorView : ConstraintLayout {

    private val button: OkkoButton

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.view_service_error, this)
        button = findViewById(R.id.serviceStateButton)
    }

    fun showError(serviceError: SimpleScreenException, onButtonClick: (() -> Unit)?) {
        visibility = View.VISIBLE
        serviceStateImage.setImageResource(serviceError.imageRes)
        serviceStateTitle.text = serviceError.title
        // The description and the footer are joined through a string template instead of going
        // into separate views.
        serviceStateDescription.text = context.getString(R.string.global_lines_concat_template, serviceError.description, serviceError.footer)
        serviceStateErrorCode.text = serviceError.errorCode
        // Focus is requested before the click listener is attached, so a focus listener already
        // set through setOnFocusChangeListener can fire at this point.
        button.requestFocus()
        button.setOnClickListener {
            onButtonClick?.invoke()
            // After one click the focus listener is gone. A caller that needs it again must call
            // setOnFocusChangeListener before the next showError.
            button.onFocusChangeListener = null
            visibility = View.GONE
        }
    }

    // Puts the listener on the button instead of on this layout.
    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        button.onFocusChangeListener = listener
    }
}
