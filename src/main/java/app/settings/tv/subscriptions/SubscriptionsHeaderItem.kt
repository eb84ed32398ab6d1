/*
 * Binds the subscriptions header layout to the InstanceHolder item, which the fragment puts first
 * in every list it shows.
 */
package app.settings.tv.subscriptions

import app.recycler.adapter.LayoutDelegate
import app.settings.tv.holder.InstanceHolder
import tv.fenvinor.androidtv.R

class SubscriptionsHeaderItem : LayoutDelegate<InstanceHolder, Any>(R.layout.item_subscriptions_header, InstanceHolder::class.java)
