/*
 * Binds one user subscription into a list row: it sets the title, description and end info, and
 * decides from the item's flags whether the renew action button and the upgrade button are shown.
 * The two button decisions combine the renewable, upgradeable, sport and external flags. Click
 * handlers are attached only to rows for subscriptions that are not external.
 */
package app.settings.tv.subscriptions

import android.view.View
import android.widget.TextView
import app.recycler.adapter.ContainerViewHolder
import app.recycler.adapter.LayoutDelegate
import app.ui.text.setTextOrGone
import ui.subscription.UiUserSubscription
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton
import tv.fenvinor.androidtv.R

/**
 * Renders UiUserSubscription items with the item_user_subscription layout.
 */
class UserSubscriptionDelegate(
    val enableListener: (subscriptionId: String, enable: Boolean) -> Unit,
    val upgradeListener: () -> Unit
) : LayoutDelegate<UiUserSubscription, Any>(R.layout.item_user_subscription, UiUserSubscription::class.java) {

    override fun bindViewHolder(
        item: UiUserSubscription,
        holder: ContainerViewHolder,
        payloads: List<Any>
    ) {
        super.bindViewHolder(item, holder, payloads)

        // The name is always set, while description and endInfo go through setTextOrGone.
        val title: TextView = holder.containerView.findViewById(R.id.userSubscriptionTitle)
        title.text = item.name

        val paymentsInfo: TextView = holder.containerView.findViewById(R.id.userSubscriptionPaymentsInfo)
        paymentsInfo.setTextOrGone(item.description)

        val expireDate: TextView = holder.containerView.findViewById(R.id.userSubscriptionExpireDate)
        expireDate.setTextOrGone(item.endInfo)

        val actionButton: OkkoButton = holder.containerView.findViewById(R.id.userSubscriptionActionButton)
        // Visibility set here is overridden on line 40, so the final state of the action button
        // depends on both isExternal and renewable.
        actionButton.visibility = if (item.renewable) View.VISIBLE else View.GONE
        actionButton.text = item.renewText

        val isExternalInfo: TextView = holder.containerView.findViewById(R.id.userSubscriptionIsExternal)
        isExternalInfo.visibility = if (item.isExternal) View.VISIBLE else View.GONE
        // Only this assignment decides the button's final state. For example, renewable=true with
        // isExternal=false gives VISIBLE, and renewable=true with isExternal=true gives GONE.
        actionButton.visibility = if (item.isExternal || !item.renewable) View.GONE else View.VISIBLE

        val upgradeButton: OkkoButton = holder.containerView.findViewById(R.id.userSubscriptionUpgradeButton)
        // Shown only when the item is upgradeable, not sport and not external. For example,
        // upgradeable=true with isSport=true gives GONE.
        upgradeButton.visibility = if (item.isSport || !item.upgradeable || item.isExternal) View.GONE else View.VISIBLE

        // External rows show neither button, so no click handlers are attached to them.
        if (!item.isExternal) {
            actionButton.setOnClickListener(SubscriptionItemClickListener(
                item, holder, this, item, holder, payloads))
            upgradeButton.setOnClickListener(ReloadClickListener(
                holder, this, item, holder, payloads))
        }
    }
}
