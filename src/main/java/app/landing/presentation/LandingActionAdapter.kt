/*
 * Renders each LandingAction as a button labelled with the action's name from the
 * item_landing_action layout, and forwards button clicks to an optional listener.
 */
package app.landing.presentation

import android.widget.Button
import app.recycler.adapter.ContainerViewHolder
import app.recycler.adapter.LayoutDelegate
import tv.fenvinor.androidtv.R
import ui.landing.LandingAction

class LandingActionAdapter(
  private var clickListener: ((LandingAction) -> Unit)? = null
) : LayoutDelegate<LandingAction, Any>(R.layout.item_landing_action, LandingAction::class.java) {

  override fun bindViewHolder(
    item: LandingAction,
    holder: ContainerViewHolder,
    payloads: List<Any>
  ) {
    holder.apply {
      with(containerView) {
        val landingActionButton = findViewById<Button>(R.id.landingActionButton)
        landingActionButton.text = item.name
        // The listener is read at click time, so when it is null a click does nothing.
        landingActionButton.setOnClickListener {
          clickListener?.invoke(item)
        }
      }
    }
  }
}
